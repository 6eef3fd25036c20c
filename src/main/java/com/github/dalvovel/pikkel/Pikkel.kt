/*
 * Backs delegated properties with Bundle entries keyed by property name. Saving that Bundle under
 * one fixed key and copying it back on restore carries every such property across a save.
 */
package com.github.dalvovel.pikkel

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Instance state kept in [pikkelBundle]: properties declared `by state(default)` live there under
 * their names, and the bundle is saved into and restored from the owner's instance state.
 */
interface Pikkel {
    val pikkelBundle: Bundle

    /**
     * A property never set reads as default. A stored null wins over default, because containsKey
     * is still true.
     */
    fun <T> state(default: T): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            if (pikkelBundle.containsKey(property.name)) pikkelBundle.get(property.name) as T else default

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
            pikkelBundle.putAll(bundleOf(property.name to value))
    }

    fun saveInstanceState(outState: Bundle) {
        outState.putBundle(PIKKEL_BUNDLE_KEY, pikkelBundle)
    }

    fun restoreInstanceState(savedInstanceState: Bundle?) {
        // Merges rather than replaces; a null or keyless state changes nothing.
        savedInstanceState?.getBundle(PIKKEL_BUNDLE_KEY)?.let { pikkelBundle.putAll(it) }
    }

    companion object {
        const val PIKKEL_BUNDLE_KEY = "pikkel_bundle"
    }
}
