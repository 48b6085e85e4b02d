/*
 * Turns R.layout.activity_oqsnoobmain into a typed holder for four views under a FrameLayout root:
 * a gift ImageView, a RecyclerView, a tips LinearLayout and a gift-name TextView. inflate creates
 * the tree and hands it to bind, which finds each child in a fixed order and fails on the first
 * absent one.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;

/**
 * Holds the views of R.layout.activity_oqsnoobmain, the first-deposit task list and its prize overlay.
 */
public final class ActivityOqsnoobmainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the FrameLayout that bind cast
   * the given view to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final RecyclerView rcyNoobGift;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView tvGiftName;

  private ActivityOqsnoobmainBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGift, @NonNull RecyclerView rcyNoobGift, @NonNull LinearLayout tipsLayout, @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.rcyNoobGift = rcyNoobGift;
    this.tipsLayout = tipsLayout;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOqsnoobmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOqsnoobmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_oqsnoobmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOqsnoobmainBinding bind(@NonNull View rootView) {
    // Lookups run in the order ivGift, rcyNoobGift, tipsLayout, tvGiftName. When several are
    // absent, only the first of them is reported.
    int id;
    missingId: {
      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.rcyNoobGift;
      RecyclerView rcyNoobGift = ViewBindings.findChildViewById(rootView, id);
      if (rcyNoobGift == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a FrameLayout, even
      // when all four children were found.
      return new ActivityOqsnoobmainBinding((FrameLayout) rootView, ivGift, rcyNoobGift, tipsLayout, tvGiftName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. An ID
    // unknown to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
