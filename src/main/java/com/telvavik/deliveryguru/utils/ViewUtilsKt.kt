/*
 * Converts dp to pixels with the display density, either from a given context or from the
 * application instance, and offers the RTL check as a View extension.
 */
@file:JvmName("ViewUtilsKt")

package com.telvavik.deliveryguru.utils

import android.content.Context
import android.view.View

import com.telvavik.deliveryguru.App

fun dp(value: Int): Int {
    return value.dp(App.instance())
}

fun dpFloat(value: Int): Float {
    return value.dpFloat(App.instance())
}

fun Int.dp(context: Context): Int {
    // Truncates instead of rounding: 3 dp at density 1.5 is 4.5, returned as 4.
    return (this * context.resources.displayMetrics.density).toInt()
}

fun Int.dpFloat(context: Context): Float {
    return this * context.resources.displayMetrics.density
}

fun View.isRtl(): Boolean {
    return ViewUtils.isRtl(this)
}
