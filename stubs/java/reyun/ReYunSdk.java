// Stand-in for the ReYun analytics SDK (not served by Maven Central): reports nothing, sends no deep links.
package reyun;

import android.app.Application;

public class ReYunSdk {
    public interface DeepLinkListener {
        void onReceiveDeepLink(String link);
    }

    public static void preInit(Application app) {
    }

    public static void init(Application app, String channel, DeepLinkListener listener) {
    }

    public static void exit() {
    }
}
