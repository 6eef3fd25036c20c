// Stand-in for Mapbox Maps v10's location component: once enabled, a puck at the device's location from LocationManager.
package com.mapbox.maps.plugin.locationcomponent

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

val MapView.location: LocationComponentPlugin
    get() = locationPlugin

class LocationComponentPlugin internal constructor(private val mapView: MapView) {
    private val settings = LocationComponentSettings()
    private var last: Location? = null
    private var listening = false
    private val listener = LocationListener { onLocation(it) }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun updateSettings(function: LocationComponentSettings.() -> Unit) {
        settings.function()
        if (settings.enabled && mapView.isAttachedToWindow) start() else if (!settings.enabled) stop()
        mapView.invalidate()
    }

    internal fun onAttached() {
        if (settings.enabled) start()
    }

    internal fun onDetached() = stop()

    internal fun draw(canvas: Canvas, map: MapboxMap) {
        val location = last?.takeIf { settings.enabled } ?: return
        val p = map.pixelFor(Point.fromLngLat(location.longitude, location.latitude))
        val density = mapView.resources.displayMetrics.density
        paint.color = Color.WHITE
        // The puck here is always two fixed circles, a blue dot on a white ring sized by screen
        // density, whereas Mapbox draws its default puck from images and lets the puck be set
        // through the component's settings.
        canvas.drawCircle(p.x, p.y, 8 * density, paint)
        paint.color = PUCK
        canvas.drawCircle(p.x, p.y, 6 * density, paint)
    }

    @SuppressLint("MissingPermission")
    private fun start() {
        if (listening) return
        listening = true
        val manager = mapView.context.getSystemService(LocationManager::class.java)
        manager.getProviders(true).forEach { provider ->
            manager.getLastKnownLocation(provider)?.let(::onLocation)
            manager.requestLocationUpdates(provider, 1000L, 0f, listener, Looper.getMainLooper())
        }
    }

    private fun stop() {
        if (!listening) return
        listening = false
        mapView.context.getSystemService(LocationManager::class.java).removeUpdates(listener)
    }

    private fun onLocation(location: Location) {
        if (last.let { it == null || location.time >= it.time }) last = location
        mapView.invalidate()
    }

    private companion object {
        const val PUCK = 0xFF1E88E5.toInt()
    }
}
