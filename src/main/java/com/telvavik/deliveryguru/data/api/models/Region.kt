/*
 * Region settings parsed from JSON, plus helpers that query its shipping methods.
 * getShippingMethod searches the list in order by type and returns the first match, or null;
 * hasDelivery, hasPickup and hasShippingMethods build on it. restaurantsWorking gets the current
 * time from Utils using utcOffset and reports whether any shipping method's hours for that weekday
 * include the current time.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.utils.Utils
import java.util.concurrent.TimeUnit

class Region(
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "shipping_methods")
    val shippingMethods: List<StartupShippingMethod> = emptyList(),
    @Json(name = "order_cancellation_period")
    val orderCancellationPeriodMinutes: Int = 0,

    @Json(name = "merchant_id")
    val merchantId: String = "",
    @Json(name = "acquiring_system")
    val gateway: String = "",

    @Json(name = "delivery_conditions_url")
    val deliveryConditionsUrl: String? = null,
    @Json(name = "utc_offset")
    val utcOffset: Long = 0,

    @Json(name = "bounding_box")
    val boundingBox: String? = null,
    @Json(name = "center_point")
    val center: LocationJson? = null
) {

    /**
     * Converts the minute count to milliseconds, so 15 minutes gives 900000.
     */
    fun orderCancellationPeriod(): Long {
        return TimeUnit.MINUTES.toMillis(orderCancellationPeriodMinutes.toLong())
    }

    fun getShippingMethod(type: ShippingType): StartupShippingMethod? {
        for (method in shippingMethods) {
            // Compares by reference with ===, and when several methods share a type the first one
            // in the list wins.
            if (method.type === type) {
                return method
            }
        }
        return null
    }

    fun hasDelivery(): Boolean {
        return getShippingMethod(ShippingType.DELIVERY) != null
    }

    fun hasPickup(): Boolean {
        return getShippingMethod(ShippingType.PICKUP) != null
    }

    fun hasShippingMethods(): Boolean {
        return hasDelivery() || hasPickup()
    }

    fun restaurantsWorking(): Boolean {
        val currentTime = Utils.getCorrectCurrentTime(utcOffset)
        val day = currentTime.dayOfWeek
        for (method in shippingMethods) {
            // A method with no entry for today is skipped, and the loop moves on to the next
            // method.
            val hour = method.workingHoursMap()[day]
            if (hour != null && hour.isWorking(currentTime)) {
                return true
            }
        }
        return false
    }
}
