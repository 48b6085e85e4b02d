// Stand-in for the Android Support Library (not served by Maven Central), which SmartRefreshLayout 2.1.0
// is built against: the AndroidX helper under its old name.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
