/*
 * Lists delivery zones, each one holding its multipolygon as a list of GeoPoint lists.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

data class GeoZonesResponse(
    @Json(name = "geo_zones") val zones: List<GeoZone> = emptyList()
) {
    class GeoZone(@Json(name = "multipolygon") val polygon: List<List<GeoPoint>> = emptyList())
}
