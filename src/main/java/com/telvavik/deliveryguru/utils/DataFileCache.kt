/*
 * Stores one value of type T in a named file under the app files directory, as a JSON envelope
 * holding the write time and the value's own JSON string; both reads and writes refresh an
 * in-memory copy.
 */
package com.telvavik.deliveryguru.utils

import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import io.reactivex.Single
import java.io.File
import java.lang.reflect.Type
import java.time.LocalDateTime
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import okio.buffer
import timber.log.Timber

class DataFileCache<T>(
    private val name: String,
    private val resourceManager: ResourceManager,
    private val moshi: Moshi,
    private val type: Type,
    private val defaultValue: T,
    private val cacheValidator: CacheValidator = AlwaysValidCacheValidator
) {
    /**
     * While this is null, every dataSync read goes back to the file.
     */
    private var cachedData: T? = null

    val dataSync: T get() {
        cachedData?.let {
            return it
        }

        // A missing or unreadable file is logged and read as empty text, which yields a default
        // envelope with no data.
        val json = try {
            FileSystem.SYSTEM.source(file.toOkioPath()).buffer().use {
                it.readUtf8()
            }
        } catch (t: Exception) {
            Timber.e(t)
            ""
        }
        val dataInfo = moshi.fromJson(json, DataInfo::class.java) ?: DataInfo()

        // An empty payload or a timestamp that the validator rejects both end in defaultValue.
        val data = if (dataInfo.data.isNotEmpty() && cacheValidator.isValid(dataInfo.timestamp)) {
            dataInfo.data
        } else ""

        return (moshi.fromJson<T>(data, type) ?: defaultValue).also {
            cachedData = it
        }
    }

    fun getData(): Single<T> = Single.fromCallable { dataSync }

    fun setData(data: T) {
        FileSystem.SYSTEM.sink(file.toOkioPath()).buffer().use {
            it.writeUtf8(
                moshi.toJson(
                    DataInfo(
                        timestamp = LocalDateTime.now(),
                        data = moshi.toJson(data) ?: ""
                    )
                ) ?: ""
            )
        }
        // Reached only after the write succeeds, because a failing sink throws before the memory
        // copy changes.
        cachedData = data
    }

    private val file: File get() = File(resourceManager.filesDir(), name)

    private data class DataInfo(
        @Json(name = "timestamp")
        val timestamp: LocalDateTime = LocalDateTime.now().minusYears(10),
        @Json(name = "data")
        val data: String = ""
    )
}
