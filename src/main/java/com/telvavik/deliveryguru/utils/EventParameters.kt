/*
 * Collects parameters through chained put calls and hands them out in two shapes from one ordered
 * map.
 */
package com.telvavik.deliveryguru.utils

import android.os.Bundle
import java.math.BigDecimal

/**
 * Analytics event parameters in insertion order: a map for Metrica, a Bundle for Firebase.
 */
class EventParameters {
    private val params = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): EventParameters {
        // Reusing a key replaces its value but keeps its first position.
        params[key] = value
        return this
    }

    /**
     * Returns the live map itself, so later puts show up in it.
     */
    fun paramsMap(): Map<String, Any?> = params

    /** Null values are left out; whole numbers go as longs, other numbers as doubles. */
    fun paramsForFirebase(): Bundle = Bundle().apply {
        // For example, 3 goes as 3L, BigDecimal 9.99 as 9.99, true as 1, and anything else as its
        // toString().
        params.forEach { (key, value) ->
            when (value) {
                null -> Unit
                is Int, is Long, is Short, is Byte -> putLong(key, (value as Number).toLong())
                is BigDecimal, is Double, is Float -> putDouble(key, (value as Number).toDouble())
                is Boolean -> putLong(key, if (value) 1 else 0)
                else -> putString(key, value.toString())
            }
        }
    }
}
