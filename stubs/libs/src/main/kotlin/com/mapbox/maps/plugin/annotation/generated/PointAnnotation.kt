// Stand-in for Mapbox Maps v10's point annotations: icons from the style's images at their points, with click listeners.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.google.gson.JsonElement
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager = add(PointAnnotationManager(mapView))

class PointAnnotation internal constructor(val id: Long, var point: Point) {
    var iconImage: String? = null
    var iconAnchor: IconAnchor? = null
    var iconSize: Double? = null
    var symbolSortKey: Double? = null
    var data: JsonElement? = null
}

class PointAnnotationOptions {
    private var point: Point? = null
    private var iconImage: String? = null
    private var iconAnchor: IconAnchor? = null
    private var iconSize: Double? = null
    private var symbolSortKey: Double? = null
    private var data: JsonElement? = null

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(iconImage: String) = apply { this.iconImage = iconImage }
    fun withIconAnchor(iconAnchor: IconAnchor) = apply { this.iconAnchor = iconAnchor }
    fun withIconSize(iconSize: Double) = apply { this.iconSize = iconSize }
    fun withSymbolSortKey(symbolSortKey: Double) = apply { this.symbolSortKey = symbolSortKey }
    fun withData(data: JsonElement) = apply { this.data = data }

    internal fun build(id: Long) = PointAnnotation(id, requireNotNull(point) { "point is required" }).also {
        it.iconImage = iconImage
        it.iconAnchor = iconAnchor
        it.iconSize = iconSize
        it.symbolSortKey = symbolSortKey
        it.data = data
    }
}

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

class PointAnnotationManager internal constructor(mapView: MapView) : AnnotationManager<PointAnnotation>(mapView) {
    private val clickListeners = mutableListOf<OnPointAnnotationClickListener>()
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    var iconAllowOverlap: Boolean? = null
    /**
     * This flag is stored but never read by placed(), so it has no effect here. In Mapbox it lets
     * other icons be placed over this one.
     */
    var iconIgnorePlacement: Boolean? = null

    fun create(option: PointAnnotationOptions): PointAnnotation = add(option::build)

    fun addClickListener(listener: OnPointAnnotationClickListener) = clickListeners.add(listener)

    override fun draw(canvas: Canvas, map: MapboxMap) {
        val images = map.style?.images ?: return
        placed(map).forEach { (a, box) -> canvas.drawBitmap(images.getValue(a.iconImage!!), null, box, paint) }
    }

    internal fun onTap(x: Float, y: Float, map: MapboxMap): Boolean {
        val hit = placed(map).lastOrNull { it.second.contains(x, y) }?.first ?: return false
        return clickListeners.toList().any { it.onAnnotationClick(hit) }
    }

    /** Icons placed in sort-key order; an icon whose image is not in the style is not shown, and without
     *  overlap allowed an icon that collides with one already placed is left out. */
    private fun placed(map: MapboxMap): List<Pair<PointAnnotation, RectF>> {
        val images = map.style?.images ?: return emptyList()
        val result = mutableListOf<Pair<PointAnnotation, RectF>>()
        annotations.sortedBy { it.symbolSortKey ?: 0.0 }.forEach { a ->
            val image = a.iconImage?.let { images[it] } ?: return@forEach
            val p = map.pixelFor(a.point)
            val w = (image.width * (a.iconSize ?: 1.0)).toFloat()
            val h = (image.height * (a.iconSize ?: 1.0)).toFloat()
            val top = if (a.iconAnchor == IconAnchor.BOTTOM) p.y - h else p.y - h / 2
            val box = RectF(p.x - w / 2, top, p.x + w / 2, top + h)
            if (iconAllowOverlap == true || result.none { RectF.intersects(it.second, box) }) result += a to box
        }
        return result
    }
}
