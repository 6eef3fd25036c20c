/*
 * Wraps a menu group and its subgroups as an expandable list parent that starts collapsed, with
 * the subgroups as its child rows.
 */
package com.telvavik.deliveryguru.ui.groups

import com.telvavik.deliveryguru.data.api.models.MenuGroup
import com.telvavik.deliveryguru.ui.groups.expand_adapter.ParentListItem

class MenuCategory(
    val group: MenuGroup,
    private val subMenu: List<MenuGroup>
) : ParentListItem {

    override val childItemList = subMenu

    override val isInitiallyExpanded = false
}
