/*
 * Binds the views of R.layout.activity_add_update_address2 to typed fields. inflate creates the
 * layout and hands its root to bind, which looks up seven required ids in field order. bind stops
 * at the first id that is absent and throws with that id's resource name; otherwise it builds the
 * binding.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.OqsCommonButtonView;

public final class ActivityAddUpdateAddress2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBagReceiver;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etPhoneNum;

  /**
   * A CheckBox, despite the iv prefix of its name.
   */
  @NonNull
  public final CheckBox ivDefaultAddressIcon;

  @NonNull
  public final LinearLayout llDefaultAddress;

  @NonNull
  public final OqsCommonButtonView oqsAddressCommitView;

  @NonNull
  public final TextView tvAddressLocation;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityAddUpdateAddress2Binding(@NonNull ConstraintLayout rootView, @NonNull EditText etBagReceiver, @NonNull EditText etDetailAddress, @NonNull EditText etPhoneNum, @NonNull CheckBox ivDefaultAddressIcon, @NonNull LinearLayout llDefaultAddress, @NonNull OqsCommonButtonView oqsAddressCommitView, @NonNull TextView tvAddressLocation) {
    this.rootView = rootView;
    this.etBagReceiver = etBagReceiver;
    this.etDetailAddress = etDetailAddress;
    this.etPhoneNum = etPhoneNum;
    this.ivDefaultAddressIcon = ivDefaultAddressIcon;
    this.llDefaultAddress = llDefaultAddress;
    this.oqsAddressCommitView = oqsAddressCommitView;
    this.tvAddressLocation = tvAddressLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The layout's top ConstraintLayout, the view to pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityAddUpdateAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUpdateAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand, so the layout's own view is returned
    // and bind can cast it.
    View root = inflater.inflate(R.layout.activity_add_update_address2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUpdateAddress2Binding bind(@NonNull View rootView) {
    // Holds the last id looked up, so after a break it names the missing view.
    int id;
    // Each break jumps past the return, straight to the throw below the block.
    missingId: {
      id = R.id.et_bag_receiver;
      // findChildViewById searches the children of rootView, not rootView itself.
      EditText etBagReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etBagReceiver == null) {
        break missingId;
      }

      id = R.id.et_detail_address;
      EditText etDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_default_address_icon;
      CheckBox ivDefaultAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultAddressIcon == null) {
        break missingId;
      }

      id = R.id.ll_default_address;
      LinearLayout llDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultAddress == null) {
        break missingId;
      }

      id = R.id.oqs_address_commit_view;
      OqsCommonButtonView oqsAddressCommitView = ViewBindings.findChildViewById(rootView, id);
      if (oqsAddressCommitView == null) {
        break missingId;
      }

      id = R.id.tv_address_location;
      TextView tvAddressLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLocation == null) {
        break missingId;
      }

      // The cast holds for this layout, whose root is a ConstraintLayout; binding another view
      // with these ids would throw ClassCastException.
      return new ActivityAddUpdateAddress2Binding((ConstraintLayout) rootView, etBagReceiver, etDetailAddress, etPhoneNum, ivDefaultAddressIcon, llDefaultAddress, oqsAddressCommitView, tvAddressLocation);
    }
    // The result has the form package:type/entry, for example cc.topop.oqishang:id/et_phone_num.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast, so a layout that has lost a view is reported at bind time rather than when the
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
