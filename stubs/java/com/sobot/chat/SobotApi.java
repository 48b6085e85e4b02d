// Stand-in for the Sobot customer-service SDK (not served by Maven Central): no chat service; opening
// the chat only shows a toast.
package com.sobot.chat;

import android.content.Context;
import android.widget.Toast;

import com.sobot.chat.api.model.Information;

public class SobotApi {
    public static void initSobotSDK(Context context, String appKey, String partnerId) {
    }

    public static void startSobotChat(Context context, Information info) {
        Toast.makeText(context, "客服暂不可用", Toast.LENGTH_SHORT).show();
    }

    public static void exitSobotChat(Context context) {
    }
}
