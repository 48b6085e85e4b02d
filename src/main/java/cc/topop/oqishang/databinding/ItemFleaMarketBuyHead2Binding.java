/*
 * Holds typed references to the views of the item_flea_market_buy_head2 layout, so callers do not
 * repeat id lookups. An instance comes from one of the inflate overloads, which inflate the layout
 * and then delegate to bind, or from calling bind directly on a root that is already inflated.
 * bind resolves fourteen child ids in a fixed order and stops at the first absent one, turning its
 * id into a resource name for the exception. The like_layout child is wrapped in its own
 * LayoutLikeContainerBinding, so the views inside it are reached through likeLayout.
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
import cc.topop.oqishang.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemFleaMarketBuyHead2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conCenterContainer;

  @NonNull
  public final ConstraintLayout conMsg;

  @NonNull
  public final ConstraintLayout conPostageContainer;

  @NonNull
  public final SleTextButton fleanoBianMai;

  @NonNull
  public final RoundImageView ivContent;

  /**
   * Nested binding for the included like_layout view, built in bind from the child found under
   * that id; its own fields reach the views inside it.
   */
  @NonNull
  public final LayoutLikeContainerBinding likeLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPostageDesc;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStampCount;

  @NonNull
  public final TextView tvStampCountLabel;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so none
   * of these final fields can be null.
   */
  private ItemFleaMarketBuyHead2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conCenterContainer, @NonNull ConstraintLayout conMsg,
      @NonNull ConstraintLayout conPostageContainer, @NonNull SleTextButton fleanoBianMai,
      @NonNull RoundImageView ivContent, @NonNull LayoutLikeContainerBinding likeLayout,
      @NonNull LinearLayout priceLayout, @NonNull TextView tvHeadTitle, @NonNull TextView tvMsg,
      @NonNull TextView tvPostageDesc, @NonNull TextView tvProductPrice, @NonNull TextView tvRule,
      @NonNull TextView tvStampCount, @NonNull TextView tvStampCountLabel) {
    this.rootView = rootView;
    this.conCenterContainer = conCenterContainer;
    this.conMsg = conMsg;
    this.conPostageContainer = conPostageContainer;
    this.fleanoBianMai = fleanoBianMai;
    this.ivContent = ivContent;
    this.likeLayout = likeLayout;
    this.priceLayout = priceLayout;
    this.tvHeadTitle = tvHeadTitle;
    this.tvMsg = tvMsg;
    this.tvPostageDesc = tvPostageDesc;
    this.tvProductPrice = tvProductPrice;
    this.tvRule = tvRule;
    this.tvStampCount = tvStampCount;
    this.tvStampCountLabel = tvStampCountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
   * container; use the three-argument overload when the item will sit inside a ViewGroup.
   */
  @NonNull
  public static ItemFleaMarketBuyHead2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFleaMarketBuyHead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets parent supply LayoutParams for the root, and the
    // attach step is left to the addView below; a true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flea_market_buy_head2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups and throws if the inflated layout lacks any required child.
    return bind(root);
  }

  @NonNull
  public static ItemFleaMarketBuyHead2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labelled block: a failed lookup breaks out to the throw below with id still holding the
    // missing view's id, while full success returns from inside the block.
    missingId: {
      id = R.id.con_center_container;
      ConstraintLayout conCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (conCenterContainer == null) {
        break missingId;
      }

      id = R.id.con_msg;
      ConstraintLayout conMsg = ViewBindings.findChildViewById(rootView, id);
      if (conMsg == null) {
        break missingId;
      }

      id = R.id.con_postage_container;
      ConstraintLayout conPostageContainer = ViewBindings.findChildViewById(rootView, id);
      if (conPostageContainer == null) {
        break missingId;
      }

      id = R.id.fleanoBianMai;
      SleTextButton fleanoBianMai = ViewBindings.findChildViewById(rootView, id);
      if (fleanoBianMai == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.like_layout;
      // Fetched as a plain View because the include is represented by another binding class, not
      // by a widget type.
      View likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }
      // May throw from inside LayoutLikeContainerBinding.bind if the included layout lacks one of
      // its own required children.
      LayoutLikeContainerBinding binding_likeLayout = LayoutLikeContainerBinding.bind(likeLayout);

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_postage_desc;
      TextView tvPostageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPostageDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_stamp_count;
      TextView tvStampCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStampCount == null) {
        break missingId;
      }

      id = R.id.tv_stamp_count_label;
      TextView tvStampCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStampCountLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException even after every lookup has passed.
      return new ItemFleaMarketBuyHead2Binding((ConstraintLayout) rootView, conCenterContainer,
          conMsg, conPostageContainer, fleanoBianMai, ivContent, binding_likeLayout, priceLayout,
          tvHeadTitle, tvMsg, tvPostageDesc, tvProductPrice, tvRule, tvStampCount,
          tvStampCountLabel);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_rule would be reported
    // with a name ending in id/tv_rule rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
