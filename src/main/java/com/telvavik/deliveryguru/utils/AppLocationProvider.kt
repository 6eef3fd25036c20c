/*
 * Delivers the device location as an RxJava stream that emits one fix or fails. The chain checks
 * location permission, then the location settings through Play services, then returns the last
 * known location or, when there is none, requests one high-accuracy update and relays it through a
 * subject. The settings check and last-location lookup block with Tasks.await, which throws on the
 * main thread, so subscription has to run on another scheduler.
 */
package com.telvavik.deliveryguru.utils

import android.content.Context
import android.location.Location
import android.os.Looper

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Tasks
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.exceptions.LocationSettingsException
import com.telvavik.deliveryguru.exceptions.LocationTimeoutException
import com.telvavik.deliveryguru.exceptions.NoPermissionException

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class AppLocationProvider @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val appSchedulers: AppSchedulers
) {
    private fun getLocation(): Observable<Location> = checkLocationPermission()
        .flatMap { checkLocationSettings() }
        .flatMapObservable { getLocationStream() }

    /**
     * take(1) ends the stream after the first fix, which disposes the update stream and removes
     * its listener; if no fix arrives within 60 seconds, timed on the computation scheduler, a
     * LocationTimeoutException is emitted instead.
     */
    fun getSingleLocation(): Observable<Location> = getLocation()
        .take(1)
        .timeout(
            LOCATION_UPDATE_TIMEOUT,
            TimeUnit.MILLISECONDS,
            appSchedulers.computation(),
            Observable.error(LocationTimeoutException())
        )

    /**
     * Evaluated when getLocation is called, not on subscription, so permission is checked at the
     * time the stream is built.
     */
    private fun checkLocationPermission(): Single<Empty> {
        return if (Utils.hasLocationPermission()) {
            Single.just(Empty)
        } else {
            Single.error(NoPermissionException())
        }
    }

    /**
     * Blocks until the settings check finishes. RESOLUTION_REQUIRED wraps the resolvable exception
     * in LocationSettingsException so a caller can resolve it; other ApiException codes carry
     * null, and causes that are not ApiException are rethrown and surface as the stream's error.
     */
    private fun checkLocationSettings(): Single<Empty> {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(getLocationRequest())
        val task = LocationServices.getSettingsClient(App.instance()).checkLocationSettings(builder.build())
        return try {
            Tasks.await(task)
            Single.just(Empty)
        } catch (failure: ExecutionException) {
            val exception = failure.cause as? ApiException ?: throw failure
            if (exception.statusCode != LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                Single.error(LocationSettingsException(null))
            } else {
                Single.error(LocationSettingsException(exception as ResolvableApiException))
            }
        }
    }

    private fun getLocationStream(): Observable<Location> {
        val client = LocationServices.getFusedLocationProviderClient(appContext)

        // A cached fix is returned at once without starting location updates.
        val lastLocation = Tasks.await(client.lastLocation)
        if (lastLocation != null) {
            Timber.d("using last location $lastLocation")
            return Observable.just(lastLocation)
        }

        Timber.d("no last location, starting location update")
        val subject = PublishSubject.create<Location>()
        val listener = LocationListener { location ->
            Timber.d("new location $location")
            subject.onNext(location)
        }

        // Updates are delivered on the main looper; the listener is removed when the subject's
        // stream terminates or is disposed.
        client.requestLocationUpdates(getLocationRequest(), listener, Looper.getMainLooper())

        return subject
            .doOnTerminate {
                Timber.d("terminate")
                client.removeLocationUpdates(listener)
            }
            .doOnDispose {
                Timber.d("dispose")
                client.removeLocationUpdates(listener)
            }
    }

    private fun getLocationRequest(): LocationRequest {
        // Interval 0 ms, no minimum distance and at most one update, so the request yields a
        // single fix.
        return LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0)
            .setMinUpdateDistanceMeters(0f)
            .setMaxUpdates(1)
            .build()
    }

    companion object {
        private const val LOCATION_UPDATE_TIMEOUT: Long = 60000
    }
}
