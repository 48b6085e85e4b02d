/*
 * Wraps R.layout.activity_modify_user_info, whose LinearLayout root holds two MineSettingItemView
 * rows, view_avatar and view_nickname. Callers go through inflate or bind, and the private
 * constructor is reached only after both rows have been found, so every public field is non-null
 * once an instance exists.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.mine.myinfo.view.MineSettingItemView;

public final class ActivityModifyUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MineSettingItemView viewAvatar;

  @NonNull
  public final MineSettingItemView viewNickname;

  private ActivityModifyUserInfoBinding(@NonNull LinearLayout rootView, @NonNull MineSettingItemView viewAvatar, @NonNull MineSettingItemView viewNickname) {
    this.rootView = rootView;
    this.viewAvatar = viewAvatar;
    this.viewNickname = viewNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below while id
    // still holds the ID just tried. On success, the return inside the block skips that path.
    missingId: {
      id = R.id.view_avatar;
      MineSettingItemView viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.view_nickname;
      MineSettingItemView viewNickname = ViewBindings.findChildViewById(rootView, id);
      if (viewNickname == null) {
        break missingId;
      }

      return new ActivityModifyUserInfoBinding((LinearLayout) rootView, viewAvatar, viewNickname);
    }
    // Example: if view_avatar is found but view_nickname is not, id equals R.id.view_nickname
    // here, so the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
