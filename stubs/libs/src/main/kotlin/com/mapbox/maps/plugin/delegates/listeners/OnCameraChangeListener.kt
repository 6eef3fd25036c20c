// Stand-in for Mapbox Maps v10's OnCameraChangeListener: told after every change of the camera.
package com.mapbox.maps.plugin.delegates.listeners

fun interface OnCameraChangeListener {
    /**
     * Mapbox passes CameraChangedEventData to this callback, but this one takes no argument.
     */
    fun onCameraChanged()
}
