/*
 * Binds layout_mine_user_info, exposing its ConstraintLayout root and four children, an ImageView
 * and three TextViews, as final fields. The inflate overloads route through bind, which resolves
 * the four ids in a fixed order. It constructs the binding only after all are found, and the
 * fields are never reassigned afterwards.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;

public final class LayoutMineUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUserId;

  private LayoutMineUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvLevel, @NonNull TextView tvNickname, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvLevel = tvLevel;
    this.tvNickname = tvNickname;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mine_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out before the constructor call. Since id was set just before that
    // lookup, the exception names the missing child: with iv_avatar and tv_level present but
    // tv_nickname absent, the message ends with the tv_nickname entry.
    missingId: {
      id = R.id.iv_avatar;
      // The found view must be an ImageView. A different view class under iv_avatar fails the
      // generic cast with ClassCastException rather than breaking to the missing-id path.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      return new LayoutMineUserInfoBinding((ConstraintLayout) rootView, ivAvatar, tvLevel, tvNickname, tvUserId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
