/*
 * Binds the activity_gachapon layout, a ConstraintLayout root with twenty-six required children,
 * one of which is exposed as a nested LayoutGachaDetailBinding instead of a raw view. Both inflate
 * overloads create the tree and call bind, which can also be used on a tree that already exists.
 * bind looks up each child in the same order as the fields are declared. It stops at the first
 * missing id and throws a NullPointerException naming it; otherwise it passes everything to the
 * private constructor. The nested binding is built inside bind, between the lookup of
 * gachaDetailLayout and the lookup of gachaDetailScroll.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.oqishang.R;
import cc.topop.oqishang.ui.widget.refresh.GachaSwipeRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of R.layout.activity_gachapon, the gacha machine screen; gachaDetailLayout is its included detail part.
 */
public final class ActivityGachaponBinding implements ViewBinding {
  /**
   * The same view instance that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout coinBg2;

  @NonNull
  public final FrameLayout gachaAnimLayout;

  @NonNull
  public final LottieAnimationView gachaAnimView;

  @NonNull
  public final LinearLayout gachaBtnLayout;

  @NonNull
  public final TextView gachaBtnOne;

  @NonNull
  public final TextView gachaBtnTen;

  @NonNull
  public final TextView gachaBtnThree;

  @NonNull
  public final TextView gachaCoinNum;

  /**
   * Holds a binding object, not a View. Its children are reached through it, and its root is the
   * view found under R.id.gachaDetailLayout.
   */
  @NonNull
  public final LayoutGachaDetailBinding gachaDetailLayout;

  @NonNull
  public final NestedScrollView gachaDetailScroll;

  @NonNull
  public final TextView gachaGoodName;

  @NonNull
  public final TextView gachaGoodNum;

  @NonNull
  public final TextView gachaGoodPrice;

  @NonNull
  public final RecyclerView gachaGoodRecy;

  @NonNull
  public final ImageView gachaImgBack;

  @NonNull
  public final TextView gachaImgCabinet;

  @NonNull
  public final TextView gachaImgKefu;

  @NonNull
  public final TextView gachaImgRule;

  /**
   * The refresh layout here is a child found by id, not the root, so it can wrap only part of the
   * screen.
   */
  @NonNull
  public final GachaSwipeRefreshLayout gachaRefLayout;

  @NonNull
  public final ImageView gachabgImg;

  @NonNull
  public final TextView gahcaRecord;

  @NonNull
  public final ImageView imgGachaCollect;

  @NonNull
  public final ImageView imgGachaMusic;

  @NonNull
  public final TextView imgGachaShare;

  @NonNull
  public final TextView imgGachaToping;

  @NonNull
  public final TextView imgProBtn;

