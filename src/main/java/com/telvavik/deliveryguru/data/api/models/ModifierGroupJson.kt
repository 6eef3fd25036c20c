/*
 * Groups modifiers by id and carries a selection type plus min and max count bounds, which default
 * to 0 when absent.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class ModifierGroupJson(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "name") val name: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "show_images") val showImages: Boolean = false,
    @Json(name = "modifiers") val modifiers: List<Long> = emptyList(),
    @Json(name = "modifier_selection_type") val selectionType: ModifierSelectionType? = null,
    @Json(name = "min_count") val minCount: Int = 0,
    @Json(name = "max_count") val maxCount: Int = 0,
)
