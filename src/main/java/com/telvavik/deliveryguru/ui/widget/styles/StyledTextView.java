/*
 * Button-like text view whose text color and left compound drawable switch between a normal and a
 * pressed color while touched. init reads four colors and an optional drawable from the
 * StyledTextView styleable, with app colors as fallbacks, then applies the normal look.
 * onTouchEvent swaps the colors on press and release, and tintDrawables colors every compound
 * drawable.
 */
package com.telvavik.deliveryguru.ui.widget.styles;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.AppCompatTextView;

import com.telvavik.deliveryguru.R;

public class StyledTextView extends AppCompatTextView {

    private int iconColorNormal;
    private int iconColorPressed;

    private int textColorNormal;
    private int textColorPressed;

    public StyledTextView(Context context) {
        super(context);
        init(null);
    }

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StyledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        final AppCompatDrawableManager drawableManager = AppCompatDrawableManager.get();

        final Context context = getContext();

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StyledTextView);

        iconColorNormal = a.getColor(0,
                getResources().getColor(R.color.DefaultButtonIconColor));

        iconColorPressed = a.getColor(1,
                getResources().getColor(R.color.DefaultButtonIconColorPressed));

        textColorNormal = a.getColor(3,
                getResources().getColor(R.color.DefaultButtonTextColor));

        textColorPressed = a.getColor(4,
                getResources().getColor(R.color.DefaultButtonPressedTextColor));

        // A missing resource id reads as 0, which leaves the left drawable null.
        int imageSrc = a.getResourceId(2, 0);

        a.recycle();

        Drawable drawable = null;

        if (imageSrc != 0) {
            drawable = drawableManager.getDrawable(context, imageSrc);
        }

        // Only the left slot is set and the other three are passed null, while intrinsic bounds
        // give the drawable its natural size.
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tintDrawables(iconColorNormal);

        setTextColor(textColorNormal);

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        int action = event.getAction();

        // ACTION_MOVE and other actions leave the colors unchanged, so sliding a finger off the
        // view keeps the pressed look until UP or CANCEL.
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                tintDrawables(iconColorPressed);
                setTextColor(textColorPressed);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tintDrawables(iconColorNormal);
                setTextColor(textColorNormal);
                break;

        }

        super.onTouchEvent(event);
        // Returns true whatever the base class returns, so this view consumes every touch event
        // and keeps receiving the gesture after DOWN.
        return true;

    }

    private void tintDrawables(int color) {

        // The array holds the left, top, right and bottom slots, and empty slots are null and
        // skipped.
        Drawable[] drawables = getCompoundDrawables();

        for (Drawable drawable : drawables)
            if (drawable != null)
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);

    }

}
