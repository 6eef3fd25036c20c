// In the form moshi-kotlin-codegen generates for @JsonClass(generateAdapter = true); written by hand.
@file:Suppress("DEPRECATION", "unused", "UNUSED_PARAMETER", "ClassName", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "IMPLICIT_NOTHING_TYPE_ARGUMENT_IN_RETURN_POSITION")

package com.telvavik.deliveryguru.data.api.models.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.Int
import kotlin.String
import kotlin.collections.emptySet

/**
 * Reads and writes TokenizationData as a JSON object with a required string "token" and an
 * optional string "type". Both member adapters come from the Moshi instance passed in, so any
 * String adapter registered there applies.
 */
public class TokenizationDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TokenizationData>() {
  /**
   * The order of names matters: selectName returns 0 for "token" and 1 for "type", and fromJson
   * branches on those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * The capacity of 38 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 16 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TokenizationData").append(')') }

  public override fun fromJson(reader: JsonReader): TokenizationData {
    var token: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "token" fails immediately with JsonDataException. A repeated
        // key simply overwrites the earlier value.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped, so unknown members, nested objects included,
          // never stop the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "token" fails here. An absent or null "type" gives null.
    return TokenizationData(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        type = type
    )
  }

  /**
   * Null is rejected rather than written. Whether a null type is written as "type": null or left
   * out depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: TokenizationData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
