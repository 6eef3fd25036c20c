/*
 * Fixed string names for file caches; note that the value of RESTAURANTS is singular,
 * "restaurant".
 */
package com.telvavik.deliveryguru.utils

object FileCacheNames {

    const val REGIONS = "regions"
    const val BANNERS = "banners"
    const val RESTAURANTS = "restaurant"
    const val TAGS = "tags"
    const val MENU = "menu"
    const val SEARCH_QUERIES = "search_queries"
    const val FEEDBACK = "feedback"
    const val ORDERS = "orders"
}
