/*
 * Defines supported currencies and parses names case-insensitively, returning RUB for any
 * unmatched string, e.g. "usd" gives USD.
 */
package com.telvavik.deliveryguru.utils

import java.util.Locale

enum class Currency {
    RUB, USD, GBP, EGP
}

fun String.toCurrency(): Currency {
    return try {
        Currency.valueOf(this.uppercase(Locale.ROOT))
    } catch (ignore: Throwable) {
        Currency.RUB
    }
}
