/*
 * Describes one menu group that refers to its items and child groups by id, forming a tree through
 * parentId.
 */
package com.telvavik.deliveryguru.data.api.models

import com.squareup.moshi.Json

class MenuGroup(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "menu_items_ids") val itemIds: List<Long> = emptyList(),
    @Json(name = "child_ids") val subgroups: List<Long> = emptyList(),
    @Json(name = "parent_id") val parentId: Long? = null,
) {
    /**
     * Root groups have a null parentId.
     */
    fun isTopLevelGroup(): Boolean = parentId == null
}
