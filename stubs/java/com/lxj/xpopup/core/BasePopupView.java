// Stand-in for the XPopup library (not served by Maven Central): a popup is a view laid over the
// activity's content (android.R.id.content). It is a LifecycleOwner: CREATED for onCreate(),
// RESUMED once shown (onShow()), DESTROYED when dismissed or when the activity is destroyed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupAnimation popupAnimation;
    public SimpleCallback popupCallback;
    protected View popupImplView;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) dismiss();
    };

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) (context instanceof Activity ? context : null);
    }

    public BasePopupView show() {
        if (getParent() != null || lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return this;
        Activity activity = getActivity();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activity instanceof LifecycleOwner) ((LifecycleOwner) activity).getLifecycle().addObserver(hostObserver);
        if (popupImplView == null) {
            if (getImplLayoutId() != 0) {
                popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                addView(popupImplView);
            }
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
            onCreate();
        }
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        if (popupAnimation == PopupAnimation.ScaleAlphaFromCenter && popupImplView != null) {
            popupImplView.setAlpha(0f);
            popupImplView.setScaleX(0.85f);
            popupImplView.setScaleY(0.85f);
            popupImplView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
        }
        post(() -> {
            if (getParent() == null) return;
            onShow();
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        });
        return this;
    }

    public void dismiss() {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        Activity activity = getActivity();
        if (activity instanceof LifecycleOwner) ((LifecycleOwner) activity).getLifecycle().removeObserver(hostObserver);
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        if (popupCallback != null) popupCallback.onDismiss(this);
    }

    /** The popup covers the screen, so touches never reach the views below it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike XPopup, whose popups dismiss on a touch outside their content by default, this
        // stub swallows every touch and never dismisses on one, so only dismiss() or the
        // activity's ON_DESTROY removes the popup.
        return true;
    }
}
