// Stand-in for Google Play location's FusedLocationProviderClient and LocationListener: the last fix and the updates
// come from Android's own LocationManager (its enabled providers) instead of Play services' fused provider.
package com.google.android.gms.location

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

fun interface LocationListener {
    fun onLocationChanged(location: Location)
}

class FusedLocationProviderClient internal constructor(private val manager: LocationManager) {
    private val registered = ConcurrentHashMap<LocationListener, android.location.LocationListener>()

    /** The newest of the enabled providers' last known fixes, or null when none has one. */
    val lastLocation: Task<Location?>
        get() = Tasks.forResult(manager.enabledProviders().mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.elapsedRealtimeNanos })

    /** Updates from the best enabled provider (GPS while none is, as Android then waits for it), at most maxUpdates. */
    fun requestLocationUpdates(request: LocationRequest, listener: LocationListener, looper: Looper): Task<Void?> {
        val provider = manager.enabledProviders(request.priority).firstOrNull() ?: LocationManager.GPS_PROVIDER
        var left = request.maxUpdates
        val forward = android.location.LocationListener { location ->
            if (--left <= 0) removeLocationUpdates(listener)
            listener.onLocationChanged(location)
        }
        registered[listener] = forward
        manager.requestLocationUpdates(provider, request.intervalMillis, request.minUpdateDistanceMeters, forward, looper)
        // The returned task is already complete, whereas Play services completes it later, once
        // the request is registered.
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(listener: LocationListener): Task<Void?> {
        registered.remove(listener)?.let(manager::removeUpdates)
        return Tasks.forResult(null)
    }
}
