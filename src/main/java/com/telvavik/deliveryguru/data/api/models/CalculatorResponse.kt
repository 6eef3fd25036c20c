/*
 * Calculator response whose server_context is held as raw, unparsed JSON text through a custom
 * Moshi adapter, so it can be written back unchanged. The function field is an ordinary string.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.telvavik.deliveryguru.data.jsonadapters.SkipNullRemoval

@SkipNullRemoval
class CalculatorResponse(
        @Json(name = "server_context") val serverContext: ServerContext = ServerContext(),
        @Json(name = "function") val function: String? = null
) {
    @SkipNullRemoval
    class ServerContext(val value: String? = null)

    object ServerContextJsonAdapter {
        @FromJson
        fun fromJson(reader: JsonReader): ServerContext {
            // nextSource consumes the whole next value, including any nested object or array, and
            // use closes the source so the reader moves past that value.
            return ServerContext(reader.nextSource().use { it.readUtf8() }) // Return the raw JSON data.
        }

        @ToJson
        @Suppress("unused")
        fun toJsonRaw(writer: JsonWriter, value: ServerContext) {
            val raw = value.value
            // A null raw value is written as JSON null instead of opening an empty value sink.
            if (raw == null) {
                writer.nullValue()
            } else {
                writer.valueSink().use { it.writeUtf8(raw) } // Write the raw JSON data back.
            }
        }
    }
}
