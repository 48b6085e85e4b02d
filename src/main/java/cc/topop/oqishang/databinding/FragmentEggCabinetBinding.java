/*
 * Inflates the fragment_egg_cabinet layout, or adopts an already inflated copy of it, and exposes
 * its root ConstraintLayout plus twenty-one required child views as typed final fields. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so an
 * instance exists only after every lookup has succeeded. bind checks the ids in a fixed sequence
 * and stops at the first one it cannot find. It then throws a NullPointerException naming that
 * resource rather than returning a partly filled binding.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.SortAndFilterLayout;
import cc.topop.oqishang.ui.widget.refresh.GachaSwipeRefreshLayout;

public final class FragmentEggCabinetBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; bind casts it to ConstraintLayout only after
   * all child lookups pass, so a root of another type surfaces as a ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBtnLayout;

  @NonNull
  public final TextView btnDontWant;

  @NonNull
  public final TextView btnPlaceOrder;

  @NonNull
  public final EditText cabinetEtSearch;

  @NonNull
  public final ImageView cabinetIvBack;

  @NonNull
  public final RecyclerView cabinetRecycle;

  @NonNull
  public final ConstraintLayout cabinetSearchContent;

  @NonNull
  public final ConstraintLayout cabinetSearchLayout;

  @NonNull
  public final SortAndFilterLayout cabinetSort;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imgSearchEgg;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a TextView, so the view with this id in the layout must be a TextView or a
   * subclass, otherwise the typed assignment in bind fails.
   */
  @NonNull
  public final TextView ivMineToysStore;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recommendRecycle;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCabinetPastDueTip;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView viewGe;

  private FragmentEggCabinetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBtnLayout, @NonNull TextView btnDontWant,
      @NonNull TextView btnPlaceOrder, @NonNull EditText cabinetEtSearch,
      @NonNull ImageView cabinetIvBack, @NonNull RecyclerView cabinetRecycle,
      @NonNull ConstraintLayout cabinetSearchContent, @NonNull ConstraintLayout cabinetSearchLayout,
      @NonNull SortAndFilterLayout cabinetSort, @NonNull ImageView clearImg,
      @NonNull ConstraintLayout content, @NonNull ImageView imgSearchEgg, @NonNull ImageView ivBack,
      @NonNull TextView ivMineToysStore, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recommendRecycle, @NonNull GachaSwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvCabinetPastDueTip, @NonNull TextView tvSearch,
      @NonNull TextView tvTitleLeft, @NonNull TextView viewGe) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnDontWant = btnDontWant;
    this.btnPlaceOrder = btnPlaceOrder;
    this.cabinetEtSearch = cabinetEtSearch;
    this.cabinetIvBack = cabinetIvBack;
    this.cabinetRecycle = cabinetRecycle;
    this.cabinetSearchContent = cabinetSearchContent;
    this.cabinetSearchLayout = cabinetSearchLayout;
    this.cabinetSort = cabinetSort;
    this.clearImg = clearImg;
    this.content = content;
    this.imgSearchEgg = imgSearchEgg;
    this.ivBack = ivBack;
    this.ivMineToysStore = ivMineToysStore;
    this.ivSearch = ivSearch;
    this.recommendRecycle = recommendRecycle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCabinetPastDueTip = tvCabinetPastDueTip;
    this.tvSearch = tvSearch;
    this.tvTitleLeft = tvTitleLeft;
    this.viewGe = viewGe;
  }

  /**
   * Returns the very view that was passed to bind, so a fragment can hand it out as its content
   * view and still reach the children through the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached; layout parameters of the XML root are
   * then not resolved against any container, so the caller attaches the view itself.
   */
  @NonNull
  public static FragmentEggCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent, when given, is used only to generate layout parameters; attaching is done separately
   * below, and passing attachToParent as true with a null parent fails with a NullPointerException
   * at addView.
   */
  @NonNull
  public static FragmentEggCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout's own root; with
    // true the inflater would return the parent, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_egg_cabinet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required id in declaration order and builds the
   * binding only when all of them are present. When several views are absent, this order decides
   * which one is reported: if cabinetSort and clearImg are both missing, the break at cabinetSort
   * leaves id set to R.id.cabinetSort, and clearImg is never checked.
   */
  @NonNull
  public static FragmentEggCabinetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break leaves this labeled block early and skips the return, so the code after the block
    // runs only when a lookup returned null.
    missingId: {
      id = R.id.bottomBtnLayout;
      ConstraintLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btnDontWant;
      TextView btnDontWant = ViewBindings.findChildViewById(rootView, id);
      if (btnDontWant == null) {
        break missingId;
      }

      id = R.id.btnPlaceOrder;
      TextView btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.cabinet_et_search;
      EditText cabinetEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (cabinetEtSearch == null) {
        break missingId;
      }

      id = R.id.cabinet_iv_back;
      ImageView cabinetIvBack = ViewBindings.findChildViewById(rootView, id);
      if (cabinetIvBack == null) {
        break missingId;
      }

      id = R.id.cabinetRecycle;
      RecyclerView cabinetRecycle = ViewBindings.findChildViewById(rootView, id);
      if (cabinetRecycle == null) {
        break missingId;
      }

      id = R.id.cabinetSearchContent;
      ConstraintLayout cabinetSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (cabinetSearchContent == null) {
        break missingId;
      }

      id = R.id.cabinetSearchLayout;
      ConstraintLayout cabinetSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (cabinetSearchLayout == null) {
        break missingId;
      }

      id = R.id.cabinetSort;
      SortAndFilterLayout cabinetSort = ViewBindings.findChildViewById(rootView, id);
      if (cabinetSort == null) {
        break missingId;
      }

      id = R.id.clearImg;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imgSearchEgg;
      ImageView imgSearchEgg = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchEgg == null) {
        break missingId;
      }

      // HeaderOqsNoobMainBinding also looks up the resource id iv_back, but this lookup is
      // confined to rootView's subtree, so only this layout's view is found.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mine_toys_store;
      TextView ivMineToysStore = ViewBindings.findChildViewById(rootView, id);
      if (ivMineToysStore == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recommendRecycle;
      RecyclerView recommendRecycle = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cabinet_past_due_tip;
      TextView tvCabinetPastDueTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetPastDueTip == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.view_ge;
      TextView viewGe = ViewBindings.findChildViewById(rootView, id);
      if (viewGe == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded; the root is cast here, after its
      // children were checked.
      return new FragmentEggCabinetBinding((ConstraintLayout) rootView, bottomBtnLayout,
          btnDontWant, btnPlaceOrder, cabinetEtSearch, cabinetIvBack, cabinetRecycle,
          cabinetSearchContent, cabinetSearchLayout, cabinetSort, clearImg, content, imgSearchEgg,
          ivBack, ivMineToysStore, ivSearch, recommendRecycle, swipeRefreshLayout,
          tvCabinetPastDueTip, tvSearch, tvTitleLeft, viewGe);
    }
    // Resources.getResourceName returns the package:type/entry form, so for the cabinetSort case
    // the message ends in cc.topop.oqishang:id/cabinetSort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
