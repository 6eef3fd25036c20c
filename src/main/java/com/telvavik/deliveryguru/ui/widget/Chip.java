/*
 * Makes a tappable toggle label that tracks a selected flag and paints its rounded background and
 * text color from one of three color pairs: normal, selected or disabled. A click flips the
 * selection only while the view is enabled, repaints, then notifies the listener. Most color
 * setters only store the value, so the new colors appear only after apply(), setSelected,
 * setEnabled or a click repaints. Disabled colors take priority over selected ones.
 */
package com.telvavik.deliveryguru.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvavik.deliveryguru.R;

public class Chip extends FrameLayout {

    private OnCheckedChangeListner changeListener;
    private int textColor;
    private int selectedTextColor;
    private int disabledTextColor;
    private int backgroundColor;
    private int disabledBackgroundColor;
    private int selectedBackgroundColor;

    public interface OnCheckedChangeListner {

        void onCheckedChanged(View v, boolean checked);
    }

    private boolean selected;
    private TextView chipTextView;
    private int cornerRadius;



    public Chip(Context context) {
        super(context);
        // The radius is computed before initBackgroundColor because the drawable reads it; 14dp at
        // density 2.0 gives 28px.
        cornerRadius = dipToPixels(14);
        initView();
        initBackgroundColor();
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = dipToPixels(14);
        initView();
        initBackgroundColor();
    }

    public Chip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = dipToPixels(14);
        initView();
        initBackgroundColor();
    }

    private void initView() {
        inflate(getContext(), R.layout.chip_view, this);
        chipTextView = findViewById(R.id.chipTextView);
        // The listener receives the inner text view as its view argument, not the chip itself.
        setOnClickListener(v -> {
            if(isEnabled()) {
                selected = !selected;
                initBackgroundColor();

                if (changeListener != null) {
                    changeListener.onCheckedChanged(chipTextView, selected);
                }
            }
        });
    }

    public void setText(String text) {
        chipTextView.setText(text);
    }

    public void setDisabledBackgroundColor(int disabledBackgroundColor) {
        this.disabledBackgroundColor = disabledBackgroundColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // Unlike the other color setters, this one repaints the text at once, but only when not
        // selected.
        chipTextView.setTextColor(selected ? selectedTextColor : textColor);
    }

    public void setChangeListener(OnCheckedChangeListner chipChangeListener) {
        changeListener = chipChangeListener;
    }

    @Override
    public void setSelected(boolean selected) {
        // The listener fires even when the value is unchanged, and this path does not check
        // isEnabled.
        this.selected = selected;

        if (changeListener != null) {
            changeListener.onCheckedChanged(chipTextView, selected);
        }

        initBackgroundColor();
    }

    public void refreshState() {
        // Clears the selection without notifying the listener; the repaint comes from the
        // setEnabled override.
        selected = false;
        setEnabled(true);
    }

    private void initBackgroundColor() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // Eight values are the x and y radii of each of the four corners, so every corner is
        // rounded equally.
        shape.setCornerRadii(new float[] {
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
        });
        // A disabled chip uses the disabled colors whatever its selected state is.
        int bgColor = backgroundColor;
        if(isEnabled()) {
            bgColor = selected ? selectedBackgroundColor : backgroundColor;
            chipTextView.setTextColor(selected ? selectedTextColor : textColor);
        } else {
            bgColor = disabledBackgroundColor;
            chipTextView.setTextColor(disabledTextColor);
        }
        shape.setColor(bgColor);
        setBackground(shape);
    }

    public int dipToPixels(float dipValue) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel: 14dp at density 2.625 is
        // 36.75, which becomes 37.
        return (int) (dipValue * metrics.density + 0.5f);
    }

    public void setSelectedBackgroundColor(int selectedBackgroundColor) {
        this.selectedBackgroundColor = selectedBackgroundColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setDisabledTextColor(int disabledTextColor) {
        this.disabledTextColor = disabledTextColor;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Only stores the color and skips super, so the drawable is not replaced until the next
        // repaint.
        this.backgroundColor = backgroundColor;
    }

    /**
     * Call after the color setters so the stored colors take effect.
     */
    public void apply() {
        initBackgroundColor();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super runs first so that isEnabled() inside initBackgroundColor already sees the new
        // value.
        super.setEnabled(enabled);
        initBackgroundColor();
    }
}
