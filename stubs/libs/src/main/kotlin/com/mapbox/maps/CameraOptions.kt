// Stand-in for Mapbox Maps v10's CameraOptions, EdgeInsets and CameraState: the camera values the app sets and reads.
package com.mapbox.maps

import com.mapbox.geojson.Point

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

/**
 * Mapbox's CameraOptions and CameraState also carry bearing and pitch, and CameraOptions an
 * anchor; this camera has none of them.
 */
class CameraOptions private constructor(val center: Point?, val padding: EdgeInsets?, val zoom: Double?) {
    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var zoom: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun build() = CameraOptions(center, padding, zoom)
    }
}

class CameraState(val center: Point, val padding: EdgeInsets, val zoom: Double)
