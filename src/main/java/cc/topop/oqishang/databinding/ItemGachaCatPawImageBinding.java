/*
 * Binds the item_gacha_cat_paw_image layout, whose ConstraintLayout root holds a single required
 * ImageView. The inflate overloads inflate the layout and pass the root to bind, which fails with
 * the missing view's resource name if catPawImg is absent.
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

public final class ItemGachaCatPawImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView catPawImg;

  /**
   * Private, so instances come from bind only, after catPawImg has been found.
   */
  private ItemGachaCatPawImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView catPawImg) {
    this.rootView = rootView;
    this.catPawImg = catPawImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGachaCatPawImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGachaCatPawImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching happens below when the flag is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gacha_cat_paw_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGachaCatPawImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With a single lookup, id is always R.id.catPawImg when the block is left through the break.
    missingId: {
      id = R.id.catPawImg;
      ImageView catPawImg = ViewBindings.findChildViewById(rootView, id);
      if (catPawImg == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout; another type fails with
      // ClassCastException.
      return new ItemGachaCatPawImageBinding((ConstraintLayout) rootView, catPawImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
