/*
 * Inflates the fragment_mine layout or binds an existing copy of it, exposing its root
 * ConstraintLayout and six required child views as final fields, among them the custom
 * MineHeadTopView and MineHeadView2 types. Both inflate overloads call bind, which is the sole
 * creator of instances. bind checks the ids one by one and throws a NullPointerException naming
 * the first absent view.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.MineHeadTopView;
import cc.topop.oqishang.ui.widget.MineHeadView2;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShareKe;

  @NonNull
  public final MineHeadTopView mineHeadTopView;

  @NonNull
  public final MineHeadView2 mineHeadView;

  @NonNull
  public final RecyclerView mineMenuRecy;

  @NonNull
  public final ImageView mineService;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Only bind calls this, after every argument has been found non-null, so no checks happen here.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShareKe,
      @NonNull MineHeadTopView mineHeadTopView, @NonNull MineHeadView2 mineHeadView,
      @NonNull RecyclerView mineMenuRecy, @NonNull ImageView mineService,
      @NonNull NestedScrollView nestedScroll) {
    this.rootView = rootView;
    this.ivShareKe = ivShareKe;
    this.mineHeadTopView = mineHeadTopView;
    this.mineHeadView = mineHeadView;
    this.mineMenuRecy = mineMenuRecy;
    this.mineService = mineService;
    this.nestedScroll = nestedScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root; attaching, when
   * requested, is a separate addView call that needs a non-null parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivShareKe, mine_head_top_view, mine_head_view, mineMenuRecy, mineService and
   * nested_scroll in that order. For example, if mine_head_view is missing, the two earlier
   * lookups pass, id is left at R.id.mine_head_view, and the remaining three ids are never
   * searched.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivShareKe;
      ImageView ivShareKe = ViewBindings.findChildViewById(rootView, id);
      if (ivShareKe == null) {
        break missingId;
      }

      id = R.id.mine_head_top_view;
      // The typed assignment requires the view with this id to be a MineHeadTopView; a different
      // class with the same id fails here instead of producing the missing-view message.
      MineHeadTopView mineHeadTopView = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadTopView == null) {
        break missingId;
      }

      id = R.id.mine_head_view;
      MineHeadView2 mineHeadView = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadView == null) {
        break missingId;
      }

      id = R.id.mineMenuRecy;
      RecyclerView mineMenuRecy = ViewBindings.findChildViewById(rootView, id);
      if (mineMenuRecy == null) {
        break missingId;
      }

      id = R.id.mineService;
      ImageView mineService = ViewBindings.findChildViewById(rootView, id);
      if (mineService == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      return new FragmentMineBinding((ConstraintLayout) rootView, ivShareKe, mineHeadTopView,
          mineHeadView, mineMenuRecy, mineService, nestedScroll);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null, and
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
