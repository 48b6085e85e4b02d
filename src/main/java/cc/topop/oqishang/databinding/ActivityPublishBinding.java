/*
 * Binds R.layout.activity_publish: a FrameLayout root holding a photo picker, a commit button, an
 * inner ConstraintLayout, an EditText, a tip TextView and a word-count TextView. inflate produces
 * the view tree, and bind resolves the six children by ID in declaration order, building the
 * binding only when all of them exist. Callers then read the public final fields. Nothing is
 * looked up again, so the references stay tied to this one tree.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.AddPhotoView;
import cc.topop.oqishang.ui.widget.OqsCommonButtonView;

public final class ActivityPublishBinding implements ViewBinding {
  /**
   * Not a public field; reach it through getRoot, which returns the same FrameLayout the
   * constructor received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AddPhotoView addPhotoview;

  @NonNull
  public final OqsCommonButtonView btnCommitSend;

  @NonNull
  public final ConstraintLayout conContainerInner;

  @NonNull
  public final EditText etEvaluate;

  @NonNull
  public final TextView pushTipTv;

  @NonNull
  public final TextView tvWordNumber;

  private ActivityPublishBinding(@NonNull FrameLayout rootView, @NonNull AddPhotoView addPhotoview, @NonNull OqsCommonButtonView btnCommitSend, @NonNull ConstraintLayout conContainerInner, @NonNull EditText etEvaluate, @NonNull TextView pushTipTv, @NonNull TextView tvWordNumber) {
    this.rootView = rootView;
    this.addPhotoview = addPhotoview;
    this.btnCommitSend = btnCommitSend;
    this.conContainerInner = conContainerInner;
    this.etEvaluate = etEvaluate;
    this.pushTipTv = pushTipTv;
    this.tvWordNumber = tvWordNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then binding the returned view means root is the layout's
    // own top view, not the parent, which is what bind's cast and child searches expect.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Search order follows field order. If both add_photoview and et_evaluate were missing, only
      // add_photoview would be named, because the first break ends the block.
      id = R.id.add_photoview;
      AddPhotoView addPhotoview = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoview == null) {
        break missingId;
      }

      id = R.id.btn_commit_send;
      OqsCommonButtonView btnCommitSend = ViewBindings.findChildViewById(rootView, id);
      if (btnCommitSend == null) {
        break missingId;
      }

      id = R.id.con_container_inner;
      ConstraintLayout conContainerInner = ViewBindings.findChildViewById(rootView, id);
      if (conContainerInner == null) {
        break missingId;
      }

      id = R.id.et_evaluate;
      EditText etEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (etEvaluate == null) {
        break missingId;
      }

      id = R.id.push_tip_tv;
      TextView pushTipTv = ViewBindings.findChildViewById(rootView, id);
      if (pushTipTv == null) {
        break missingId;
      }

      id = R.id.tv_word_number;
      TextView tvWordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNumber == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since two arguments are
      // TextViews: swapping pushTipTv and tvWordNumber would still compile but bind the wrong
      // views.
      return new ActivityPublishBinding((FrameLayout) rootView, addPhotoview, btnCommitSend, conContainerInner, etEvaluate, pushTipTv, tvWordNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
