/*
 * Converts GeoPoint to and from a two-number JSON array through Moshi.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * A polygon vertex; on the wire a `[longitude, latitude]` pair.
 */
class GeoPoint(val longitude: Double, val latitude: Double) {

    object JsonAdapter {
        /**
         * Fewer than two numbers throws IndexOutOfBoundsException; extra numbers are ignored.
         */
        @FromJson
        fun fromJson(pair: List<Double>) = GeoPoint(pair[0], pair[1])

        @ToJson
        fun toJson(point: GeoPoint): List<Double> = listOf(point.longitude, point.latitude)
    }
}
