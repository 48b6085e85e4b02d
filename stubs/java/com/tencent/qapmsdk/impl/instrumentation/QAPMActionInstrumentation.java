// Stand-in for the Tencent QAPM SDK (not served by Maven Central): records no key actions.
package com.tencent.qapmsdk.impl.instrumentation;

public class QAPMActionInstrumentation {
    public static void onKeyDownAction(int keyCode, String name) {
    }
}
