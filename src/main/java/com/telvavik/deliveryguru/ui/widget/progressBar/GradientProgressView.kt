/*
 * Draws an indeterminate progress bar: a gradient stroke with rounded caps, half the view's width
 * long, slides left to right across the view in an endless 1.3-second loop. onMeasure stores the
 * size and builds the shader from the colors passed to setGradient, so new colors take effect at
 * the next measure pass. Each draw renders the view and the stroke into an offscreen bitmap,
 * applies a rounded-corner mask there, then copies the result to the real canvas. Visibility
 * changes and window attach and detach start and stop the animator, whose updates move translateX
 * and request a redraw.
 */
package com.telvavik.deliveryguru.ui.widget.progressBar

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class GradientProgressView : View {
    var viewWidth: Float = 0f
    var viewHeight: Float = 0f

    private lateinit var containerPaint: Paint
    private var maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private var paint = Paint()
    private var colorStart: Int = 0
    private var colorEnd: Int = 0
    /**
     * Negative values are ignored; paint copies this value only in init, during construction.
     */
    var strokeWidth = 15f
        set(value) {
            if (value >= 0) {
                field = value
            }
        }
    /**
     * Corner radius of the mask: 60 times the system display density, e.g. 180 px at density 3.
     */
    private var round = getPx(60)
    private var translateX = -viewWidth / 3

    private var anim: ValueAnimator? = null
    private var resumeOnAttach = false

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context) : this(context, null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init()
    }

    /**
     * Only stores the colors; the paint gets them when onMeasure next builds its shader.
     */
    fun setGradient(colorStart: Int, colorEnd: Int) {
        this.colorEnd = colorEnd
        this.colorStart = colorStart
    }

    fun getPx(px: Int): Float {
        return px * Resources.getSystem().displayMetrics.density
    }

    fun init() {
        containerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        setWillNotDraw(false)
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.pathEffect = CornerPathEffect(10f)
        paint.strokeWidth = strokeWidth
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = resolveSize(widthMeasureSpec, widthMeasureSpec) + paddingLeft + paddingRight
        val h = resolveSize(heightMeasureSpec, heightMeasureSpec) + paddingTop + paddingBottom
        setMeasuredDimension(w, h)
        viewWidth = w.toFloat()

        viewHeight = h.toFloat()

        // The gradient spans x 0 to half the width, the stroke's own length; being in the canvas's
        // local coordinates, it moves with the translated stroke, keeping colorStart at its left
        // end.
        paint.shader = LinearGradient(0f, 0f, viewWidth / 2, 0f, colorStart, colorEnd, Shader.TileMode.CLAMP)
    }

    private fun createMask(width: Int, height: Int, round: Float): Bitmap {
        // The ALPHA_8 bitmap is made fully opaque, then the rounded rectangle is cleared, so
        // opacity remains only in the corners outside the curve.
        val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        val canvas = Canvas(mask)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = -0x1
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), round, round, paint)
        return mask
    }

    override fun draw(canvas: Canvas) {
        // A new canvas-sized bitmap per frame lets the mask erase pixels without touching the
        // window's canvas.
        val background = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
        val compositeCanvas = Canvas(background)

        super.draw(compositeCanvas)

        drawProgress(compositeCanvas)

        // Clears everything outside the rounded rectangle before drawing to the real canvas
        val mask = createMask(canvas.width, canvas.height, round)
        if (mask != null) {
            compositeCanvas.drawBitmap(mask, 0f, 0f, maskPaint)
            canvas.drawBitmap(background, 0f, 0f, containerPaint)
        }
    }


    /**
     * Draws the stroke at mid-height from translateX to translateX plus half the width; save and
     * restore keep the translation out of the mask draw.
     */
    private fun drawProgress(canvas: Canvas) {

        val centerCy = viewHeight / 2
        canvas.save()
        canvas.translate(translateX, centerCy)
        canvas.drawLine(0f, 0f, viewWidth / 2, 0f, paint)
        canvas.restore()
    }


    /**
     * Hidden states stop the loop; any other value restarts it from the beginning, before the
     * framework applies the change.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == View.INVISIBLE
            || visibility == View.GONE
        ) {
            stopAnimation()
        } else {
            startAnimation()
        }
        super.setVisibility(visibility)
    }

    private fun startAnimation() {
        stopAnimation()
        // The half-width stroke starts fully off the left edge and ends fully off the right: at
        // width 400 it runs from -200 to 600, where it spans 600 to 800.
        anim = ValueAnimator.ofFloat(-viewWidth / 2, viewWidth * 1.5.toFloat())
        anim?.duration = 1300
        anim?.repeatCount = ValueAnimator.INFINITE
        anim?.addUpdateListener { valueAnimator ->
            translateX = valueAnimator.animatedValue as Float
            postInvalidate()
        }
        anim?.start()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) {
            resumeOnAttach = false
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        resumeOnAttach = anim != null
        stopAnimation()
        super.onDetachedFromWindow()
    }

    private fun stopAnimation() {
        // Listeners are removed so no more redraws are posted; the reference is dropped only when
        // the animator had started.
        if (anim != null) {
            anim!!.removeAllListeners()
            if (anim!!.isStarted) {
                anim!!.pause()
                anim = null
            }
        }
    }

}
