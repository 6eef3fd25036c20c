/*
 * Decides whether cached data stamped with a given time may still be used.
 */
package com.telvavik.deliveryguru.utils

import java.time.LocalDateTime

interface CacheValidator {
    fun isValid(timestamp: LocalDateTime): Boolean
}
