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
 * Reads and writes PaymentDataJson with JSON names equal to the property names; paymentMethodData
 * is the one required member.
 */
public class PaymentDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentDataJson>() {
  /**
   * Indexes 0 to 2 match the when branches in fromJson, and both version fields share the one
   * nullable String adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiVersion", "apiVersionMinor", "paymentMethodData")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "apiVersion")

  /**
   * The nested object is handled by whatever adapter this Moshi supplies for PaymentMethodData.
   */
  private val paymentMethodDataAdapter: JsonAdapter<PaymentMethodData> = moshi.adapter(PaymentMethodData::class.java, emptySet(),
      "paymentMethodData")

  /**
   * 37 is the exact result length: 21 characters of prefix, 15 of the class name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PaymentDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentDataJson {
    var apiVersion: String? = null
    var apiVersionMinor: String? = null
    var paymentMethodData: PaymentMethodData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> apiVersion = nullableStringAdapter.fromJson(reader)
        1 -> apiVersionMinor = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for paymentMethodData fails at once with an unexpected-null error.
        2 -> paymentMethodData = paymentMethodDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodData", "paymentMethodData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown members are dropped whole, name and value, so the loop resumes at the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A paymentMethodData that never appeared fails here with a missing-property error, so a
    // returned object always has it. Example: an object with only apiVersion throws here, while
    // one with only paymentMethodData succeeds with both versions null.
    return PaymentDataJson(
        apiVersion = apiVersion,
        apiVersionMinor = apiVersionMinor,
        paymentMethodData = paymentMethodData ?: throw Util.missingProperty("paymentMethodData", "paymentMethodData", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentDataJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all three names in the options order.
    writer.beginObject()
    writer.name("apiVersion")
    nullableStringAdapter.toJson(writer, value_.apiVersion)
    writer.name("apiVersionMinor")
    nullableStringAdapter.toJson(writer, value_.apiVersionMinor)
    writer.name("paymentMethodData")
    paymentMethodDataAdapter.toJson(writer, value_.paymentMethodData)
    writer.endObject()
  }
}
