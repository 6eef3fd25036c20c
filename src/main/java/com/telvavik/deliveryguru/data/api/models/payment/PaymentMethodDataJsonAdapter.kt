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
 * Reads and writes PaymentMethodData. tokenizationData is required, while description and type are
 * optional strings that share one nullable adapter.
 */
public class PaymentMethodDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentMethodData>() {
  /**
   * Index 0 is tokenizationData, 1 is description and 2 is type, matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tokenizationData", "description", "type")

  /**
   * The nested tokenizationData object is handled by whatever adapter this Moshi supplies for
   * TokenizationData.
   */
  private val tokenizationDataAdapter: JsonAdapter<TokenizationData> = moshi.adapter(TokenizationData::class.java, emptySet(),
      "tokenizationData")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * 39 is the exact result length: 21 characters of prefix, 17 of the class name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PaymentMethodData").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentMethodData {
    var tokenizationData: TokenizationData? = null
    var description: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null here fails at once; a tokenizationData that never appears fails later,
        // at construction.
        0 -> tokenizationData = tokenizationDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenizationData", "tokenizationData", reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown members are skipped whole, so extra fields do not break reading.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only type throws a missing-property error, while one with only
    // tokenizationData succeeds with description and type null.
    return PaymentMethodData(
        tokenizationData = tokenizationData ?: throw Util.missingProperty("tokenizationData", "tokenizationData", reader),
        description = description,
        type = type
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentMethodData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three names are written in the options order.
    writer.beginObject()
    writer.name("tokenizationData")
    tokenizationDataAdapter.toJson(writer, value_.tokenizationData)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
