/*
 * Wraps the layout_egg_tuijian_header layout, whose only required child is the tuijianTitle
 * TextView under a ConstraintLayout root. inflate builds the layout and bind finds that child, so
 * a binding exists only when the title view is present.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;

public final class LayoutEggTuijianHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tuijianTitle;

  private LayoutEggTuijianHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tuijianTitle) {
    this.rootView = rootView;
    this.tuijianTitle = tuijianTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEggTuijianHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEggTuijianHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_egg_tuijian_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEggTuijianHeaderBinding bind(@NonNull View rootView) {
    // With a single lookup, the error path can only ever report R.id.tuijianTitle.
    int id;
    missingId: {
      id = R.id.tuijianTitle;
      TextView tuijianTitle = ViewBindings.findChildViewById(rootView, id);
      if (tuijianTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match getRoot's return type. This holds only if
      // the layout's root element is a ConstraintLayout; otherwise ClassCastException is thrown.
      return new LayoutEggTuijianHeaderBinding((ConstraintLayout) rootView, tuijianTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
