/*
 * Reacts to a location permission result: when granted, asks the presenter to load the nearest
 * restaurant. Otherwise, it hides the restaurant card and shows the no-permission dialog.
 */
package com.telvavik.deliveryguru.ui.select_order_type

class NearestRestaurantLocationListener(
    private val activity: SelectOrderTypeActivity,
    private val listener: SelectOrderTypeActivity.RestaurantCardListener,
) : (Boolean) -> Unit {

    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            activity.presenter.loadNearestRestaurant()
        } else {
            activity.restaurantCard.hideRestaurant()
            listener.showNoLocationPermissionDialog()
        }
    }
}
