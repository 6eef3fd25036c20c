/*
 * Loads a restaurant for the screen, either by id or the single restaurant, from the repository
 * off the main thread, and reports the result to the view state. Each load registers itself as the
 * attachment task before subscribing and clears it in both callbacks. Each load also hands its
 * subscription to the base presenter's detach handling.
 */
package com.telvavik.deliveryguru.ui.restaurant

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.repositories.RestaurantRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers

import javax.inject.Inject

import timber.log.Timber

@InjectViewState
class RestaurantActivityPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val restaurantRepository: RestaurantRepository
) : BaseMoxyPresenter<RestaurantActivityMvpView>() {

    fun loadRestaurant(id: Long) {
        setAttachmentTask { loadRestaurant(id) }

        val disposable = restaurantRepository.getRestaurant(id)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                removeAttachmentTask()
                viewState.onRestaurantLoaded(it)
            }, {
                // On failure the error is logged and shown with a retry.
                Timber.e(it)
                removeAttachmentTask()
                viewState.onError(it)
            })

        disposable.unsubscribeOnDetach()
    }

    fun loadSingleRestaurant() {
        setAttachmentTask { loadSingleRestaurant() }

        // Same flow as loadRestaurant, without an id.
        val disposable = restaurantRepository.getSingleRestaurant()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                removeAttachmentTask()
                viewState.onRestaurantLoaded(it)
            }, {
                Timber.e(it)
                removeAttachmentTask()
                viewState.onError(it)
            })

        disposable.unsubscribeOnDetach()
    }
}
