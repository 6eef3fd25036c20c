/*
 * Holds app-wide constants: a 0.5 alpha for disabled menu items, counts, a deep-link host, and
 * string values for map language and server.
 */
package com.telvavik.deliveryguru.utils

object Consts {
    const val DISABLED_MENU_ITEM_ALPHA = 0.5f
    const val RESTAURANTS_SORT_VISIBLE_COUNT = 5
    const val REGION_ADDRESS_STORE_HOURS = 4
    const val DEEP_LINK_HOST_SEARCH = "search"

    const val MAP_LANGUAGE_ENGLISH = "english"
    const val MAP_LANGUAGE_ARABIC = "arabic"
    const val MAP_SERVER_STAGE = "stage"
    const val MAP_SERVER_PROD = "production"
}
