/*
 * Wraps the single zone that the server returns under the geo_zone key.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class GeozoneResponse(
    @Json(name = "geo_zone") val geozone: GeozoneJson
)
