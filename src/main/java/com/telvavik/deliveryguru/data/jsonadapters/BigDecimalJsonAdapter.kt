/*
 * Moshi adapter methods that convert BigDecimal to and from JSON, reading every number through its
 * text so no digits are lost.
 */
package com.telvavik.deliveryguru.data.jsonadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * Reads BigDecimal from JSON strings ("150.00") and numbers alike, and writes it as a string, the
 * server's form of money.
 */
object BigDecimalJsonAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): BigDecimal? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else BigDecimal(reader.nextString())

    @ToJson
    fun toJson(writer: JsonWriter, value: BigDecimal?) {
        // toPlainString avoids exponent form, so a value parsed from 1E+2 is written as "100". A
        // null value writes JSON null.
        writer.value(value?.toPlainString())
    }
}
