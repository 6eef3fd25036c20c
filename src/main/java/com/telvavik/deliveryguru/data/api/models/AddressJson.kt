/*
 * Moshi model of a delivery address whose fields may all be null, with a helper that builds a
 * display string from the free-text address plus labelled entrance, intercom, floor and apartment
 * parts. The city, street, building, comment and coordinates fields do not appear in that string.
 */
package com.telvavik.deliveryguru.data.api.models

import android.content.Context
import android.text.TextUtils
import com.squareup.moshi.Json
import com.telvavik.deliveryguru.R

class AddressJson(
        @Json(name = "address") val address: String? = null,
        @Json(name = "city") val city: String? = null,
        @Json(name = "street") val street: String? = null,
        @Json(name = "building") val building: String? = null,
        @Json(name = "entrance") val entrance: String? = null,
        @Json(name = "floor") val floor: String? = null,
        @Json(name = "apartment") val apartment: String? = null,
        @Json(name = "intercom") val intercom: String? = null,
        @Json(name = "comment") val comment: String? = null,
        @Json(name = "coordinates") val coordinates: Coordinates? = null
) {
    @Suppress("unused")
    fun getAddressString(context: Context): String {
        // A null address starts the builder empty, so an address with only entrance "2" yields ",
        // " followed by the entrance label, a space and "2".
        val sb = StringBuilder(address ?: "")
        // TextUtils.isEmpty treats null and "" alike, so each part is added only when it has text,
        // and parts always follow this entrance, intercom, floor, apartment order.
        if (!TextUtils.isEmpty(entrance)) {
            sb.append(", ")
                    .append(context.getString(R.string.entrance_short))
                    .append(" ")
                    .append(entrance)
        }

        if (!TextUtils.isEmpty(intercom)) {
            sb.append(", ")
                    .append(context.getString(R.string.intercom_short))
                    .append(" ")
                    .append(intercom)
        }

        if (!TextUtils.isEmpty(floor)) {
            sb.append(", ")
                    .append(context.getString(R.string.floor_short))
                    .append(" ")
                    .append(floor)
        }

        if (!TextUtils.isEmpty(apartment)) {
            sb.append(", ")
                    .append(context.getString(R.string.flat_short))
                    .append(" ")
                    .append(apartment)
        }

        return sb.toString()
    }
}
