/*
 * Maps R.layout.activity_setting2 to a binding whose ScrollView root contains twelve
 * MineSettingItemView rows and one OqsCommonButtonView. bind looks up all thirteen children by ID
 * in a fixed sequence, then casts the root and calls the private constructor; inflate creates the
 * tree and defers to bind. Since every row has the same type, the match between fields and IDs
 * rests entirely on position in that sequence and in the constructor's parameter list.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.mine.myinfo.view.MineSettingItemView;
import cc.topop.oqishang.ui.widget.OqsCommonButtonView;

public final class ActivitySetting2Binding implements ViewBinding {
  /**
   * Private and typed as ScrollView, so getRoot returns it without further casting.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * All twelve MineSettingItemView fields are final and set once in the constructor, so each stays
   * bound to the view found for its ID for the life of the binding.
   */
  @NonNull
  public final MineSettingItemView viewOpenNotification;

  @NonNull
  public final MineSettingItemView viewModifyData;

  @NonNull
  public final MineSettingItemView viewAddressManage;

  @NonNull
  public final MineSettingItemView viewBlacklist;

  @NonNull
  public final MineSettingItemView viewUserPolicy;

  @NonNull
  public final MineSettingItemView viewPrivacyPolicy;

  @NonNull
  public final MineSettingItemView viewQualPolicy;

  @NonNull
  public final MineSettingItemView viewCheckUpdate;

  @NonNull
  public final MineSettingItemView viewAboutApp;

  @NonNull
  public final MineSettingItemView viewUserInfoSecurityComplaint;

  @NonNull
  public final MineSettingItemView viewComplainFeekback;

  @NonNull
  public final MineSettingItemView viewDevTest;

  @NonNull
  public final OqsCommonButtonView oqsBtnExitLogin;

  /**
   * Twelve parameters share one type, so type checking can't catch a reordered argument. The call
   * in bind must list them in exactly this order.
   */
  private ActivitySetting2Binding(@NonNull ScrollView rootView, @NonNull MineSettingItemView viewOpenNotification, @NonNull MineSettingItemView viewModifyData, @NonNull MineSettingItemView viewAddressManage, @NonNull MineSettingItemView viewBlacklist, @NonNull MineSettingItemView viewUserPolicy, @NonNull MineSettingItemView viewPrivacyPolicy, @NonNull MineSettingItemView viewQualPolicy, @NonNull MineSettingItemView viewCheckUpdate, @NonNull MineSettingItemView viewAboutApp, @NonNull MineSettingItemView viewUserInfoSecurityComplaint, @NonNull MineSettingItemView viewComplainFeekback, @NonNull MineSettingItemView viewDevTest, @NonNull OqsCommonButtonView oqsBtnExitLogin) {
    this.rootView = rootView;
    this.viewOpenNotification = viewOpenNotification;
    this.viewModifyData = viewModifyData;
    this.viewAddressManage = viewAddressManage;
    this.viewBlacklist = viewBlacklist;
    this.viewUserPolicy = viewUserPolicy;
    this.viewPrivacyPolicy = viewPrivacyPolicy;
    this.viewQualPolicy = viewQualPolicy;
    this.viewCheckUpdate = viewCheckUpdate;
    this.viewAboutApp = viewAboutApp;
    this.viewUserInfoSecurityComplaint = viewUserInfoSecurityComplaint;
    this.viewComplainFeekback = viewComplainFeekback;
    this.viewDevTest = viewDevTest;
    this.oqsBtnExitLogin = oqsBtnExitLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params. Because attach is false, root is the
    // layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.activity_setting2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The root is appended as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetting2Binding bind(@NonNull View rootView) {
    int id;
    // The label names a block, not a loop. Each break leaves it with id set to the view that
    // failed, and a successful run returns from inside it.
    missingId: {
      id = R.id.view_open_notification;
      MineSettingItemView viewOpenNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenNotification == null) {
        break missingId;
      }

      id = R.id.view_modify_data;
      MineSettingItemView viewModifyData = ViewBindings.findChildViewById(rootView, id);
      if (viewModifyData == null) {
        break missingId;
      }

      id = R.id.view_address_manage;
      MineSettingItemView viewAddressManage = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressManage == null) {
        break missingId;
      }

      id = R.id.view_blacklist;
      MineSettingItemView viewBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (viewBlacklist == null) {
        break missingId;
      }

      id = R.id.view_user_policy;
      MineSettingItemView viewUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewUserPolicy == null) {
        break missingId;
      }

      id = R.id.view_privacy_policy;
      MineSettingItemView viewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.view_qual_policy;
      MineSettingItemView viewQualPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewQualPolicy == null) {
        break missingId;
      }

      id = R.id.view_check_update;
      MineSettingItemView viewCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckUpdate == null) {
        break missingId;
      }

      id = R.id.view_about_app;
      MineSettingItemView viewAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutApp == null) {
        break missingId;
      }

      id = R.id.view_user_info_security_complaint;
      MineSettingItemView viewUserInfoSecurityComplaint = ViewBindings.findChildViewById(rootView, id);
      if (viewUserInfoSecurityComplaint == null) {
        break missingId;
      }

      id = R.id.view_complain_feekback;
      MineSettingItemView viewComplainFeekback = ViewBindings.findChildViewById(rootView, id);
      if (viewComplainFeekback == null) {
        break missingId;
      }

      // view_dev_test is required like every other row: a layout without it makes bind throw
      // rather than leave viewDevTest null.
      id = R.id.view_dev_test;
      MineSettingItemView viewDevTest = ViewBindings.findChildViewById(rootView, id);
      if (viewDevTest == null) {
        break missingId;
      }

      id = R.id.oqs_btn_exit_login;
      OqsCommonButtonView oqsBtnExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnExitLogin == null) {
        break missingId;
      }

      // The ScrollView cast runs last, after all thirteen lookups, so a missing row is reported
      // before a wrong root type would be.
      return new ActivitySetting2Binding((ScrollView) rootView, viewOpenNotification, viewModifyData, viewAddressManage, viewBlacklist, viewUserPolicy, viewPrivacyPolicy, viewQualPolicy, viewCheckUpdate, viewAboutApp, viewUserInfoSecurityComplaint, viewComplainFeekback, viewDevTest, oqsBtnExitLogin);
    }
    // Example: a tree lacking only oqs_btn_exit_login passes the first twelve checks and breaks on
    // the thirteenth, so the message ends with that ID's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
