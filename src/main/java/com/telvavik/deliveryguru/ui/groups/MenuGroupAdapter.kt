/*
 * Adapts menu categories to an expandable list. MenuGroupViewHolder builds and binds parent rows,
 * and MenuSubgroupViewHolder builds and binds child rows. Both holders get the same click
 * listener.
 */
package com.telvavik.deliveryguru.ui.groups

import android.view.ViewGroup
import com.telvavik.deliveryguru.data.api.models.MenuGroup
import com.telvavik.deliveryguru.ui.groups.expand_adapter.ExpandableRecyclerAdapter
import com.telvavik.deliveryguru.ui.groups.expand_adapter.ParentListItem

class MenuGroupAdapter(
    parentItemList: List<ParentListItem>,
    private val menuClickListener: Listener
) : ExpandableRecyclerAdapter<MenuGroupViewHolder, MenuSubgroupViewHolder>(parentItemList) {

    override fun onCreateParentViewHolder(parent: ViewGroup) =
        MenuGroupViewHolder(parent, menuClickListener)

    override fun onCreateChildViewHolder(parent: ViewGroup) =
        MenuSubgroupViewHolder(parent, menuClickListener)

    override fun onBindParentViewHolder(group: MenuGroupViewHolder, position: Int, parentListItem: ParentListItem) {
        // Every parent item passed in must be a MenuCategory, or this cast throws
        // ClassCastException.
        group.bind(parentListItem as MenuCategory)
    }

    override fun onBindChildViewHolder(child: MenuSubgroupViewHolder, position: Int, childListItem: Any) {
        // Child rows are a MenuCategory's subgroups, so each child must be a MenuGroup.
        child.bind(childListItem as MenuGroup)
    }

    /**
     * Being a fun interface lets callers pass a lambda, as MenuGroupsFragment does.
     */
    fun interface Listener {
        fun onClick(menuGroup: MenuGroup)
    }
}
