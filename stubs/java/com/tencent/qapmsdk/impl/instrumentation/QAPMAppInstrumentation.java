// Stand-in for the Tencent QAPM SDK (not served by Maven Central): activity hooks that record nothing.
package com.tencent.qapmsdk.impl.instrumentation;

public class QAPMAppInstrumentation {
    public static void activityCreateEndIns() {
    }

    public static void activityRestartBeginIns(String name) {
    }

    public static void activityRestartEndIns() {
    }

    public static void activityResumeBeginIns(String name) {
    }

    public static void activityResumeEndIns() {
    }

    public static void activityStartEndIns() {
    }
}
