/*
 * Binds layout_like_container, a LinearLayout root with an ImageView and a TextView, so callers
 * reach both through typed fields. Both inflate overloads inflate the layout detached, optionally
 * add it to the parent, and pass the root to bind. bind finds the two children by id before
 * building the binding.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;

public final class LayoutLikeContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvLikeCount;

  private LayoutLikeContainerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLike, @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_like_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikeContainerBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the count. Whichever lookup first returns null ends the block,
    // and id then names that view in the exception built below.
    missingId: {
      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      return new LayoutLikeContainerBinding((LinearLayout) rootView, ivLike, tvLikeCount);
    }
    // getResourceName turns the int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
