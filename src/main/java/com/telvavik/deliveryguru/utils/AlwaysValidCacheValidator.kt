/*
 * A CacheValidator that accepts every timestamp, so cached data never counts as stale.
 */
package com.telvavik.deliveryguru.utils

import java.time.LocalDateTime

object AlwaysValidCacheValidator : CacheValidator {
    override fun isValid(timestamp: LocalDateTime): Boolean = true
}
