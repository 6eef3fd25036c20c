/*
 * Holds two children along a LinearLayout axis and shrinks the primary child, chosen by an index
 * attribute, so the other child keeps its full wrap_content width. onFinishInflate resets both
 * children to wrap_content and rejects more than two views. After each normal layout, onLayout
 * checks for overflow; if it finds any, it fixes the primary width to the space left over and
 * requests another layout. Margins and paddings are counted along the orientation axis.
 */
package com.telvavik.deliveryguru.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavik.deliveryguru.R;

public class PrimaryViewLayout extends LinearLayout {

    private int primaryViewIndex;

    public PrimaryViewLayout(Context context) {
        super(context);
        init(null);
    }

    public PrimaryViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PrimaryViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attributeSet) {
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.PrimaryViewLayout);
        // The index must be 0 or 1, because 1 - index selects the other child.
        primaryViewIndex = a.getInteger(0, 0);
        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        View secondaryView = getChildAt(1 - primaryViewIndex);
        View primaryView = getChildAt(primaryViewIndex);

        LayoutParams primaryParams = (LayoutParams) primaryView.getLayoutParams();
        LayoutParams secondaryParams = (LayoutParams) secondaryView.getLayoutParams();

        // Shrink the primary view so the secondary one always fits at its full width
        if (getWidth() - primaryView.getMeasuredWidth() < secondaryView.getMeasuredWidth() + getMarginsAndPaddings(primaryParams, secondaryParams)) {
            // Width 300, secondary 100 and margins plus paddings of 20 give the primary 180.
            int primaryWidth = getWidth() - (secondaryView.getMeasuredWidth() + getMarginsAndPaddings(primaryParams, secondaryParams));
            int secondaryWidth = secondaryView.getMeasuredWidth();

            primaryParams.width = primaryWidth;
            secondaryParams.width = secondaryWidth;

            secondaryView.setLayoutParams(secondaryParams);
            primaryView.setLayoutParams(primaryParams);
            // The next pass finds 300 - 180 = 120, which is not less than 120, so the relayout
            // stops.
            requestLayout();

        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Any count above two throws; the lookups below also need both children present.
        if(getChildCount() > 2) {
            throw new IllegalArgumentException("PrimaryViewLayout can not contain more than 2 views");
        }

        View secondaryView = getChildAt(1 - primaryViewIndex);
        View primaryView = getChildAt(primaryViewIndex);

        LayoutParams primaryParams = createLayoutParams(primaryView);
        LayoutParams secondaryParams = createLayoutParams(secondaryView);

        secondaryView.setLayoutParams(secondaryParams);
        primaryView.setLayoutParams(primaryParams);

        // The secondary is measured up front so its width is known before the first layout.
        secondaryView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int getMarginsAndPaddings(LinearLayout.LayoutParams primaryParams, LayoutParams secondaryParams) {
        // Sums the two children's margins and the container padding along the layout axis.
        return getMargins(primaryParams, secondaryParams) + getPaddings();
    }

    private int getMargins(LayoutParams primaryParams, LinearLayout.LayoutParams secondaryParams) {
        int margins;
        if(getOrientation() != VERTICAL) {
            margins = primaryParams.leftMargin + primaryParams.rightMargin + secondaryParams.leftMargin + secondaryParams.rightMargin;
        } else {
            margins = primaryParams.topMargin + primaryParams.bottomMargin + secondaryParams.topMargin + secondaryParams.bottomMargin;
        }

        return margins;
    }

    private int getPaddings() {
        int paddings;
        if(getOrientation() != VERTICAL) {
            paddings = getPaddingRight() + getPaddingLeft();
        } else {
            paddings = getPaddingBottom() + getPaddingTop();
        }
        return paddings;
    }

    private LayoutParams createLayoutParams(View secondaryView) {
        // Edits the view's existing params in place and returns that same object.
        LayoutParams secondaryParams = (LayoutParams) secondaryView.getLayoutParams();
        secondaryParams.width = LayoutParams.WRAP_CONTENT;
        secondaryParams.height = LayoutParams.WRAP_CONTENT;
        return secondaryParams;
    }
}
