/*
 * Stretches a vertical content layout to a minimum height set from outside, and measures a second
 * time only when the content falls short.
 */
package com.telvavik.deliveryguru.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Content of a NavigationScrollView: at least as tall as the height the scroll view hands it, so
 * short content still fills the viewport.
 */
public class NavigationLayout extends LinearLayout {

    private int minMeasureHeight;

    public NavigationLayout(Context context) {
        super(context);
    }

    public NavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMinMeasureHeight(int minMeasureHeight) {
        // The default of 0 never triggers the second measure.
        this.minMeasureHeight = minMeasureHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getMeasuredHeight() < minMeasureHeight) {
            // Remeasures with an exact height so the children are laid out in the taller box:
            // content of 300 px against a minimum of 800 comes out at exactly 800.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(minMeasureHeight, MeasureSpec.EXACTLY));
        }
    }
}
