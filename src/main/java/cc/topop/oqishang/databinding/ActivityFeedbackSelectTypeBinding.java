/*
 * Binds the activity_feedback_select_type layout: a ConstraintLayout root with a customer-service
 * button, a RecyclerView and a GachaSwipeRefreshLayout. The inflate overloads build the tree and
 * delegate to bind. bind resolves the three children in order and throws a NullPointerException
 * naming the first missing id.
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
import cc.topop.oqishang.ui.widget.OqsCommonButtonView;
import cc.topop.oqishang.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class ActivityFeedbackSelectTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonView oqsBtnConnectCustService;

  @NonNull
  public final RecyclerView rvData;

  /**
   * This refresh layout is an ordinary child found by id; the root here is the ConstraintLayout,
   * not this view.
   */
  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  private ActivityFeedbackSelectTypeBinding(@NonNull ConstraintLayout rootView, @NonNull OqsCommonButtonView oqsBtnConnectCustService, @NonNull RecyclerView rvData, @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.oqsBtnConnectCustService = oqsBtnConnectCustService;
    this.rvData = rvData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout params. attachToParent = true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_feedback_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackSelectTypeBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when more than one is absent:
    // oqs_btn_connect_cust_service, then rv_data, then swipe_refresh_layout.
    missingId: {
      id = R.id.oqs_btn_connect_cust_service;
      OqsCommonButtonView oqsBtnConnectCustService = ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnConnectCustService == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view is
      // some other type.
      return new ActivityFeedbackSelectTypeBinding((ConstraintLayout) rootView, oqsBtnConnectCustService, rvData, swipeRefreshLayout);
    }
    // This runs only after a break, so id is always one of the three ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
