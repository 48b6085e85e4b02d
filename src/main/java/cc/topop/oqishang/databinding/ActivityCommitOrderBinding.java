/*
 * Binds the activity_commit_order layout to typed fields: two TextViews, a RecyclerView and a
 * commit button, under a LinearLayout root. The inflate overloads create the view tree and pass it
 * to bind. bind looks up the four children in a fixed order and passes them, together with the
 * cast root, to the private constructor. The root must really be a LinearLayout, because bind
 * casts it without checking.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.OqsCommonButtonView;

/**
 * Holds the views of R.layout.activity_commit_order.
 */
public final class ActivityCommitOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyAddrTips;

  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final OqsCommonButtonView tvCommitButton;

  @NonNull
  public final TextView tvPostageShow;

  /**
   * Arguments are matched by position, and two of them are TextView, so swapping emptyAddrTips and
   * tvPostageShow here would still compile but would bind the wrong views.
   */
  private ActivityCommitOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyAddrTips, @NonNull RecyclerView recyData, @NonNull OqsCommonButtonView tvCommitButton, @NonNull TextView tvPostageShow) {
    this.rootView = rootView;
    this.emptyAddrTips = emptyAddrTips;
    this.recyData = recyData;
    this.tvCommitButton = tvCommitButton;
    this.tvPostageShow = tvPostageShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's own layout_ attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root get parent-generated layout params
    // without being attached yet. attachToParent then needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.activity_commit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommitOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the same error path, with id still set to the
    // view that was missing. Reaching the return means all four lookups succeeded.
    missingId: {
      id = R.id.empty_addr_tips;
      TextView emptyAddrTips = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddrTips == null) {
        break missingId;
      }

      id = R.id.recy_data;
      RecyclerView recyData = ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.tv_commit_button;
      OqsCommonButtonView tvCommitButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitButton == null) {
        break missingId;
      }

      id = R.id.tv_postage_show;
      TextView tvPostageShow = ViewBindings.findChildViewById(rootView, id);
      if (tvPostageShow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // before any binding is built.
      return new ActivityCommitOrderBinding((LinearLayout) rootView, emptyAddrTips, recyData, tvCommitButton, tvPostageShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
