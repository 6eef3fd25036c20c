/*
 * Behaves as a plain ViewPager except when its intercept check throws.
 */
package com.telvavik.deliveryguru.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable pages: a multi-touch gesture can leave ViewPager with a pointer index
 * that is gone, and the IllegalArgumentException it then throws is swallowed here.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child page, just as when the pager
            // declines to intercept, so the gesture goes on in the page instead of crashing.
            return false;
        }
    }
}
