// Stand-in for the Android Support Library (not served by Maven Central), which SmartRefreshLayout 2.1.0
// is built against: the old CoordinatorLayout type SmartRefreshLayout checks its parent against.
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
