// Stand-in for the HTTPDNS resolver (not served by Maven Central): resolves through the system DNS, so
// init has nothing to set up. Answer: "<ipv4>;<ipv6>", "0" for a slot with no address.
package httpdns;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;

public class HttpDnsResolver {
    private static final HttpDnsResolver INSTANCE = new HttpDnsResolver();

    public static HttpDnsResolver getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DnsConfig config) {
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
