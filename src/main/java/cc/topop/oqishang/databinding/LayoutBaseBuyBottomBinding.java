/*
 * Gives typed access to the eight named children of layout_base_buy_bottom plus its
 * ConstraintLayout root. Both inflate overloads funnel into bind, which finds each child by id in
 * a fixed order and only then calls the private constructor, so every public field is set once and
 * stays final for the life of the binding. The binding holds views only and sets no text,
 * listeners or state on them.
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
import cc.topop.oqishang.ui.widget.OqsCommonButtonView;
import cc.topop.oqishang.ui.widget.SelectCheckView;

/**
 * Holds the views of R.layout.layout_base_buy_bottom, the select-all and confirm bar of the
 * cabinet picking screens (included as i_bottom).
 */
public final class LayoutBaseBuyBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectCheckView totalSelectHookView;

  @NonNull
  public final TextView tvAllCompute;

  @NonNull
  public final OqsCommonButtonView tvCommitButton;

  @NonNull
  public final TextView tvNeedFreight;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only the
   * View API from this field.
   */
  @NonNull
  public final View viewCheckMask;

  private LayoutBaseBuyBottomBinding(@NonNull ConstraintLayout rootView, @NonNull SelectCheckView totalSelectHookView, @NonNull TextView tvAllCompute, @NonNull OqsCommonButtonView tvCommitButton, @NonNull TextView tvNeedFreight, @NonNull TextView tvPriceLabel, @NonNull TextView tvSelectAll, @NonNull TextView tvTotalPrice, @NonNull View viewCheckMask) {
    this.rootView = rootView;
    this.totalSelectHookView = totalSelectHookView;
    this.tvAllCompute = tvAllCompute;
    this.tvCommitButton = tvCommitButton;
    this.tvNeedFreight = tvNeedFreight;
    this.tvPriceLabel = tvPriceLabel;
    this.tvSelectAll = tvSelectAll;
    this.tvTotalPrice = tvTotalPrice;
    this.viewCheckMask = viewCheckMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseBuyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseBuyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_base_buy_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseBuyBottomBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id always
    // holds the id of the lookup just tried, so the thrown message names the first child that was
    // missing.
    missingId: {
      id = R.id.total_select_hook_view;
      // The generic lookup is cast to the local variable's type on assignment. If the layout
      // placed a different view class under this id, this throws ClassCastException instead of
      // taking the missing-id path.
      SelectCheckView totalSelectHookView = ViewBindings.findChildViewById(rootView, id);
      if (totalSelectHookView == null) {
        break missingId;
      }

      id = R.id.tv_all_compute;
      TextView tvAllCompute = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCompute == null) {
        break missingId;
      }

      id = R.id.tv_commit_button;
      OqsCommonButtonView tvCommitButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitButton == null) {
        break missingId;
      }

      id = R.id.tv_need_freight;
      TextView tvNeedFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedFreight == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.view_check_mask;
      View viewCheckMask = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckMask == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must be given the layout's own ConstraintLayout
      // root; any other view class throws ClassCastException here.
      return new LayoutBaseBuyBottomBinding((ConstraintLayout) rootView, totalSelectHookView, tvAllCompute, tvCommitButton, tvNeedFreight, tvPriceLabel, tvSelectAll, tvTotalPrice, viewCheckMask);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name. For example, if
    // the first four lookups succeed and tv_price_label is absent, id still holds
    // R.id.tv_price_label and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
