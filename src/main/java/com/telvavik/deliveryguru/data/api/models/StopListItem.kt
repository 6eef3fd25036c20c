/*
 * One stop-list entry, holding a menu item id that defaults to 0.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class StopListItem(
    @Json(name = "menu_item_id")
    val menuItemId: Long = 0L
)
