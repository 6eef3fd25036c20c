/*
 * Draws a pill-shaped cart control that morphs between one wide button with a text label and two
 * round end buttons with minus and plus icons and a ticker counter. A single animationFraction,
 * from 0 (one button) to 1 (two buttons), drives everything onDraw paints: rectangle geometry,
 * colors blended from the whole-button state to each half's state, the text fade-out, and the icon
 * and counter fade-in. setState either jumps the fraction to an end value or runs a ValueAnimator
 * over it. While a transition runs, touches are swallowed. onTouchEvent tracks pressed and
 * disabled states per area and reports taps through ClickListener, swapping the two side callbacks
 * in right-to-left layouts.
 */
package com.telvavik.deliveryguru.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.robinhood.ticker.TickerUtils
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.utils.ViewUtils
import com.telvavik.deliveryguru.utils.dp
import com.telvavik.deliveryguru.utils.dpFloat
import com.telvavik.deliveryguru.utils.isRtl
import kotlin.math.max
import kotlin.math.min

class CartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The two resting layouts plus the in-between states held while the animator runs;
     * onTouchEvent ignores input in either transitioning state, and setState uses them to skip
     * redundant requests.
     */
    private enum class State {
        SINGLE_BUTTON,
        TWO_BUTTONS,
        TRANSITIONING_TO_SINGLE_BUTTON,
        TRANSITIONING_TO_TWO_BUTTONS
    }

    /**
     * Visual state of one clickable area, used as the key into the three color maps; PRESSED is
     * only set on ACTION_DOWN when the area is not DISABLED, and it is cleared on up or cancel.
     */
    private enum class ButtonState {
        NORMAL,
        PRESSED,
        DISABLED
    }

    /**
     * Fired on ACTION_UP: onMainButton in the single-button layout; in the two-button layout,
     * onButtonOne for the minus icon and onButtonTwo for the plus icon, whichever side each icon
     * sits on.
     */
    interface ClickListener {
        fun onMainButton()
        fun onButtonOne()
        fun onButtonTwo()
    }

    /**
     * Half the side of the square each icon is drawn into, centered on its button's inner rect.
     */
    private val drawableRadius = 19.dp(context)

    /**
     * Current transition animator, kept so a later setState can detach and cancel it.
     */
    private var animator: ValueAnimator? = null
    private val counter: AppTickerView

    private val strokeWidth: Float
    /**
     * Rectangles are inset by this so the outline, which is centered on the path, stays fully
     * inside the view.
     */
    private val strokeWidthHalf: Float

    private var state = State.SINGLE_BUTTON
    /**
     * Interpolation position, where 0 is the single-button layout and 1 the two-button layout;
     * every geometry, color and alpha value in onDraw is derived from it.
     */
    private var animationFraction = 0f

    /**
     * Set in onMeasure to half the smaller side, so each rounded rect has fully round ends.
     */
    private var cornerRadius = 0f

    var clickListener: ClickListener? = null

    private val colorInterpolator = ArgbEvaluatorCompat()
    /**
     * Color per ButtonState for outline, fill and text or icon tint; init fills every key, and the
     * public setters overwrite single entries.
     */
    private val strokeColors = mutableMapOf<ButtonState, Int>()
    private val fillColors = mutableMapOf<ButtonState, Int>()
    private val contentColors = mutableMapOf<ButtonState, Int>()

    private val fillPaint = Paint()
    private val strokePaint = Paint()

    /**
     * Reused each frame instead of allocating in onDraw; after the fill inset they hold the inner
     * areas the icons are centered on.
     */
    private val button1Rect = RectF()
    private val button2Rect = RectF()

    private var text = ""
    private val textPaint = Paint()
    private val textBounds = Rect()
    private val textAllCaps: Boolean

    /**
     * singleButtonState styles the whole control in the single layout; button1State and
     * button2State style the left and right halves in the two-button layout, regardless of layout
     * direction.
     */
    private var singleButtonState = ButtonState.NORMAL
    private var button1State = ButtonState.NORMAL
    private var button2State = ButtonState.NORMAL

    /**
     * Minus and plus icons, swapped in right-to-left layouts so that button1, always the left
     * rect, shows plus there.
     */
    private val button1Drawable: Drawable
    private val button2Drawable: Drawable

    init {
        inflate(context, R.layout.cart_button, this)

        counter = findViewById(R.id.cartButtonCounter)
        counter.setCharacterList(TickerUtils.getDefaultNumberList())

        isClickable = true
        // FrameLayout skips onDraw by default; this makes the custom drawing run.
        setWillNotDraw(false)

        val a = getContext().obtainStyledAttributes(attrs, R.styleable.CartButton)

        // Now actually let's figure out the colors
        val defaultBackgroundColor = a.getColor(6, ContextCompat.getColor(context, R.color.DefaultPrimaryButtonBackgroundColor))
        val defaultContentColor = a.getColor(0, ContextCompat.getColor(context, R.color.white))
        val defaultStrokeDisabledColor = a.getColor(3, ContextCompat.getColor(context, R.color.DefaultPrimaryButtonDisabledBackgroundColor))
        val defaultStrokePressedColor = a.getColor(7, defaultBackgroundColor)
        // Attribute colors are read by styleable index with resource fallbacks. setupColors at the
        // end of init then replaces the NORMAL and PRESSED fill, the PRESSED stroke, and the
        // NORMAL and PRESSED content entries, so only the DISABLED entries and the NORMAL stroke
        // keep these attribute values.
        fillColors[ButtonState.NORMAL] = defaultContentColor
        fillColors[ButtonState.DISABLED] = a.getColor(5, defaultContentColor)
        fillColors[ButtonState.PRESSED] = defaultStrokePressedColor

        strokeColors[ButtonState.NORMAL] = a.getColor(8, defaultBackgroundColor)
        strokeColors[ButtonState.DISABLED] = defaultStrokeDisabledColor
        strokeColors[ButtonState.PRESSED] = defaultStrokePressedColor

        contentColors[ButtonState.NORMAL] = a.getColor(1, defaultBackgroundColor)
        contentColors[ButtonState.DISABLED] = a.getColor(4, defaultStrokeDisabledColor)
        contentColors[ButtonState.PRESSED] = a.getColor(2, defaultContentColor)

        strokeWidth = a.getDimension(11, 1.dpFloat(context))
        strokeWidthHalf = strokeWidth / 2
        fillPaint.isAntiAlias = true
        strokePaint.apply {
            this.isAntiAlias = true
            style = Paint.Style.STROKE
            // Qualified so the Paint gets the view's stroke width rather than assigning its own
            // property inside apply.
            strokeWidth = this@CartButton.strokeWidth
        }

        textAllCaps = a.getBoolean(13, true)
        text = a.getString(12) ?: ""
        if (textAllCaps) {
            text = text.uppercase()
        }

        textPaint.apply {
            textSize = 14.dpFloat(context)
            // Centered alignment lets onDraw pass the view's horizontal middle as the x
            // coordinate.
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            typeface = Typeface.DEFAULT_BOLD
        }
        // The typeface from ViewUtils replaces the bold default only when one is returned.
        val typeface = ViewUtils.getTypeFace(context, attrs)
        if (typeface != null) {
            textPaint.typeface = typeface
        }

        val textAppearanceId = a.getResourceId(9, R.style.A)
        applyCounterTextAppearance(textAppearanceId)

        a.recycle()

        // mutate gives these instances their own state, so the alpha and tint set every frame do
        // not leak to other uses of the same vector resource; a failed load stops construction.
        button1Drawable = VectorDrawableCompat.create(resources, if (isRtl()) R.drawable.btn_morphing_plus else R.drawable.btn_morphing_minus, context.theme)?.mutate()
            ?: throw IllegalStateException()
        button2Drawable = VectorDrawableCompat.create(resources, if (isRtl()) R.drawable.btn_morphing_minus else R.drawable.btn_morphing_plus, context.theme)?.mutate()
            ?: throw IllegalStateException()

        // Runs last, so it overrides the colors read from attributes above.
        setupColors()
    }

    private fun setupColors() {
        val defaultPrimaryColor = ContextCompat.getColor(context, R.color.DefaultPrimaryButtonBackgroundColor)
        val defaultPrimaryContentColor = ContextCompat.getColor(context, R.color.DefaultPrimaryButtonTextColor)
        val defaultContentColor = ContextCompat.getColor(context, R.color.white)

        // A resource flag picks the scheme: filled uses the primary color as fill with the primary
        // content color in both states; otherwise the fill is the default background, content is
        // primary, and pressed content is R.color.white.
        if(resources.getBoolean(R.bool.filled_cart_buttons)) {
            setColorBackground(defaultPrimaryColor)
            setColorPressed(ContextCompat.getColor(context, R.color.DefaultPrimaryButtonPressedBackgroundColor))
            setColorContent(defaultPrimaryContentColor)
            setColorContentPressed(defaultPrimaryContentColor)
        } else {
            setColorBackground(ContextCompat.getColor(context, R.color.DefaultBackgroundColor))
            setColorPressed(defaultPrimaryColor)
            setColorContent(defaultPrimaryColor)
            setColorContentPressed(defaultContentColor)
        }
    }

    /**
     * Reads color and size from the style one attribute at a time, each falling back to the
     * counter's current value if the style lacks it.
     */
    private fun applyCounterTextAppearance(textAppearanceId: Int) {
        context.obtainStyledAttributes(textAppearanceId, intArrayOf(android.R.attr.textColor)).let {
            counter.textColor = it.getColor(0, counter.textColor)
            it.recycle()
        }

        context.obtainStyledAttributes(textAppearanceId, intArrayOf(android.R.attr.textSize)).let {
            counter.textSize = it.getDimension(0, counter.textSize)
            it.recycle()
        }

        ViewUtils.getTypeFace(context, textAppearanceId)?.let { counter.typeface = it }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: a 200 by 48 view gives 24, a full semicircle on each short side.
        cornerRadius = min(measuredWidth / 2f, measuredHeight / 2f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Colors blend from the single-layout state at fraction 0 to each button's own state at 1,
        // so a pressed or disabled half only shows through as the control opens.
        updatePaintColor(strokePaint, strokeColors, singleButtonState, button1State)
        // The right edge moves between width/2 + cornerRadius and height. With width 200, height
        // 48, stroke 2 and radius 24, it goes from 123 at fraction 0 to 47 at 1, leaving a circle
        // at the left; at 0.5 it sits at 85.
        button1Rect.set(
            strokeWidthHalf,
            strokeWidthHalf,
            animationValue(width / 2 + cornerRadius - strokeWidthHalf, height - strokeWidthHalf),
            height - strokeWidthHalf
        )
        canvas.drawRoundRect(button1Rect, cornerRadius, cornerRadius, strokePaint)

        updatePaintColor(strokePaint, strokeColors, singleButtonState, button2State)
        // Mirror of button1: in the same example the left edge goes from 77 to 153, so at fraction
        // 0 the rects overlap by two radii and read as one pill.
        button2Rect.set(
            animationValue(width / 2 - cornerRadius + strokeWidthHalf, width - height + strokeWidthHalf),
            strokeWidthHalf,
            width - strokeWidthHalf,
            height - strokeWidthHalf
        )
        canvas.drawRoundRect(button2Rect, cornerRadius, cornerRadius, strokePaint)

        // Fills are drawn after both outlines, so each fill paints over the part of the other
        // button's outline lying in the overlapping middle; the extra half-stroke inset starts the
        // fill at the outline's inner edge.
        updatePaintColor(fillPaint, fillColors, singleButtonState, button1State)
        button1Rect.inset(strokeWidthHalf, strokeWidthHalf)
        canvas.drawRoundRect(button1Rect, cornerRadius, cornerRadius, fillPaint)

        updatePaintColor(fillPaint, fillColors, singleButtonState, button2State)
        button2Rect.inset(strokeWidthHalf, strokeWidthHalf)
        canvas.drawRoundRect(button2Rect, cornerRadius, cornerRadius, fillPaint)

        updateTextPaint()
        // Using height/2 minus the bounds' center as the baseline puts the glyphs' vertical middle
        // at the view's middle: bounds from -10 to 0 in a 48 px view give a baseline of 29.
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        val centerX = width / 2
        canvas.drawText(text, centerX.toFloat(), height / 2 - textBounds.exactCenterY(), textPaint)

        updateButtonsDrawables()
        // Each icon gets a square of side 2 * drawableRadius around its inner rect's center, so
        // the icons follow the rects as they move.
        button1Drawable.setBounds(
            button1Rect.centerX().toInt() - drawableRadius,
            button1Rect.centerY().toInt() - drawableRadius,
            button1Rect.centerX().toInt() + drawableRadius,
            button1Rect.centerY().toInt() + drawableRadius
        )
        button1Drawable.draw(canvas)
        button2Drawable.setBounds(
            button2Rect.centerX().toInt() - drawableRadius,
            button2Rect.centerY().toInt() - drawableRadius,
            button2Rect.centerX().toInt() + drawableRadius,
            button2Rect.centerY().toInt() + drawableRadius
        )
        button2Drawable.draw(canvas)

        // Counter alpha is set during draw so it stays in step with each animation frame.
        updateCounterAlpha()
    }

    private fun updatePaintColor(paint: Paint, colors: Map<ButtonState, Int>, startState: ButtonState, endState: ButtonState) {
        // ArgbEvaluatorCompat blends ARGB channels linearly; at fraction 0.5 the paint gets the
        // color halfway between the two state colors.
        val color = colorInterpolator.evaluate(animationFraction, colors[startState], colors[endState])
        paint.color = color
    }

    /**
     * Linear blend: fraction 0.25 returns three quarters of the single value plus a quarter of the
     * double value.
     */
    private fun animationValue(singleButtonValue: Float, doubleButtonValue: Float) =
        singleButtonValue * (1 - animationFraction) + doubleButtonValue * animationFraction

    private fun updateTextPaint() {
        // Text is fully visible at fraction 0 and gone by 0.2. At 0.1, alpha is 0.5, which blends
        // halfway from transparent 0 to the single-button state's content color.
        val alpha = 1 - min(5 * animationFraction, 1f)
        textPaint.color = colorInterpolator.evaluate(alpha, 0, contentColors[singleButtonState])
    }

    private fun updateButtonsDrawables() {
        // Icons stay invisible until fraction 0.8 and reach full opacity at 1; at 0.9 this gives
        // 127.
        val alpha = (255 * max(5 * (animationFraction - .8f), 0f)).toInt()
        button1Drawable.alpha = alpha
        button2Drawable.alpha = alpha
        // Tint follows each button's state directly, so a pressed or disabled half changes icon
        // color without blending.
        button1Drawable.setTint(contentColors[button1State] ?: 0)
        button2Drawable.setTint(contentColors[button2State] ?: 0)
    }

    private fun updateCounterAlpha() {
        // Same curve as the icons: 0 up to fraction 0.8, then rising to 1.
        val alpha = max(5 * (animationFraction - .8f), 0f)
        counter.alpha = alpha
    }

    /**
     * Controls the look and clickability of the single-button layout; a disabled state survives
     * resetButtonsState because only PRESSED is cleared.
     */
    fun setComponentEnabled(enabled: Boolean) {
        singleButtonState = if (enabled) ButtonState.NORMAL else ButtonState.DISABLED
        invalidate()
    }

    /**
     * Applies to the left half in every layout direction; in right-to-left that half shows plus
     * and reports onButtonTwo.
     */
    fun setButton1Enabled(enabled: Boolean) {
        button1State = if (enabled) ButtonState.NORMAL else ButtonState.DISABLED
        invalidate()
    }

    /**
     * Applies to the right half in every layout direction; in right-to-left that half shows minus
     * and reports onButtonOne.
     */
    fun setButton2Enabled(enabled: Boolean) {
        button2State = if (enabled) ButtonState.NORMAL else ButtonState.DISABLED
        invalidate()
    }

    @JvmOverloads
    fun setState(singleButton: Boolean, animate: Boolean = false) {
        // A request matching the current resting layout does nothing. An animated request matching
        // a running transition is also ignored, while a non-animated one cancels it and jumps.
        if (singleButton && state == State.SINGLE_BUTTON) return
        if (singleButton && animate && state == State.TRANSITIONING_TO_SINGLE_BUTTON) return
        if (!singleButton && state == State.TWO_BUTTONS) return
        if (!singleButton && animate && state == State.TRANSITIONING_TO_TWO_BUTTONS) return

        // Update listeners are removed first so the old animator writes no further fraction. If it
        // is still running, cancel still calls its end listener, which sets that animator's target
        // state and fraction before the code below sets the new ones.
        animator?.removeAllUpdateListeners()
        animator?.cancel()

        if (animate) {
            animateState(singleButton)
        } else {
            // Jumping puts the fraction at an end value, so geometry and fades land at their final
            // values on the next draw.
            animationFraction = if (singleButton) 0f else 1f
            state = if (singleButton) State.SINGLE_BUTTON else State.TWO_BUTTONS
            invalidate()
        }
    }

    private fun animateState(singleButton: Boolean) {
        // The transition is marked first, so touches are ignored from here until onAnimationEnd.
        state = if (singleButton) State.TRANSITIONING_TO_SINGLE_BUTTON else State.TRANSITIONING_TO_TWO_BUTTONS
        val endValue = if (singleButton) 0f else 1f
        // Starts from whatever animationFraction holds now, with a fixed duration however far that
        // is from the end value.
        animator = ValueAnimator.ofFloat(animationFraction, endValue).apply {
            duration = ANIMATION_DURATION
            // Closing slows toward its end, while opening speeds up toward its end.
            interpolator = if (singleButton) DecelerateInterpolator() else AccelerateInterpolator()
            addUpdateListener {
                // Each frame stores the value and requests a redraw; onDraw derives everything
                // from it.
                animationFraction = it.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Also reached when the animator is cancelled, so an interrupted transition
                    // still leaves a resting state.
                    state = if (singleButton) {
                        State.SINGLE_BUTTON
                    } else {
                        State.TWO_BUTTONS
                    }
                    // Snaps to the exact end value after the last interpolated frame.
                    animationFraction = endValue
                    invalidate()
                }
            })
        }
        animator?.start()
    }

    @JvmOverloads
    fun setCount(count: Int, animate: Boolean = true) {
        // Delegates to the ticker, which animates digit changes unless animate is false.
        counter.setText(count.toString(), animate)
    }

    fun setColorBackground(@ColorInt color: Int) {
        fillColors[ButtonState.NORMAL] = color
        invalidate()
    }

    /**
     * Pressed fill and pressed outline share one color.
     */
    fun setColorPressed(@ColorInt color: Int) {
        fillColors[ButtonState.PRESSED] = color
        strokeColors[ButtonState.PRESSED] = color
        invalidate()
    }

    fun setColorContent(@ColorInt color: Int) {
        contentColors[ButtonState.NORMAL] = color
        invalidate()
    }

    fun setColorContentPressed(@ColorInt color: Int) {
        contentColors[ButtonState.PRESSED] = color
        invalidate()
    }

    /**
     * Stored as given; the all-caps setting only applies to the text read from XML in init.
     */
    fun setText(text: String) {
        this.text = text
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // During a transition, every event is consumed without changing pressed state or firing
        // callbacks.
        if (state == State.TRANSITIONING_TO_TWO_BUTTONS || state == State.TRANSITIONING_TO_SINGLE_BUTTON) {
            return true
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (state == State.SINGLE_BUTTON) {
                    if (singleButtonState != ButtonState.DISABLED) {
                        singleButtonState = ButtonState.PRESSED
                    }
                } else {
                    // The two-button layout is split at the horizontal middle, and the touch's x
                    // picks which half is pressed.
                    if (event.x < width / 2f) {
                        if (button1State != ButtonState.DISABLED) {
                            button1State = ButtonState.PRESSED
                        }
                    } else {
                        if (button2State != ButtonState.DISABLED) {
                            button2State = ButtonState.PRESSED
                        }
                    }
                }
                invalidate()
            }

            // The callback is chosen by the x of the up event, not the down. It fires whenever the
            // area under it is not disabled.
            MotionEvent.ACTION_UP -> {
                if (state == State.SINGLE_BUTTON) {
                    if (singleButtonState != ButtonState.DISABLED) {
                        clickListener?.onMainButton()
                    }
                } else {
                    if (event.x < width / 2f) {
                        if (button1State != ButtonState.DISABLED) {
                            // In right-to-left the left half holds the plus icon, so its tap maps
                            // to onButtonTwo.
                            if (isRtl()) {
                                clickListener?.onButtonTwo()
                            } else {
                                clickListener?.onButtonOne()
                            }
                        }
                    } else {
                        if (button2State != ButtonState.DISABLED) {
                            if (isRtl()) {
                                clickListener?.onButtonOne()
                            } else {
                                clickListener?.onButtonTwo()
                            }
                        }
                    }
                }
                // Pressed marks are cleared after the callback, leaving disabled states untouched.
                resetButtonsState()
                invalidate()
            }

            MotionEvent.ACTION_CANCEL -> {
                resetButtonsState()
                invalidate()
            }
        }
        // Returning true for every event keeps the view receiving the rest of each gesture.
        return true
    }

    /**
     * Only PRESSED reverts to NORMAL, so disabled areas stay disabled.
     */
    private fun resetButtonsState() {
        if (singleButtonState == ButtonState.PRESSED) {
            singleButtonState = ButtonState.NORMAL
        }
        if (button1State == ButtonState.PRESSED) {
            button1State = ButtonState.NORMAL
        }
        if (button2State == ButtonState.PRESSED) {
            button2State = ButtonState.NORMAL
        }
    }

    companion object {
        /**
         * Length of the morph and fade transition in milliseconds, whatever the starting fraction.
         */
        private const val ANIMATION_DURATION = 300L
    }
}
