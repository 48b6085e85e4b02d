// Stand-in for the Sobot customer-service SDK (not served by Maven Central): its log helper.
package com.sobot.chat.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String message) {
        Log.e("sobot", String.valueOf(message));
    }
}
