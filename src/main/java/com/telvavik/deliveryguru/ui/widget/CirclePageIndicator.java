/*
 * Draws a row of dots for a ViewPager2, with one dot highlighted for the current page, and shows
 * only as many dots as fit in the width. setPager stores the pager, the page count and a position
 * modifier. It also hooks an adapter observer that re-measures and a page callback that redraws
 * and forwards events to an optional ViewPager listener. onMeasure fills maxPageCount and
 * visibleItemCount, which onDraw and getSelectedItem read, so drawing relies on an earlier measure
 * pass. With more pages than dots, getSelectedItem maps the page to a dot index.
 */
package com.telvavik.deliveryguru.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.utils.DefaultPagerPositionModifier;
import com.telvavik.deliveryguru.ui.utils.PagerPositionModifier;
import com.telvavik.deliveryguru.utils.ViewUtils;

public class CirclePageIndicator extends View {

    private static final boolean DEBUG_MODE = false;
    /**
     * An empty state set matches the state list's default item, which gives the unselected dot.
     */
    private static final int[] STATE_NORMAL = new int[]{};
    private static final int[] STATE_SELECTED = new int[]{android.R.attr.state_selected};
    private int itemHeight;
    private int itemWidth;
    private int itemsMargin;
    private int visibleItemCount;
    private int maxPageCount;
    private StateListDrawable indicatorDrawable;
    private PagerPositionModifier positionModifier = new DefaultPagerPositionModifier();
    private ViewPager2 pager;
    private int count;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator);
        // Indexes 0 and 1 follow the attribute order of the CirclePageIndicator styleable; the
        // drawable must be a StateListDrawable for the cast.
        indicatorDrawable = (StateListDrawable) typedArray.getDrawable(0);
        itemsMargin = typedArray.getDimensionPixelSize(1, 0);
        typedArray.recycle();

        // Every dot uses the drawable's intrinsic size, so the drawable must declare one.
        itemWidth = indicatorDrawable.getIntrinsicWidth();
        itemHeight = indicatorDrawable.getIntrinsicHeight();
    }

    public int getMaxPageCount() {
        return maxPageCount;
    }

    public void setPager(ViewPager2 pager, int count) {
        setPager(pager, count, new DefaultPagerPositionModifier());
    }

    /**
     * count comes from the caller and is not read from the adapter; adapter changes only
     * re-measure, so setCount must be called when the number of pages changes.
     */
    public void setPager(ViewPager2 pager, int count, PagerPositionModifier positionModifier) {
        this.pager = pager;
        this.count = count;
        this.positionModifier = positionModifier;

        // The pager must already have its adapter set, because getAdapter() is dereferenced here.
        pager.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                requestLayout();
            }
        });

        this.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
                // Only a selection change redraws; the scroll offset does not move the dots
                // between pages.
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });

        requestLayout();
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no pages the view collapses to zero height as well as zero width.
        if (count == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int pagerPageCount = pager == null ? 0 : getPageCount();
        // Adding one margin to the width allows for the last dot having no trailing margin: width
        // 100, dot 10 and margin 5 give 105/15 = 7 dots, and 7*10 + 6*5 = 100.
        maxPageCount = (int) Math.floor((parentWidth + itemsMargin) / (itemWidth + itemsMargin));

        visibleItemCount = Math.min(pagerPageCount, maxPageCount);

        // Keeps the dot height but zero width, for example when no pager is set or not even one
        // dot fits.
        if (visibleItemCount == 0) {
            setMeasuredDimension(0, itemHeight);
            return;
        }

        int parentVisibleWidth = visibleItemCount * (itemWidth) + (visibleItemCount - 1) * itemsMargin;
        setMeasuredDimension(Math.min(parentVisibleWidth, parentWidth), itemHeight);
    }

    private int getPageCount() {
        return count;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (pager == null) {
            return;
        }

        boolean isRtl = ViewUtils.isRtl(this);

        int selectedItem = getSelectedItem();

        // In RTL the first dot sits at the right edge and each next dot steps left.
        int scrollOffset = isRtl ? getWidth() - itemWidth : 0;

        for (int i = 0; i < visibleItemCount; i++) {
            boolean isItemSelected = i == selectedItem;
            indicatorDrawable.setState(isItemSelected ? STATE_SELECTED : STATE_NORMAL);
            indicatorDrawable.setBounds(scrollOffset, 0, scrollOffset + itemWidth, itemHeight);
            indicatorDrawable.draw(canvas);

            if (isRtl) {
                scrollOffset = scrollOffset - itemWidth - itemsMargin;
            } else {
                scrollOffset = scrollOffset + itemWidth + itemsMargin;
            }
        }
    }

    // When there are more pages than dots, the selected dot stays near the middle
    // and only moves towards the edges for the first and last pages.
    private int getSelectedItem() {
        // Pages are compared after positionModifier maps the pager's current item to a page index.
        int currentPage = positionModifier.getRealPosition(pager.getCurrentItem());
        int count = getPageCount();

        // When every page has its own dot, the dot index equals the page index.
        if (count == visibleItemCount) {
            return currentPage;
        }

        // With 10 pages and 5 dots, start is 1 and end is 3. Pages 0 and 1 map to dots 0 and 1,
        // pages 2 to 5 stay on dot 1, and pages 6 to 9 map to dots 1 to 4.
        int start = Math.max(0, visibleItemCount / 2 - 1);
        int end = visibleItemCount - start - 1;
        if (currentPage <= start) {
            return currentPage;
        }
        if (currentPage >= getPageCount() - 1 - end) {
            // Shifts the page back by the number of pages that have no dot, so the last page lands
            // on the last dot.
            return currentPage - (getPageCount() - visibleItemCount);
        }
        return start;
    }
}
