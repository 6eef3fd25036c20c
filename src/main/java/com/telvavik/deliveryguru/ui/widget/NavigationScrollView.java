/*
 * Before each measure pass, a scroll view hands the height from its measure spec to its first
 * child through setMinMeasureHeight. That child must be a NavigationLayout for the cast to
 * succeed.
 */
package com.telvavik.deliveryguru.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NavigationScrollView extends ScrollView {

    public NavigationScrollView(Context context) {
        super(context);
    }

    public NavigationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NavigationScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        NavigationLayout navigationLayout = (NavigationLayout) getChildAt(0);
        // Must run before super.onMeasure, because super is what measures the child with that
        // value.
        navigationLayout.setMinMeasureHeight(MeasureSpec.getSize(heightMeasureSpec));

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
