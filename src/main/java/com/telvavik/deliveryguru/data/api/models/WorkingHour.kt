package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.text.ParseException
import java.text.SimpleDateFormat
import org.joda.time.DateTime
import timber.log.Timber

class WorkingHour(

    @Json(name = "intervals") val intervals: List<WorkingInterval> = emptyList(),

    @Json(name = "closed_title") val closedTitle: String? = null,

    @Json(name = "closed_subtitle")
    val closedSubtitle: String? = null,

    @Json(name = "preorder_title")
    val preorderTitle: String? = null,

    @Json(name = "preorder_subtitle")
    val preorderSubtitle: String? = null
) {

    /**
     * Both bounds are inclusive, so a time exactly at an interval's start or end counts as
     * working. With no intervals this returns false.
     */
    fun isWorking(currentTime: DateTime): Boolean {
        return intervals.any {
            val (from, to) = getDateTimes(currentTime, it)
            val beforeEnd = currentTime <= to
            val afterStart = currentTime >= from
            afterStart && beforeEnd
        }
    }

    // An interval whose end is not after its start runs past midnight into the next day
    private fun getDateTimes(currentTime: DateTime, interval: WorkingInterval): Pair<DateTime, DateTime> {
        // Both bounds are built on the current day's date with seconds and millis zeroed. For
        // "22:00" to "02:00", to moves to 02:00 the next day, or from moves to 22:00 the previous
        // day when the current time is before from.
        var from = getTime(interval.from, currentTime)
        var to = getTime(interval.to, currentTime)
        // Equal bounds, such as the default "00:00" to "00:00", also count as wrapping and span a
        // full day.
        if (from >= to) {
            if (currentTime < from) from = from.minusDays(1) else to = to.plusDays(1)
        }
        return from to to
    }

    private fun getTime(timeString: String, currentTime: DateTime): DateTime {
        return try {
            // A new formatter is created on each call, so no SimpleDateFormat instance is shared
            // between threads.
            val time = SimpleDateFormat("HH:mm").parse(timeString)
            val dateTime = DateTime(time)
            currentTime
                .withHourOfDay(dateTime.hourOfDay)
                .withMinuteOfHour(dateTime.minuteOfHour)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0)
        } catch (e: ParseException) {
            Timber.e(e)
            // An unparsable time falls back to the current moment, so that interval bound becomes
            // "now".
            DateTime()
        }
    }
}
