/*
 * Binds layout_ouqi_price_like, exposing its ConstraintLayout root, an ImageView, a LinearLayout
 * and a TextView as final fields. Both inflate overloads pass the detached root to bind. bind
 * finds the three children by id in order and throws, naming the first one that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;

/**
 * Holds the views of R.layout.layout_ouqi_price_like, the collect button and count of a list cell.
 */
public final class LayoutOuqiPriceLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLike;

  /**
   * Found among the root's descendants and separate from the ConstraintLayout root; bind requires
   * the view under like_layout to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView tvLikeNum;

  private LayoutOuqiPriceLikeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLike, @NonNull LinearLayout likeLayout, @NonNull TextView tvLikeNum) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.likeLayout = likeLayout;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOuqiPriceLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOuqiPriceLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ouqi_price_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOuqiPriceLikeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it on the failing id. For
    // example, if iv_like exists but like_layout does not, the exception below names like_layout.
    missingId: {
      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      // The unchecked cast requires the root itself to be a ConstraintLayout.
      return new LayoutOuqiPriceLikeBinding((ConstraintLayout) rootView, ivLike, likeLayout, tvLikeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
