/*
 * Holds a delivery address together with its geozone, restaurant, price thresholds and timing
 * values, and makes it Parcelable so Android can pass it through a Parcel. address() joins city,
 * street and building into one line, and getAddressString builds on that line to add localized
 * labels. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 * Each nullable coordinates, geozoneId and restaurantId value is preceded by an int marker.
 */
package com.telvavik.deliveryguru.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Coordinates
import java.math.BigDecimal

class Address(val city: String = "", val street: String = "", val building: String = "",
              var coordinates: Coordinates? = null, var entrance: String = "",
              var floor: String = "", var apartment: String = "",
              var intercom: String = "",
              var comment: String? = null,
              var geozoneId: Long? = null,
              var restaurantId: Long? = null,
              var minDeliveryPrice: BigDecimal? = null,
              var minOrderPriceForPaidDelivery: BigDecimal? = null,
              var timestamp: Long = 0,
              var deliveryTime: Long = 0) : Parcelable {

    fun address(): String {
        // trim only removes outer spaces, so city "" with street "Main" and building "5" gives
        // "Main 5".
        return "$city $street $building".trim()
    }

    /**
     * Appends each non-empty part as ", <label> <value>" in the fixed order entrance, intercom,
     * floor, apartment. For example, entrance "2" and apartment "14" give "<address()>, <entrance
     * label> 2, <flat label> 14". The labels come from string resources, so the output depends on
     * the context's locale.
     */
    fun getAddressString(context: Context): String {
        val address = StringBuilder(this.address())

        if (!TextUtils.isEmpty(entrance)) {
            address.append(", ").append(context.getString(R.string.entrance_short))
            address.append(" ").append(entrance)
        }

        if (!TextUtils.isEmpty(intercom)) {
            address.append(", ").append(context.getString(R.string.intercom_short))
            address.append(" ").append(intercom)
        }

        if (!TextUtils.isEmpty(floor)) {
            address.append(", ").append(context.getString(R.string.floor_short))
            address.append(" ").append(floor)
        }

        if (!TextUtils.isEmpty(apartment)) {
            address.append(", ").append(context.getString(R.string.flat_short))
            address.append(" ").append(apartment)
        }

        return address.toString()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(city)
        writeString(street)
        writeString(building)
        // Writes 0 for null or 1 before the Coordinates body, so the reader knows whether a body
        // follows; geozoneId and restaurantId use the same marker scheme.
        if (coordinates == null) {
            writeInt(0)
        } else {
            writeInt(1)
            coordinates!!.writeToParcel(this, flags)
        }
        writeString(entrance)
        writeString(floor)
        writeString(apartment)
        writeString(intercom)
        writeString(comment)
        if (geozoneId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(geozoneId!!)
        }
        if (restaurantId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(restaurantId!!)
        }
        // Both BigDecimal values go as Serializable objects and are cast back to BigDecimal? when
        // read.
        writeSerializable(minDeliveryPrice)
        writeSerializable(minOrderPriceForPaidDelivery)
        writeLong(timestamp)
        writeLong(deliveryTime)
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return with(parcel) {
                // Reads must mirror writeToParcel field by field; reading one value out of order
                // shifts every later field.
                val city = readString()
                val street = readString()
                val building = readString()
                // A marker of 0 means no Coordinates body was written, so nothing further is
                // consumed for it.
                val coordinates = if (readInt() == 0) null else Coordinates.CREATOR.createFromParcel(this)
                val entrance = readString()
                val floor = readString()
                val apartment = readString()
                val intercom = readString()
                val comment = readString()
                val geozoneId = if (readInt() == 0) null else readLong()
                val restaurantId = if (readInt() == 0) null else readLong()
                val minDel = readSerializable() as BigDecimal?
                val minPaidDel = readSerializable() as BigDecimal?
                val timestamp = readLong()
                val deliveryTime = readLong()
                Address(city, street, building, coordinates, entrance, floor, apartment, intercom, comment, geozoneId, restaurantId, minDel, minPaidDel, timestamp, deliveryTime)
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<Address?>(size)
    }
}
