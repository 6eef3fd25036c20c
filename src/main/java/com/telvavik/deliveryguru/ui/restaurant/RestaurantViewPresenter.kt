/*
 * Starts map navigation from the user's current location to the selected restaurant, in the map
 * app the user picked. onAppSelected stores the app, then either fetches the location or asks the
 * view for permission. locationPermissionHandler and playServicesListener both re-check the
 * permission and retry getLocation. getLocation blocks the UI, reads one location on the io
 * scheduler and handles the result on the main thread. It either launches navigation or passes the
 * error to playServicesErrorHandler. playServicesListener is registered only between attachView
 * and detachView.
 */
package com.telvavik.deliveryguru.ui.restaurant

import android.location.Location

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.ui.utils.ActivityLauncher
import com.telvavik.deliveryguru.ui.utils.PermissionRequestController
import com.telvavik.deliveryguru.ui.utils.PlayServicesErrorHandler
import com.telvavik.deliveryguru.utils.AppLocationProvider
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Utils

import javax.inject.Inject

import timber.log.Timber

@InjectViewState
class RestaurantViewPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val activityLauncher: ActivityLauncher,
    private val playServicesErrorHandler: PlayServicesErrorHandler,
    private val appLocationProvider: AppLocationProvider
) : BaseMoxyPresenter<RestaurantViewMvpView>() {
    var restaurant: Restaurant? = null
    /**
     * Stays GOOGLE if getLocation is reached through the permission handler or the play services
     * listener before onAppSelected has run.
     */
    private var directionsApp = ActivityLauncher.NavigationMapType.GOOGLE
    /**
     * Called back by playServicesErrorHandler, such as after a play services error it handled. It
     * retries only if permission is now granted.
     */
    private val playServicesListener = Runnable {
        if (Utils.hasLocationPermission()) {
            getLocation()
        }
    }

    fun onAppSelected(mapType: ActivityLauncher.NavigationMapType) {
        directionsApp = mapType
        if (Utils.hasLocationPermission()) {
            getLocation()
        } else {
            viewState.requestLocationPermission()
        }
    }

    fun getLocation() {
        // Both the success and the error callbacks unblock, so the UI stays blocked only while the
        // location request is pending.
        viewState.blockUi()
        val disposable = appLocationProvider.getSingleLocation()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ location: Location ->
                viewState.unblockUi()
                launchNavigation(location)
            }) { throwable: Throwable ->
                Timber.e(throwable)
                viewState.unblockUi()
                playServicesErrorHandler.handlerError(throwable)
            }
        // Hands the subscription to the base presenter's detach handling rather than keeping a
        // reference here.
        disposable.unsubscribeOnDetach()
    }

    private fun launchNavigation(userLocation: Location) {
        // If the restaurant, its location or either coordinate is null, the method returns without
        // navigating, and the UI has already been unblocked.
        val destinationLat: Double = restaurant?.location?.latitude ?: return
        val destinationLong: Double = restaurant?.location?.longitude ?: return
        activityLauncher.startMapNavigation(
            directionsApp,
            userLocation.latitude,
            userLocation.longitude,
            destinationLat,
            destinationLong
        )
    }

    /**
     * Ignores both callback arguments and reads the permission state itself, so a denied result
     * shows the error instead of fetching.
     */
    val locationPermissionHandler =
        PermissionRequestController.Handler { _, _ ->
            if (Utils.hasLocationPermission()) {
                getLocation()
            } else {
                viewState.showPermissionError()
            }
        }

    override fun attachView(view: RestaurantViewMvpView) {
        super.attachView(view)
        playServicesErrorHandler.subscribe(playServicesListener)
    }

    override fun detachView(view: RestaurantViewMvpView) {
        super.detachView(view)
        playServicesErrorHandler.unsubscribe(playServicesListener)
    }
}
