// Stand-in for the Silhouette shape-view library (io.github.freddychen:silhouette, not served by
// Maven Central): a text view whose background is a filled shape of the colour given.
package com.freddy.silhouette.widget.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SleTextButton extends AppCompatTextView {
    public SleTextButton(Context context) {
        this(context, null);
    }

    public SleTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        GradientDrawable shape = getBackground() instanceof GradientDrawable ? (GradientDrawable) getBackground().mutate() : new GradientDrawable();
        shape.setColor(color);
        setBackground(shape);
    }
}
