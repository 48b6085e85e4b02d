// Stand-in for the HTTPDNS SDK's DnsConfig and its Builder (not served by Maven Central; obfuscated
// names as the code calls them). The settings are accepted and not needed: see httpdns.HttpDnsResolver.
package ud;

public class a_2 {
    public static class a_3 {
        public a_3 b(String appId) { return this; }
        public a_3 g(String dnsId) { return this; }
        public a_3 i(String dnsKey) { return this; }
        public a_3 E(String token) { return this; }
        public a_3 p(int encryptType) { return this; }
        public a_3 D(int timeoutMillis) { return this; }
        public a_3 m() { return this; }
        public a_2 d() { return new a_2(); }
    }
}
