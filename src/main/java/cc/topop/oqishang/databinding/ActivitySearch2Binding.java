/*
 * Builds typed access to R.layout.activity_search2: a ConstraintLayout root with a search
 * EditText, clear and back ImageViews, a cancel TextView, a hot-and-history view, a ViewPager2 and
 * a DslTabLayout. inflate creates the tree, and bind finds the seven children by ID one after
 * another and passes them to the private constructor. The first ID not found ends binding with a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.OqiSearchHotHistoryView;

import com.angcyo.tablayout.DslTabLayout;

public final class ActivitySearch2Binding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as ConstraintLayout, so callers get the concrete
   * class without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final OqiSearchHotHistoryView oqiSearchHotHistory;

  @NonNull
  public final ViewPager2 searchContent;

  @NonNull
  public final DslTabLayout searchTopTabLayout;

  @NonNull
  public final TextView tvCancel;

  private ActivitySearch2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearImg, @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull OqiSearchHotHistoryView oqiSearchHotHistory, @NonNull ViewPager2 searchContent, @NonNull DslTabLayout searchTopTabLayout, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clearImg = clearImg;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.oqiSearchHotHistory = oqiSearchHotHistory;
    this.searchContent = searchContent;
    this.searchTopTabLayout = searchTopTabLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false; attaching through this overload would reach
    // parent.addView with null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearch2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order runs clearImg, et_search, iv_back, oqi_search_hot_history, search_content,
      // search_top_tab_layout, tv_cancel. The error path reports only the earliest one missing.
      id = R.id.clearImg;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.oqi_search_hot_history;
      OqiSearchHotHistoryView oqiSearchHotHistory = ViewBindings.findChildViewById(rootView, id);
      if (oqiSearchHotHistory == null) {
        break missingId;
      }

      id = R.id.search_content;
      ViewPager2 searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_top_tab_layout;
      // findChildViewById returns its result typed by inference, so a view with this ID but of
      // another class would throw ClassCastException at this assignment rather than yield null.
      DslTabLayout searchTopTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTopTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a tree missing a child
      // reports that child's ID even if its root is not a ConstraintLayout.
      return new ActivitySearch2Binding((ConstraintLayout) rootView, clearImg, etSearch, ivBack, oqiSearchHotHistory, searchContent, searchTopTabLayout, tvCancel);
    }
    // Example: if iv_back alone is absent, clearImg and etSearch are found, the third check
    // breaks, and id still holds R.id.iv_back for this name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
