/*
 * Binds the profile-page header layout to typed fields. These cover twenty-two child views, three
 * of which are included sub-layouts wrapped in their own binding objects. Both inflate overloads
 * inflate the layout and hand its root to bind. bind checks each id in a fixed order and builds
 * the holder only if all are present; otherwise it throws, naming the first missing id. Each
 * included layout is found by its include id and at once passed to that layout's own bind. A
 * failure inside one therefore stops the rest of the lookups here.
 */
package cc.topop.oqishang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleConstraintLayout;

/**
 * Holds references only, so an instance is tied to the hierarchy it was bound from and should not
 * outlive it.
 */
public final class LayoutFragMineHeadBinding implements ViewBinding {
    /**
     * Exposed as ConstraintLayout through getRoot; bind casts to this type, so the layout's root
     * must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group cookieGroup;

    @NonNull
    public final ImageView cookieImg;

    @NonNull
    public final Group energyGroup;

    @NonNull
    public final ImageView energyImg;

    /**
     * A nested binding rather than a view: its views are reached through this object, and its root
     * is the view carrying the include id.
     */
    @NonNull
    public final LayoutMineBgBinding includeBg;

    @NonNull
    public final LayoutOqsEmperorBinding includeOqsCard;

    @NonNull
    public final LayoutMineUserInfoBinding includeUserInfo;

    @NonNull
    public final ImageView ivCoinArrow;

    @NonNull
    public final ImageView ivCookieArrow;

    @NonNull
    public final ImageView ivEnergyArrow;

    @NonNull
    public final SleConstraintLayout mineAssets;

    @NonNull
    public final ImageView mineHomePage;

    @NonNull
    public final TextView tvAssets;

    @NonNull
    public final TextView tvCoinNum;

    /**
     * Typed as the silhouette library's button; the lookup result is assigned to this type without
     * a check, so the view in the layout must be one.
     */
    @NonNull
    public final SleTextButton tvCoinbg;

    @NonNull
    public final TextView tvCointext;

    @NonNull
    public final TextView tvCookieNum;

    @NonNull
    public final SleTextButton tvCookiebg;

    @NonNull
    public final TextView tvCookietext;

    @NonNull
    public final TextView tvEnergyNum;

    @NonNull
    public final SleTextButton tvEnergybg;

    @NonNull
    public final TextView tvEnergytext;

