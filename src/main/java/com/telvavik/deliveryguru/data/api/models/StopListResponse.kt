/*
 * Stop-list dishes from JSON. ids() maps them to menu item ids in list order.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class StopListResponse(
    @Json(name = "stop_list_dishes")
    val items: List<StopListItem> = emptyList()
) {
    fun ids(): List<Long> = items.map { it.menuItemId }
}
