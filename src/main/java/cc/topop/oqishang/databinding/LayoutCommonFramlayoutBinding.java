/*
 * Wraps layout_common_framlayout, whose root is a FrameLayout with no children bound by id, so the
 * binding only hands back that root.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cc.topop.oqishang.R;

public final class LayoutCommonFramlayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutCommonFramlayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonFramlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonFramlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs. The
    // parent only supplies layout params, and the view is added by hand when asked.
    View root = inflater.inflate(R.layout.layout_common_framlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonFramlayoutBinding bind(@NonNull View rootView) {
    // bind performs no child lookups, so this check is what rejects a null root. Without it, a
    // null root would pass the cast and the binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutCommonFramlayoutBinding((FrameLayout) rootView);
  }
}
