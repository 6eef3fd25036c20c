/*
 * Moshi maps a restaurant JSON object onto Restaurant, and every field has a default, so a missing
 * key leaves zero, false, null or an empty list. Each image entry is an Image that holds only
 * thumb_url.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class Restaurant(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "pickup_point") val pickupAvailable: Boolean = false,
    @Json(name = "name") val name: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "landmark") val landmark: String? = null,
    @Json(name = "coordinates") val location: LocationJson? = null,
    @Json(name = "opening_hours") val workingHours: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "images") val images: List<Image> = emptyList(),
) {

    /**
     * Only the thumb_url key of each images entry is mapped, and thumb stays null when that key is
     * missing.
     */
    data class Image(
        @Json(name = "thumb_url") val thumb: String? = null,
    )

}
