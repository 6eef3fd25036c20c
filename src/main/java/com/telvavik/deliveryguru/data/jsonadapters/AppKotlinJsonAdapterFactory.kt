/*
 * Sends only classes whose binary name starts with the app's package to the reflective Kotlin
 * adapter. For any other class create returns null, and Moshi moves on to its next factory.
 */
package com.telvavik.deliveryguru.data.jsonadapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * Reads and writes the app's Kotlin classes through their constructors (kotlin-reflect), so
 * constructor defaults apply to absent keys; other classes go on to Moshi's built-in adapters.
 */
class AppKotlinJsonAdapterFactory : JsonAdapter.Factory {
    private val kotlinFactory = KotlinJsonAdapterFactory()

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // The check uses the raw type, so List<Banner> is declined here. Banner itself is accepted
        // when the list adapter asks Moshi for it.
        if (!Types.getRawType(type).name.startsWith(APP_PACKAGE)) return null
        return kotlinFactory.create(type, annotations, moshi)
    }

    private companion object {
        const val APP_PACKAGE = "com.telvavik.deliveryguru."
    }
}
