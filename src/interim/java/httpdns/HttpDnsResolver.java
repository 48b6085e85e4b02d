// TEMPORARY placeholder until the HTTPDNS stand-in (helper stubs-sdk) comes into the build.
package httpdns;

import java.net.InetAddress;

public class HttpDnsResolver {
    private static final HttpDnsResolver INSTANCE = new HttpDnsResolver();

    public static HttpDnsResolver getInstance() {
        return INSTANCE;
    }

    public String resolveIps(String host) {
        StringBuilder ips = new StringBuilder();
        try {
            for (InetAddress a : InetAddress.getAllByName(host)) ips.append(a.getHostAddress()).append(';');
        } catch (Exception ignored) {
        }
        return ips.toString();
    }
}
