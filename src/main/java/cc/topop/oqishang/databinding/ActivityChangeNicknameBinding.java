/*
 * Wraps the inflated activity_change_nickname view tree and exposes its commit button and nickname
 * EditText as final fields. Both inflate overloads end in bind, and bind can also be called
 * directly on a view tree that already exists. bind looks up each required child by id and either
 * builds the binding or throws, naming the first id it could not find.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.OqsCommonButtonView;

public final class ActivityChangeNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonView btnCommit;

  @NonNull
  public final EditText etNickname;

  private ActivityChangeNicknameBinding(@NonNull ConstraintLayout rootView, @NonNull OqsCommonButtonView btnCommit, @NonNull EditText etNickname) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etNickname = etNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout parameters for the
    // root and the addView below does the attaching. This means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNicknameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_commit;
      OqsCommonButtonView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      return new ActivityChangeNicknameBinding((ConstraintLayout) rootView, btnCommit, etNickname);
    }
    // id still holds the id whose lookup returned null, so the message names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
