// Stand-in for Mapbox Maps v10's MapboxMap: style loading, the camera (Web-Mercator, 512-dp tiles) and its listeners.
package com.mapbox.maps

import android.animation.ValueAnimator
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

class MapboxMap internal constructor(private val view: MapView) {
    private var center: Point = Point.fromLngLat(0.0, 0.0)
    private var padding = EdgeInsets(0.0, 0.0, 0.0, 0.0)
    private var zoom = 0.0
    private val cameraListeners = mutableListOf<OnCameraChangeListener>()
    private var animator: ValueAnimator? = null
    internal var style: Style? = null
        private set

    val cameraState: CameraState
        get() = CameraState(center, padding, zoom)

    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded) {
        val loading = Style(styleUri) { view.invalidate() }
        style = loading
        view.invalidate()
        // Nothing is fetched or parsed here. The callback is posted straight to the main looper,
        // and it is dropped if a later loadStyleUri has replaced this style. Mapbox instead
        // downloads and parses the style before it calls onStyleLoaded.
        Handler(Looper.getMainLooper()).post { if (style === loading) onStyleLoaded.onStyleLoaded(loading) }
    }

    fun addOnCameraChangeListener(onCameraChangeListener: OnCameraChangeListener) {
        cameraListeners += onCameraChangeListener
    }

    fun setCamera(cameraOptions: CameraOptions) {
        cancelAnimation()
        moveTo(cameraOptions.center ?: center, cameraOptions.zoom ?: zoom, cameraOptions.padding ?: padding)
    }

    fun <T> gesturesPlugin(function: GesturesPlugin.() -> T): T = view.gestures.function()

    internal fun ease(cameraOptions: CameraOptions, duration: Long) {
        cancelAnimation()
        val from = cameraState
        val to = CameraState(cameraOptions.center ?: center, cameraOptions.padding ?: padding, cameraOptions.zoom ?: zoom)
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener {
                val f = it.animatedValue as Float
                fun mix(a: Double, b: Double) = a + (b - a) * f
                moveTo(
                    Point.fromLngLat(mix(from.center.longitude(), to.center.longitude()), mix(from.center.latitude(), to.center.latitude())),
                    mix(from.zoom, to.zoom),
                    EdgeInsets(mix(from.padding.top, to.padding.top), mix(from.padding.left, to.padding.left),
                        mix(from.padding.bottom, to.padding.bottom), mix(from.padding.right, to.padding.right))
                )
            }
            start()
        }
    }

    internal fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    internal fun panBy(dx: Float, dy: Float) {
        val c = world(center)
        moveTo(pointAt(c.x - dx, c.y - dy), zoom, padding)
    }

    internal fun zoomBy(scale: Float) = moveTo(center, zoom + log2(scale.toDouble()), padding)

    internal fun notifyCameraChanged() = cameraListeners.toList().forEach { it.onCameraChanged() }

    /** Screen pixel of a coordinate: the camera center sits in the middle of the padded view. */
    internal fun pixelFor(point: Point): PointF {
        val c = world(center)
        val p = world(point)
        val x = padding.left + (view.width - padding.left - padding.right) / 2 + p.x - c.x
        val y = padding.top + (view.height - padding.top - padding.bottom) / 2 + p.y - c.y
        return PointF(x.toFloat(), y.toFloat())
    }

    internal fun metersPerPixel() = EARTH_CIRCUMFERENCE * cos(Math.toRadians(center.latitude())) / worldSize()

    private fun moveTo(newCenter: Point, newZoom: Double, newPadding: EdgeInsets) {
        center = newCenter
        zoom = newZoom.coerceIn(0.0, MAX_ZOOM)
        padding = newPadding
        view.invalidate()
        notifyCameraChanged()
    }

    private fun worldSize() = TILE_SIZE * view.resources.displayMetrics.density * 2.0.pow(zoom)

    private fun world(point: Point): PointF64 {
        val s = worldSize()
        val sinLat = sin(Math.toRadians(point.latitude().coerceIn(-MAX_LATITUDE, MAX_LATITUDE)))
        return PointF64((point.longitude() + 180) / 360 * s, (0.5 - ln((1 + sinLat) / (1 - sinLat)) / (4 * PI)) * s)
    }

    private fun pointAt(x: Double, y: Double): Point {
        val s = worldSize()
        val lng = ((x / s * 360 - 180) % 360 + 540) % 360 - 180
        val lat = Math.toDegrees(atan(sinh(PI * (1 - 2 * y.coerceIn(0.0, s) / s))))
        return Point.fromLngLat(lng, lat.coerceIn(-MAX_LATITUDE, MAX_LATITUDE))
    }

    private class PointF64(val x: Double, val y: Double)

    private companion object {
        const val TILE_SIZE = 512.0
        const val MAX_ZOOM = 22.0
        const val MAX_LATITUDE = 85.051128779806
        const val EARTH_CIRCUMFERENCE = 40075016.686
    }
}
