// Stand-in for the Tencent QAPM SDK (not served by Maven Central): tracks no foreground state.
package com.tencent.qapmsdk.impl.background;

public class QAPMApplicationStateMonitor {
    private static final QAPMApplicationStateMonitor INSTANCE = new QAPMApplicationStateMonitor();

    public static QAPMApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted(String name) {
    }

    public void activityStopped(String name) {
    }
}
