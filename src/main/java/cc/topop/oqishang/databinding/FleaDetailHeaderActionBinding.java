/*
 * Binds the flea_detail_header_action layout, a LinearLayout root with four required children: an
 * ImageView, a FrameLayout, a TextView and a plain View. inflate builds the tree and calls bind,
 * which finds each child once and builds the binding only when all four exist. A missing ID stops
 * bind with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;

public final class FleaDetailHeaderActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCabinet;

  @NonNull
  public final FrameLayout conShare;

  @NonNull
  public final TextView sellGuize;

  /**
   * Declared as plain View, so whatever class the layout uses under R.id.sell_guize_new is
   * accepted.
   */
  @NonNull
  public final View sellGuizeNew;

  private FleaDetailHeaderActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCabinet, @NonNull FrameLayout conShare, @NonNull TextView sellGuize, @NonNull View sellGuizeNew) {
    this.rootView = rootView;
    this.ivCabinet = ivCabinet;
    this.conShare = conShare;
    this.sellGuize = sellGuize;
    this.sellGuizeNew = sellGuizeNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleaDetailHeaderActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleaDetailHeaderActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the root is added below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.flea_detail_header_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleaDetailHeaderActionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss; for example, if sell_guize is absent, two succeed, the third
    // returns null and id keeps R.id.sell_guize for the message.
    missingId: {
      id = R.id.iv_cabinet;
      ImageView ivCabinet = ViewBindings.findChildViewById(rootView, id);
      if (ivCabinet == null) {
        break missingId;
      }

      id = R.id.con_share;
      FrameLayout conShare = ViewBindings.findChildViewById(rootView, id);
      if (conShare == null) {
        break missingId;
      }

      id = R.id.sell_guize;
      TextView sellGuize = ViewBindings.findChildViewById(rootView, id);
      if (sellGuize == null) {
        break missingId;
      }

      id = R.id.sell_guize_new;
      View sellGuizeNew = ViewBindings.findChildViewById(rootView, id);
      if (sellGuizeNew == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to pass.
      return new FleaDetailHeaderActionBinding((LinearLayout) rootView, ivCabinet, conShare, sellGuize, sellGuizeNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
