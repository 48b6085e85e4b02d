// Stand-in for the Tencent QAPM SDK (not served by Maven Central): hands the connection back unwatched.
package com.tencent.qapmsdk.impl.instrumentation;

import java.net.URLConnection;

public class QAPMInstrumentation {
    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
