package com.telvavik.deliveryguru.data.api.models.events

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class EventImage constructor(
    @Json(name = "thumb_url") val thumb: String? = null,
    @Json(name = "main_url") val big: String? = null
) : Parcelable {

    override fun describeContents() = 0
    /**
     * Writes thumb and then big, in the order createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(thumb)
            writeString(big)
        }
    }

    class Creator : Parcelable.Creator<EventImage> {
        /**
         * Event's creator also calls this once per image, after reading the image count.
         */
        override fun createFromParcel(parcel: Parcel): EventImage = parcel.run {
            return@run EventImage(
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int) = Array<EventImage?>(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventImage> = Creator()
    }
}
