/*
 * Resolves a host by delegating to a HostToIpInfo built from this facade and the host, so lookups
 * are answered by the wrapped OkHttp Dns.
 */
package app.httpdns.lookup;

import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;
import okhttp3.httpdns.IpInfo;

/** Resolves hosts through its local {@link Dns} into {@link IpInfo} records. */
public final class DnsFacade {
    private final Dns dns;

    public DnsFacade(Dns dns) {
        this.dns = dns;
    }

    public Dns getDns() {
        return dns;
    }

    /** One IpInfo per address of host; a failed lookup throws the resolver's exception. */
    public List<IpInfo> lookup(String host) throws UnknownHostException {
        return new HostToIpInfo(this, host).resolve(host);
    }
}
