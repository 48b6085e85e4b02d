/*
 * Binds the test screen's layout, whose root is a ScrollView. inflate builds the tree from
 * activity_test_app, and bind gathers its buttons, edit texts and text views into public final
 * fields. bind looks each id up in a fixed order, and the constructor runs only once every lookup
 * has found its view, so every field is non-null in any binding that is returned. The first absent
 * view ends the search, and its resource name goes into a NullPointerException.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;

public final class ActivityTestAppBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's ScrollView root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGrayModel;

  @NonNull
  public final Button btnJumpCustRouter;

  @NonNull
  public final Button btnQrscan;

  @NonNull
  public final Button btnSwitchOfflineService;

  @NonNull
  public final Button btnSwitchOnlineService;

  @NonNull
  public final Button btnSwitchStageService;

  @NonNull
  public final Button btnTestRouter;

  @NonNull
  public final Button channelChange;

  @NonNull
  public final Button copyToekn;

  @NonNull
  public final TextView curChannel;

  @NonNull
  public final Button dnsSwitch;

  @NonNull
  public final EditText etInputRouter;

  @NonNull
  public final EditText inputChannel;

  @NonNull
  public final EditText inputOqId;

  @NonNull
  public final EditText inputToken;

  @NonNull
  public final Button jumpCusOq;

  @NonNull
  public final Button reSetToken;

  /**
   * Field names are the layout ids turned into camelCase, so tv_cur_service appears as
   * tvCurService. Ids already written in camelCase, such as copyToekn, keep their spelling.
   */
  @NonNull
  public final TextView tvCurService;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityTestAppBinding(@NonNull ScrollView rootView, @NonNull Button btnGrayModel,
      @NonNull Button btnJumpCustRouter, @NonNull Button btnQrscan,
      @NonNull Button btnSwitchOfflineService, @NonNull Button btnSwitchOnlineService,
      @NonNull Button btnSwitchStageService, @NonNull Button btnTestRouter,
      @NonNull Button channelChange, @NonNull Button copyToekn, @NonNull TextView curChannel,
      @NonNull Button dnsSwitch, @NonNull EditText etInputRouter, @NonNull EditText inputChannel,
      @NonNull EditText inputOqId, @NonNull EditText inputToken, @NonNull Button jumpCusOq,
      @NonNull Button reSetToken, @NonNull TextView tvCurService) {
    this.rootView = rootView;
    this.btnGrayModel = btnGrayModel;
    this.btnJumpCustRouter = btnJumpCustRouter;
    this.btnQrscan = btnQrscan;
    this.btnSwitchOfflineService = btnSwitchOfflineService;
    this.btnSwitchOnlineService = btnSwitchOnlineService;
    this.btnSwitchStageService = btnSwitchStageService;
    this.btnTestRouter = btnTestRouter;
    this.channelChange = channelChange;
    this.copyToekn = copyToekn;
    this.curChannel = curChannel;
    this.dnsSwitch = dnsSwitch;
    this.etInputRouter = etInputRouter;
    this.inputChannel = inputChannel;
    this.inputOqId = inputOqId;
    this.inputToken = inputToken;
    this.jumpCusOq = jumpCusOq;
    this.reSetToken = reSetToken;
    this.tvCurService = tvCurService;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_test_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAppBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after any break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_grayModel;
      // The generic lookup is cast at this assignment, so a view with this id but of a class other
      // than Button throws ClassCastException instead of producing null.
      Button btnGrayModel = ViewBindings.findChildViewById(rootView, id);
      if (btnGrayModel == null) {
        break missingId;
      }

      id = R.id.btn_jump_cust_router;
      Button btnJumpCustRouter = ViewBindings.findChildViewById(rootView, id);
      if (btnJumpCustRouter == null) {
        break missingId;
      }

      id = R.id.btn_qrscan;
      Button btnQrscan = ViewBindings.findChildViewById(rootView, id);
      if (btnQrscan == null) {
        break missingId;
      }

      id = R.id.btn_switch_offline_service;
      Button btnSwitchOfflineService = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchOfflineService == null) {
        break missingId;
      }

      id = R.id.btn_switch_online_service;
      Button btnSwitchOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchOnlineService == null) {
        break missingId;
      }

      id = R.id.btn_switch_stage_service;
      Button btnSwitchStageService = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchStageService == null) {
        break missingId;
      }

      id = R.id.btn_test_router;
      Button btnTestRouter = ViewBindings.findChildViewById(rootView, id);
      if (btnTestRouter == null) {
        break missingId;
      }

      id = R.id.channelChange;
      Button channelChange = ViewBindings.findChildViewById(rootView, id);
      if (channelChange == null) {
        break missingId;
      }

      id = R.id.copyToekn;
      Button copyToekn = ViewBindings.findChildViewById(rootView, id);
      if (copyToekn == null) {
        break missingId;
      }

      id = R.id.curChannel;
      TextView curChannel = ViewBindings.findChildViewById(rootView, id);
      if (curChannel == null) {
        break missingId;
      }

      // Only the first missing view in this sequence is reported; views after it are never looked
      // up.
      id = R.id.dnsSwitch;
      Button dnsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dnsSwitch == null) {
        break missingId;
      }

      id = R.id.et_input_router;
      EditText etInputRouter = ViewBindings.findChildViewById(rootView, id);
      if (etInputRouter == null) {
        break missingId;
      }

      id = R.id.inputChannel;
      EditText inputChannel = ViewBindings.findChildViewById(rootView, id);
      if (inputChannel == null) {
        break missingId;
      }

      id = R.id.inputOqId;
      EditText inputOqId = ViewBindings.findChildViewById(rootView, id);
      if (inputOqId == null) {
        break missingId;
      }

      id = R.id.inputToken;
      EditText inputToken = ViewBindings.findChildViewById(rootView, id);
      if (inputToken == null) {
        break missingId;
      }

      id = R.id.jumpCusOq;
      Button jumpCusOq = ViewBindings.findChildViewById(rootView, id);
      if (jumpCusOq == null) {
        break missingId;
      }

      id = R.id.reSetToken;
      Button reSetToken = ViewBindings.findChildViewById(rootView, id);
      if (reSetToken == null) {
        break missingId;
      }

      // Last lookup; once it passes, every argument for the constructor is in hand.
      id = R.id.tv_cur_service;
      TextView tvCurService = ViewBindings.findChildViewById(rootView, id);
      if (tvCurService == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order. Many of them
      // share a type, so a swap would still compile.
      return new ActivityTestAppBinding((ScrollView) rootView, btnGrayModel, btnJumpCustRouter,
          btnQrscan, btnSwitchOfflineService, btnSwitchOnlineService, btnSwitchStageService,
          btnTestRouter, channelChange, copyToekn, curChannel, dnsSwitch, etInputRouter,
          inputChannel, inputOqId, inputToken, jumpCusOq, reSetToken, tvCurService);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows which layout
    // id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
