/*
 * Calls the restaurant presenter makes on its view: request location permission, report its
 * failure, plus BlockingView's calls.
 */
package com.telvavik.deliveryguru.ui.restaurant

import com.arellomobile.mvp.MvpView
import com.telvavik.deliveryguru.ui.base.BlockingView

interface RestaurantViewMvpView : MvpView,
        BlockingView {

    fun requestLocationPermission()
    fun showPermissionError()
}
