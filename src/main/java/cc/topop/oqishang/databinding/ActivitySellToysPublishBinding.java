/*
 * Gives typed access to R.layout.activity_sell_toys_publish: a LinearLayout root holding a price
 * EditText, a cover image, a keyboard FrameLayout, a ScrollView and five TextViews for fee,
 * product and sale details. bind resolves nine children by ID and takes the tenth reference,
 * mainRoot, straight from the root instead of searching. inflate always feeds its freshly inflated
 * root into bind, so both entry points share the same checks.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;

/**
 * Holds the views of R.layout.activity_sell_toys_publish. Its root is main_root.
 */
public final class ActivitySellToysPublishBinding implements ViewBinding {
  /**
   * rootView and mainRoot end up as the same LinearLayout object, because bind passes the one cast
   * root for both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOfferingPriceLabel;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FrameLayout layoutKeyBoard;

  /**
   * Public alias of the root. Unlike the other fields it is never searched for, so it has no null
   * check and exists whenever the root is a LinearLayout.
   */
  @NonNull
  public final LinearLayout mainRoot;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvHandllingFee;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSellDesc;

  @NonNull
  public final TextView tvServiceCharge;

  private ActivitySellToysPublishBinding(@NonNull LinearLayout rootView, @NonNull EditText etOfferingPriceLabel, @NonNull ImageView ivCover, @NonNull FrameLayout layoutKeyBoard, @NonNull LinearLayout mainRoot, @NonNull ScrollView scrollView, @NonNull TextView tvHandllingFee, @NonNull TextView tvProductDesc, @NonNull TextView tvProductName, @NonNull TextView tvSellDesc, @NonNull TextView tvServiceCharge) {
    this.rootView = rootView;
    this.etOfferingPriceLabel = etOfferingPriceLabel;
    this.ivCover = ivCover;
    this.layoutKeyBoard = layoutKeyBoard;
    this.mainRoot = mainRoot;
    this.scrollView = scrollView;
    this.tvHandllingFee = tvHandllingFee;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvSellDesc = tvSellDesc;
    this.tvServiceCharge = tvServiceCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellToysPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellToysPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout's own root, the view that becomes both
    // rootView and mainRoot.
    View root = inflater.inflate(R.layout.activity_sell_toys_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellToysPublishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_offering_price_label;
      EditText etOfferingPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (etOfferingPriceLabel == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_key_board;
      FrameLayout layoutKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyBoard == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own ID could never be found
      // that way. The cast takes the root directly, and throws ClassCastException at this point if
      // it is not a LinearLayout.
      LinearLayout mainRoot = (LinearLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_handlling_fee;
      TextView tvHandllingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvHandllingFee == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sell_desc;
      TextView tvSellDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSellDesc == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      // This cast repeats the one made for mainRoot and cannot fail here, since that earlier cast
      // already succeeded on the same view.
      return new ActivitySellToysPublishBinding((LinearLayout) rootView, etOfferingPriceLabel, ivCover, layoutKeyBoard, mainRoot, scrollView, tvHandllingFee, tvProductDesc, tvProductName, tvSellDesc, tvServiceCharge);
    }
    // Example: if tv_product_name is absent, the six earlier lookups pass and the break happens
    // there, so the exception names tv_product_name. The later tv_sell_desc and tv_service_charge
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
