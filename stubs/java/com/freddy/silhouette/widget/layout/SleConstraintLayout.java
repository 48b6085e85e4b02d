// Stand-in for the Silhouette shape-view library (io.github.freddychen:silhouette, not served by
// Maven Central): a plain ConstraintLayout.
package com.freddy.silhouette.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SleConstraintLayout extends ConstraintLayout {
    public SleConstraintLayout(Context context) {
        super(context);
    }

    public SleConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
