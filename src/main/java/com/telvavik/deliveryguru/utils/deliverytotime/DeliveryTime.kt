/*
 * Builds the delivery slots a customer may pick, one every `interval` minutes from today's
 * midnight in a fixed UTC offset, for today and the next countDays days. For each day it keeps
 * only slots inside that weekday's working intervals, not before now plus startOffset, and outside
 * an optional disabled window. The Builder collects the settings and build() creates the instance.
 * Each public call recomputes from the current clock, and getMapForUi wraps the same result in an
 * RxJava Single. Days whose list ends up empty are left out of the map.
 */
package com.telvavik.deliveryguru.utils.deliverytotime

import com.telvavik.deliveryguru.data.api.models.WorkingHour
import com.telvavik.deliveryguru.data.api.models.WorkingInterval
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import ru.deliveryguru.timepicker.TimeSupport

/**
 * disabledStart and disabledEnd are epoch seconds of a window with no slots, used only when both
 * are above zero; startOffset and interval are minutes; utcOffsetSeconds sets the zone of every
 * date computed here.
 */
internal class DeliveryTime private constructor(
    var disabledStart: Long,
    var disabledEnd: Long,
    var startOffset: Int,
    var interval: Int,
    var countDays: Int,
    var utcOffsetSeconds: Long,
    val workingHours: Map<Int, WorkingHour>) {

    /**
     * Runs the full calculation just to test for emptiness, so it costs as much as getTimeMap.
     */
    fun hasAnyTime(): Boolean {
        return calculateTimeForDelivery().isNotEmpty()
    }

    fun getTimeMap(): HashMap<DateTime, List<DateTime>> {
        return calculateTimeForDelivery()
    }

    /**
     * The computation runs on subscription, on whatever scheduler the caller picks; with
     * showFastest, today's list gets a DateTime built from TimeSupport.EMPTY_STAMP in front, and
     * today's key is added even if today had no slots.
     */
    fun getMapForUi(showFastest: Boolean): Single<Map<DateTime, List<DateTime>>> {
        return Single.create {
            val resultTimeMap = calculateTimeForDelivery()
            if (showFastest) {
                val today = getDateWithZone().withTimeAtStartOfDay()
                val times = resultTimeMap[today] ?: emptyList()
                resultTimeMap[getDateWithZone().withTimeAtStartOfDay()] =
                    listOf(DateTime(TimeSupport.EMPTY_STAMP)) + times
            }
            if (!it.isDisposed) {
                it.onSuccess(resultTimeMap)
            }
        }
    }

    /**
     * Example: countDays 0 and interval 15 give a 97-slot timeline from today 00:00 to tomorrow
     * 00:00 inclusive, and only today is processed, since the loop stops before endDate.
     */
    private fun calculateTimeForDelivery(): HashMap<DateTime, List<DateTime>> {
        val finalMap = HashMap<DateTime, List<DateTime>>()

        var countedDate = getDateWithZone().withTimeAtStartOfDay()
        val endDate = countedDate.plusDays(countDays + 1)
        // One shared timeline covers all days; each day's working intervals, anchored on that
        // date, pick their own slots from it.
        val timeline = generateTimeline(countedDate, endDate, interval)

        // The Builder default of -1 for both bounds leaves the cut off.
        val useInterval = disabledStart > 0 && disabledEnd > 0

        while (countedDate < endDate) {
            val dateIntervals = getIntervalsForDate(countedDate, workingHours)
            if (dateIntervals.isEmpty()) {
                countedDate = countedDate.plusDays(1)
                continue
            }
            val filter = FilterIntersections(dateIntervals)
            var filteredDayTimes = filter.applyFilter(timeline)

            // Always drops slots earlier than now plus startOffset, so past times vanish from
            // today while later days are untouched.
            val filterAfter = FilterAfterDate(getDateWithZone().plusMinutes(startOffset))
            filteredDayTimes = filterAfter.applyFilter(filteredDayTimes)
            // A positive offset also pushes each day's first slot startOffset minutes past its
            // earliest opening, e.g. opening 10:00 with offset 30 starts at 10:30.
            if (startOffset > 0) {
                val offsetDateTime = getStartDay(dateIntervals).plusMinutes(startOffset)
                val filterAfterDate = FilterAfterDate(offsetDateTime)
                filteredDayTimes = filterAfterDate.applyFilter(filteredDayTimes)
            }

            if (useInterval) {
                // Bounds are epoch seconds, hence the conversion to millis; the same window is
                // applied on every day.
                val cutStart = getDateWithZone(disabledStart * 1000)
                val cutEnd = getDateWithZone(disabledEnd * 1000)
                val cutInterval = Interval(cutStart, cutEnd)
                val filterByIntervalCut = FilterCutInterval(cutInterval)
                filteredDayTimes = filterByIntervalCut.applyFilter(filteredDayTimes)
            }

            finalMap[countedDate] = filteredDayTimes

            countedDate = countedDate.plusDays(1)
        }

        // Copies only non-empty days, so a day with working hours but no remaining slots gets no
        // key.
        return HashMap<DateTime, List<DateTime>>().also { safehashmap ->
            finalMap.forEach {
                if (it.value.isNotEmpty()) {
                    safehashmap[it.key] = it.value
                }
            }
        }
    }

    /**
     * Earliest opening among the day's intervals, used as the base for the startOffset cut.
     */
    private fun getStartDay(intervals: List<Interval>): DateTime {
        return when {
            intervals.size == 1 -> intervals[0].from
            else -> intervals.minOf { it.from }
        }
    }

    /**
     * Current instant in a fixed-offset zone; offset seconds become millis and are narrowed to Int
     * for forOffsetMillis.
     */
    private fun getDateWithZone(): DateTime {
        val zone =
            DateTimeZone.forOffsetMillis(TimeUnit.SECONDS.toMillis(utcOffsetSeconds).toInt())
        return DateTime().withZone(zone)
    }

    /**
     * Same zone applied to an epoch-millis instant.
     */
    private fun getDateWithZone(millis: Long): DateTime {
        val zone =
            DateTimeZone.forOffsetMillis(TimeUnit.SECONDS.toMillis(utcOffsetSeconds).toInt())
        return DateTime(millis).withZone(zone)
    }

    companion object {

        /**
         * Looks up intervals by Joda's ISO day of week (1 Monday to 7 Sunday); a missing day or
         * null intervals gives an empty list, which the caller treats as closed.
         */
        fun getIntervalsForDate(
            date: DateTime,
            workingHours: Map<Int, WorkingHour>): List<Interval> {
            val dayOfWeek = date.dayOfWeek().get()
            val workingHour = workingHours[dayOfWeek]
            val intervals = workingHour?.intervals?.map {
                return@map toDateTimeInterval(it, date)
            } ?: listOf()
            return intervals
        }

        /**
         * Steps by deviation minutes and includes to when it lands exactly on a step; equal from
         * and to give one element.
         */
        fun generateTimeline(from: DateTime, to: DateTime, deviation: Int): List<DateTime> {
            if (from > to) {
                throw Exception("Начальная дата должна быть больше!")
            }
            val timeline = mutableListOf<DateTime>()
            var calendar = from
            while (calendar.isBefore(to) || calendar.isEqual(to)) {
                timeline.add(calendar)
                calendar = calendar.plusMinutes(deviation)
            }
            return timeline
        }

        /**
         * Example: "10:00" to "00:00" on a Tuesday gives Tuesday 10:00 to Wednesday 00:00.
         */
        private fun toDateTimeInterval(
            workingInterval: WorkingInterval,
            dateTime: DateTime): Interval {
            val from = LocalTime.parse(workingInterval.from, DateTimeFormat.forPattern("HH:mm"))
            val to = LocalTime.parse(workingInterval.to, DateTimeFormat.forPattern("HH:mm"))
            // An end of 00:00 means midnight of the following day
            val needOnDay = to.isEqual(LocalTime(0, 0))

            val startDateTime = dateTime.withTime(from)
            val endDateTime = when {
                needOnDay -> dateTime.withTime(to).plusDays(1)
                else -> dateTime.withTime(to)
            }
            return Interval(startDateTime, endDateTime)
        }
    }

    /**
     * Defaults mean no disabled window, 15-minute slots, today only, UTC and no working hours,
     * which yields an empty map.
     */
    data class Builder(
        var disabledStart: Long = -1,
        var disabledEnd: Long = -1,
        var startOffset: Int = 0,
        var interval: Int = 15,
        var countDays: Int = 0,
        var utcOffset: Long = 0L,
        var workingHours: Map<Int, WorkingHour> = mapOf()
    ) {

        fun disabledStart(disabledStart: Long) = apply { this.disabledStart = disabledStart }

        fun disabledEnd(disabledEnd: Long) = apply { this.disabledEnd = disabledEnd }

        fun startOffset(startOffset: Int) = apply { this.startOffset = startOffset }

        fun interval(interval: Int) = apply { this.interval = interval }

        fun countDays(countDays: Int) = apply { this.countDays = countDays }

        fun utcOffset(utcOffset: Long) = apply { this.utcOffset = utcOffset }

        fun workingHours(workingHours: Map<Int, WorkingHour>) =
            apply { this.workingHours = workingHours }

        /**
         * utcOffset here is in seconds and becomes utcOffsetSeconds.
         */
        fun build(): DeliveryTime = DeliveryTime(disabledStart, disabledEnd, startOffset, interval,
            countDays, utcOffset, workingHours)

    }

}
