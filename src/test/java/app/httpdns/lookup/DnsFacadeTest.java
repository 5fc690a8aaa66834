/*
 * Checks that DnsFacade turns the addresses a resolver returns into IpInfo records and lets a
 * resolver failure through to the caller. The resolver is given as a lambda, so the test uses no
 * network.
 */
package app.httpdns.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.httpdns.core.model.DnsSourceType;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.httpdns.IpInfo;

import org.junit.Test;

public class DnsFacadeTest {
    @Test
    public void oneLocalRecordPerAddress() throws Exception {
        // getByAddress pairs the name with a fixed address and does no lookup, so the expected
        // values are known in advance.
        InetAddress first = InetAddress.getByAddress("game.test", new byte[] {127, 0, 0, 2});
        InetAddress second = InetAddress.getByAddress("game.test", new byte[] {127, 0, 0, 3});
        List<IpInfo> infos = new DnsFacade(host -> Arrays.asList(first, second)).lookup("game.test");

        assertEquals(2, infos.size());
        for (int i = 0; i < 2; i++) {
            IpInfo info = infos.get(i);
            InetAddress address = i == 0 ? first : second;
            assertEquals("game.test", info.getHost());
            assertEquals(DnsSourceType.TYPE_LOCAL.getValue(), info.getDnsType());
            assertEquals(address, info.getInetAddress());
            // Each record carries only its own address: two addresses give two records of one
            // address each, not one record holding both.
            assertEquals(Collections.singletonList(address), info.getInetAddressList());
        }
    }

    @Test
    public void failedLookupReachesTheCaller() {
        DnsFacade facade = new DnsFacade(host -> {
            throw new UnknownHostException(host);
        });
        assertThrows(UnknownHostException.class, () -> facade.lookup("nowhere.test"));
    }
}
