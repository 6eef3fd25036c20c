// Stand-in for Mapbox Maps v10's Style: the loaded style URI and the images added to it (no style renderer).
package com.mapbox.maps

import android.graphics.Bitmap

class Style internal constructor(val styleURI: String, private val onChange: () -> Unit) {
    internal val images = mutableMapOf<String, Bitmap>()

    fun addImage(imageId: String, bitmap: Bitmap) {
        images[imageId] = bitmap
        onChange()
    }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
