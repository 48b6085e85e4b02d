/*
 * Holds typed references to the six views of layout_tips_pop. inflate() builds the tree,
 * optionally adds it to a parent, and passes the root to bind(). bind() looks each view up below
 * the root and fails on the first one missing, so a holder is only ever made with all six present.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.OqsCommonButtonView;

/**
 * Binds layout_tips_pop: a dimmed full-screen root holding the card conInnerContent (title, body, buttons).
 */
public final class LayoutTipsPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonView cancelBtnView;

  /**
   * The card inside the dimmed root; the title, message and both buttons are found below the root,
   * not only inside this card.
   */
  @NonNull
  public final ConstraintLayout conInnerContent;

  @NonNull
  public final OqsCommonButtonView confirmBtnView;

  @NonNull
  public final FrameLayout tipsCenterLayout;

  @NonNull
  public final TextView tvCenterMsg;

  @NonNull
  public final TextView tvTipTitle;

  private LayoutTipsPopBinding(@NonNull ConstraintLayout rootView, @NonNull OqsCommonButtonView cancelBtnView, @NonNull ConstraintLayout conInnerContent, @NonNull OqsCommonButtonView confirmBtnView, @NonNull FrameLayout tipsCenterLayout, @NonNull TextView tvCenterMsg, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.cancelBtnView = cancelBtnView;
    this.conInnerContent = conInnerContent;
    this.confirmBtnView = confirmBtnView;
    this.tipsCenterLayout = tipsCenterLayout;
    this.tvCenterMsg = tvCenterMsg;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipsPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the root is sized against parent
    // without being added twice.
    View root = inflater.inflate(R.layout.layout_tips_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipsPopBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first missing view. For example, if
    // confirmBtnView is absent, id still holds R.id.confirmBtnView when the block breaks, so the
    // exception names that view. The lookups after it are never tried, so one run reports only one
    // missing view.
    missingId: {
      id = R.id.cancelBtnView;
      OqsCommonButtonView cancelBtnView = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnView == null) {
        break missingId;
      }

      id = R.id.conInnerContent;
      ConstraintLayout conInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (conInnerContent == null) {
        break missingId;
      }

      id = R.id.confirmBtnView;
      OqsCommonButtonView confirmBtnView = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtnView == null) {
        break missingId;
      }

      id = R.id.tipsCenterLayout;
      FrameLayout tipsCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsCenterLayout == null) {
        break missingId;
      }

      id = R.id.tvCenterMsg;
      TextView tvCenterMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterMsg == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The root is never searched for by id; it is cast, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new LayoutTipsPopBinding((ConstraintLayout) rootView, cancelBtnView, conInnerContent, confirmBtnView, tipsCenterLayout, tvCenterMsg, tvTipTitle);
    }
    // Turns the numeric id of the missing view into its resource name, so the exception says which
    // layout view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
