/*
 * Describes the Google Pay payment request as classes that Moshi serializes to JSON, with nested
 * classes matching the nested JSON objects. The @Json names set the JSON keys, so paymentMethods
 * is written as allowedPaymentMethods and cardParameters as parameters. Default values fill in API
 * version 2.0, the CARD type, FINAL price status and the card networks.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import com.squareup.moshi.Json

/**
 * With Moshi's default settings, null transactionInfo or merchantInfo values are left out of the
 * written JSON.
 */
class GooglePayRequest(
    @Json(name = "apiVersion") val apiVersion: Int = 2,
    @Json(name = "apiVersionMinor") val apiVersionMinor: Int = 0,
    @Json(name = "allowedPaymentMethods") val paymentMethods: List<PaymentMethod>,
    @Json(name = "transactionInfo") val transactionInfo: TransactionInfo? = null,
    @Json(name = "merchantInfo") val merchantInfo: MerchantInfo? = null
) {
    class PaymentMethod(
        @Json(name = "type") val type: String = "CARD",
        @Json(name = "parameters") val cardParameters: CardParameters,
        @Json(name = "tokenizationSpecification") val tokenizationSpecification: TokenizationSpecification? = null
    )

    /**
     * totalPrice and currencyCode have no defaults, so the caller must always supply them, with
     * the price given as text.
     */
    class TransactionInfo(
        @Json(name = "totalPrice") val totalPrice: String,
        @Json(name = "totalPriceStatus") val totalPriceStatus: String = "FINAL",
        @Json(name = "currencyCode") val currencyCode: String
    )

    class MerchantInfo(
        @Json(name = "merchantName") val merchantName: String = "alfabank"
    )

    class CardParameters(
        @Json(name = "allowedAuthMethods") val allowedAuthMethods: List<String>,
        @Json(name = "allowedCardNetworks") val allowedCardNetworks: List<String> = listOf("MASTERCARD", "VISA")
    )

    /**
     * The parameters field is required and holds the gateway name and merchant id from
     * TokenizationSpecificationParameters.
     */
    class TokenizationSpecification(
        @Json(name = "type") val type: String = "PAYMENT_GATEWAY",
        @Json(name = "parameters") val parameters: TokenizationSpecificationParameters
    )

    class TokenizationSpecificationParameters(
        @Json(name = "gateway") val gateway: String,
        @Json(name = "gatewayMerchantId") val gatewayMerchantId: String
    )
}
