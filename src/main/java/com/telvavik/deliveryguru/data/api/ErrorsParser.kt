/*
 * Converts a Retrofit HttpException into an ApiException. The error body is read once as a string
 * and parsed with the app's Moshi instance into ErrorJson entries. If that yields none, it is
 * parsed again as a promo code error shape, and the first entry's code is mapped to an ApiError. A
 * read or parse failure ends in an empty list and UNKNOWN_ERROR instead of an exception.
 */
package com.telvavik.deliveryguru.data.api

import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.data.api.models.ErrorJson
import com.telvavik.deliveryguru.data.api.models.ErrorResponse
import com.telvavik.deliveryguru.data.api.models.errors.PromoCodeErrorJson
import com.telvavik.deliveryguru.utils.fromJson

import java.io.IOException

import retrofit2.HttpException

import timber.log.Timber

object ErrorsParser {

    @JvmStatic
    fun parseApiException(httpException: HttpException): ApiException {
        var errorsBodyStr: String? = null
        // errorBody().string() drains the stream, so it is read only once and the string is reused
        // both for parsing and for ApiException.errorBody. An IOException is only logged and
        // leaves the string null.
        try {
           errorsBodyStr = httpException.response()?.errorBody()?.string()
        } catch (e: IOException) {
            Timber.e(e)
        }

        val errors = errorsBodyStr?.let { getErrors(it) } ?: emptyList()

        // The HTTP status is kept even when the body could not be read or parsed.
        return ApiException(getError(errors), errors, httpException.code(), errorsBodyStr)
    }

    private fun getError(errors: List<ErrorJson>): ApiError {
        // Only the first error decides: for codes cart_expired then closed the result is
        // CART_EXPIRED, while an empty list or a null code gives UNKNOWN_ERROR.
        val error = errors.firstOrNull()?.code

        return when (error) {
            "missing_uuid" -> ApiError.MISSING_UUID
            "invalid_client" -> ApiError.INVALID_CLIENT
            "invalid_refresh_token" -> ApiError.INVALID_REFRESH_TOKEN
            "invalid_auth_token" -> ApiError.INVALID_AUTH_TOKEN
            "invalid_phone" -> ApiError.INVALID_PHONE
            "exceeded_attempts" -> ApiError.EXCEEDED_ATTEMPTS
            "incorrect_code" -> ApiError.INCORRECT_CODE_FOR_PHONE
            "expired_code" -> ApiError.EXPIRED_CODE_FOR_PHONE
            "promocode_error" -> ApiError.PROMOCODE_NOT_VALID
            "customer_not_found" -> ApiError.CUSTOMER_NOT_FOUND
            "customer_blocked" -> ApiError.CUSTOMER_BLOCKED
            "region_not_found" -> ApiError.REGION_NOT_FOUND
            "region_blocked" -> ApiError.REGION_BLOCKED
            "geo_zone_not_found" -> ApiError.GEO_ZONE_NOT_FOUND
            "unavailable_menu_items" -> ApiError.UNAVAILABLE_MENU_ITEMS
            "no_shipping_methods" -> ApiError.NO_SHIPPING_METHODS
            "insufficient_total_price" -> ApiError.INSUFFICIENT_TOTAL_PRICE
            "cart_expired" -> ApiError.CART_EXPIRED
            "total_sum_changed" -> ApiError.TOTAL_SUM_CHANGED
            "insufficient_total_sum"-> ApiError.INSUFFICIENT_TOTAL_SUM
            "exists_processing_orders" -> ApiError.EXISTS_PROCESSING_ORDERS
            "already_sent" -> ApiError.ALREADY_SENT
            "incorrect_desired_at" -> ApiError.INCORRECT_DESIRED_AT
            "incorrect_restaurant" -> ApiError.INCORRECT_RESTAURANT
            "change_geo_zone" -> ApiError.CHANGE_GEO_ZONE
            "closed" -> ApiError.CLOSED

        else -> ApiError.UNKNOWN_ERROR
        }
    }

    private fun getErrors(errorBody: String): List<ErrorJson> {

        // Any exception, such as one from malformed JSON, yields an empty list.
        return try {
            // Moshi returns null for a JSON null body, and that is replaced by an empty
            // ErrorResponse.
            var response: ErrorResponse = App.instance().appComponent().moshi().fromJson(errorBody, ErrorResponse::class.java) ?: ErrorResponse()

            if (response.errors.isEmpty()) {
                response = customParser(errorBody)
            }

            response.errors
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun customParser(errorBody: String): ErrorResponse {
        // A substring check for the promocode key decides whether the other shape is tried.
        // Otherwise an empty response comes back.
        return if (errorBody.contains("\"promocode\":")) {
            val response = App.instance().appComponent().moshi().fromJson(errorBody, PromoCodeErrorJson::class.java) ?: PromoCodeErrorJson()

            val error = ErrorJson()
            // If promocode is absent, the !! throws, and getErrors catches that and returns an
            // empty list.
            error.description = response.promocode!!.message
            // getError maps this code to PROMOCODE_NOT_VALID.
            error.code = "promocode_error"

            val list: List<ErrorJson> = listOf(error)

            ErrorResponse(list)
        } else {
            ErrorResponse()
        }
    }
}
