/*
 * Binds the activity_yifan_detail layout, a LinearLayout root with six required children: five
 * TextViews and one RadioGroup. inflate creates the tree and delegates to bind; bind resolves each
 * child once and constructs the binding only when all six exist, so every public field is non-null
 * for the binding's lifetime. Any absent ID stops binding with a NullPointerException that names
 * it.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;

public final class ActivityYifanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBoxTitle;

  @NonNull
  public final TextView tvBoxPrice;

  @NonNull
  public final TextView tvBoxLeft;

  @NonNull
  public final RadioGroup rgPayType;

  @NonNull
  public final TextView tvBuyOne;

  @NonNull
  public final TextView tvBuyThree;

  /**
   * Private, so bind is the only way in and every argument here has already passed a null check.
   */
  private ActivityYifanDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBoxTitle, @NonNull TextView tvBoxPrice, @NonNull TextView tvBoxLeft, @NonNull RadioGroup rgPayType, @NonNull TextView tvBuyOne, @NonNull TextView tvBuyThree) {
    this.rootView = rootView;
    this.tvBoxTitle = tvBoxTitle;
    this.tvBoxPrice = tvBoxPrice;
    this.tvBoxLeft = tvBoxLeft;
    this.rgPayType = rgPayType;
    this.tvBuyOne = tvBuyOne;
    this.tvBuyThree = tvBuyThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYifanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYifanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is added afterwards, and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_yifan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYifanDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; for example, if tv_box_left is
    // absent, two lookups succeed, the third returns null and id still holds R.id.tv_box_left for
    // the message below.
    missingId: {
      id = R.id.tv_box_title;
      TextView tvBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxTitle == null) {
        break missingId;
      }

      id = R.id.tv_box_price;
      TextView tvBoxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxPrice == null) {
        break missingId;
      }

      id = R.id.tv_box_left;
      TextView tvBoxLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxLeft == null) {
        break missingId;
      }

      id = R.id.rg_pay_type;
      // The result is cast to RadioGroup on assignment, so a view of another class under this ID
      // throws ClassCastException.
      RadioGroup rgPayType = ViewBindings.findChildViewById(rootView, id);
      if (rgPayType == null) {
        break missingId;
      }

      id = R.id.tv_buy_one;
      TextView tvBuyOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyOne == null) {
        break missingId;
      }

      id = R.id.tv_buy_three;
      TextView tvBuyThree = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyThree == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new ActivityYifanDetailBinding((LinearLayout) rootView, tvBoxTitle, tvBoxPrice, tvBoxLeft, rgPayType, tvBuyOne, tvBuyThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
