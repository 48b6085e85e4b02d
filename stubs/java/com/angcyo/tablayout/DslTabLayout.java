// Stand-in for DslTabLayout (com.github.angcyo.DslTablayout, served only by JitPack, not by Maven
// Central): a row of tabs, one per child view, sharing the width; tapping a child selects it, and the
// selected one is underlined.
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class DslTabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private int currentItemIndex = -1;
    private OnTabSelectedListener listener;
    private final Paint underline = new Paint();

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        underline.setColor(Color.parseColor("#FF3B30"));
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(currentItemIndex);
        if (tab != null) canvas.drawRect(tab.getLeft(), getHeight() - 3 * getResources().getDisplayMetrics().density, tab.getRight(), getHeight(), underline);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v)));
        child.setSelected(indexOfChild(child) == currentItemIndex);
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks child index as selected (the others not) and tells the listener. */
    public void setCurrentItem(int index) {
        if (index == currentItemIndex || index < 0 || index >= getChildCount()) return;
        currentItemIndex = index;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
        invalidate();
        if (listener != null) listener.onTabSelected(index);
    }
}
