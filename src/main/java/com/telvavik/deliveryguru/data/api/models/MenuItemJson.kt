/*
 * Maps one menu item from JSON, pointing at tags and modifier groups by id rather than embedding
 * them; absent keys fall back to the defaults given here.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json
import java.math.BigDecimal

class MenuItemJson(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "price") val price: BigDecimal = BigDecimal.ZERO,
    @Json(name = "calories") val calories: Int = 0,
    @Json(name = "proteins") val proteins: String = "",
    @Json(name = "fats") val fats: String = "",
    @Json(name = "carbohydrates") val carbohydrates: String = "",
    @Json(name = "kind_of_nutritional_value") val nutritionalValueType: String = "",
    @Json(name = "weight") val weight: String? = null,
    @Json(name = "menu_tags_ids") val tagIds: List<Long> = emptyList(),
    @Json(name = "image") val image: ItemImageJson = ItemImageJson(),
    @Json(name = "modifier_groups_ids") val modifierGroupIds: List<Long> = emptyList(),
    @Json(name = "hidden") val hidden: Boolean = false,
    @Json(name = "min_count") val minCount: Int = 1,
    @Json(name = "max_count") val maxCount: Int = 99,
)
