/*
 * Each delegate class maps one property of a BasePreferences subclass to one SharedPreferences
 * key. The getter reads the key on every access. The setter writes it with apply, so the in-memory
 * value changes at once and the disk write follows in the background. Keys are given explicitly,
 * and the property name plays no part.
 */
package com.telvavik.deliveryguru.utils

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base of preference holders: the delegates below read and write this SharedPreferences file,
 * objects as JSON through the given Moshi.
 */
open class BasePreferences(context: Context, name: String, val preferencesMoshi: Moshi) {
    /**
     * Private mode keeps the file to this app.
     */
    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}

class LongPreference(private val key: String, private val default: Long = 0L) : ReadWriteProperty<BasePreferences, Long> {
    /**
     * A missing key yields default. A key holding another type makes getLong throw
     * ClassCastException, so each key must stay with one delegate type.
     */
    override fun getValue(thisRef: BasePreferences, property: KProperty<*>) = thisRef.preferences.getLong(key, default)
    override fun setValue(thisRef: BasePreferences, property: KProperty<*>, value: Long) =
        thisRef.preferences.edit().putLong(key, value).apply()
}

class IntPreference(private val key: String, private val default: Int = 0) : ReadWriteProperty<BasePreferences, Int> {
    override fun getValue(thisRef: BasePreferences, property: KProperty<*>) = thisRef.preferences.getInt(key, default)
    override fun setValue(thisRef: BasePreferences, property: KProperty<*>, value: Int) =
        thisRef.preferences.edit().putInt(key, value).apply()
}

class BooleanPreference(private val key: String, private val default: Boolean = false) : ReadWriteProperty<BasePreferences, Boolean> {
    override fun getValue(thisRef: BasePreferences, property: KProperty<*>) = thisRef.preferences.getBoolean(key, default)
    override fun setValue(thisRef: BasePreferences, property: KProperty<*>, value: Boolean) =
        thisRef.preferences.edit().putBoolean(key, value).apply()
}

/** A null value removes the key. */
class StringPreference(private val key: String) : ReadWriteProperty<BasePreferences, String?> {
    override fun getValue(thisRef: BasePreferences, property: KProperty<*>): String? = thisRef.preferences.getString(key, null)
    override fun setValue(thisRef: BasePreferences, property: KProperty<*>, value: String?) =
        thisRef.preferences.edit().putString(key, value).apply()
}

/** A missing key reads as the empty string. */
class NonNullStringPreference(private val key: String) : ReadWriteProperty<BasePreferences, String> {
    /**
     * Writing "" therefore reads back the same as never writing.
     */
    override fun getValue(thisRef: BasePreferences, property: KProperty<*>): String = thisRef.preferences.getString(key, null) ?: ""
    override fun setValue(thisRef: BasePreferences, property: KProperty<*>, value: String) =
        thisRef.preferences.edit().putString(key, value).apply()
}

/** Stores the value as JSON of the given type; a null value removes the key. */
open class JsonTypePreference<T>(private val key: String, private val type: Type) : ReadWriteProperty<BasePreferences, T?> {
    /**
     * Passes the stored string, or null when the key is missing, to preferencesMoshi.fromJson
     * together with the type. Each read parses a fresh object, so changes to that object persist
     * only when it is assigned back.
     */
    override fun getValue(thisRef: BasePreferences, property: KProperty<*>): T? =
        thisRef.preferencesMoshi.fromJson<T>(thisRef.preferences.getString(key, null), type)

    override fun setValue(thisRef: BasePreferences, property: KProperty<*>, value: T?) {
        // The adapter is looked up for the exact Type, so a generic type such as a list of some
        // model keeps its element type.
        val json = if (value == null) null else thisRef.preferencesMoshi.adapter<T>(type).toJson(value)
        thisRef.preferences.edit().putString(key, json).apply()
    }
}

/**
 * A Class is itself a Type, so this is the shorthand for non-generic values.
 */
class JsonPreference<T>(key: String, cls: Class<T>) : JsonTypePreference<T>(key, cls)

/** Like JsonTypePreference, but a missing entry reads as a new value from [default]. */
open class NonNullJsonTypePreference<T : Any>(key: String, type: Type, private val default: () -> T) : ReadWriteProperty<BasePreferences, T> {
    private val preference = JsonTypePreference<T>(key, type)

    /**
     * default() runs on every read of a missing entry and its result is not written back, so the
     * key stays missing until it is assigned.
     */
    override fun getValue(thisRef: BasePreferences, property: KProperty<*>): T = preference.getValue(thisRef, property) ?: default()
    override fun setValue(thisRef: BasePreferences, property: KProperty<*>, value: T) = preference.setValue(thisRef, property, value)
}

class NonNullJsonPreference<T : Any>(key: String, cls: Class<T>, default: () -> T) : NonNullJsonTypePreference<T>(key, cls, default)
