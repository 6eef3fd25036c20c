/*
 * Image view whose drawable is tinted one color normally and another while pressed. init reads
 * both colors once per construction from the first two entries of the StyledTextView styleable and
 * falls back to app color resources. refreshDrawableState reapplies the matching tint whenever the
 * view's state is refreshed.
 */
package com.telvavik.deliveryguru.ui.widget.styles;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.telvavik.deliveryguru.R;

public class StyledImageView extends AppCompatImageView {

    private int imageColorNormal;
    private int imageColorPressed;

    public StyledImageView(Context context) {
        super(context);
        init(null);
    }

    public StyledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public StyledImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StyledTextView);

        imageColorNormal = a.getColor(0,
                getResources().getColor(R.color.DefaultPrimaryButtonIconColor));

        imageColorPressed = a.getColor(1,
                getResources().getColor(R.color.DefaultPrimaryButtonPressedIconColor));

        // The TypedArray must be recycled after its last read, and both colors are already copied
        // into fields by this point.
        a.recycle();

        // Only tinted here if a drawable is already set when the view is constructed.
        if (getDrawable() != null) getDrawable().setColorFilter(imageColorNormal, PorterDuff.Mode.SRC_IN);

    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();

        // With no drawable there is nothing to tint, so only the base class refresh runs.
        if (getDrawable() == null)
            return;

        // SRC_IN keeps the drawable's shape from its alpha and fills it with the chosen color, so
        // the pressed and normal looks differ only in color.
        if (isPressed())
            getDrawable().setColorFilter(imageColorPressed, PorterDuff.Mode.SRC_IN);
        else
            getDrawable().setColorFilter(imageColorNormal, PorterDuff.Mode.SRC_IN);

    }

}
