/*
 * Binds R.layout.activity_main to typed references: inflate turns the layout into a view tree,
 * then bind looks up each required child by ID and wraps the root together with the bottom menu
 * and the view pager. Both inflate overloads end in bind, so lookup and failure reporting live in
 * one place. A missing child stops construction with a NullPointerException naming the absent ID.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cc.topop.oqishang.R;

import cc.topop.oqishang.ui.widget.AppBottomMenuLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBottomMenuLayout bottomMenu;

  @NonNull
  public final ViewPager2 mainViewpager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBottomMenuLayout bottomMenu, @NonNull ViewPager2 mainViewpager) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.mainViewpager = mainViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root still gets layout params sized for
    // that parent. Adding it by hand afterwards keeps one code path for both attach choices.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so callers must then supply a non-null parent or
      // this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_menu;
      AppBottomMenuLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager2 mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomMenu, mainViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
