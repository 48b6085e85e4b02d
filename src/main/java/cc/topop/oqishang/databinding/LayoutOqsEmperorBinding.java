/*
 * Wraps layout_oqs_emperor by its ConstraintLayout root alone; no child ids are bound, so bind
 * only null-checks and casts the root it is given.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cc.topop.oqishang.R;

public final class LayoutOqsEmperorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutOqsEmperorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOqsEmperorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOqsEmperorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false keeps the returned view as the layout root while
    // still giving the inflater the parent for layout params.
    View root = inflater.inflate(R.layout.layout_oqs_emperor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOqsEmperorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root class other than ConstraintLayout makes this cast throw ClassCastException.
    return new LayoutOqsEmperorBinding((ConstraintLayout) rootView);
  }
}
