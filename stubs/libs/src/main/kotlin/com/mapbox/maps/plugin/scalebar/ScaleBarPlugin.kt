// Stand-in for Mapbox Maps v10's scale bar plugin: a bar of a round distance at the map's bottom left while enabled.
package com.mapbox.maps.plugin.scalebar

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

val MapView.scalebar: ScaleBarPlugin
    get() = scaleBarPlugin

class ScaleBarPlugin internal constructor(private val mapView: MapView) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    var enabled = true
        set(value) {
            field = value
            mapView.invalidate()
        }

    internal fun draw(canvas: Canvas, map: MapboxMap) {
        if (!enabled) return
        val density = mapView.resources.displayMetrics.density
        val metersPerPixel = map.metersPerPixel()
        val most = MAX_WIDTH_DP * density * metersPerPixel
        val unit = 10.0.pow(floor(log10(most)))
        val meters = listOf(5.0, 2.0, 1.0).map { it * unit }.first { it <= most }
        val left = 8 * density
        // The bar is drawn at the bottom left, while Mapbox places its scale bar at the top left
        // by default.
        val y = mapView.height - 8 * density
        paint.strokeWidth = 2 * density
        paint.textSize = 10 * density
        canvas.drawLine(left, y, left + (meters / metersPerPixel).toFloat(), y, paint)
        val label = if (meters >= 1000) "${(meters / 1000).toBigDecimal().stripTrailingZeros().toPlainString()} km"
        else "${meters.toBigDecimal().stripTrailingZeros().toPlainString()} m"
        canvas.drawText(label, left, y - 4 * density, paint)
    }

    private companion object {
        const val MAX_WIDTH_DP = 100
    }
}
