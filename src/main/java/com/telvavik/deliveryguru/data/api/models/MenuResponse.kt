/*
 * Wraps the whole menu payload as five flat lists; groups, items and modifier groups link to one
 * another only through the id lists they hold.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class MenuResponse(
    @Json(name = "menu_groups") val menuGroups: List<MenuGroup> = emptyList(),
    @Json(name = "menu_items") val menuItems: List<MenuItemJson> = emptyList(),
    @Json(name = "menu_tags") val tags: List<Tag> = emptyList(),
    @Json(name = "modifiers") val modifiers: List<Modifier> = emptyList(),
    @Json(name = "modifier_groups") val modifierGroups: List<ModifierGroupJson> = emptyList(),
)
