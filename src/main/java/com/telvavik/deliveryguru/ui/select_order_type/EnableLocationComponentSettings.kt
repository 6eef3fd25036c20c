/*
 * Turns the Mapbox location component on by setting enabled on the settings object it is given.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

internal object EnableLocationComponentSettings : (LocationComponentSettings) -> Unit {
    override fun invoke(updateSettings: LocationComponentSettings) {
        updateSettings.enabled = true
    }
}
