// Stand-in for the time picker library's TimeSupport: the stamp of the "as soon as possible" slot.
package ru.deliveryguru.timepicker

object TimeSupport {
    const val EMPTY_STAMP = 0L
}
