/*
 * Moshi adapter methods for LocalDateTime in ISO local form, carrying no zone or offset.
 */
package com.telvavik.deliveryguru.data.jsonadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDateTime

/**
 * LocalDateTime as an ISO-8601 string, e.g. "2023-07-28T13:41:07.559".
 */
object LocalDateTimeJsonAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): LocalDateTime? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else LocalDateTime.parse(reader.nextString())

    @ToJson
    fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        // toString leaves out zero seconds, so a time of 13:41:00 is written ending in "T13:41".
        // parse reads that form back.
        writer.value(value?.toString())
    }
}
