/*
 * Prints one line for each address the system resolver gives for localhost, each as its own IpInfo
 * carrying the source type that DnsFacade sets.
 */
package examples;

import app.httpdns.lookup.DnsFacade;

import okhttp3.Dns;
import okhttp3.httpdns.IpInfo;

import org.junit.Test;

/** Resolves localhost through the machine's resolver. */
public class DnsLookupExample {
    @Test
    public void resolveLocalhost() throws Exception {
        for (IpInfo info : new DnsFacade(Dns.SYSTEM).lookup("localhost")) {
            System.out.println(info.getHost() + " -> " + info.getInetAddress().getHostAddress()
                    + " (source type " + info.getDnsType() + ")");
        }
    }
}
