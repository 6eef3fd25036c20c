// Stand-in for Google Play location's LocationRequest (and its Builder) and Priority: what a request asks of the
// LocationManager's provider (the stand-in FusedLocationProviderClient reads it).
package com.google.android.gms.location

/**
 * These values are internal in this stub, while Play services' LocationRequest offers public
 * getters for them.
 */
class LocationRequest private constructor(
    internal val priority: Int,
    internal val intervalMillis: Long,
    internal val minUpdateDistanceMeters: Float,
    internal val maxUpdates: Int
) {
    class Builder(private val priority: Int, private val intervalMillis: Long) {
        private var minUpdateDistanceMeters = 0f
        private var maxUpdates = Int.MAX_VALUE

        fun setMinUpdateDistanceMeters(meters: Float) = apply { minUpdateDistanceMeters = meters }
        fun setMaxUpdates(maxUpdates: Int) = apply { this.maxUpdates = maxUpdates }
        fun build() = LocationRequest(priority, intervalMillis, minUpdateDistanceMeters, maxUpdates)
    }
}

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
}
