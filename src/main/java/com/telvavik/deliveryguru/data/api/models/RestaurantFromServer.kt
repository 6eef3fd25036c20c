/*
 * Moshi maps a server restaurant object onto RestaurantFromServer, where id, name, pickup_point
 * and region_id have no default. Missing min_order_price_for_pickup, images or pickup_time fall
 * back to zero or an empty list.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Unlike Restaurant, name is non-null here, region_id and the pickup price and time are added, and
 * images use ItemImageJson.
 */
data class RestaurantFromServer(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String?,
    @Json(name = "pickup_point") val isPickupAvailable: Boolean,
    @Json(name = "phone") val phone: String?,
    @Json(name = "landmark") val landmark: String?,
    @Json(name = "opening_hours") val openingHours: String?,
    @Json(name = "coordinates") val coordinates: LocationJson?,
    @Json(name = "address") val address: String?,
    @Json(name = "region_id") val regionId: Int,
    @Json(name = "min_order_price_for_pickup") val minOrderPriceForPickup: BigDecimal = BigDecimal.ZERO,
    @Json(name = "images") val images: List<ItemImageJson> = emptyList(),
    @Json(name = "pickup_time") val pickupTimeMinutes: Int = 0,
)
