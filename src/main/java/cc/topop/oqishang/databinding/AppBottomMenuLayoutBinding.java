/*
 * Binds the app_bottom_menu_layout layout, whose FrameLayout root holds a single required
 * RecyclerView. inflate builds the tree and calls bind, which looks that one child up and throws a
 * NullPointerException naming its ID if it is absent.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;

public final class AppBottomMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bottomMenuRecy;

  private AppBottomMenuLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView bottomMenuRecy) {
    this.rootView = rootView;
    this.bottomMenuRecy = bottomMenuRecy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.app_bottom_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBottomMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the break can only leave id as R.id.bottomMenuRecy, so any failure message
    // names that ID.
    missingId: {
      id = R.id.bottomMenuRecy;
      RecyclerView bottomMenuRecy = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuRecy == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new AppBottomMenuLayoutBinding((FrameLayout) rootView, bottomMenuRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
