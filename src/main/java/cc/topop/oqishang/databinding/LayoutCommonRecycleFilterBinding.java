/*
 * Binds the layout_common_recycle_filter layout, exposing a FloatButtonGroup, a RecyclerView, a
 * SecondNavLayout, a SortAndFilterLayout and a GachaSwipeRefreshLayout under its ConstraintLayout
 * root. Creation runs from inflate to bind to the private constructor, and bind resolves all five
 * ids before any object exists. Holders of the binding reach the views through its public final
 * fields and the whole tree through getRoot.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.FloatButtonGroup;
import cc.topop.oqishang.ui.widget.SortAndFilterLayout;
import cc.topop.oqishang.ui.widget.refresh.GachaSwipeRefreshLayout;
import cc.topop.oqishang.ui.yifan.ouqi.view.SecondNavLayout;

public final class LayoutCommonRecycleFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatButtonGroup flBtnGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SecondNavLayout secondNavLayout;

  @NonNull
  public final SortAndFilterLayout sortFilterLayout;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  private LayoutCommonRecycleFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatButtonGroup flBtnGroup, @NonNull RecyclerView recyclerView,
      @NonNull SecondNavLayout secondNavLayout, @NonNull SortAndFilterLayout sortFilterLayout,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.flBtnGroup = flBtnGroup;
    this.recyclerView = recyclerView;
    this.secondNavLayout = secondNavLayout;
    this.sortFilterLayout = sortFilterLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonRecycleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits callers that add the root to a container themselves. The root has no layout params
    // from a parent until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonRecycleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_recycle_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonRecycleFilterBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block. findChildViewById searches below
    // rootView, so a view whose id matches only rootView itself is not found.
    missingId: {
      id = R.id.flBtnGroup;
      FloatButtonGroup flBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (flBtnGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_nav_layout;
      SecondNavLayout secondNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondNavLayout == null) {
        break missingId;
      }

      id = R.id.sortFilterLayout;
      SortAndFilterLayout sortFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortFilterLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // The swipe refresh layout is resolved by the same id search, so it is found whether it is a
      // direct child of the root or nested deeper.
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new LayoutCommonRecycleFilterBinding((ConstraintLayout) rootView, flBtnGroup,
          recyclerView, secondNavLayout, sortFilterLayout, swipeRefreshLayout);
    }
    // getResourceName turns the stored int id into its full name for the message. For example, a
    // missing sortFilterLayout yields the prefix plus the name of R.id.sortFilterLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
