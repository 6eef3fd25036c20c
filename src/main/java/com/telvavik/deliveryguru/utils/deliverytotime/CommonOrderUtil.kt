/*
 * Builds the order-on-time slot map for a region and shipping type, keyed by DateTime with a list
 * of DateTimes for each key. It passes the method's orderOnTime settings, its working hours and
 * the region's UTC offset into DeliveryTime.Builder. A missing method, missing settings or
 * disabled settings give an empty map, never null.
 */
package com.telvavik.deliveryguru.utils.deliverytotime

import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.entity.ShippingType

import org.joda.time.DateTime

class CommonOrderUtil {

    companion object {
        fun getOrderOnTime(region: Region, type: ShippingType): HashMap<DateTime, List<DateTime>> {
            val shippingMethod = region.getShippingMethod(type)
            if (null == shippingMethod) {
                return hashMapOf()
            }

            // Looks the method up again; the elvis return handles a method with no orderOnTime
            // settings.
            val orderOnTime = region.getShippingMethod(type)?.orderOnTime ?: return hashMapOf()

            if (!orderOnTime.enabled) {
                return hashMapOf()
            }

            return DeliveryTime.Builder()
                .countDays(orderOnTime.countDays)
                .disabledStart(orderOnTime.rangeDisabledStart)
                .disabledEnd(orderOnTime.rangeDisabledEnd)
                .interval(orderOnTime.intervalMinutes)
                .workingHours(shippingMethod.workingHoursMap())
                .startOffset(orderOnTime.offsetFromStart)
                .utcOffset(region.utcOffset)
                .build()
                .getTimeMap()
        }

    }

}
