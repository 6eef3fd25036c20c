/*
 * A shipping method read from JSON, with an optional type, pickup point and delivery address. The
 * geozone is non-null and defaults to a fresh GeozoneJson.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.entity.ShippingType

class ShippingMethod(
    @Json(name = "id")
    val id: Long = 0L,
    @Json(name = "type")
    val type: ShippingType? = null,
    @Json(name = "point")
    val point: PickupPoint? = null,
    @Json(name = "delivery_address")
    val address: AddressJson? = null,
    @Json(name = "geo_zone")
    val geozone: GeozoneJson = GeozoneJson()
)
