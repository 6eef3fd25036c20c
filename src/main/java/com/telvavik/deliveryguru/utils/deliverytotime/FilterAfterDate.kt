/*
 * Keeps slots at or after the given date, inclusive; DeliveryTime uses it for the now-plus-offset
 * and opening-plus-offset lower bounds, and the last result is also stored in filtered.
 */
package com.telvavik.deliveryguru.utils.deliverytotime

import org.joda.time.DateTime

internal class FilterAfterDate internal constructor(private val date: DateTime) : Filter {

    private var filtered: List<DateTime> = emptyList()

    override fun applyFilter(timeline: List<DateTime>): List<DateTime> {

        filtered = timeline.filter { elem ->
            elem.isAfter(date) || elem.isEqual(date)
        }

        return filtered
    }
}
