/*
 * Binds layout_gacha_label by its ConstraintLayout root alone. No children are looked up, so bind
 * cannot fail on a missing id, only on a null or wrongly typed root.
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

/**
 * Holds R.layout.layout_gacha_label, the label row of a machine cell (no child views bound).
 */
public final class LayoutGachaLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutGachaLabelBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches, so the returned view is
    // the layout root that bind casts; attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.layout_gacha_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ConstraintLayout throws ClassCastException on this cast.
    return new LayoutGachaLabelBinding((ConstraintLayout) rootView);
  }
}
