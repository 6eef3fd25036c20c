/*
 * JSON promotion record with an id, nullable name and discount text, and an integer percent.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class PromoAction(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String?,
    @Json(name = "discount")
    val discount: String?,
    @Json(name = "percent")
    val percent: Int
)
