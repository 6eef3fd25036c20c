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
 * Maps PaymentToken to a one-member JSON object. The JSON name payment_token differs from the
 * property name paymentToken, so both appear explicitly.
 */
public class PaymentTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentToken>() {
  /**
   * With one option, selectName returns 0 for payment_token and -1 for every other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "paymentToken")

  /**
   * 34 is the exact result length: 21 characters of prefix, 12 of the class name and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PaymentToken").append(')') }

  public override fun fromJson(reader: JsonReader): PaymentToken {
    // No member is required: an empty object, or one with payment_token null, yields a
    // PaymentToken whose paymentToken is null.
    var paymentToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentToken(
        paymentToken = paymentToken
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes the payment_token name; how a null token appears depends on the writer's null
    // setting.
    writer.beginObject()
    writer.name("payment_token")
    nullableStringAdapter.toJson(writer, value_.paymentToken)
    writer.endObject()
  }
}
