// Stand-in for Google Play location (com.google.android.gms.location) LocationServices: its settings and fused
// location clients, handing the work on to Android's own LocationManager of the context instead of Play services.
package com.google.android.gms.location

import android.content.Context
import android.location.LocationManager

object LocationServices {
    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(context)

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context.locationManager())
}

internal fun Context.locationManager(): LocationManager = getSystemService(LocationManager::class.java)

/** The manager's enabled providers that make fixes of their own (not the passive one), GPS first for high accuracy. */
internal fun LocationManager.enabledProviders(priority: Int = Priority.PRIORITY_HIGH_ACCURACY): List<String> =
    getProviders(true).filter { it != LocationManager.PASSIVE_PROVIDER }
        .sortedByDescending { priority == Priority.PRIORITY_HIGH_ACCURACY && it == LocationManager.GPS_PROVIDER }
