/*
 * Gives typed access to the five child views of the item_gacha_recycleview layout under a
 * ConstraintLayout root. The inflate overloads inflate the layout, optionally attach it to a
 * parent, and then call bind, which can also be used on a root inflated elsewhere. bind checks the
 * ids in the order itemBg1, itemBg2, itemImg, itemLable, itemName and throws on the first that is
 * missing, naming it by resource name.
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

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.RoundImageView;

import com.freddy.silhouette.widget.button.SleTextButton;

public final class ItemGachaRecycleviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * itemBg1 and itemBg2 share the same type, so they are told apart only by their ids in the
   * layout.
   */
  @NonNull
  public final SleTextButton itemBg1;

  @NonNull
  public final SleTextButton itemBg2;

  @NonNull
  public final RoundImageView itemImg;

  @NonNull
  public final ImageView itemLable;

  @NonNull
  public final TextView itemName;

  private ItemGachaRecycleviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton itemBg1, @NonNull SleTextButton itemBg2,
      @NonNull RoundImageView itemImg, @NonNull ImageView itemLable, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemBg1 = itemBg1;
    this.itemBg2 = itemBg2;
    this.itemImg = itemImg;
    this.itemLable = itemLable;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGachaRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent after inflation, so parent must be
   * non-null then; a RecyclerView adapter would pass false and let the list attach the row.
   */
  @NonNull
  public static ItemGachaRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the root LayoutParams that match the parent's type,
    // without attaching it yet.
    View root = inflater.inflate(R.layout.item_gacha_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGachaRecycleviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed null check breaks out of this labelled block, so the throw below sees the id of
    // the first missing view; e.g. if only itemImg is missing, id equals R.id.itemImg and
    // itemLable is never looked up.
    missingId: {
      id = R.id.itemBg1;
      SleTextButton itemBg1 = ViewBindings.findChildViewById(rootView, id);
      if (itemBg1 == null) {
        break missingId;
      }

      id = R.id.itemBg2;
      SleTextButton itemBg2 = ViewBindings.findChildViewById(rootView, id);
      if (itemBg2 == null) {
        break missingId;
      }

      id = R.id.itemImg;
      RoundImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemLable;
      ImageView itemLable = ViewBindings.findChildViewById(rootView, id);
      if (itemLable == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ItemGachaRecycleviewBinding((ConstraintLayout) rootView, itemBg1, itemBg2, itemImg,
          itemLable, itemName);
    }
    // Converts the failing id into its package:type/entry name for the message, so the report
    // names the view, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
