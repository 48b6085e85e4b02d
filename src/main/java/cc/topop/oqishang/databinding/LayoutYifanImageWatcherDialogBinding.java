/*
 * Holds typed references to the pager, download icon and page label of
 * layout_yifan_image_watcher_dialog. inflate() creates the tree and hands its root to bind(),
 * which resolves the three views in order and wraps them with the root. Any missing view stops
 * binding with a NullPointerException that names it.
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
import androidx.viewpager2.widget.ViewPager2;

import cc.topop.oqishang.R;

/**
 * Binds layout_yifan_image_watcher_dialog: the product card pager, its page index and the download button.
 */
public final class LayoutYifanImageWatcherDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 imgWatcherViewPager;

  @NonNull
  public final ImageView ivDownLoadImg;

  @NonNull
  public final TextView tvPageIndex;

  private LayoutYifanImageWatcherDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 imgWatcherViewPager, @NonNull ImageView ivDownLoadImg, @NonNull TextView tvPageIndex) {
    this.rootView = rootView;
    this.imgWatcherViewPager = imgWatcherViewPager;
    this.ivDownLoadImg = ivDownLoadImg;
    this.tvPageIndex = tvPageIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYifanImageWatcherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYifanImageWatcherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added with addView afterwards,
    // which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.layout_yifan_image_watcher_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYifanImageWatcherDialogBinding bind(@NonNull View rootView) {
    int id;
    // All three lookups share one break target. id is reassigned before each lookup, so after a
    // break it holds the id of the first view that was not found.
    missingId: {
      id = R.id.imgWatcherViewPager;
      ViewPager2 imgWatcherViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imgWatcherViewPager == null) {
        break missingId;
      }

      id = R.id.ivDownLoadImg;
      ImageView ivDownLoadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoadImg == null) {
        break missingId;
      }

      id = R.id.tvPageIndex;
      TextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      // The root is used only through a cast to ConstraintLayout; findChildViewById searches only
      // the root's descendants, so the root is never looked up.
      return new LayoutYifanImageWatcherDialogBinding((ConstraintLayout) rootView, imgWatcherViewPager, ivDownLoadImg, tvPageIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
