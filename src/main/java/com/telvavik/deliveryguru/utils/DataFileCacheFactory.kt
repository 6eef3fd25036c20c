/*
 * Builds DataFileCache instances that share the injected ResourceManager and Moshi, always with
 * the default cache validator.
 */
package com.telvavik.deliveryguru.utils

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import javax.inject.Inject

class DataFileCacheFactory @Inject constructor(
    private val resourceManager: ResourceManager,
    private val moshi: Moshi
) {
    fun <T> create(name: String, type: Type, defaultValue: T) =
        DataFileCache(name, resourceManager, moshi, type, defaultValue)
}
