/*
 * Wraps menu groups and items for id lookups, which return null on no match, and for visibility
 * filtering.
 */
package com.telvavik.deliveryguru.entity

import com.telvavik.deliveryguru.data.api.models.MenuGroup
import com.telvavik.deliveryguru.data.database.MenuItem

class Menu(val groups: List<MenuGroup>, val items: List<MenuItem>) {

	fun isEmpty(): Boolean = items.isEmpty()

	fun getItem(id: Long): MenuItem? {
		return items.find { it.id == id }
	}

	fun getGroup(id: Long): MenuGroup? {
		return groups.find { it.id == id }
	}

	fun visibleGroups(): List<MenuGroup> {
		return groups.filter { isGroupVisible(it) }
	}

	private fun isGroupVisible(group: MenuGroup): Boolean {
		// A group is visible when it, or any group listed directly in its subgroups, holds a
		// non-hidden item. Deeper nesting is not checked.
		val subgroups = groups.filter { group.subgroups.contains(it.id) }
		return groupHasVisibleItems(group) || subgroups.any { groupHasVisibleItems(it) }
	}

	private fun groupHasVisibleItems(group: MenuGroup): Boolean {
		return items.any { !it.hidden && group.itemIds.contains(it.id) }
	}
}
