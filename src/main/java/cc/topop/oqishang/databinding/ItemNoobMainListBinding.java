/*
 * Holds typed references to the views of the item_noob_main_list layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up five child views by id and stores
 * them, together with the root, in final fields. bind is the only path to the private constructor,
 * so a returned binding always has every field set. If any required view is missing, bind throws
 * instead of returning.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.CustomRecyclerView;

public final class ItemNoobMainListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyNoob;

  @NonNull
  public final ImageView ivNaiping;

  @NonNull
  public final CustomRecyclerView noobPrizesRcy;

  @NonNull
  public final ConstraintLayout prizesLayout;

  @NonNull
  public final TextView tvNoobTaskTitle;

  private ItemNoobMainListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuyNoob,
      @NonNull ImageView ivNaiping, @NonNull CustomRecyclerView noobPrizesRcy,
      @NonNull ConstraintLayout prizesLayout, @NonNull TextView tvNoobTaskTitle) {
    this.rootView = rootView;
    this.btnBuyNoob = btnBuyNoob;
    this.ivNaiping = ivNaiping;
    this.noobPrizesRcy = noobPrizesRcy;
    this.prizesLayout = prizesLayout;
    this.tvNoobTaskTitle = tvNoobTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoobMainListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoobMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that parent only supplies layout params; the explicit addView below
    // does any attaching. parent must be non-null when attachToParent is true, or that addView
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_noob_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoobMainListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first id that was not found,
    // and the views after it are never looked up.
    missingId: {
      id = R.id.btn_buy_noob;
      Button btnBuyNoob = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNoob == null) {
        break missingId;
      }

      id = R.id.iv_naiping;
      ImageView ivNaiping = ViewBindings.findChildViewById(rootView, id);
      if (ivNaiping == null) {
        break missingId;
      }

      id = R.id.noob_prizes_rcy;
      CustomRecyclerView noobPrizesRcy = ViewBindings.findChildViewById(rootView, id);
      if (noobPrizesRcy == null) {
        break missingId;
      }

      id = R.id.prizes_layout;
      ConstraintLayout prizesLayout = ViewBindings.findChildViewById(rootView, id);
      if (prizesLayout == null) {
        break missingId;
      }

      id = R.id.tv_noob_task_title;
      TextView tvNoobTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoobTaskTitle == null) {
        break missingId;
      }

      return new ItemNoobMainListBinding((ConstraintLayout) rootView, btnBuyNoob, ivNaiping,
          noobPrizesRcy, prizesLayout, tvNoobTaskTitle);
    }
    // Example: if btn_buy_noob, iv_naiping, noob_prizes_rcy and prizes_layout are found but
    // tv_noob_task_title is not, id still equals R.id.tv_noob_task_title, and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
