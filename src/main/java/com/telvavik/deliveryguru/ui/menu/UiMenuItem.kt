/*
 * Pairs a menu item with its top-level group and an optional subgroup. itemGroupId gives the
 * subgroup's id when one is set, and the group's id otherwise.
 */
package com.telvavik.deliveryguru.ui.menu

import com.telvavik.deliveryguru.data.api.models.MenuGroup
import com.telvavik.deliveryguru.data.database.MenuItem

class UiMenuItem(
    val item: MenuItem,
    val group: MenuGroup,
    val subgroup: MenuGroup? = null
) {
    fun itemGroupId(): Long = subgroup?.id ?: group.id
}
