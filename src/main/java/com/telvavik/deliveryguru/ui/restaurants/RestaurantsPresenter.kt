/*
 * Drives the restaurants screen by fetching the restaurant list and a single device location on
 * the io scheduler. It delivers the results on the main thread to viewState, the recording
 * RestaurantsMvpView$$State that Moxy attaches through @InjectViewState.
 */
package com.telvavik.deliveryguru.ui.restaurants

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.RestaurantRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.AppLocationProvider
import com.telvavik.deliveryguru.utils.AppSchedulers
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class RestaurantsPresenter @Inject constructor(
        private val appSchedulers: AppSchedulers,
        private val restaurantRepository: RestaurantRepository,
        private val appLocationProvider: AppLocationProvider): BaseMoxyActivityPresenter<RestaurantsMvpView>() {



    fun loadRestaurants() {
        // showLoading goes out before the request starts, so it always comes before the loaded or
        // error call that ends the load.
        viewState.showLoading()
        var disposable = restaurantRepository.getRestaurants()
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe ( { response -> viewState.onRestaurantsLoaded(response) },
                        { errorThrowable ->
                            Timber.e(errorThrowable)
                            viewState.onRestaurantsLoadingError(errorThrowable)
                        } )
        // The subscription is registered through the base presenter's unsubscribeOnDetach rather
        // than stored in a field.
        disposable.unsubscribeOnDetach()
    }

    fun getLocation() {
        // blockUi is matched by unblockUi in both subscribe callbacks, so the screen is released
        // whether a location arrives or the request fails.
        viewState.blockUi()
        var disposable = appLocationProvider.getSingleLocation()
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe ({ location ->
                                viewState.unblockUi()
                                viewState.onLocationReceiver(location) },
                            {error ->
                                viewState.unblockUi()
                                viewState.onLocationError(error) })
        disposable.unsubscribeOnDetach()
    }
}
