/*
 * Keeps a slot when it falls within any of the given intervals, both ends inclusive, so with
 * 10:00–14:00 and 18:00–22:00 both 14:00 and 18:00 remain while 15:00 is dropped. An empty
 * interval list keeps nothing, and the last result is kept in filtered.
 */
package com.telvavik.deliveryguru.utils.deliverytotime

import org.joda.time.DateTime

internal class FilterIntersections internal constructor(private val intervals: List<Interval>) :
    Filter {

    private var filtered: List<DateTime> = emptyList()

    override fun applyFilter(timeline: List<DateTime>): List<DateTime> {
        filtered = timeline.filter { elem ->
            intervals.any { interval ->
                (elem.isBefore(interval.to) || elem.isEqual(interval.to)) &&
                    (elem.isAfter(interval.from) || elem.isEqual(interval.from))
            }
        }
        return filtered
    }

}
