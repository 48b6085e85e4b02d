/*
 * Caches typed references for the item_yifan_watcher_dialog_viewpager layout. That layout holds a
 * ConstraintLayout, two CardViews, a RoundImageView, five numbered TextViews each paired with a
 * Desc TextView, a textReward TextView and a RewardTextView. inflate builds the tree and delegates
 * to bind. bind finds all sixteen children by id in declaration order, and only then builds the
 * instance through the private constructor. Every field is final and non-null after construction,
 * so code holding a returned binding need not check any of them.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.RewardTextView;
import cc.topop.oqishang.ui.widget.RoundImageView;

public final class ItemYifanWatcherDialogViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout detailsCardBg;

  @NonNull
  public final CardView imgCardBg;

  @NonNull
  public final CardView imgCardCon;

  @NonNull
  public final RoundImageView imgWatcher;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text1Desc;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text2Desc;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text3Desc;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text4Desc;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text5Desc;

  @NonNull
  public final TextView textReward;

  @NonNull
  public final RewardTextView textRewardDesc;

  private ItemYifanWatcherDialogViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailsCardBg, @NonNull CardView imgCardBg,
      @NonNull CardView imgCardCon, @NonNull RoundImageView imgWatcher, @NonNull TextView text1,
      @NonNull TextView text1Desc, @NonNull TextView text2, @NonNull TextView text2Desc,
      @NonNull TextView text3, @NonNull TextView text3Desc, @NonNull TextView text4,
      @NonNull TextView text4Desc, @NonNull TextView text5, @NonNull TextView text5Desc,
      @NonNull TextView textReward, @NonNull RewardTextView textRewardDesc) {
    this.rootView = rootView;
    this.detailsCardBg = detailsCardBg;
    this.imgCardBg = imgCardBg;
    this.imgCardCon = imgCardCon;
    this.imgWatcher = imgWatcher;
    this.text1 = text1;
    this.text1Desc = text1Desc;
    this.text2 = text2;
    this.text2Desc = text2Desc;
    this.text3 = text3;
    this.text3Desc = text3Desc;
    this.text4 = text4;
    this.text4Desc = text4Desc;
    this.text5 = text5;
    this.text5Desc = text5Desc;
    this.textReward = textReward;
    this.textRewardDesc = textRewardDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYifanWatcherDialogViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYifanWatcherDialogViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies the LayoutParams the root is created with, so the root is
    // sized for that container once addView attaches it.
    View root = inflater.inflate(R.layout.item_yifan_watcher_dialog_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYifanWatcherDialogViewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids mix camelCase and snake_case, as in detailsCardBg and img_watcher. Each must match
      // the layout's id exactly, since a renamed id makes its lookup return null and bind throw.
      id = R.id.detailsCardBg;
      ConstraintLayout detailsCardBg = ViewBindings.findChildViewById(rootView, id);
      if (detailsCardBg == null) {
        break missingId;
      }

      id = R.id.imgCardBg;
      CardView imgCardBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCardBg == null) {
        break missingId;
      }

      id = R.id.imgCardCon;
      CardView imgCardCon = ViewBindings.findChildViewById(rootView, id);
      if (imgCardCon == null) {
        break missingId;
      }

      id = R.id.img_watcher;
      RoundImageView imgWatcher = ViewBindings.findChildViewById(rootView, id);
      if (imgWatcher == null) {
        break missingId;
      }

      // The numbered TextViews and their Desc partners are looked up alternately, text1 then
      // text1Desc and so on. The error therefore names whichever missing view comes first in that
      // order.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text1Desc;
      TextView text1Desc = ViewBindings.findChildViewById(rootView, id);
      if (text1Desc == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text2Desc;
      TextView text2Desc = ViewBindings.findChildViewById(rootView, id);
      if (text2Desc == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text3Desc;
      TextView text3Desc = ViewBindings.findChildViewById(rootView, id);
      if (text3Desc == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text4Desc;
      TextView text4Desc = ViewBindings.findChildViewById(rootView, id);
      if (text4Desc == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text5Desc;
      TextView text5Desc = ViewBindings.findChildViewById(rootView, id);
      if (text5Desc == null) {
        break missingId;
      }

      id = R.id.textReward;
      TextView textReward = ViewBindings.findChildViewById(rootView, id);
      if (textReward == null) {
        break missingId;
      }

      id = R.id.textRewardDesc;
      // textRewardDesc is declared as RewardTextView. If the view with this id is another class,
      // the assignment from the generic lookup throws ClassCastException instead of breaking out
      // of the block.
      RewardTextView textRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (textRewardDesc == null) {
        break missingId;
      }

      return new ItemYifanWatcherDialogViewpagerBinding((ConstraintLayout) rootView,
          detailsCardBg, imgCardBg, imgCardCon, imgWatcher, text1, text1Desc, text2, text2Desc,
          text3, text3Desc, text4, text4Desc, text5, text5Desc, textReward, textRewardDesc);
    }
    // Example: if text3Desc is missing, the nine lookups before it succeed and id equals
    // R.id.text3Desc at the break. The message is the prefix followed by that id's full resource
    // name, and text4 onward is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
