/*
 * Reads the "time" key into an Int that is named for seconds and defaults to 0.
 */
package com.telvavik.deliveryguru.data.api.models.auth

import com.squareup.moshi.Json

class ServerTimeResponse(
    @Json(name = "time")
    val timeSeconds: Int = 0
)
