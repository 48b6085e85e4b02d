/*
 * Binds the commit_order_footer_view2 layout, a LinearLayout root with six required children: a
 * ConstraintLayout, a PayListView, a SelectCheckView and three TextViews. Callers use inflate,
 * which creates the tree and passes it to bind, or call bind on an existing root. bind resolves
 * each child once, in a fixed order, and calls the private constructor only when all six exist, so
 * no public field is ever null. The first absent ID ends binding with a NullPointerException
 * carrying its resource name.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.PayListView;
import cc.topop.oqishang.ui.widget.SelectCheckView;

/**
 * Holds the views of R.layout.commit_order_footer_view2, the postage and pay footer of the order.
 */
public final class CommitOrderFooterView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPostageBg;

  @NonNull
  public final PayListView commitOrderPay;

  @NonNull
  public final SelectCheckView sckPostageSelcetCheckView;

  @NonNull
  public final TextView tvRemainStamp;

  @NonNull
  public final TextView tvStampPostageLabel;

  @NonNull
  public final TextView tvTip;

  /**
   * Reachable only from bind, so each argument here has already been checked for null.
   */
  private CommitOrderFooterView2Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clPostageBg, @NonNull PayListView commitOrderPay, @NonNull SelectCheckView sckPostageSelcetCheckView, @NonNull TextView tvRemainStamp, @NonNull TextView tvStampPostageLabel, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clPostageBg = clPostageBg;
    this.commitOrderPay = commitOrderPay;
    this.sckPostageSelcetCheckView = sckPostageSelcetCheckView;
    this.tvRemainStamp = tvRemainStamp;
    this.tvStampPostageLabel = tvStampPostageLabel;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitOrderFooterView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are discarded and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitOrderFooterView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only shapes layout params, and
    // the addView below does the attaching, throwing NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.commit_order_footer_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitOrderFooterView2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it on the failing ID; for example, if
    // sck_postage_selcet_check_view is absent, the first two lookups succeed, the third returns
    // null and the message names id/sck_postage_selcet_check_view.
    missingId: {
      id = R.id.cl_postage_bg;
      ConstraintLayout clPostageBg = ViewBindings.findChildViewById(rootView, id);
      if (clPostageBg == null) {
        break missingId;
      }

      id = R.id.commit_order_pay;
      // The found view is cast to PayListView on assignment, so a different class under this ID
      // throws ClassCastException instead of breaking out.
      PayListView commitOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (commitOrderPay == null) {
        break missingId;
      }

      id = R.id.sck_postage_selcet_check_view;
      SelectCheckView sckPostageSelcetCheckView = ViewBindings.findChildViewById(rootView, id);
      if (sckPostageSelcetCheckView == null) {
        break missingId;
      }

      id = R.id.tv_remain_stamp;
      TextView tvRemainStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainStamp == null) {
        break missingId;
      }

      id = R.id.tv_stamp_postage_label;
      TextView tvStampPostageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStampPostageLabel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root must be a LinearLayout for this
      // cast to pass.
      return new CommitOrderFooterView2Binding((LinearLayout) rootView, clPostageBg, commitOrderPay, sckPostageSelcetCheckView, tvRemainStamp, tvStampPostageLabel, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
