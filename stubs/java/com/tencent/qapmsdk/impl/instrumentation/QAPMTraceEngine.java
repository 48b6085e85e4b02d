// Stand-in for the Tencent QAPM SDK (not served by Maven Central): traces nothing.
package com.tencent.qapmsdk.impl.instrumentation;

public class QAPMTraceEngine {
    public static void startTracing(String name) {
    }
}
