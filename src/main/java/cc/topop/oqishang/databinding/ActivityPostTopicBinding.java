/*
 * Maps R.layout.activity_post_topic to a binding with its ConstraintLayout root and one ImageView,
 * img_post. Creation always passes through bind, which rejects a tree lacking that view, so
 * imgPost is never null on a built instance.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;

public final class ActivityPostTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPost;

  private ActivityPostTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPost) {
    this.rootView = rootView;
    this.imgPost = imgPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root is neither given container layout
    // params nor added anywhere; the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_post;
      ImageView imgPost = ViewBindings.findChildViewById(rootView, id);
      if (imgPost == null) {
        break missingId;
      }

      return new ActivityPostTopicBinding((ConstraintLayout) rootView, imgPost);
    }
    // The img_post lookup is the only source of a break, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
