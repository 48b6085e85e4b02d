// Stand-in for the Android Support Library (not served by Maven Central), which SmartRefreshLayout 2.1.0
// is built against: the app bar SmartRefreshLayout follows inside a CoordinatorLayout, to know
// whether the bar is fully expanded or collapsed.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    /** This bar is never scrolled, so its offset never changes and the listener is never told. */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    /** The whole bar scrolls away. */
    public int getTotalScrollRange() {
        return getMeasuredHeight();
    }
}
