/*
 * Binds the activity_machine_buy layout: a LinearLayout root with a title and price text, an
 * AddSubView, a RadioGroup and a buy TextView. The inflate overloads build the tree unattached and
 * hand it to bind. bind looks up the five views in order and either constructs the binding or
 * throws a NullPointerException naming the first missing id. The constructor only stores the
 * references, so the fields stay fixed for the life of the binding.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.AddSubView;

public final class ActivityMachineBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMachineTitle;

  @NonNull
  public final TextView tvMachinePrice;

  @NonNull
  public final AddSubView addSubView;

  /**
   * Found as a RadioGroup, so the element with id rg_pay_type must be a RadioGroup or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadioGroup rgPayType;

  @NonNull
  public final TextView tvBuy;

  /**
   * Three of the parameters are TextView: tvMachineTitle, tvMachinePrice and tvBuy. Swapping any
   * two at the call site compiles but binds the wrong views.
   */
  private ActivityMachineBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMachineTitle, @NonNull TextView tvMachinePrice, @NonNull AddSubView addSubView, @NonNull RadioGroup rgPayType, @NonNull TextView tvBuy) {
    this.rootView = rootView;
    this.tvMachineTitle = tvMachineTitle;
    this.tvMachinePrice = tvMachinePrice;
    this.addSubView = addSubView;
    this.rgPayType = rgPayType;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. Attaching happens below, and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_machine_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineBuyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tv_machine_title, tv_machine_price, add_sub_view, rg_pay_type, tv_buy. If both
    // add_sub_view and tv_buy are absent, the message names add_sub_view.
    missingId: {
      id = R.id.tv_machine_title;
      TextView tvMachineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineTitle == null) {
        break missingId;
      }

      id = R.id.tv_machine_price;
      TextView tvMachinePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMachinePrice == null) {
        break missingId;
      }

      id = R.id.add_sub_view;
      AddSubView addSubView = ViewBindings.findChildViewById(rootView, id);
      if (addSubView == null) {
        break missingId;
      }

      id = R.id.rg_pay_type;
      RadioGroup rgPayType = ViewBindings.findChildViewById(rootView, id);
      if (rgPayType == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // All five children were found if this line is reached. The root cast still throws
      // ClassCastException if the top view is not a LinearLayout.
      return new ActivityMachineBuyBinding((LinearLayout) rootView, tvMachineTitle, tvMachinePrice, addSubView, rgPayType, tvBuy);
    }
    // The break leaves id set to the missing view's id, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
