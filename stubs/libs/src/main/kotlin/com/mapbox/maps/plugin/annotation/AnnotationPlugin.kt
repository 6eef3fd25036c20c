// Stand-in for Mapbox Maps v10's annotation plugin: the managers of a MapView, drawn in the order they were created.
package com.mapbox.maps.plugin.annotation

import android.graphics.Canvas
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin

class AnnotationPlugin internal constructor(internal val mapView: MapView) {
    private val managers = mutableListOf<AnnotationManager<*>>()

    internal fun <M : AnnotationManager<*>> add(manager: M): M = manager.also { managers += it }

    internal fun remove(manager: AnnotationManager<*>) {
        managers -= manager
    }

    internal fun draw(canvas: Canvas, map: MapboxMap) = managers.forEach { it.draw(canvas, map) }

    /** A tap goes to the topmost point annotation under it; true when a click listener consumed it. */
    internal fun onTap(x: Float, y: Float, map: MapboxMap): Boolean =
        managers.asReversed().filterIsInstance<PointAnnotationManager>().any { it.onTap(x, y, map) }
}

abstract class AnnotationManager<T : Any> internal constructor(internal val mapView: MapView) {
    val annotations = mutableListOf<T>()
    private var nextId = 0L

    internal fun add(create: (Long) -> T): T = create(nextId++).also {
        annotations += it
        mapView.invalidate()
    }

    fun update(annotation: T) {
        if (annotation in annotations) mapView.invalidate()
    }

    fun deleteAll() {
        annotations.clear()
        mapView.invalidate()
    }

    /** Drops the manager's annotations and takes it off the map. */
    fun onDestroy() {
        deleteAll()
        mapView.annotations.remove(this)
    }

    internal abstract fun draw(canvas: Canvas, map: MapboxMap)
}
