/*
 * Wraps one inflated copy of the activity_supplement_money layout and exposes its thirteen
 * required child views as typed final fields, so callers never repeat lookups. An instance comes
 * from inflate, which builds the view tree and hands it to bind, or from bind given an existing
 * root. bind finds every child once, in a fixed order, and only then calls the private
 * constructor, so a returned binding never holds a null field. A layout missing any of these IDs
 * fails in bind with an exception naming that ID.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.BuyAgreementView;
import cc.topop.oqishang.ui.widget.OqsCommonButtonView;
import cc.topop.oqishang.ui.widget.PayListView;

/**
 * Holds the views of R.layout.activity_supplement_money.
 */
public final class ActivitySupplementMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BuyAgreementView agreeView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final OqsCommonButtonView oqsButtonView;

  @NonNull
  public final PayListView payItemList;

  @NonNull
  public final TextView shopNameDesc;

  @NonNull
  public final TextView tvCouponLabel;

  @NonNull
  public final TextView tvMaxCoupon;

  @NonNull
  public final TextView tvNeedFillingPay;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectCoupon;

  @NonNull
  public final TextView tvShouldPay;

  /**
   * Only bind calls this, after each argument has been checked for null; since the fields are
   * final, the binding keeps these exact views for its whole life and never re-queries the tree.
   */
  private ActivitySupplementMoneyBinding(@NonNull LinearLayout rootView, @NonNull BuyAgreementView agreeView, @NonNull ImageView ivCover, @NonNull OqsCommonButtonView oqsButtonView, @NonNull PayListView payItemList, @NonNull TextView shopNameDesc, @NonNull TextView tvCouponLabel, @NonNull TextView tvMaxCoupon, @NonNull TextView tvNeedFillingPay, @NonNull TextView tvOrderPay, @NonNull TextView tvPayDesc, @NonNull TextView tvPrice, @NonNull TextView tvSelectCoupon, @NonNull TextView tvShouldPay) {
    this.rootView = rootView;
    this.agreeView = agreeView;
    this.ivCover = ivCover;
    this.oqsButtonView = oqsButtonView;
    this.payItemList = payItemList;
    this.shopNameDesc = shopNameDesc;
    this.tvCouponLabel = tvCouponLabel;
    this.tvMaxCoupon = tvMaxCoupon;
    this.tvNeedFillingPay = tvNeedFillingPay;
    this.tvOrderPay = tvOrderPay;
    this.tvPayDesc = tvPayDesc;
    this.tvPrice = tvPrice;
    this.tvSelectCoupon = tvSelectCoupon;
    this.tvShouldPay = tvShouldPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplementMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params against, so the root's
    // own layout attributes are dropped and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplementMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the parent only supplies layout params; attaching happens in the
    // explicit addView below, which throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.activity_supplement_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementMoneyBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding exactly the
    // missing ID; lookups stop at the first absent view, e.g. if tv_price is absent the ten
    // earlier lookups succeed, the eleventh returns null and the last two never run.
    missingId: {
      id = R.id.agree_view;
      // The search covers views below rootView, not rootView itself; the result is cast to the
      // declared type on assignment, so a view with this ID but of another class throws
      // ClassCastException rather than breaking out.
      BuyAgreementView agreeView = ViewBindings.findChildViewById(rootView, id);
      if (agreeView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.oqs_button_view;
      OqsCommonButtonView oqsButtonView = ViewBindings.findChildViewById(rootView, id);
      if (oqsButtonView == null) {
        break missingId;
      }

      id = R.id.pay_item_list;
      PayListView payItemList = ViewBindings.findChildViewById(rootView, id);
      if (payItemList == null) {
        break missingId;
      }

      id = R.id.shop_name_desc;
      TextView shopNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (shopNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_label;
      TextView tvCouponLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLabel == null) {
        break missingId;
      }

      id = R.id.tv_max_coupon;
      TextView tvMaxCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCoupon == null) {
        break missingId;
      }

      id = R.id.tv_need_filling_pay;
      TextView tvNeedFillingPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedFillingPay == null) {
        break missingId;
      }

      id = R.id.tv_order_pay;
      TextView tvOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_select_coupon;
      TextView tvSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCoupon == null) {
        break missingId;
      }

      id = R.id.tv_should_pay;
      TextView tvShouldPay = ViewBindings.findChildViewById(rootView, id);
      if (tvShouldPay == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the root given to bind
      // to be a LinearLayout.
      return new ActivitySupplementMoneyBinding((LinearLayout) rootView, agreeView, ivCover, oqsButtonView, payItemList, shopNameDesc, tvCouponLabel, tvMaxCoupon, tvNeedFillingPay, tvOrderPay, tvPayDesc, tvPrice, tvSelectCoupon, tvShouldPay);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so in the example
    // above the message ends with id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
