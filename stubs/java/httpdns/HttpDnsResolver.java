// Stand-in for the HTTPDNS resolver (not served by Maven Central): resolves through the system DNS.
// Answer: "<ipv4>;<ipv6>", "0" for a slot with no address.
package httpdns;

import java.net.Inet4Address;
import java.net.InetAddress;

public class HttpDnsResolver {
    private static final HttpDnsResolver INSTANCE = new HttpDnsResolver();

    public static HttpDnsResolver getInstance() {
        return INSTANCE;
    }

    public String resolveIps(String host) {
        String v4 = "0", v6 = "0";
        try {
            for (InetAddress a : InetAddress.getAllByName(host)) {
                if (a instanceof Inet4Address) {
                    if ("0".equals(v4)) v4 = a.getHostAddress();
                } else if ("0".equals(v6)) {
                    v6 = a.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return v4 + ";" + v6;
    }
}
