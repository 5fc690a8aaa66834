/*
 * Adapts a DNS lookup into a one-argument function. invoke casts its argument to a host string and
 * calls resolve, which queries the DNS held by the captured DnsFacade and turns each returned
 * address into an IpInfo marked as a local-source result. A failed lookup is rethrown as an
 * IllegalStateException.
 */
package app.httpdns.lookup;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.httpdns.core.model.DnsSourceType;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.httpdns.IpInfo;

final class HostToIpInfo extends Lambda implements Function1 {
    final DnsFacade dns;
    /**
     * Recorded on every IpInfo, even though resolve looks up its own argument instead.
     */
    final String host;

    HostToIpInfo(final DnsFacade dns, final String host) {
        super(1);
        this.dns = dns;
        this.host = host;
    }

    /** Resolves the host through the local DNS and wraps every address as an {@link IpInfo}. */
    public final List<IpInfo> resolve(final String host) throws UnknownHostException {
        // An UnknownHostException from this lookup propagates out of resolve.
        final List<InetAddress> addresses = this.dns.getDns().lookup(host);
        final List<IpInfo> ipInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addresses, 10));
        final Iterator<InetAddress> iterator = addresses.iterator();
        while (iterator.hasNext()) {
            // Each address becomes its own IpInfo, holding it both as the primary address and as
            // the only entry of a copy-on-write list.
            final InetAddress inetAddress = iterator.next();
            // 20476 is the default-argument mask of the Kotlin constructor
            ipInfos.add(new IpInfo(this.host, DnsSourceType.TYPE_LOCAL.getValue(), 0L, null, null, 0,
                    0, null, 0, 0L, null, 0L, inetAddress,
                    new CopyOnWriteArrayList<>(CollectionsKt.listOf(inetAddress)), 0L,
                    20476, null));
        }
        // Keeps the lookup order; an empty lookup result yields an empty list.
        return ipInfos;
    }

    @Override
    public Object invoke(final Object o) {
        // A non-String argument throws ClassCastException; a failed lookup arrives wrapped.
        try {
            return this.resolve((String) o);
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
    }
}
