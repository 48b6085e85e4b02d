/*
 * Binds the egg-search screen layout to typed view fields. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up fourteen child views by id in a fixed order and
 * builds the immutable holder only when every one is found. Otherwise it throws, naming the first
 * missing id. After that, callers reach the views through the public final fields and the root
 * through getRoot.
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
import cc.topop.oqishang.ui.widget.refresh.GachaSwipeRefreshLayout;

/**
 * Holds references only. All views belong to the hierarchy passed to bind, so one instance should
 * live no longer than that hierarchy.
 */
public final class LayoutEggsearchActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding contract to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomBtnLayout;

    @NonNull
    public final ImageView clearImg;

    @NonNull
    public final ConstraintLayout conTopContainer;

    @NonNull
    public final RecyclerView eggSearchRecy;

    @NonNull
    public final GachaSwipeRefreshLayout eggSearchRefsh;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView ivDontWant;

    @NonNull
    public final TextView ivPlaceOrderShip;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final View keyboardMask;

    @NonNull
    public final View searchMask;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView viewGe;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private LayoutEggsearchActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomBtnLayout, @NonNull ImageView clearImg,
            @NonNull ConstraintLayout conTopContainer, @NonNull RecyclerView eggSearchRecy,
            @NonNull GachaSwipeRefreshLayout eggSearchRefsh, @NonNull EditText etSearch,
            @NonNull ImageView ivBack, @NonNull TextView ivDontWant, @NonNull TextView ivPlaceOrderShip,
            @NonNull ImageView ivSearch, @NonNull View keyboardMask, @NonNull View searchMask,
            @NonNull TextView tvSearch, @NonNull TextView viewGe) {
        this.rootView = rootView;
        this.bottomBtnLayout = bottomBtnLayout;
        this.clearImg = clearImg;
        this.conTopContainer = conTopContainer;
        this.eggSearchRecy = eggSearchRecy;
        this.eggSearchRefsh = eggSearchRefsh;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivDontWant = ivDontWant;
        this.ivPlaceOrderShip = ivPlaceOrderShip;
        this.ivSearch = ivSearch;
        this.keyboardMask = keyboardMask;
        this.searchMask = searchMask;
        this.tvSearch = tvSearch;
        this.viewGe = viewGe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a parent
     * and the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static LayoutEggsearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static LayoutEggsearchActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attachToRoot false lets the inflater build layout params
        // suited to the parent and still return the inflated root rather than the parent;
        // attaching is then done separately.
        View root = inflater.inflate(R.layout.layout_eggsearch_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root goes through the same lookup path as a view bound from elsewhere, so a layout
        // missing any id fails here at inflation.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout: the ids are searched among its descendants, and it
     * is then cast to ConstraintLayout.
     */
    @NonNull
    public static LayoutEggsearchActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // Falling out of this block by break skips the return below and reaches the throw. The id
        // checked last before the break decides the message, so if both clearImg and tvSearch were
        // absent, clearImg is reported because it is looked up first.
        missingId: {
            id = R.id.bottomBtnLayout;
            ConstraintLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnLayout == null) {
                break missingId;
            }

            id = R.id.clearImg;
            ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
            if (clearImg == null) {
                break missingId;
            }

            id = R.id.con_top_container;
            ConstraintLayout conTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (conTopContainer == null) {
                break missingId;
            }

            id = R.id.eggSearchRecy;
            RecyclerView eggSearchRecy = ViewBindings.findChildViewById(rootView, id);
            if (eggSearchRecy == null) {
                break missingId;
            }

            id = R.id.eggSearchRefsh;
            GachaSwipeRefreshLayout eggSearchRefsh = ViewBindings.findChildViewById(rootView, id);
            if (eggSearchRefsh == null) {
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

            id = R.id.iv_dont_want;
            TextView ivDontWant = ViewBindings.findChildViewById(rootView, id);
            if (ivDontWant == null) {
                break missingId;
            }

            id = R.id.iv_place_order_ship;
            TextView ivPlaceOrderShip = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaceOrderShip == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.keyboardMask;
            View keyboardMask = ViewBindings.findChildViewById(rootView, id);
            if (keyboardMask == null) {
                break missingId;
            }

            id = R.id.searchMask;
            View searchMask = ViewBindings.findChildViewById(rootView, id);
            if (searchMask == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.view_ge;
            TextView viewGe = ViewBindings.findChildViewById(rootView, id);
            if (viewGe == null) {
                break missingId;
            }

            // The cast throws ClassCastException, not the missing-view exception, if the root is
            // some other view type.
            return new LayoutEggsearchActivityBinding((ConstraintLayout) rootView, bottomBtnLayout,
                    clearImg, conTopContainer, eggSearchRecy, eggSearchRefsh, etSearch, ivBack,
                    ivDontWant, ivPlaceOrderShip, ivSearch, keyboardMask, searchMask, tvSearch,
                    viewGe);
        }
        // id still holds the value set just before the failed lookup; getResourceName turns it
        // into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
