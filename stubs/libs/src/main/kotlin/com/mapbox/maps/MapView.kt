// Stand-in for Mapbox Maps v10's MapView: no tile renderer; it draws a plain background, the annotations at their
// projected points, the location puck and the scale bar, pans on drags, zooms on pinches and reports taps on pins.
package com.mapbox.maps

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin
import kotlin.math.hypot

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val mapboxMap = MapboxMap(this)
    internal val annotationPlugin = AnnotationPlugin(this)
    internal val gestures = GesturesPlugin()
    internal val locationPlugin = LocationComponentPlugin(this)
    internal val scaleBarPlugin = ScaleBarPlugin(this)

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            mapboxMap.zoomBy(detector.scaleFactor)
            return true
        }
    })
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    init {
        setWillNotDraw(false)
    }

    fun getMapboxMap(): MapboxMap = mapboxMap

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(BACKGROUND)
        annotationPlugin.draw(canvas, mapboxMap)
        locationPlugin.draw(canvas, mapboxMap)
        scaleBarPlugin.draw(canvas, mapboxMap)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // the visible part of the map changed, as the renderer reports it
        if (oldw > 0 && oldh > 0) mapboxMap.notifyCameraChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        locationPlugin.onAttached()
    }

    override fun onDetachedFromWindow() {
        locationPlugin.onDetached()
        super.onDetachedFromWindow()
    }

    /**
     * Only drags and pinches move the map here; Mapbox's own gestures also rotate, tilt, fling and
     * zoom on double tap.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // focal point of the pointers that stay down
        val leaving = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1
        var x = 0f
        var y = 0f
        var n = 0
        for (i in 0 until event.pointerCount) if (i != leaving) { x += event.getX(i); y += event.getY(i); n++ }
        x /= n
        y /= n
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mapboxMap.cancelAnimation()
                parent?.requestDisallowInterceptTouchEvent(true)
                downX = x
                downY = y
                dragging = false
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> dragging = true
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && hypot(x - downX, y - downY) > touchSlop) dragging = true
                if (dragging && !scaleDetector.isInProgress) mapboxMap.panBy(x - lastX, y - lastY)
            }
            MotionEvent.ACTION_UP -> if (!dragging) annotationPlugin.onTap(x, y, mapboxMap)
        }
        lastX = x
        lastY = y
        return true
    }

    private companion object {
        const val BACKGROUND = 0xFFF2EFE9.toInt()
    }
}
