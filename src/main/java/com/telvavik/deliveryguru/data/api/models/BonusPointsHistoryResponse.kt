/*
 * Paged bonus-points history: a list of entries plus nullable paging fields that may be left
 * unset.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class BonusPointsHistoryResponse(
        @Json(name = "point_histories") val pointHistories: List<BonusPointsHistoryJson> = emptyList(),
        @Json(name = "page_size") val pageSize: Int? = null,
        @Json(name = "page_number") val pageNumber: Int? = null,
        @Json(name = "total_pages") val totalPages: Int? = null,
        @Json(name = "total_entries") val totalEntries: Int? = null
)
