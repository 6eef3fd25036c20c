/*
 * Lists the failure kinds an ApiException carries; ErrorsParser.getError maps the first server
 * error code onto an entry here, falling back to UNKNOWN_ERROR.
 */
package com.telvavik.deliveryguru.data.api

enum class ApiError{
    CUSTOMER_NOT_FOUND,
    REGION_NOT_FOUND,
    CUSTOMER_BLOCKED,
    INVALID_AUTH_TOKEN,
    INVALID_REFRESH_TOKEN,
    REGION_BLOCKED,
    MISSING_UUID,
    INVALID_CLIENT,
    INVALID_PHONE,
    EXCEEDED_ATTEMPTS,
    INCORRECT_CODE_FOR_PHONE,
    EXPIRED_CODE_FOR_PHONE,
    GEO_ZONE_NOT_FOUND,
    UNAVAILABLE_MENU_ITEMS,
    NO_SHIPPING_METHODS,
    INSUFFICIENT_TOTAL_PRICE,
    CART_EXPIRED,
    PROMOCODE_NOT_VALID,
    CART_HAS_DELETED_ITEMS,
    TOTAL_SUM_CHANGED,
    INSUFFICIENT_TOTAL_SUM,
    EXISTS_PROCESSING_ORDERS,
    ALREADY_SENT,
    INCORRECT_DESIRED_AT,
    INCORRECT_RESTAURANT,
    CHANGE_GEO_ZONE,

    /**
     * Of the entries from here down, ErrorsParser yields only UNKNOWN_ERROR, as its fallback, and
     * CLOSED.
     */
    NO_INTERNET_CONNECTION,
    UNKNOWN_ERROR,
    NOT_AUTHORIZED,
    CLOSED
}
