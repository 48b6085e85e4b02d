/*
 * Holds typed references to the views of layout_refresh_list. inflate() builds the view tree and
 * hands its root to bind(), which finds the RecyclerView, checks it is present and wraps the root.
 * The root is itself the swipe-refresh container, so getRoot() and swipeRefreshLayout return the
 * same view.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class LayoutRefreshListBinding implements ViewBinding {
  @NonNull
  private final GachaSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  private LayoutRefreshListBinding(@NonNull GachaSwipeRefreshLayout rootView, @NonNull RecyclerView rvData, @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public GachaSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root still gets layout params from parent.
    // Attaching is then done by hand with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the one error path below, with id still holding the
    // resource that was not found.
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root's own view is never matched.
      // The refresh container, being the root, is taken by a cast instead, and a root of another
      // type throws ClassCastException.
      GachaSwipeRefreshLayout swipeRefreshLayout = (GachaSwipeRefreshLayout) rootView;

      return new LayoutRefreshListBinding((GachaSwipeRefreshLayout) rootView, rvData, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
