// Stand-in for Google Play location's settings check (SettingsClient, LocationSettingsRequest,
// LocationSettingsStatusCodes): it passes when one of the LocationManager's providers is enabled; otherwise it fails
// as Play services does, with a ResolvableApiException whose resolution opens the phone's location settings.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SettingsClient internal constructor(private val context: Context) {
    /**
     * Play services' version gives a Task of LocationSettingsResponse; this one completes with
     * null on success.
     */
    fun checkLocationSettings(request: LocationSettingsRequest): Task<Void?> {
        if (request.requests.all { context.locationManager().enabledProviders(it.priority).isNotEmpty() }) {
            return Tasks.forResult(null)
        }
        val settings = PendingIntent.getActivity(context, 0,
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE)
        return Tasks.forException(ResolvableApiException(
            Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings)))
    }
}

class LocationSettingsRequest private constructor(internal val requests: List<LocationRequest>) {
    class Builder {
        private val requests = mutableListOf<LocationRequest>()

        fun addLocationRequest(request: LocationRequest) = apply { requests += request }
        fun build() = LocationSettingsRequest(requests.toList())
    }
}

object LocationSettingsStatusCodes {
    const val RESOLUTION_REQUIRED = CommonStatusCodes.RESOLUTION_REQUIRED
}
