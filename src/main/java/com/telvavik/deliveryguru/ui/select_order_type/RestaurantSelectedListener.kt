/*
 * Passes the id of a selected marker's restaurant to the activity's showRestaurantInfo.
 */
package com.telvavik.deliveryguru.ui.select_order_type

class RestaurantSelectedListener(
    private val activity: SelectOrderTypeActivity,
) : RestaurantMarkers.Listener {

    override fun onRestaurantSelected(id: Long) {
        activity.showRestaurantInfo(id)
    }
}
