// Stand-in for the HTTPDNS SDK's DnsConfig and its Builder (not served by Maven Central). The settings
// are accepted and not needed: see HttpDnsResolver. p(int), D(int) and m() keep the SDK's obfuscated
// names, as nothing in their one call shows what they set.
package httpdns;

public class DnsConfig {
    public static class Builder {
        public Builder appId(String appId) { return this; }
        public Builder dnsId(String dnsId) { return this; }
        public Builder dnsKey(String dnsKey) { return this; }
        public Builder token(String token) { return this; }
        public Builder p(int value) { return this; }
        public Builder D(int value) { return this; }
        public Builder m() { return this; }
        public DnsConfig build() { return new DnsConfig(); }
    }
}
