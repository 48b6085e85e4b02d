/*
 * Holds a LinearLayout root with two RecyclerViews and a TextView from layout_gacha_detail, each
 * exposed as a final public field. Callers inflate through either overload or pass an existing
 * root to bind. bind resolves the three ids in field order and fails fast with the name of the
 * first absent one, so a returned binding has all fields set.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;

/**
 * Holds the views of R.layout.layout_gacha_detail, the machine's description, detail images and recommended machines.
 */
public final class LayoutGachaDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gachaFooterRecy;

  /**
   * Typed RecyclerView, so the view with id llPhotos must be a RecyclerView or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView llPhotos;

  @NonNull
  public final TextView tvGoodDetailDescription;

  private LayoutGachaDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gachaFooterRecy, @NonNull RecyclerView llPhotos, @NonNull TextView tvGoodDetailDescription) {
    this.rootView = rootView;
    this.gachaFooterRecy = gachaFooterRecy;
    this.llPhotos = llPhotos;
    this.tvGoodDetailDescription = tvGoodDetailDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gacha_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block. Because id is reassigned before every lookup,
    // after a break it holds exactly the id that was not found, for example R.id.llPhotos when
    // gachaFooterRecy exists but llPhotos does not.
    missingId: {
      id = R.id.gachaFooterRecy;
      RecyclerView gachaFooterRecy = ViewBindings.findChildViewById(rootView, id);
      if (gachaFooterRecy == null) {
        break missingId;
      }

      id = R.id.llPhotos;
      RecyclerView llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.tvGoodDetailDescription;
      TextView tvGoodDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDetailDescription == null) {
        break missingId;
      }

      return new LayoutGachaDetailBinding((LinearLayout) rootView, gachaFooterRecy, llPhotos, tvGoodDetailDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
