// Stand-in for the HTTPDNS SDK's resolver singleton (not served by Maven Central; obfuscated names as
// the code calls them). Resolving goes through httpdns.HttpDnsResolver, so init has nothing to set up.
package ud;

import android.content.Context;

public class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 s() {
        return INSTANCE;
    }

    public void z(Context context, a_2 config) {
    }
}
