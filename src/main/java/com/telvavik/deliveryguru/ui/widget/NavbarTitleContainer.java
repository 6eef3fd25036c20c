/*
 * Lays out a screen title with an arrow icon to its right and an optional subtitle below. The
 * three children are looked up by id after inflation, so all three must exist in the inflated
 * layout. Children are measured at their natural size, while the container takes the full size of
 * its measure specs. Layout has two modes. With the subtitle gone, the title baseline sits at a
 * fixed dimension and the arrow is centered in the full height. Otherwise the title row and the
 * subtitle are centered together as one block.
 */
package com.telvavik.deliveryguru.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.telvavik.deliveryguru.R;

public class NavbarTitleContainer extends ViewGroup {

    private View title;
    private View arrowIcon;
    private int titleBaselinePosition;
    private View subtitle;

    public NavbarTitleContainer(Context context) {
        super(context);
        init();
    }

    public NavbarTitleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavbarTitleContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NavbarTitleContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Distance from the container top to where the title's text baseline must fall.
        titleBaselinePosition = getResources().getDimensionPixelSize(R.dimen.navbar_title_baseline_position);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        title = findViewById(R.id.screenTitle);
        arrowIcon = findViewById(R.id.menuArrow);
        subtitle = findViewById(R.id.menuDescription);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // UNSPECIFIED lets each child take its natural size, which is not clipped to the container
        // width.
        int widthSize = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSize = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        title.measure(widthSize, heightSize);
        arrowIcon.measure(widthSize, heightSize);
        subtitle.measure(widthSize, heightSize);

        // Uses the spec sizes whatever their mode, so wrap_content still fills the space the
        // parent offers.
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int vMax = b - t;
        if(subtitle.getVisibility() == GONE) {
            // Puts the baseline at the fixed position: a position of 40 with a baseline of 30
            // gives top 10.
            int top = titleBaselinePosition - title.getBaseline();

            title.layout(0, top , title.getMeasuredWidth(), top + title.getMeasuredHeight());

            int fixedVertical = (vMax - arrowIcon.getMeasuredHeight()) / 2;
            arrowIcon.layout(title.getMeasuredWidth(), fixedVertical, title.getMeasuredWidth() + arrowIcon.getMeasuredWidth(), fixedVertical + arrowIcon.getMeasuredHeight());
        } else {
            // The row is as tall as the taller of the title and the arrow; each is centered inside
            // it.
            int titleAndDescriptionHeight = Math.max(title.getMeasuredHeight(), arrowIcon.getMeasuredHeight());
            // Splits the leftover space evenly above and below: height 100, row 40 and subtitle 20
            // give a margin of 20 and a subtitle top of 60.
            int titleDescriptionMargin = (vMax - (titleAndDescriptionHeight + subtitle.getMeasuredHeight())) / 2;



            int top = titleDescriptionMargin + (titleAndDescriptionHeight - title.getMeasuredHeight()) / 2;

            title.layout(0, top , title.getMeasuredWidth(), top + title.getMeasuredHeight());

            int fixedVertical = titleDescriptionMargin + (titleAndDescriptionHeight - arrowIcon.getMeasuredHeight()) / 2;
            arrowIcon.layout(title.getMeasuredWidth(), fixedVertical, title.getMeasuredWidth() + arrowIcon.getMeasuredWidth(), fixedVertical + arrowIcon.getMeasuredHeight());

            int subTitleTop = titleDescriptionMargin + titleAndDescriptionHeight;

            subtitle.layout(0, subTitleTop, subtitle.getMeasuredWidth(), subTitleTop + subtitle.getMeasuredHeight());
        }
    }
}
