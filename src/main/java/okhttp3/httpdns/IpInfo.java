/*
 * Holds one host with its source type and addresses, as produced by DnsFacade's lookups. Of the
 * constructor's many values, only host, dnsType, inetAddress and inetAddressList are stored,
 * whatever mask holds; ttl, carrier, port, failure data and times are taken and dropped.
 */
package okhttp3.httpdns;

import java.net.InetAddress;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** One resolved address of a host, with the source that gave it. */
public final class IpInfo {
    private final String host;
    private final int dnsType;
    private final InetAddress inetAddress;
    /**
     * A CopyOnWriteArrayList lets readers iterate while another thread changes the list. It is
     * stored as passed, so later changes by the caller show through.
     */
    private final CopyOnWriteArrayList<InetAddress> inetAddressList;

    /**
     * The defaulting constructor in the form Kotlin compiles it: the values whose bits are set in
     * mask stand at their defaults and are not kept.
     */
    public IpInfo(String host, int dnsType, long ttl, String carrier, String ip, int port, int weight,
                  String region, int failCount, long failTime, String failMsg, long expire,
                  InetAddress inetAddress, CopyOnWriteArrayList<InetAddress> inetAddressList,
                  long createTime, int mask, DefaultConstructorMarker marker) {
        this.host = host;
        this.dnsType = dnsType;
        this.inetAddress = inetAddress;
        this.inetAddressList = inetAddressList;
    }

    public String getHost() {
        return host;
    }

    public int getDnsType() {
        return dnsType;
    }

    public InetAddress getInetAddress() {
        return inetAddress;
    }

    public CopyOnWriteArrayList<InetAddress> getInetAddressList() {
        return inetAddressList;
    }
}
