/*
 * Binds the dialog_fragment_cabinet layout, a FrameLayout root with seventeen required children: a
 * ConstraintLayout, an OqsCommonButtonView, two ImageViews, a ProtectButton, a RecyclerView and
 * eleven TextViews. Callers use inflate, which builds the tree and hands it to bind, or call bind
 * on an existing root. bind resolves the children one by one, in the order of the constructor's
 * parameters, and constructs the binding only when all seventeen exist, so every public field is
 * non-null. A layout lacking any of these IDs fails in bind with a NullPointerException whose
 * message names the first absent ID.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.OqsCommonButtonView;
import cc.topop.oqishang.ui.widget.ProtectButton;

/**
 * Holds the views of R.layout.dialog_fragment_cabinet, the detail popup of a cabinet item.
 */
public final class DialogFragmentCabinetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up with R.id.content from the imported app R class.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final OqsCommonButtonView gbvCommit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ProtectButton pbProtect;

  @NonNull
  public final RecyclerView recyButtons;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvConsignmentPrice;

  @NonNull
  public final TextView tvConsignmentPriceLabel;

  @NonNull
  public final TextView tvConsignmentSoldOut;

  @NonNull
  public final TextView tvConsignmentSoldOutLabel;

  @NonNull
  public final TextView tvKeep;

  @NonNull
  public final TextView tvKeepLabel;

  @NonNull
  public final TextView tvPawPrice;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvReversePrice;

  @NonNull
  public final TextView tvReversePriceLable;

  /**
   * Private, so each argument reaching it has passed bind's null check and the final fields never
   * change afterwards.
   */
  private DialogFragmentCabinetBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout content, @NonNull OqsCommonButtonView gbvCommit, @NonNull ImageView ivClose, @NonNull ImageView ivContent, @NonNull ProtectButton pbProtect, @NonNull RecyclerView recyButtons, @NonNull TextView tvCaption, @NonNull TextView tvConsignmentPrice, @NonNull TextView tvConsignmentPriceLabel, @NonNull TextView tvConsignmentSoldOut, @NonNull TextView tvConsignmentSoldOutLabel, @NonNull TextView tvKeep, @NonNull TextView tvKeepLabel, @NonNull TextView tvPawPrice, @NonNull TextView tvProductPrice, @NonNull TextView tvReversePrice, @NonNull TextView tvReversePriceLable) {
    this.rootView = rootView;
    this.content = content;
    this.gbvCommit = gbvCommit;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.pbProtect = pbProtect;
    this.recyButtons = recyButtons;
    this.tvCaption = tvCaption;
    this.tvConsignmentPrice = tvConsignmentPrice;
    this.tvConsignmentPriceLabel = tvConsignmentPriceLabel;
    this.tvConsignmentSoldOut = tvConsignmentSoldOut;
    this.tvConsignmentSoldOutLabel = tvConsignmentSoldOutLabel;
    this.tvKeep = tvKeep;
    this.tvKeepLabel = tvKeepLabel;
    this.tvPawPrice = tvPawPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvReversePrice = tvReversePrice;
    this.tvReversePriceLable = tvReversePriceLable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's own layout attributes are not applied and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent is used only for layout params, and the
    // explicit addView below adds the root when attachToParent is true, throwing
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_fragment_cabinet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCabinetBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id on the missing view;
    // for example, if tv_keep is absent, eleven lookups succeed, the twelfth returns null and the
    // last five are never tried.
    missingId: {
      id = R.id.content;
      // The search covers views below rootView, not the root itself, so a root carrying this ID
      // does not count.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gbv_commit;
      OqsCommonButtonView gbvCommit = ViewBindings.findChildViewById(rootView, id);
      if (gbvCommit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.pb_protect;
      // The result is cast to ProtectButton on assignment; a different class under this ID throws
      // ClassCastException rather than reaching the break.
      ProtectButton pbProtect = ViewBindings.findChildViewById(rootView, id);
      if (pbProtect == null) {
        break missingId;
      }

      id = R.id.recy_buttons;
      RecyclerView recyButtons = ViewBindings.findChildViewById(rootView, id);
      if (recyButtons == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_consignment_price;
      TextView tvConsignmentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignmentPrice == null) {
        break missingId;
      }

      id = R.id.tv_consignment_price_label;
      TextView tvConsignmentPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignmentPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_consignment_sold_out;
      TextView tvConsignmentSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignmentSoldOut == null) {
        break missingId;
      }

      id = R.id.tv_consignment_sold_out_label;
      TextView tvConsignmentSoldOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignmentSoldOutLabel == null) {
        break missingId;
      }

      id = R.id.tv_keep;
      TextView tvKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvKeep == null) {
        break missingId;
      }

      id = R.id.tv_keep_label;
      TextView tvKeepLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepLabel == null) {
        break missingId;
      }

      id = R.id.tv_paw_price;
      TextView tvPawPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPawPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_reverse_price;
      TextView tvReversePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReversePrice == null) {
        break missingId;
      }

      id = R.id.tv_reverse_price_lable;
      TextView tvReversePriceLable = ViewBindings.findChildViewById(rootView, id);
      if (tvReversePriceLable == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root passed to bind must be a
      // FrameLayout for this cast to pass.
      return new DialogFragmentCabinetBinding((FrameLayout) rootView, content, gbvCommit, ivClose, ivContent, pbProtect, recyButtons, tvCaption, tvConsignmentPrice, tvConsignmentPriceLabel, tvConsignmentSoldOut, tvConsignmentSoldOutLabel, tvKeep, tvKeepLabel, tvPawPrice, tvProductPrice, tvReversePrice, tvReversePriceLable);
    }
    // getResourceName gives the package:type/entry form, so the tv_keep example produces a message
    // ending in id/tv_keep.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
