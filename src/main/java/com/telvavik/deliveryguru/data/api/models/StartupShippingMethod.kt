/*
 * A shipping method from startup data: optional type, a minimum order price kept as BigDecimal,
 * working hours and order-on-time settings.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.entity.ShippingType
import java.math.BigDecimal

class StartupShippingMethod(
    @Json(name = "id")
    val id: Long = 0L,
    @Json(name = "type")
    val type: ShippingType? = null,
    @Json(name = "min_order_price")
    val minOrderPrice: BigDecimal? = null,
    @Json(name = "working_hours")
    val workingHours: List<WorkingHour> = emptyList(),
    @Json(name = "order_on_time")
    val orderOnTime: OrderOnTime? = null
) {
    // Keys are 1-based positions in workingHours
    fun workingHoursMap(): Map<Int, WorkingHour> {
        val map = mutableMapOf<Int, WorkingHour>()
        // Three entries give keys 1, 2 and 3, and an empty list gives an empty map. The map keeps
        // list order and is returned as a read-only Map.
        workingHours.forEachIndexed { index, workingHour ->
            map[index + 1] = workingHour
        }
        return map
    }
}
