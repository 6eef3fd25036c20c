package com.telvavik.deliveryguru.utils.deliverytotime

import org.joda.time.DateTime

/**
 * A span of time from [from] to [to].
 */
internal data class Interval(val from: DateTime, val to: DateTime)
