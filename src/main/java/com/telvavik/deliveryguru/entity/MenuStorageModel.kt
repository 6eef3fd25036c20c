/*
 * Menu groups, tags, modifiers and modifier groups under the JSON keys named in @Json, read and
 * written by Moshi as one object; every list defaults to empty.
 */
package com.telvavik.deliveryguru.entity

import com.squareup.moshi.Json
import com.telvavik.deliveryguru.data.api.models.MenuGroup
import com.telvavik.deliveryguru.data.api.models.Modifier
import com.telvavik.deliveryguru.data.api.models.ModifierGroupJson
import com.telvavik.deliveryguru.data.api.models.Tag

data class MenuStorageModel(
        @Json(name = "menu_groups") val menuGroups: List<MenuGroup> = emptyList(),
        @Json(name = "menu_tags") val tags: List<Tag> = emptyList(),
        @Json(name = "modifiers") val modifiers: List<Modifier> = emptyList(),
        @Json(name = "modifier_groups") val modifierGroups: List<ModifierGroupJson> = emptyList())
