/*
 * Moshi model of the "orders" array, where each entry carries only an Int id and the list defaults
 * to empty.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class UndeliveredOrdersResponse(
    @Json(name = "orders")
    val orders: List<UndeliveredOrder> = emptyList()
) {
    class UndeliveredOrder(
        @Json(name = "id")
        val id: Int = 0
    )
}
