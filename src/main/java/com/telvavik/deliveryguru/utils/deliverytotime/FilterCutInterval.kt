/*
 * Drops slots lying strictly inside the interval and keeps both boundary instants: with a
 * 12:00–13:00 cut and 15-minute slots, 12:15, 12:30 and 12:45 go while 12:00 and 13:00 stay. The
 * last result is kept in filtered.
 */
package com.telvavik.deliveryguru.utils.deliverytotime

import org.joda.time.DateTime

internal class FilterCutInterval internal constructor(private val interval: Interval) : Filter {

    private var filtered: List<DateTime> = emptyList()

    override fun applyFilter(timeline: List<DateTime>): List<DateTime> {

        filtered = timeline.filter { elem ->
            elem.isBefore(interval.from) || elem.isEqual(interval.from) ||
                elem.isAfter(interval.to) || elem.isEqual(interval.to)
        }

        return filtered
    }

}
