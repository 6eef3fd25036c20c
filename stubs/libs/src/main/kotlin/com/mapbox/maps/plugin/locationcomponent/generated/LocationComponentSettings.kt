// Stand-in for Mapbox Maps v10's LocationComponentSettings: whether the user's location puck is shown.
package com.mapbox.maps.plugin.locationcomponent.generated

class LocationComponentSettings internal constructor() {
    var enabled = false
}
