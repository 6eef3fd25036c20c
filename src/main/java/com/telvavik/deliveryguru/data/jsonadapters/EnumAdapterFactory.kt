/*
 * Builds one adapter per enum type, which maps JSON strings to constants through a name table
 * built once when the adapter is created. The adapter is wrapped with nullSafe, so JSON null reads
 * and writes as null.
 */
package com.telvavik.deliveryguru.data.jsonadapters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Enums by their @Json names (the constant's name where it has none). A value no constant has
 * reads as null instead of failing the whole answer.
 */
class EnumAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Types carrying qualifier annotations are left to other factories.
        if (annotations.isNotEmpty()) return null
        val rawType = Types.getRawType(type)
        if (!rawType.isEnum) return null
        return EnumAdapter(rawType).nullSafe()
    }

    private class EnumAdapter(private val enumType: Class<*>) : JsonAdapter<Any>() {
        private val byName: Map<String, Any> = enumType.enumConstants.associateBy { jsonName(it as Enum<*>) }

        private fun jsonName(constant: Enum<*>): String =
            enumType.getField(constant.name).getAnnotation(Json::class.java)?.name ?: constant.name

        /**
         * Only strings and numbers pass through nextString. A boolean or an object here throws
         * instead of reading as null.
         */
        override fun fromJson(reader: JsonReader): Any? = byName[reader.nextString()]

        override fun toJson(writer: JsonWriter, value: Any?) {
            writer.value(jsonName(value as Enum<*>))
        }

        override fun toString() = "JsonAdapter(${enumType.name})"
    }
}
