/*
 * Draws a run of text as a label: the text in a fixed size and color over a filled, rounded
 * rectangle with padding on each side. The constructor reads the padding, radius and colors once
 * from resources. getSize reserves the padded width. draw then paints the background and the text
 * on the same baseline.
 */
package com.telvavik.deliveryguru.ui.restaurants;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.telvavik.deliveryguru.R;

public class PickupLabelSpan extends ReplacementSpan {

    private int sidePadding;
    private float verticalPadding;
    private float cornerRadius;
    private int backgroundColor;

    private float textSize;
    private int textColor;

    private Context context;
    /**
     * draw reuses this Rect for the glyph bounds, so a draw call does not allocate a new one.
     */
    private Rect bounds = new Rect();

    public PickupLabelSpan(Context context) {
        this.context = context;
        sidePadding = context.getResources().getDimensionPixelSize(R.dimen.pickup_label_side_padding);
        verticalPadding = context.getResources().getDimension(R.dimen.pickup_label_vertical_padding);
        cornerRadius = context.getResources().getDimension(R.dimen.pickup_label_corner_radius);

        backgroundColor = context.getResources().getColor(R.color.DefaultInfoTagBackgroundColor);

        // Indices 0 and 1 below follow the order of this attribute array, and a missing attribute
        // yields -1.
        TypedArray attrs = context.obtainStyledAttributes(R.style.D2,
                new int[]{android.R.attr.textSize, android.R.attr.textColor});

        textSize = attrs.getDimensionPixelSize(0, -1);
        textColor = attrs.getColor(1, -1);

        // The TypedArray is released once both values are read and must not be used after this.
        attrs.recycle();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.setTextSize(textSize);
        // The shared paint's size is set first so this width matches what draw paints: 40px of
        // text with 8px side padding reserves 56px. fm is left untouched, so the line metrics come
        // from the paint.
        return (int) paint.measureText(text, start, end) + 2 * sidePadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setTextSize(textSize);

        int width = (int) paint.measureText(text, start, end) + 2 * sidePadding;
        paint.getTextBounds(text.toString(), start, end, bounds);
        // This is the tight glyph height, not the full line height.
        int height = bounds.bottom - bounds.top;

        paint.setColor(backgroundColor);
        // The box runs from above the baseline y by the glyph height plus padding to below it by
        // the padding: height 20, padding 4 and y 100 give top 76 and bottom 104. It is painted
        // before the text so the text lands on top.
        canvas.drawRoundRect(new RectF(x, y - height - verticalPadding, x + width, y + verticalPadding), cornerRadius, cornerRadius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + sidePadding, y, paint);
    }
}
