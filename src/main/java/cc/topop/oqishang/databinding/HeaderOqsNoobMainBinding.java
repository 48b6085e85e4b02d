/*
 * Inflates or binds the header_oqs_noob_main layout and holds its root ConstraintLayout together
 * with four required children: three ImageViews and a TextView. Both inflate forms delegate to
 * bind, which is the only caller of the private constructor. bind throws a NullPointerException
 * naming the first id it cannot find.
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

public final class HeaderOqsNoobMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoobBg;

  @NonNull
  public final ImageView ivNoobHelp;

  @NonNull
  public final TextView tipContent;

  private HeaderOqsNoobMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNoobBg, @NonNull ImageView ivNoobHelp, @NonNull TextView tipContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNoobBg = ivNoobBg;
    this.ivNoobHelp = ivNoobHelp;
    this.tipContent = tipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOqsNoobMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOqsNoobMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is this layout's root, which bind needs; a
    // true attachToParent then adds the root to parent, which must not be null.
    View root = inflater.inflate(R.layout.header_oqs_noob_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order iv_back, iv_noob_bg, iv_noob_help, tip_content; the first null result
   * breaks out of the block with id still set to that resource, so the exception names exactly one
   * view even when several are absent.
   */
  @NonNull
  public static HeaderOqsNoobMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_noob_bg;
      ImageView ivNoobBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNoobBg == null) {
        break missingId;
      }

      id = R.id.iv_noob_help;
      ImageView ivNoobHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivNoobHelp == null) {
        break missingId;
      }

      id = R.id.tip_content;
      TextView tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root is cast to ConstraintLayout
      // here, after its children have been checked.
      return new HeaderOqsNoobMainBinding((ConstraintLayout) rootView, ivBack, ivNoobBg,
          ivNoobHelp, tipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
