// Stand-in for Mapbox Maps v10's IconAnchor: where a point annotation's icon sits on its point.
package com.mapbox.maps.extension.style.layers.properties.generated

/**
 * This stub has only two anchors, while Mapbox's IconAnchor also has the sides and corners.
 */
enum class IconAnchor {
    CENTER,
    BOTTOM
}
