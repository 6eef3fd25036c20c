/*
 * Pickup shipping method settings holding its pickup points, empty by default.
 */
package com.telvavik.deliveryguru.data.api.models

class Pickup : SettingsShippingMethod() {

    var points: List<PickupPoint> = emptyList()
}
