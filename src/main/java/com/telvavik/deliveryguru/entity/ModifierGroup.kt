/*
 * Holds a named group of Modifier items with a selection type and minimum and maximum counts, read
 * and written under the JSON keys given by the @Json annotations.
 */
package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.data.api.models.Modifier
import com.telvavik.deliveryguru.data.api.models.ModifierSelectionType

/**
 * Numeric fields default to 0 and modifiers to an empty list, so a group built without arguments
 * has zero counts and no modifiers.
 */
class ModifierGroup(@Json(name = "id") val id: Long = 0,
                    @Json(name = "name") val name: String? = null,
                    @Json(name = "label") val label: String? = null,
                    @Json(name = "showImages") val showImages: Boolean = false,
                    @Json(name = "selectionType") val selectionType: ModifierSelectionType? = null,
                    @Json(name = "maxCount") val maxCount: Int = 0,
                    @Json(name = "minCount") val minCount: Int = 0,
                    @Json(name = "modifiers") val modifiers: List<Modifier> = emptyList()) {
}
