/*
 * Wraps one inflated copy of item_dialog__bottom so callers reach its root and its two named
 * children through typed fields instead of repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or hand an already inflated root
 * straight to bind. bind resolves every child before the constructor runs, so a built instance
 * never holds a null field.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;

/**
 * Binds item_dialog__bottom: a dimmed full-screen root with the option list and the cancel row at the bottom.
 */
public final class ItemDialogBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final RecyclerView optionsContainer;

  private ItemDialogBottomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancle, @NonNull RecyclerView optionsContainer) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Inflating with
    // attach set to true would return the parent rather than the layout root, and bind would then
    // cast and search the wrong view.
    View root = inflater.inflate(R.layout.item_dialog__bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      RecyclerView optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      return new ItemDialogBottomBinding((ConstraintLayout) rootView, cancle, optionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
