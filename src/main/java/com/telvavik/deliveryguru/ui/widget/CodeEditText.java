/*
 * Shows a short code entry that draws its own content instead of the normal text. maxLength equal
 * cells each show a dot while empty or the entered character once filled, in mirrored order for
 * RTL. onTextChanged and onKeyUp share the textChanged flag: a digit key release with no text
 * change since the previous key release replaces the whole text with that digit. Disabling
 * switches the drawn characters to an error color.
 */
package com.telvavik.deliveryguru.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.utils.ViewUtils;

public class CodeEditText extends AppCompatEditText {

    /**
     * Number of cells onDraw draws; characters past this count are not drawn.
     */
    private int maxLength = 4;
    private Paint dotsPaint;
    /**
     * Given in dp here and scaled to pixels in the constructor.
     */
    private float dotsRadius = 5f;
    Paint textPaint = new Paint();
    private int defaultTextColor;
    private boolean textChanged;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        setCursorVisible(false);
        setBackground(null);

        dotsPaint = new Paint();
        dotsPaint.setAntiAlias(true);
        // Captured once; later setTextColor calls change only textPaint, so the dots keep this
        // color.
        defaultTextColor = getTextColors().getDefaultColor();
        dotsPaint.setColor(getTextColors().getDefaultColor());

        dotsRadius *= getResources().getDisplayMetrics().density;


        textPaint.setColor(defaultTextColor);
        textPaint.setTextSize(60);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Overrides the fixed size set above with the view's own text size.
        textPaint.setTextSize(getTextSize());
        textPaint.setTypeface(getTypeface());

        // A typeface read from the attributes replaces the view's current typeface when present.
        Typeface typeFace = ViewUtils.getTypeFace(context, attrs);
        if(typeFace != null) {
            textPaint.setTypeface(typeFace);
        }
    }

    public int getDefaultTextColor() {
        return defaultTextColor;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(!textChanged && isNumeric(keyCode)) {
            setText(String.valueOf(event.getDisplayLabel()));
            setSelection(length());
        }
        // Reset on every key release, so the next release judges only its own edit.
        textChanged = false;

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        textChanged = true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if(!enabled) {
            // Changes only the paint, without invalidate, so the new color shows on the next
            // redraw.
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.DefaultLoginCodeWrongTextColor));
        } else {
            textPaint.setColor(defaultTextColor);
        }
    }

    @Override
    public void setTextColor(int textColor) {
        // Skips super, so only the custom-drawn characters change color, not the dots.
        textPaint.setColor(textColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int availableWidth = getWidth();
        // A width of 400 gives cells of 100 with centers at 50, 150, 250 and 350; RTL mirrors
        // these to 350 down to 50.
        int itemWidth = availableWidth / maxLength;
        int hMargin = itemWidth / 2;
        int height = getHeight() / 2;
        int offset = height;

        boolean isRtl = ViewUtils.isRtl(this);

        // Each position shows either a dot (empty) or the entered character, centered in its cell
        for (int i = 1; i < maxLength + 1; i++) {
            int stableHMargin = itemWidth * i - hMargin;
            if(isRtl) {
                stableHMargin = getWidth() - stableHMargin;
            }

            if (getText().length() < i) {
                canvas.drawCircle(stableHMargin, offset, dotsRadius, dotsPaint);
            } else {
                // The baseline sits at three quarters of the view height: a height of 80 gives
                // offset 40 and baseline 60.
                canvas.drawText("" + getText().charAt(i - 1), stableHMargin, (height / 2) + offset, textPaint);
            }
        }
    }

    private boolean isNumeric(int keyCode) {
        return keyCode >= KeyEvent.KEYCODE_0
                && keyCode <= KeyEvent.KEYCODE_9;
    }


}
