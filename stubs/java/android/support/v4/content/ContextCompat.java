// Stand-in for the Android Support Library (not served by Maven Central), which SmartRefreshLayout 2.1.0
// is built against: the call SmartRefreshLayout makes, answered by AndroidX.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
