// Stand-in for the Tencent QAPM performance-monitoring SDK (not served by Maven Central): monitors nothing.
package com.tencent.qapmsdk;

public class QAPM {
    public static final int LevelWarn = 2;
    public static final long ModeStable = 1L;
    public static final long ModeWebView = 1L << 1;
    public static final long ModeJsError = 1L << 2;
    public static final long ModeHTTPInWeb = 1L << 3;

    public static void setProperty(int key, Object value) {
    }

    public static void beginScene(String scene, long mode) {
    }
}