  /**
   * All twenty-six children are passed by position, and many neighbours share a type. For example,
   * gachaBtnOne, gachaBtnTen, gachaBtnThree and gachaCoinNum are all TextView, so a reordering at
   * the call site in bind would compile and silently bind the wrong views.
   */
  private ActivityGachaponBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout coinBg2, @NonNull FrameLayout gachaAnimLayout, @NonNull LottieAnimationView gachaAnimView, @NonNull LinearLayout gachaBtnLayout, @NonNull TextView gachaBtnOne, @NonNull TextView gachaBtnTen, @NonNull TextView gachaBtnThree, @NonNull TextView gachaCoinNum, @NonNull LayoutGachaDetailBinding gachaDetailLayout, @NonNull NestedScrollView gachaDetailScroll, @NonNull TextView gachaGoodName, @NonNull TextView gachaGoodNum, @NonNull TextView gachaGoodPrice, @NonNull RecyclerView gachaGoodRecy, @NonNull ImageView gachaImgBack, @NonNull TextView gachaImgCabinet, @NonNull TextView gachaImgKefu, @NonNull TextView gachaImgRule, @NonNull GachaSwipeRefreshLayout gachaRefLayout, @NonNull ImageView gachabgImg, @NonNull TextView gahcaRecord, @NonNull ImageView imgGachaCollect, @NonNull ImageView imgGachaMusic, @NonNull TextView imgGachaShare, @NonNull TextView imgGachaToping, @NonNull TextView imgProBtn) {
    this.rootView = rootView;
    this.coinBg2 = coinBg2;
    this.gachaAnimLayout = gachaAnimLayout;
    this.gachaAnimView = gachaAnimView;
    this.gachaBtnLayout = gachaBtnLayout;
    this.gachaBtnOne = gachaBtnOne;
    this.gachaBtnTen = gachaBtnTen;
    this.gachaBtnThree = gachaBtnThree;
    this.gachaCoinNum = gachaCoinNum;
    this.gachaDetailLayout = gachaDetailLayout;
    this.gachaDetailScroll = gachaDetailScroll;
    this.gachaGoodName = gachaGoodName;
    this.gachaGoodNum = gachaGoodNum;
    this.gachaGoodPrice = gachaGoodPrice;
    this.gachaGoodRecy = gachaGoodRecy;
    this.gachaImgBack = gachaImgBack;
    this.gachaImgCabinet = gachaImgCabinet;
    this.gachaImgKefu = gachaImgKefu;
    this.gachaImgRule = gachaImgRule;
    this.gachaRefLayout = gachaRefLayout;
    this.gachabgImg = gachabgImg;
    this.gahcaRecord = gahcaRecord;
    this.imgGachaCollect = imgGachaCollect;
    this.imgGachaMusic = imgGachaMusic;
    this.imgGachaShare = imgGachaShare;
    this.imgGachaToping = imgGachaToping;
    this.imgProBtn = imgProBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGachaponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGachaponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_gachapon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGachaponBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking it up, so when a lookup returns null the break leaves id
    // naming exactly that view. Only the first missing id in declaration order is reported.
    missingId: {
      id = R.id.coinBg2;
      // The generic result is cast to the declared type at this assignment. A layout element of an
      // incompatible type throws ClassCastException here rather than reaching the missing-view
      // path.
      LinearLayout coinBg2 = ViewBindings.findChildViewById(rootView, id);
      if (coinBg2 == null) {
        break missingId;
      }

      id = R.id.gachaAnimLayout;
      FrameLayout gachaAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (gachaAnimLayout == null) {
        break missingId;
      }

      id = R.id.gachaAnimView;
      LottieAnimationView gachaAnimView = ViewBindings.findChildViewById(rootView, id);
      if (gachaAnimView == null) {
        break missingId;
      }

      id = R.id.gachaBtnLayout;
      LinearLayout gachaBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (gachaBtnLayout == null) {
        break missingId;
      }

      // The three draw buttons are typed TextView, so the layout elements with these ids must be
      // TextView or a subclass.
      id = R.id.gachaBtnOne;
      TextView gachaBtnOne = ViewBindings.findChildViewById(rootView, id);
      if (gachaBtnOne == null) {
        break missingId;
      }

      id = R.id.gachaBtnTen;
      TextView gachaBtnTen = ViewBindings.findChildViewById(rootView, id);
      if (gachaBtnTen == null) {
        break missingId;
      }

      id = R.id.gachaBtnThree;
      TextView gachaBtnThree = ViewBindings.findChildViewById(rootView, id);
      if (gachaBtnThree == null) {
        break missingId;
      }

      id = R.id.gachaCoinNum;
      TextView gachaCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (gachaCoinNum == null) {
        break missingId;
      }

      id = R.id.gachaDetailLayout;
      // Looked up as a plain View because its real content comes from the nested layout. Its
      // children are resolved by the nested bind on the next line.
      View gachaDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (gachaDetailLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked. If it throws, that exception
      // leaves this method directly, without the missing-id message below and without checking
      // gachaDetailScroll onward.
      LayoutGachaDetailBinding binding_gachaDetailLayout = LayoutGachaDetailBinding.bind(gachaDetailLayout);

      id = R.id.gachaDetailScroll;
      NestedScrollView gachaDetailScroll = ViewBindings.findChildViewById(rootView, id);
      if (gachaDetailScroll == null) {
        break missingId;
      }

      id = R.id.gachaGoodName;
      TextView gachaGoodName = ViewBindings.findChildViewById(rootView, id);
      if (gachaGoodName == null) {
        break missingId;
      }

      id = R.id.gachaGoodNum;
      TextView gachaGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (gachaGoodNum == null) {
        break missingId;
      }

      id = R.id.gachaGoodPrice;
      TextView gachaGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (gachaGoodPrice == null) {
        break missingId;
      }

      id = R.id.gachaGoodRecy;
      RecyclerView gachaGoodRecy = ViewBindings.findChildViewById(rootView, id);
      if (gachaGoodRecy == null) {
        break missingId;
      }

      id = R.id.gachaImgBack;
      ImageView gachaImgBack = ViewBindings.findChildViewById(rootView, id);
      if (gachaImgBack == null) {
        break missingId;
      }

      // gachaImgCabinet, gachaImgKefu and gachaImgRule are declared as TextView, so the layout
      // must provide text views under these ids, whatever their names suggest.
      id = R.id.gachaImgCabinet;
      TextView gachaImgCabinet = ViewBindings.findChildViewById(rootView, id);
      if (gachaImgCabinet == null) {
        break missingId;
      }

      id = R.id.gachaImgKefu;
      TextView gachaImgKefu = ViewBindings.findChildViewById(rootView, id);
      if (gachaImgKefu == null) {
        break missingId;
      }

      id = R.id.gachaImgRule;
      TextView gachaImgRule = ViewBindings.findChildViewById(rootView, id);
      if (gachaImgRule == null) {
        break missingId;
      }

      id = R.id.gachaRefLayout;
      GachaSwipeRefreshLayout gachaRefLayout = ViewBindings.findChildViewById(rootView, id);
      if (gachaRefLayout == null) {
        break missingId;
      }

      id = R.id.gachabgImg;
      ImageView gachabgImg = ViewBindings.findChildViewById(rootView, id);
      if (gachabgImg == null) {
        break missingId;
      }

      id = R.id.gahcaRecord;
      TextView gahcaRecord = ViewBindings.findChildViewById(rootView, id);
      if (gahcaRecord == null) {
        break missingId;
      }

      // imgGachaCollect and imgGachaMusic are ImageView, while the neighbouring imgGachaShare and
      // imgGachaToping are TextView. Changing a view's type in the layout means changing it here,
      // in the field and in the constructor.
      id = R.id.imgGachaCollect;
      ImageView imgGachaCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgGachaCollect == null) {
        break missingId;
      }

      id = R.id.imgGachaMusic;
      ImageView imgGachaMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgGachaMusic == null) {
        break missingId;
      }

      id = R.id.imgGachaShare;
      TextView imgGachaShare = ViewBindings.findChildViewById(rootView, id);
      if (imgGachaShare == null) {
        break missingId;
      }

      id = R.id.imgGachaToping;
      TextView imgGachaToping = ViewBindings.findChildViewById(rootView, id);
      if (imgGachaToping == null) {
        break missingId;
      }

      id = R.id.imgProBtn;
      TextView imgProBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgProBtn == null) {
        break missingId;
      }

      // The constructor receives binding_gachaDetailLayout, the nested binding, in place of the
      // raw gachaDetailLayout view. The root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityGachaponBinding((ConstraintLayout) rootView, coinBg2, gachaAnimLayout, gachaAnimView, gachaBtnLayout, gachaBtnOne, gachaBtnTen, gachaBtnThree, gachaCoinNum, binding_gachaDetailLayout, gachaDetailScroll, gachaGoodName, gachaGoodNum, gachaGoodPrice, gachaGoodRecy, gachaImgBack, gachaImgCabinet, gachaImgKefu, gachaImgRule, gachaRefLayout, gachabgImg, gahcaRecord, imgGachaCollect, imgGachaMusic, imgGachaShare, imgGachaToping, imgProBtn);
    }
    // id still holds the failed lookup's id, which is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
