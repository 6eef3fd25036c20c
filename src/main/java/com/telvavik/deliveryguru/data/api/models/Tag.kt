/*
 * Moshi model of a tag, with a Long id defaulting to 0 and an optional name.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class Tag(
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "name")
    val name: String? = null
)
