/*
 * Binds the guide-login layout. inflate builds the tree from activity_guide_login, and bind
 * collects the close image, the agreement view and the two login text views from under the root
 * into final fields. Lookups run in a fixed order and stop at the first absent view, which is
 * reported by its resource name in a NullPointerException.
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
import cc.topop.oqishang.ui.widget.LoginAgreeView;

public final class ActivityGuideLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LoginAgreeView loginAgree;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvWechatLogin;

  private ActivityGuideLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImg, @NonNull LoginAgreeView loginAgree,
      @NonNull TextView tvPhoneLogin, @NonNull TextView tvWechatLogin) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.loginAgree = loginAgree;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvWechatLogin = tvWechatLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root's layout params are generated against it, but attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.activity_guide_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeImg;
      // findChildViewById is generic, so a view found with this id but of another class throws
      // ClassCastException at this assignment instead of returning null.
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.loginAgree;
      LoginAgreeView loginAgree = ViewBindings.findChildViewById(rootView, id);
      if (loginAgree == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_wechat_login;
      TextView tvWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      return new ActivityGuideLoginBinding((ConstraintLayout) rootView, closeImg, loginAgree,
          tvPhoneLogin, tvWechatLogin);
    }
    // Reached only through a break, when id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
