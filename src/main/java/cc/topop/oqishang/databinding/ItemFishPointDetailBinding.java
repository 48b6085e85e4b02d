/*
 * Inflates or binds the item_fish_point_detail layout and keeps its root ConstraintLayout, three
 * TextViews and two plain Views as final fields. inflate leads to bind, which is the only place
 * instances are built. bind fails with a NullPointerException naming the first required id it
 * cannot find. Each instance refers to exactly one view tree, the one passed to bind.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;

public final class ItemFishPointDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup; only its
   * presence is required.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View viewTopGe;

  private ItemFishPointDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPoints, @NonNull TextView tvText, @NonNull TextView tvTime,
      @NonNull View view2, @NonNull View viewTopGe) {
    this.rootView = rootView;
    this.tvPoints = tvPoints;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.view2 = view2;
    this.viewTopGe = viewTopGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind receives the layout root; with attachToParent true the
   * root is added to parent afterwards, and parent then must be non-null.
   */
  @NonNull
  public static ItemFishPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fish_point_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv_points, tv_text, tv_time, view2 and view_top_ge in that order. If tv_time is absent,
   * the break leaves id at R.id.tv_time and the message names it, whether or not view2 and
   * view_top_ge exist.
   */
  @NonNull
  public static ItemFishPointDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_top_ge;
      View viewTopGe = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGe == null) {
        break missingId;
      }

      return new ItemFishPointDetailBinding((ConstraintLayout) rootView, tvPoints, tvText, tvTime,
          view2, viewTopGe);
    }
    // Reachable only through a break, so id is the first missing resource, and getResourceName
    // renders it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
