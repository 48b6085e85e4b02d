/*
 * Binds the commit_order_headerview layout, a ConstraintLayout root with five required children: a
 * nested ConstraintLayout, three TextViews and one plain View. inflate creates the tree and passes
 * it to bind, which finds each child once and builds the binding only when all five exist. The
 * first absent ID stops bind with a NullPointerException naming that ID.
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

/**
 * Holds the views of R.layout.commit_order_headerview, the address header of the order.
 */
public final class CommitOrderHeaderviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conEditAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGetAddressPerson;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * Typed as plain View, so any view class under R.id.view_head_address is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewHeadAddress;

  /**
   * Only bind calls this, after all five children were found.
   */
  private CommitOrderHeaderviewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout conEditAddress, @NonNull TextView tvAddress, @NonNull TextView tvGetAddressPerson, @NonNull TextView tvPhoneNum, @NonNull View viewHeadAddress) {
    this.rootView = rootView;
    this.conEditAddress = conEditAddress;
    this.tvAddress = tvAddress;
    this.tvGetAddressPerson = tvGetAddressPerson;
    this.tvPhoneNum = tvPhoneNum;
    this.viewHeadAddress = viewHeadAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitOrderHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitOrderHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.commit_order_headerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitOrderHeaderviewBinding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first miss; for example, if tv_phone_num is absent, three lookups
    // succeed, the fourth returns null and the view_head_address lookup never runs.
    missingId: {
      id = R.id.con_edit_address;
      ConstraintLayout conEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (conEditAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_get_address_person;
      TextView tvGetAddressPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvGetAddressPerson == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.view_head_address;
      View viewHeadAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadAddress == null) {
        break missingId;
      }

      // This cast requires the root itself to be a ConstraintLayout; conEditAddress, also a
      // ConstraintLayout, is a separate child view.
      return new CommitOrderHeaderviewBinding((ConstraintLayout) rootView, conEditAddress, tvAddress, tvGetAddressPerson, tvPhoneNum, viewHeadAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
