/*
 * Carries a latitude/longitude pair through Moshi JSON and through Parcel.
 */
package com.telvavik.deliveryguru.data.api.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class Coordinates(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<Coordinates> {
        /**
         * Reads in writeToParcel's order, latitude first. Kotlin evaluates arguments left to
         * right, so swapping either side swaps the values.
         */
        override fun createFromParcel(parcel: Parcel) = Coordinates(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int) = arrayOfNulls<Coordinates?>(size)
    }
}
