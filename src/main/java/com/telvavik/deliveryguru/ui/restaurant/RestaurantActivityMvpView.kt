/*
 * Declares the two results the restaurant screen gets from its presenter: a loaded restaurant or a
 * load failure.
 */
package com.telvavik.deliveryguru.ui.restaurant

import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface RestaurantActivityMvpView : BaseActivityMvpView {
    fun onRestaurantLoaded(restaurant: Restaurant)

    fun onError(e: Throwable)
}
