/*
 * Binds R.layout.activity_report, whose ConstraintLayout root carries a photo picker, a feedback
 * container, an EditText, a publish button and three TextViews for feedback content, phone number
 * and word count. Control flows from inflate to bind to the private constructor. bind resolves all
 * seven children before constructing, so a partly filled binding can't exist.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.AddPhotoView;
import cc.topop.oqishang.ui.widget.OqsCommonButtonView;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, like conFeedBackContainer, but the two are different objects:
   * the root is the view passed to bind, and the other is a descendant found by ID below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddPhotoView addPhotoview;

  @NonNull
  public final ConstraintLayout conFeedBackContainer;

  @NonNull
  public final EditText etEvaluate;

  @NonNull
  public final OqsCommonButtonView oqsBtnPublish;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvWordNumber;

  private ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull AddPhotoView addPhotoview, @NonNull ConstraintLayout conFeedBackContainer, @NonNull EditText etEvaluate, @NonNull OqsCommonButtonView oqsBtnPublish, @NonNull TextView tvFeedbackContent, @NonNull TextView tvPhoneNum, @NonNull TextView tvWordNumber) {
    this.rootView = rootView;
    this.addPhotoview = addPhotoview;
    this.conFeedBackContainer = conFeedBackContainer;
    this.etEvaluate = etEvaluate;
    this.oqsBtnPublish = oqsBtnPublish;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvPhoneNum = tvPhoneNum;
    this.tvWordNumber = tvWordNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach false returns the layout root itself. Had attach been true it would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that, whichever break fires, the error path below
    // knows which view was absent.
    missingId: {
      id = R.id.add_photoview;
      AddPhotoView addPhotoview = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoview == null) {
        break missingId;
      }

      id = R.id.con_feed_back_container;
      ConstraintLayout conFeedBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (conFeedBackContainer == null) {
        break missingId;
      }

      id = R.id.et_evaluate;
      EditText etEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (etEvaluate == null) {
        break missingId;
      }

      id = R.id.oqs_btn_publish;
      OqsCommonButtonView oqsBtnPublish = ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnPublish == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      TextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_word_number;
      TextView tvWordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNumber == null) {
        break missingId;
      }

      // Three TextView arguments sit side by side here. The constructor tells them apart only by
      // position, so their order must stay tvFeedbackContent, tvPhoneNum, tvWordNumber.
      return new ActivityReportBinding((ConstraintLayout) rootView, addPhotoview, conFeedBackContainer, etEvaluate, oqsBtnPublish, tvFeedbackContent, tvPhoneNum, tvWordNumber);
    }
    // Example: with everything present except tv_phone_num, the first five checks pass, the sixth
    // breaks, and the exception reports tv_phone_num's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
