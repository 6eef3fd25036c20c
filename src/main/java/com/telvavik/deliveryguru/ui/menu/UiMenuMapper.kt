/*
 * Flattens a Menu into one display list of UiMenuItem, keeping the order of the top-level groups.
 * Each group lists its own items first, then the items of its direct subgroups. Item or subgroup
 * ids that the menu can't resolve are dropped, and so are hidden items.
 */
package com.telvavik.deliveryguru.ui.menu

import com.telvavik.deliveryguru.data.api.models.MenuGroup
import com.telvavik.deliveryguru.entity.Menu

object UiMenuMapper {
    @JvmStatic
    fun map(menu: Menu): List<UiMenuItem> {
        val uiItems: MutableList<UiMenuItem> = ArrayList()
        val groups = menu.groups.filter { g -> g.isTopLevelGroup() }
        for (group in groups) {
            val itemsList = itemsInList(menu, group.itemIds, group)
            val subgroupsList = mutableListOf<UiMenuItem>()
            // A group with items [1, 2] and subgroups A (item 3) and B (item 4) yields 1, 2, 3, 4.
            // Items 3 and 4 also carry their subgroup. Subgroups of subgroups are never read.
            group.subgroups.mapNotNull { menu.getGroup(it) }.forEach { subgroup ->
                subgroupsList.addAll(itemsInList(menu, subgroup.itemIds, group, subgroup))
            }
            uiItems.addAll(itemsList + subgroupsList)
        }
        return uiItems
    }

    private fun itemsInList(menu: Menu,
                            itemIds: List<Long>,
                            group: MenuGroup,
                            subgroup: MenuGroup? = null
    ): List<UiMenuItem> {
        // A repeated id produces a repeated entry, since nothing here removes duplicates.
        return itemIds.mapNotNull { menu.getItem(it) }
            .filter { !it.hidden }
            .map { UiMenuItem(it, group, subgroup) }
    }
}
