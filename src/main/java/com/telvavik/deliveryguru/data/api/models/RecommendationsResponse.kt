/*
 * Recommended menu items read from the menu_items key, empty by default.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class RecommendationsResponse(
    @Json(name = "menu_items")
    val menuItems: List<MenuItemJson> = emptyList()
)
