// Stand-in for Mapbox Maps v10's gestures plugin settings (MapView pans on drags and zooms on pinches; it never rotates).
package com.mapbox.maps.plugin.gestures

class GesturesPlugin internal constructor() {
    /**
     * Setting this changes nothing here, since this map never rotates. In Mapbox it turns
     * two-finger rotation on or off.
     */
    var rotateEnabled = true
}
