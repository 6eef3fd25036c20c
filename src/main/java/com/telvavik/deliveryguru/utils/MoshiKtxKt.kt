/*
 * The fromJson overloads return null for null or empty input instead of parsing, and toJson picks
 * an adapter from the value's runtime class.
 */
@file:JvmName("MoshiKtxKt")

package com.telvavik.deliveryguru.utils

import com.squareup.moshi.Moshi
import java.lang.reflect.Type

fun <T> Moshi.fromJson(json: String?, cls: Class<T>): T? {
    return if (json.isNullOrEmpty()) null else adapter(cls).fromJson(json)
}
fun <T> Moshi.fromJson(json: String?, type: Type): T? {
    return if (json.isNullOrEmpty()) null else adapter<T>(type).fromJson(json)
}

fun Moshi.toJson(value: Any?): String? {
    // A list's javaClass is a concrete implementation class, so lists use an adapter for the List
    // interface instead.
    return when (value) {
        null -> null
        is List<*> -> adapter<List<*>>(List::class.java).toJson(value)
        else -> adapter<Any>(value.javaClass).toJson(value)
    }
}
