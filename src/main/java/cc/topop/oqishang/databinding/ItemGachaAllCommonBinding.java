/*
 * Binds the item_gacha_all_common layout to typed fields, which gives callers direct access to its
 * badges, labels, tips, price area and the two included sub-layouts. The inflate overloads inflate
 * the layout and hand the root to bind, and bind can also be called on a root inflated elsewhere.
 * bind looks up eighteen child ids in order and throws on the first that is missing. The content
 * field needs no lookup because it is the root itself. The con_like and
 * include_gacha_common_bottom children are each wrapped in their own nested binding before the
 * object is built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.GachaCatPawImageView;
import cc.topop.oqishang.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleConstraintLayout;

/**
 * Nineteen public view fields plus the private root; once an instance exists, every field points
 * at a view inside one inflated item.
 */
public final class ItemGachaAllCommonBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot and also stored a second time as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton buhuoStatus;

  @NonNull
  public final ConstraintLayout conContainer;

  /**
   * Binding for the included label layout; its own fields reach the views inside it.
   */
  @NonNull
  public final LayoutGachaLabelBinding conLike;

  /**
   * The same object as rootView, under the layout's id for its root element, so changes made
   * through content also affect getRoot().
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final GachaCatPawImageView gachaCatPawView;

  @NonNull
  public final ConstraintLayout gachaPriceLayout;

  /**
   * Binding for the included price-and-like sub-layout, built from the child with the
   * include_gacha_common_bottom id.
   */
  @NonNull
  public final LayoutOuqiPriceLikeBinding includeGachaCommonBottom;

  @NonNull
  public final ImageView ivBadgeNew;

  @NonNull
  public final ImageView ivBadgeReserve;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final ImageView ivMachineCollectLabel;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final SleConstraintLayout tipsLayout;

  @NonNull
  public final TextView tipsTv1;

  @NonNull
  public final TextView tipsTv2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCutPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeTip;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already been
   * checked for null there.
   */
  private ItemGachaAllCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton buhuoStatus, @NonNull ConstraintLayout conContainer,
      @NonNull LayoutGachaLabelBinding conLike, @NonNull ConstraintLayout content,
      @NonNull GachaCatPawImageView gachaCatPawView, @NonNull ConstraintLayout gachaPriceLayout,
      @NonNull LayoutOuqiPriceLikeBinding includeGachaCommonBottom, @NonNull ImageView ivBadgeNew,
      @NonNull ImageView ivBadgeReserve, @NonNull RoundImageView ivContent,
      @NonNull ImageView ivMachineCollectLabel, @NonNull LinearLayout llLabel,
      @NonNull SleConstraintLayout tipsLayout, @NonNull TextView tipsTv1,
      @NonNull TextView tipsTv2, @NonNull TextView tvContent, @NonNull TextView tvCutPrice,
      @NonNull TextView tvTime, @NonNull TextView tvTypeTip) {
    this.rootView = rootView;
    this.buhuoStatus = buhuoStatus;
    this.conContainer = conContainer;
    this.conLike = conLike;
    this.content = content;
    this.gachaCatPawView = gachaCatPawView;
    this.gachaPriceLayout = gachaPriceLayout;
    this.includeGachaCommonBottom = includeGachaCommonBottom;
    this.ivBadgeNew = ivBadgeNew;
    this.ivBadgeReserve = ivBadgeReserve;
    this.ivContent = ivContent;
    this.ivMachineCollectLabel = ivMachineCollectLabel;
    this.llLabel = llLabel;
    this.tipsLayout = tipsLayout;
    this.tipsTv1 = tipsTv1;
    this.tipsTv2 = tipsTv2;
    this.tvContent = tvContent;
    this.tvCutPrice = tvCutPrice;
    this.tvTime = tvTime;
    this.tvTypeTip = tvTypeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGachaAllCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root to parent after binding data is ready to be built, so parent
   * must be non-null in that case; with false the caller attaches the root, as a list adapter
   * would.
   */
  @NonNull
  public static ItemGachaAllCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attaching is deferred, so the root's layout_ attributes resolve
    // against the parent's LayoutParams type.
    View root = inflater.inflate(R.layout.item_gacha_all_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGachaAllCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id left at the failing
    // view's id, while a complete set returns from inside the block.
    missingId: {
      id = R.id.buhuo_status;
      SleTextButton buhuoStatus = ViewBindings.findChildViewById(rootView, id);
      if (buhuoStatus == null) {
        break missingId;
      }

      id = R.id.con_container;
      ConstraintLayout conContainer = ViewBindings.findChildViewById(rootView, id);
      if (conContainer == null) {
        break missingId;
      }

      id = R.id.con_like;
      // Typed only as View because the included layout is wrapped by LayoutGachaLabelBinding on
      // the next step, not used as a widget.
      View conLike = ViewBindings.findChildViewById(rootView, id);
      if (conLike == null) {
        break missingId;
      }
      // This nested bind can throw its own missing-view exception if the included layout lacks one
      // of its required children.
      LayoutGachaLabelBinding binding_conLike = LayoutGachaLabelBinding.bind(conLike);

      // Not looked up by id, since the root is the view with this id; the cast fails with
      // ClassCastException here if the layout's root is not a ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.gacha_cat_paw_view;
      GachaCatPawImageView gachaCatPawView = ViewBindings.findChildViewById(rootView, id);
      if (gachaCatPawView == null) {
        break missingId;
      }

      id = R.id.gachaPriceLayout;
      ConstraintLayout gachaPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (gachaPriceLayout == null) {
        break missingId;
      }

      id = R.id.include_gacha_common_bottom;
      View includeGachaCommonBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeGachaCommonBottom == null) {
        break missingId;
      }
      // Same wrapping as for conLike: the child found by id becomes the root of a
      // LayoutOuqiPriceLikeBinding.
      LayoutOuqiPriceLikeBinding binding_includeGachaCommonBottom = LayoutOuqiPriceLikeBinding.bind(includeGachaCommonBottom);

      id = R.id.iv_badge_new;
      ImageView ivBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeNew == null) {
        break missingId;
      }

      id = R.id.iv_badge_reserve;
      ImageView ivBadgeReserve = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeReserve == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_machine_collect_label;
      ImageView ivMachineCollectLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivMachineCollectLabel == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      SleConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tipsTv1;
      TextView tipsTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv1 == null) {
        break missingId;
      }

      id = R.id.tipsTv2;
      TextView tipsTv2 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cut_price;
      TextView tvCutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCutPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_tip;
      TextView tvTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTip == null) {
        break missingId;
      }

      // The root cast here repeats the one made for content, so both fields hold the same
      // reference.
      return new ItemGachaAllCommonBinding((ConstraintLayout) rootView, buhuoStatus, conContainer,
          binding_conLike, content, gachaCatPawView, gachaPriceLayout,
          binding_includeGachaCommonBottom, ivBadgeNew, ivBadgeReserve, ivContent,
          ivMachineCollectLabel, llLabel, tipsLayout, tipsTv1, tipsTv2, tvContent, tvCutPrice,
          tvTime, tvTypeTip);
    }
    // Turns the numeric id recorded by the failed step into its package:type/entry name, so the
    // message shows which view is missing, e.g. one ending in id/tv_cut_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
