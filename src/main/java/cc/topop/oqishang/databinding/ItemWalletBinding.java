/*
 * Binds the item_wallet layout to typed fields: a RoundImageView, four TextViews and two plain
 * Views, plus the ConstraintLayout root. Callers either inflate the layout here or pass an already
 * inflated root to bind. Both routes end in bind, which resolves the seven ids in order and calls
 * the private constructor only when all of them are present. The fields are final and set once, so
 * the object only caches lookups and keeps no other state.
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
import cc.topop.oqishang.ui.widget.RoundImageView;

public final class ItemWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvCostTypeDesc;

  @NonNull
  public final TextView tvMoneyValue;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vItemBg;

  @NonNull
  public final View view2;

  private ItemWalletBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivCover,
      @NonNull TextView tvCostTypeDesc, @NonNull TextView tvMoneyValue,
      @NonNull TextView tvProductName, @NonNull TextView tvTime, @NonNull View vItemBg,
      @NonNull View view2) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCostTypeDesc = tvCostTypeDesc;
    this.tvMoneyValue = tvMoneyValue;
    this.tvProductName = tvProductName;
    this.tvTime = tvTime;
    this.vItemBg = vItemBg;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached first so that bind always receives the layout's own root.
    // With attachToRoot true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block funnels every failed lookup to one exit point. Reaching its end without
    // returning means a required view was absent.
    missingId: {
      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_cost_type_desc;
      TextView tvCostTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_money_value;
      TextView tvMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_item_bg;
      // vItemBg and view2 are typed as plain View, so any view class with these ids satisfies the
      // lookup.
      View vItemBg = ViewBindings.findChildViewById(rootView, id);
      if (vItemBg == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout. A layout whose root is another type fails here with
      // ClassCastException, even when all seven children exist.
      return new ItemWalletBinding((ConstraintLayout) rootView, ivCover, tvCostTypeDesc,
          tvMoneyValue, tvProductName, tvTime, vItemBg, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
