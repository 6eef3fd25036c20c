// Stand-in for Mapbox Maps v10's polyline annotations: lines through their projected points.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import com.mapbox.geojson.LineString
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

fun AnnotationPlugin.createPolylineAnnotationManager(): PolylineAnnotationManager = add(PolylineAnnotationManager(mapView))

class PolylineAnnotation internal constructor(val id: Long, var geometry: LineString) {
    var lineWidth: Double? = null
    var lineColorInt: Int? = null
}

class PolylineAnnotationOptions {
    private var geometry: LineString? = null
    private var lineWidth: Double? = null
    private var lineColor: Int? = null

    fun withGeometry(geometry: LineString) = apply { this.geometry = geometry }
    fun withLineWidth(lineWidth: Double) = apply { this.lineWidth = lineWidth }
    fun withLineColor(lineColor: Int) = apply { this.lineColor = lineColor }

    internal fun build(id: Long) = PolylineAnnotation(id, requireNotNull(geometry) { "geometry is required" }).also {
        it.lineWidth = lineWidth
        it.lineColorInt = lineColor
    }
}

class PolylineAnnotationManager internal constructor(mapView: MapView) : AnnotationManager<PolylineAnnotation>(mapView) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Joins are drawn round here, while the line-join of Mapbox's style spec defaults to
        // miter.
        strokeJoin = Paint.Join.ROUND
    }

    fun create(option: PolylineAnnotationOptions): PolylineAnnotation = add(option::build)

    override fun draw(canvas: Canvas, map: MapboxMap) = annotations.forEach { a ->
        val path = Path()
        a.geometry.coordinates().forEachIndexed { i, point ->
            val p = map.pixelFor(point)
            if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y)
        }
        paint.color = a.lineColorInt ?: Color.BLACK
        paint.strokeWidth = ((a.lineWidth ?: 1.0) * mapView.resources.displayMetrics.density).toFloat()
        canvas.drawPath(path, paint)
    }
}
