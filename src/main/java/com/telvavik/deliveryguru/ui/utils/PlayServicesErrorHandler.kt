/*
 * Reacts to Play services and location-settings failures by starting Google's resolution flow or
 * its error dialog, and notifies subscribers when a related activity result returns. All
 * subscribers share one handler, registered with ActivityResultController on the first subscribe
 * and removed once the list empties, so subscribe and unsubscribe calls must be paired.
 */
package com.telvavik.deliveryguru.ui.utils

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.common.GoogleApiAvailability
import com.telvavik.deliveryguru.exceptions.LocationSettingsException
import com.telvavik.deliveryguru.exceptions.PlayServicesConnectionError
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import timber.log.Timber
import javax.inject.Inject

class PlayServicesErrorHandler @Inject constructor(
    private val activity: Activity,
    private val activityResultController: ActivityResultController,
    private val dialogsController: DialogsController
) {

    private val listeners: MutableList<Runnable> = ArrayList()

    fun subscribe(listener: Runnable) {
        listeners.add(listener)

        // Later listeners are still reached because the handler walks the shared list each time it
        // fires.
        if (listeners.size > 1) {
            return
        }

        // Result code and data are ignored; every listener runs on any result for either request
        // code.
        val handler = ActivityResultController.Handler { _, _ ->
            listeners.forEach { obj: Runnable -> obj.run() }
        }

        activityResultController.registerHandler(ActivityResultController.PLAY_SERVICES_LOCATION_SETTINGS, handler)
        activityResultController.registerHandler(ActivityResultController.PLAY_SERVICES_RESOLUTION, handler)
    }

    fun unsubscribe(listener: Runnable) {
        listeners.remove(listener)

        // Unregisters whenever the list ends up empty, even if the removed listener was never
        // added.
        if (listeners.isEmpty()) {
            activityResultController.unregisterHandler(ActivityResultController.PLAY_SERVICES_LOCATION_SETTINGS)
            activityResultController.unregisterHandler(ActivityResultController.PLAY_SERVICES_RESOLUTION)
        }
    }


    fun handlerError(throwable: Throwable) {
        if (throwable is LocationSettingsException) {
            if (throwable.resolvableApiException != null) {
                try {
                    throwable.resolvableApiException.startResolutionForResult(
                        activity,
                        100
                    )
                } catch (e: IntentSender.SendIntentException) {
                    Timber.e(e)
                }
            }
        }

        if (throwable is PlayServicesConnectionError) {
            val result = throwable.connectionResult
            if (result.hasResolution()) {
                try {
                    result.startResolutionForResult(activity, ActivityResultController.PLAY_SERVICES_RESOLUTION)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            } else {
                val dialog = GoogleApiAvailability.getInstance().getErrorDialog(
                    activity, result.errorCode,
                    101
                )
                if (dialog != null) {
                    dialogsController.show(dialog)
                }
            }
        }
    }
}
