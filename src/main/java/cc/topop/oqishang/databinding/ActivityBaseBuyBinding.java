/*
 * Provides inflate, which creates the layout and passes its root to bind. bind looks up nine
 * required ids in order and stops at the first one absent, throwing with that id's resource name.
 * The included bottom bar is found as a plain View and wrapped in its own binding before the
 * constructor receives every view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.PawProgressView;
import cc.topop.oqishang.ui.widget.refresh.GachaSwipeRefreshLayout;

/**
 * Holds the views of R.layout.activity_base_buy; the bottom bar is reached through iBottom.
 */
public final class ActivityBaseBuyBinding implements ViewBinding {
  /**
   * The layout's top LinearLayout, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GachaSwipeRefreshLayout basebuyRefreshLayout;

  @NonNull
  public final ConstraintLayout clPostageTipLayout;

  /**
   * A nested binding rather than a view; its children are reached through its own fields.
   */
  @NonNull
  public final LayoutBaseBuyBottomBinding iBottom;

  @NonNull
  public final ImageView ivPostagePawButton;

  @NonNull
  public final PawProgressView mpvProgress;

  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final TextView tvAlreadySelect;

  @NonNull
  public final TextView tvPostageDesc;

  @NonNull
  public final TextView tvProgressDesc;

  /**
   * Private: only bind creates instances, after all nine lookups succeed.
   */
  private ActivityBaseBuyBinding(@NonNull LinearLayout rootView, @NonNull GachaSwipeRefreshLayout basebuyRefreshLayout, @NonNull ConstraintLayout clPostageTipLayout, @NonNull LayoutBaseBuyBottomBinding iBottom, @NonNull ImageView ivPostagePawButton, @NonNull PawProgressView mpvProgress, @NonNull RecyclerView recyData, @NonNull TextView tvAlreadySelect, @NonNull TextView tvPostageDesc, @NonNull TextView tvProgressDesc) {
    this.rootView = rootView;
    this.basebuyRefreshLayout = basebuyRefreshLayout;
    this.clPostageTipLayout = clPostageTipLayout;
    this.iBottom = iBottom;
    this.ivPostagePawButton = ivPostagePawButton;
    this.mpvProgress = mpvProgress;
    this.recyData = recyData;
    this.tvAlreadySelect = tvAlreadySelect;
    this.tvPostageDesc = tvPostageDesc;
    this.tvProgressDesc = tvProgressDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand, so the returned view is the layout's
    // own root and the cast in bind holds.
    View root = inflater.inflate(R.layout.activity_base_buy, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBuyBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, so after any break it names the view that is missing.
    int id;
    // Each break leaves the block past the return and reaches the throw.
    missingId: {
      id = R.id.basebuy_refresh_layout;
      // findChildViewById searches the children of rootView, not rootView itself.
      GachaSwipeRefreshLayout basebuyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (basebuyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.cl_postage_tip_layout;
      ConstraintLayout clPostageTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPostageTipLayout == null) {
        break missingId;
      }

      id = R.id.i_bottom;
      // Looked up as a plain View because it is an included layout with its own binding class.
      View iBottom = ViewBindings.findChildViewById(rootView, id);
      if (iBottom == null) {
        break missingId;
      }
      // Wraps the included root so its inner views become typed fields of
      // LayoutBaseBuyBottomBinding.
      LayoutBaseBuyBottomBinding binding_iBottom = LayoutBaseBuyBottomBinding.bind(iBottom);

      id = R.id.iv_postage_paw_button;
      ImageView ivPostagePawButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPostagePawButton == null) {
        break missingId;
      }

      id = R.id.mpv_progress;
      PawProgressView mpvProgress = ViewBindings.findChildViewById(rootView, id);
      if (mpvProgress == null) {
        break missingId;
      }

      id = R.id.recy_data;
      RecyclerView recyData = ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.tv_already_select;
      TextView tvAlreadySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadySelect == null) {
        break missingId;
      }

      id = R.id.tv_postage_desc;
      TextView tvPostageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPostageDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress_desc;
      TextView tvProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDesc == null) {
        break missingId;
      }

      // The cast holds because this layout's root is a LinearLayout; any other root would throw
      // ClassCastException.
      return new ActivityBaseBuyBinding((LinearLayout) rootView, basebuyRefreshLayout, clPostageTipLayout, binding_iBottom, ivPostagePawButton, mpvProgress, recyData, tvAlreadySelect, tvPostageDesc, tvProgressDesc);
    }
    // The name has the form package:type/entry, for example cc.topop.oqishang:id/recy_data.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout that has lost a view is reported before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
