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
 * Reads and writes GooglePaymentResponse as a JSON object whose snake_case names map to camelCase
 * properties. The Moshi passed in only supplies the delegate adapters, fetched once at
 * construction.
 */
public class GooglePaymentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GooglePaymentResponse>() {
  /**
   * Indexes follow this order in fromJson's when: 0 id, 1 status, 2 order_id, 3 updated_at.
   * Reordering one side without the other sends values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "order_id", "updated_at")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "orderId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "updatedAt")

  /**
   * 43 is the exact result length: 21 characters of prefix, 21 of the class name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GooglePaymentResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GooglePaymentResponse {
    var id: String? = null
    var status: String? = null
    // orderId starts at 0, so a missing order_id yields 0 with no error; a null order_id raises an
    // error below.
    var orderId: Int = 0
    var updatedAt: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> status = nullableStringAdapter.fromJson(reader)
        2 -> orderId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "order_id", reader)
        // updated_at goes through the boxed Int adapter, so a JSON null stays null instead of
        // failing.
        3 -> updatedAt = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue together drop one unknown member, so extra members do not break
          // reading.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GooglePaymentResponse(
        id = id,
        status = status,
        orderId = orderId,
        updatedAt = updatedAt
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GooglePaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all four names in the options order; how null values appear depends on the writer's
    // null setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("order_id")
    intAdapter.toJson(writer, value_.orderId)
    writer.name("updated_at")
    nullableIntAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
