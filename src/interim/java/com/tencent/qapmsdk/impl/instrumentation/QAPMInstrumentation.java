// TEMPORARY placeholder until the QAPM stand-in (helper stubs-sdk) comes into the build.
package com.tencent.qapmsdk.impl.instrumentation;

import java.net.URLConnection;

public class QAPMInstrumentation {
    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
