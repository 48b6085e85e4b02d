/*
 * Binds the activity_gacha_guest_profit_detail_common layout, whose root view is itself a
 * GachaSwipeRefreshLayout. That root is exposed twice, through getRoot and through the
 * swipeRefreshLayout field, and both point at the same object. bind looks up only one child,
 * mine_cust_head_view, so that is the only id its missing-view error can name.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.GachaGuestMineCustHeadView;
import cc.topop.oqishang.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class ActivityGachaGuestProfitDetailCommonBinding implements ViewBinding {
  @NonNull
  private final GachaSwipeRefreshLayout rootView;

  @NonNull
  public final GachaGuestMineCustHeadView mineCustHeadView;

  /**
   * Refers to the same object as rootView; it is taken from the root in bind rather than looked up
   * by id.
   */
  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  private ActivityGachaGuestProfitDetailCommonBinding(@NonNull GachaSwipeRefreshLayout rootView, @NonNull GachaGuestMineCustHeadView mineCustHeadView, @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.mineCustHeadView = mineCustHeadView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public GachaSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGachaGuestProfitDetailCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGachaGuestProfitDetailCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the following addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_gacha_guest_profit_detail_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGachaGuestProfitDetailCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup in bind, so a missing mine_cust_head_view is the only way to reach
      // the error path below.
      id = R.id.mine_cust_head_view;
      GachaGuestMineCustHeadView mineCustHeadView = ViewBindings.findChildViewById(rootView, id);
      if (mineCustHeadView == null) {
        break missingId;
      }

      // No lookup is done because the root itself fills this role. A root of another type throws
      // ClassCastException here instead of the missing-view NullPointerException.
      GachaSwipeRefreshLayout swipeRefreshLayout = (GachaSwipeRefreshLayout) rootView;

      // The cast repeats the one above on the same object, so it cannot fail once the previous
      // line has succeeded.
      return new ActivityGachaGuestProfitDetailCommonBinding((GachaSwipeRefreshLayout) rootView, mineCustHeadView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
