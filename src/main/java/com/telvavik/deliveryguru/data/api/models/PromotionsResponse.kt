/*
 * Promotions response holding the banners list, which is empty by default.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class PromotionsResponse(
    @Json(name = "banners")
    val banners: List<Banner> = emptyList()
)
