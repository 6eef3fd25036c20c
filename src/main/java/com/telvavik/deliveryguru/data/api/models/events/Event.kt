/*
 * Models an event that Moshi maps from snake_case JSON keys and that is passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle fields in the
 * same order: id, a presence flag with the type name, title, description, seconds, and then the
 * image count followed by each image.
 */
package com.telvavik.deliveryguru.data.api.models.events

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Event constructor(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "event_type") val type: EventType? = null,
    @Json(name = "title") val title: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "created_at") val createAtSeconds: Long = 0L,
    @Json(name = "images") val images: List<EventImage> = emptyList()
) : Parcelable {

    /**
     * The server gives seconds, so for example 1500 becomes 1500000 milliseconds.
     */
    fun createdAtMillis(): Long = createAtSeconds * 1000

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            // Writes 1 and then the enum name when type is set, or 0 when it is not, so the reader
            // knows whether a name follows.
            type?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            writeString(title)
            writeString(description)
            writeLong(createAtSeconds)
            writeInt(images.size)
            images.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event = parcel.run {
            return@run Event(
                readInt(),
                if (readInt() == 0) null else EventType.valueOf(readString()!!),
                readString()!!,
                readString()!!,
                readLong(),
                MutableList(readInt()) { EventImage.CREATOR.createFromParcel(this) }
            )
        }

        override fun newArray(size: Int) = Array<Event?>(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }
}
