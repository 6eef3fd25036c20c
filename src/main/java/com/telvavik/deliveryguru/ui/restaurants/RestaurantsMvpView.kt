/*
 * Declares the calls the restaurants screen receives: a loading signal, the restaurant list or its
 * loading error, and a device location or its error.
 */
package com.telvavik.deliveryguru.ui.restaurants

import android.location.Location
import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface RestaurantsMvpView : BaseActivityMvpView {
    fun showLoading()
    fun onRestaurantsLoaded(response: ApiResponse<List<Restaurant>>)
    fun onRestaurantsLoadingError(e: Throwable)
    fun onLocationReceiver(location: Location)
    fun onLocationError(error: Throwable)
}
