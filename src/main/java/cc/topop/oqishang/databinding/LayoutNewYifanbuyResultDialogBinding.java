/*
 * Exposes the ConstraintLayout root of layout_new_yifanbuy_result_dialog and nineteen of its
 * children as final public fields, so the dialog code can reach them without its own lookups.
 * Callers use either inflate overload, which inflates detached and may add the root to a parent,
 * or call bind on an existing root. bind resolves the ids one after another in field order and
 * stops at the first that is absent. A returned binding therefore has every field set, and a
 * partial one is never built.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;

/**
 * Holds the views of R.layout.layout_new_yifanbuy_result_dialog, the purchase result popup and its first-time guide.
 */
public final class LayoutNewYifanbuyResultDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buyResultBg;

  @NonNull
  public final RecyclerView buyResultContent;

  @NonNull
  public final ImageView buyResultStarBg;

  @NonNull
  public final TextView curLuckNum;

  @NonNull
  public final TextView curLuckNum1;

  @NonNull
  public final TextView curLuckNum2;

  @NonNull
  public final TextView guideDesc;

  /**
   * Found among the root's descendants like the other children, so it is a separate view from
   * rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final ImageView guideTogoTest;

  @NonNull
  public final ImageView guideTogoToy;

  @NonNull
  public final ImageView ivTogoTest;

  @NonNull
  public final ImageView ivTogoToy;

  /**
   * Typed only as View, so bind accepts any view class under resultGuideLayout, and callers get
   * just the base View API from it.
   */
  @NonNull
  public final View resultGuideLayout;

  @NonNull
  public final NestedScrollView resultScrollView;

  @NonNull
  public final TextView resultTips;

  @NonNull
  public final TextView toGoBuy;

  @NonNull
  public final TextView toTestTips;

  @NonNull
  public final TextView toToyTips;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group totestGroup;

  private LayoutNewYifanbuyResultDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buyResultBg, @NonNull RecyclerView buyResultContent, @NonNull ImageView buyResultStarBg, @NonNull TextView curLuckNum, @NonNull TextView curLuckNum1, @NonNull TextView curLuckNum2, @NonNull TextView guideDesc, @NonNull ConstraintLayout guideLayout, @NonNull ImageView guideTogoTest, @NonNull ImageView guideTogoToy, @NonNull ImageView ivTogoTest, @NonNull ImageView ivTogoToy, @NonNull View resultGuideLayout, @NonNull NestedScrollView resultScrollView, @NonNull TextView resultTips, @NonNull TextView toGoBuy, @NonNull TextView toTestTips, @NonNull TextView toToyTips, @NonNull Group totestGroup) {
    this.rootView = rootView;
    this.buyResultBg = buyResultBg;
    this.buyResultContent = buyResultContent;
    this.buyResultStarBg = buyResultStarBg;
    this.curLuckNum = curLuckNum;
    this.curLuckNum1 = curLuckNum1;
    this.curLuckNum2 = curLuckNum2;
    this.guideDesc = guideDesc;
    this.guideLayout = guideLayout;
    this.guideTogoTest = guideTogoTest;
    this.guideTogoToy = guideTogoToy;
    this.ivTogoTest = ivTogoTest;
    this.ivTogoToy = ivTogoToy;
    this.resultGuideLayout = resultGuideLayout;
    this.resultScrollView = resultScrollView;
    this.resultTips = resultTips;
    this.toGoBuy = toGoBuy;
    this.toTestTips = toTestTips;
    this.toToyTips = toToyTips;
    this.totestGroup = totestGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewYifanbuyResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewYifanbuyResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because inflating with true would return the parent instead of the
    // layout root, and bind needs the root to cast and search.
    View root = inflater.inflate(R.layout.layout_new_yifanbuy_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewYifanbuyResultDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only route to the error path. Each null lookup breaks out, skipping
    // the constructor, with id still set to the id that failed. For example, if the first eight
    // views exist and guideTogoTest does not, id equals R.id.guideTogoTest when the exception is
    // built.
    missingId: {
      id = R.id.buyResultBg;
      ImageView buyResultBg = ViewBindings.findChildViewById(rootView, id);
      if (buyResultBg == null) {
        break missingId;
      }

      id = R.id.buyResultContent;
      RecyclerView buyResultContent = ViewBindings.findChildViewById(rootView, id);
      if (buyResultContent == null) {
        break missingId;
      }

      id = R.id.buyResultStarBg;
      ImageView buyResultStarBg = ViewBindings.findChildViewById(rootView, id);
      if (buyResultStarBg == null) {
        break missingId;
      }

      id = R.id.curLuckNum;
      TextView curLuckNum = ViewBindings.findChildViewById(rootView, id);
      if (curLuckNum == null) {
        break missingId;
      }

      id = R.id.curLuckNum1;
      TextView curLuckNum1 = ViewBindings.findChildViewById(rootView, id);
      if (curLuckNum1 == null) {
        break missingId;
      }

      id = R.id.curLuckNum2;
      TextView curLuckNum2 = ViewBindings.findChildViewById(rootView, id);
      if (curLuckNum2 == null) {
        break missingId;
      }

      id = R.id.guideDesc;
      TextView guideDesc = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      // The generic lookup is checked against the local type on assignment. A view under
      // guideLayout that is not a ConstraintLayout throws ClassCastException instead of taking the
      // missing-id path.
      ConstraintLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guideTogoTest;
      ImageView guideTogoTest = ViewBindings.findChildViewById(rootView, id);
      if (guideTogoTest == null) {
        break missingId;
      }

      id = R.id.guideTogoToy;
      ImageView guideTogoToy = ViewBindings.findChildViewById(rootView, id);
      if (guideTogoToy == null) {
        break missingId;
      }

      id = R.id.ivTogoTest;
      ImageView ivTogoTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTogoTest == null) {
        break missingId;
      }

      id = R.id.ivTogoToy;
      ImageView ivTogoToy = ViewBindings.findChildViewById(rootView, id);
      if (ivTogoToy == null) {
        break missingId;
      }

      id = R.id.resultGuideLayout;
      View resultGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultGuideLayout == null) {
        break missingId;
      }

      id = R.id.resultScrollView;
      NestedScrollView resultScrollView = ViewBindings.findChildViewById(rootView, id);
      if (resultScrollView == null) {
        break missingId;
      }

      id = R.id.resultTips;
      TextView resultTips = ViewBindings.findChildViewById(rootView, id);
      if (resultTips == null) {
        break missingId;
      }

      id = R.id.toGoBuy;
      TextView toGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (toGoBuy == null) {
        break missingId;
      }

      id = R.id.toTestTips;
      TextView toTestTips = ViewBindings.findChildViewById(rootView, id);
      if (toTestTips == null) {
        break missingId;
      }

      id = R.id.toToyTips;
      TextView toToyTips = ViewBindings.findChildViewById(rootView, id);
      if (toToyTips == null) {
        break missingId;
      }

      id = R.id.totestGroup;
      // This is the last of nineteen lookups; reaching the return below means every required child
      // was found.
      Group totestGroup = ViewBindings.findChildViewById(rootView, id);
      if (totestGroup == null) {
        break missingId;
      }

      // rootView is cast without a check, so it must be the layout's ConstraintLayout root.
      // Otherwise ClassCastException is thrown, after all lookups have already succeeded.
      return new LayoutNewYifanbuyResultDialogBinding((ConstraintLayout) rootView, buyResultBg, buyResultContent, buyResultStarBg, curLuckNum, curLuckNum1, curLuckNum2, guideDesc, guideLayout, guideTogoTest, guideTogoToy, ivTogoTest, ivTogoToy, resultGuideLayout, resultScrollView, resultTips, toGoBuy, toTestTips, toToyTips, totestGroup);
    }
    // getResourceName converts the saved numeric id to a package:id/entry string, so the message
    // names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
