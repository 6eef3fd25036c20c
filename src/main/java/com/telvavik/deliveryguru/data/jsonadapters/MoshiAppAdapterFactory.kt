/*
 * Wraps the adapter Moshi would otherwise choose for each app class in one that drops null members
 * of a JSON object before that adapter reads it. Writing passes straight through to the wrapped
 * adapter.
 */
package com.telvavik.deliveryguru.data.jsonadapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * For the app's own classes, drops the members of a JSON object whose value is null before the
 * next adapter reads it, so a null from the server reads like an absent key and the property's
 * default applies. Enums and classes marked SkipNullRemoval are left alone.
 */
class MoshiAppAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        val rawType = Types.getRawType(type)
        // Enum values are plain strings with no members, so removing null members has no meaning
        // for them.
        if (!rawType.name.startsWith(APP_PACKAGE) || rawType.isEnum ||
            rawType.isAnnotationPresent(SkipNullRemoval::class.java)) return null
        // nextAdapter looks only past this factory, so the wrapped adapter is the one that follows
        // it, never this wrapper again.
        return NullRemovingAdapter(moshi.nextAdapter<Any>(this, type, annotations))
    }

    private class NullRemovingAdapter(private val delegate: JsonAdapter<Any>) : JsonAdapter<Any>() {

        override fun fromJson(reader: JsonReader): Any? {
            // Arrays, strings and JSON null go to the delegate untouched.
            if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) return delegate.fromJson(reader)
            val members = reader.readJsonValue() as Map<*, *>
            // Only top-level members are filtered. {"name":"A","weight":null} becomes
            // {"name":"A"}, so weight takes its default, while nested objects are passed on
            // unchanged.
            return delegate.fromJsonValue(members.filterValues { it != null })
        }

        override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)

        override fun toString() = "$delegate.withoutNullMembers()"
    }

    private companion object {
        const val APP_PACKAGE = "com.telvavik.deliveryguru."
    }
}