    /**
     * Private, so every instance comes from bind after all lookups and nested binds have
     * succeeded.
     */
    private LayoutFragMineHeadBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group cookieGroup, @NonNull ImageView cookieImg, @NonNull Group energyGroup,
            @NonNull ImageView energyImg, @NonNull LayoutMineBgBinding includeBg,
            @NonNull LayoutOqsEmperorBinding includeOqsCard,
            @NonNull LayoutMineUserInfoBinding includeUserInfo, @NonNull ImageView ivCoinArrow,
            @NonNull ImageView ivCookieArrow, @NonNull ImageView ivEnergyArrow,
            @NonNull SleConstraintLayout mineAssets, @NonNull ImageView mineHomePage,
            @NonNull TextView tvAssets, @NonNull TextView tvCoinNum, @NonNull SleTextButton tvCoinbg,
            @NonNull TextView tvCointext, @NonNull TextView tvCookieNum,
            @NonNull SleTextButton tvCookiebg, @NonNull TextView tvCookietext,
            @NonNull TextView tvEnergyNum, @NonNull SleTextButton tvEnergybg,
            @NonNull TextView tvEnergytext) {
        this.rootView = rootView;
        this.cookieGroup = cookieGroup;
        this.cookieImg = cookieImg;
        this.energyGroup = energyGroup;
        this.energyImg = energyImg;
        this.includeBg = includeBg;
        this.includeOqsCard = includeOqsCard;
        this.includeUserInfo = includeUserInfo;
        this.ivCoinArrow = ivCoinArrow;
        this.ivCookieArrow = ivCookieArrow;
        this.ivEnergyArrow = ivEnergyArrow;
        this.mineAssets = mineAssets;
        this.mineHomePage = mineHomePage;
        this.tvAssets = tvAssets;
        this.tvCoinNum = tvCoinNum;
        this.tvCoinbg = tvCoinbg;
        this.tvCointext = tvCointext;
        this.tvCookieNum = tvCookieNum;
        this.tvCookiebg = tvCookiebg;
        this.tvCookietext = tvCookietext;
        this.tvEnergyNum = tvEnergyNum;
        this.tvEnergybg = tvEnergybg;
        this.tvEnergytext = tvEnergytext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * and no parent-specific layout params are applied.
     */
    @NonNull
    public static LayoutFragMineHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static LayoutFragMineHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root layout params suited to
        // that parent while still returning the root itself; attaching happens on the next line.
        View root = inflater.inflate(R.layout.layout_frag_mine_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's root. All ids are searched among its descendants, and it is
     * cast to ConstraintLayout at the end, so a root of another type throws ClassCastException
     * there.
     */
    @NonNull
    public static LayoutFragMineHeadBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // A break anywhere inside leaves the block without reaching the return and falls through
        // to the throw, using whichever id was assigned last.
        missingId: {
            // Group is a ConstraintLayout helper that appears in the hierarchy, so it is found by
            // id like any other view.
            id = R.id.cookieGroup;
            Group cookieGroup = ViewBindings.findChildViewById(rootView, id);
            if (cookieGroup == null) {
                break missingId;
            }

            id = R.id.cookieImg;
            ImageView cookieImg = ViewBindings.findChildViewById(rootView, id);
            if (cookieImg == null) {
                break missingId;
            }

            id = R.id.energyGroup;
            Group energyGroup = ViewBindings.findChildViewById(rootView, id);
            if (energyGroup == null) {
                break missingId;
            }

            id = R.id.energyImg;
            ImageView energyImg = ViewBindings.findChildViewById(rootView, id);
            if (energyImg == null) {
                break missingId;
            }

            id = R.id.include_bg;
            // Found as a plain View because the include id is given to the included layout's root;
            // the binding type comes from the next step.
            View includeBg = ViewBindings.findChildViewById(rootView, id);
            if (includeBg == null) {
                break missingId;
            }
            // The nested bind runs before any later id here is checked. If that bind fails on a
            // view inside the included layout, its failure is the one reported, not a lookup from
            // this method.
            LayoutMineBgBinding binding_includeBg = LayoutMineBgBinding.bind(includeBg);

            id = R.id.include_oqs_card;
            View includeOqsCard = ViewBindings.findChildViewById(rootView, id);
            if (includeOqsCard == null) {
                break missingId;
            }
            // Same pattern as include_bg: the included root is checked here, then handed to its
            // own binding.
            LayoutOqsEmperorBinding binding_includeOqsCard = LayoutOqsEmperorBinding.bind(includeOqsCard);

            id = R.id.include_user_info;
            View includeUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (includeUserInfo == null) {
                break missingId;
            }
            // Last included layout; after this, the remaining lookups are plain child views.
            LayoutMineUserInfoBinding binding_includeUserInfo = LayoutMineUserInfoBinding.bind(includeUserInfo);

            id = R.id.iv_coin_arrow;
            ImageView ivCoinArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivCoinArrow == null) {
                break missingId;
            }

            id = R.id.iv_cookie_arrow;
            ImageView ivCookieArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivCookieArrow == null) {
                break missingId;
            }

            id = R.id.iv_energy_arrow;
            ImageView ivEnergyArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivEnergyArrow == null) {
                break missingId;
            }

            id = R.id.mine_assets;
            // Assigned straight to SleConstraintLayout, so the view with this id must be of that
            // library type or the assignment fails with a cast error.
            SleConstraintLayout mineAssets = ViewBindings.findChildViewById(rootView, id);
            if (mineAssets == null) {
                break missingId;
            }

            id = R.id.mineHomePage;
            ImageView mineHomePage = ViewBindings.findChildViewById(rootView, id);
            if (mineHomePage == null) {
                break missingId;
            }

            id = R.id.tv_assets;
            TextView tvAssets = ViewBindings.findChildViewById(rootView, id);
            if (tvAssets == null) {
                break missingId;
            }

            id = R.id.tv_coin_num;
            TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinNum == null) {
                break missingId;
            }

            id = R.id.tv_coinbg;
            SleTextButton tvCoinbg = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinbg == null) {
                break missingId;
            }

            id = R.id.tv_cointext;
            TextView tvCointext = ViewBindings.findChildViewById(rootView, id);
            if (tvCointext == null) {
                break missingId;
            }

            id = R.id.tv_cookie_num;
            TextView tvCookieNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCookieNum == null) {
                break missingId;
            }

            id = R.id.tv_cookiebg;
            SleTextButton tvCookiebg = ViewBindings.findChildViewById(rootView, id);
            if (tvCookiebg == null) {
                break missingId;
            }

            id = R.id.tv_cookietext;
            TextView tvCookietext = ViewBindings.findChildViewById(rootView, id);
            if (tvCookietext == null) {
                break missingId;
            }

            id = R.id.tv_energy_num;
            TextView tvEnergyNum = ViewBindings.findChildViewById(rootView, id);
            if (tvEnergyNum == null) {
                break missingId;
            }

            id = R.id.tv_energybg;
            SleTextButton tvEnergybg = ViewBindings.findChildViewById(rootView, id);
            if (tvEnergybg == null) {
                break missingId;
            }

            id = R.id.tv_energytext;
            TextView tvEnergytext = ViewBindings.findChildViewById(rootView, id);
            if (tvEnergytext == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly. Most parameters share a type, so
            // a swap would still compile and silently bind the wrong view.
            return new LayoutFragMineHeadBinding((ConstraintLayout) rootView, cookieGroup, cookieImg,
                    energyGroup, energyImg, binding_includeBg, binding_includeOqsCard,
                    binding_includeUserInfo, ivCoinArrow, ivCookieArrow, ivEnergyArrow,
                    mineAssets, mineHomePage, tvAssets, tvCoinNum, tvCoinbg, tvCointext,
                    tvCookieNum, tvCookiebg, tvCookietext, tvEnergyNum, tvEnergybg, tvEnergytext);
        }
        // Resolves the last assigned id into its full resource name, so the message identifies the
        // exact missing entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers see a failed bind as the same unchecked
        // exception type a missing view would otherwise cause later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
