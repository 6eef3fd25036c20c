// Stand-in for Mapbox Maps v10's polygon annotations: filled rings with an outline at their projected points.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import com.mapbox.geojson.Polygon
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

fun AnnotationPlugin.createPolygonAnnotationManager(): PolygonAnnotationManager = add(PolygonAnnotationManager(mapView))

class PolygonAnnotation internal constructor(val id: Long, var geometry: Polygon) {
    var fillColorInt: Int? = null
    var fillOutlineColorInt: Int? = null
}

class PolygonAnnotationOptions {
    private var geometry: Polygon? = null
    private var fillColor: Int? = null
    private var fillOutlineColor: Int? = null

    fun withGeometry(geometry: Polygon) = apply { this.geometry = geometry }
    fun withFillColor(fillColor: Int) = apply { this.fillColor = fillColor }
    fun withFillOutlineColor(fillOutlineColor: Int) = apply { this.fillOutlineColor = fillOutlineColor }

    internal fun build(id: Long) = PolygonAnnotation(id, requireNotNull(geometry) { "geometry is required" }).also {
        it.fillColorInt = fillColor
        it.fillOutlineColorInt = fillOutlineColor
    }
}

class PolygonAnnotationManager internal constructor(mapView: MapView) : AnnotationManager<PolygonAnnotation>(mapView) {
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outline = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun create(option: PolygonAnnotationOptions): PolygonAnnotation = add(option::build)

    override fun draw(canvas: Canvas, map: MapboxMap) = annotations.forEach { a ->
        val path = Path().apply { fillType = Path.FillType.EVEN_ODD }
        a.geometry.coordinates().forEach { ring ->
            ring.forEachIndexed { i, point ->
                val p = map.pixelFor(point)
                if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y)
            }
            path.close()
        }
        fill.color = a.fillColorInt ?: Color.BLACK
        canvas.drawPath(path, fill)
        // When no outline color is set this stub draws no outline, whereas Mapbox uses the fill
        // color for the outline when fill-outline-color is unset.
        a.fillOutlineColorInt?.let { outline.color = it; canvas.drawPath(path, outline) }
    }
}
