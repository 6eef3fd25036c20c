/*
 * Switches off rotation gestures on the given Mapbox gestures plugin, then returns null.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import com.mapbox.maps.plugin.gestures.GesturesPlugin

object DisableRotationGestures : (GesturesPlugin) -> Any? {
    override fun invoke(gesturesPlugin: GesturesPlugin): Any? {
        gesturesPlugin.rotateEnabled = false
        return null
    }
}
