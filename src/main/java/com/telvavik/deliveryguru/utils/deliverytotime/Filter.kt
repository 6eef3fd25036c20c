/*
 * Common contract for the slot filters chained in DeliveryTime, each returning the kept subset of
 * a slot list.
 */
package com.telvavik.deliveryguru.utils.deliverytotime

import org.joda.time.DateTime

internal interface Filter {

    fun applyFilter(timeline: List<DateTime>): List<DateTime>

}
