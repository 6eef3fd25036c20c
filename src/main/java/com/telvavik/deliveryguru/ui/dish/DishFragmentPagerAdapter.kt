/*
 * Feeds a ViewPager2 with one ItemDetailFragment per menu item, built from the item id and its
 * group id. setMenuItems replaces the list and issues new stable ids, and getPositionForItem finds
 * the page for an item in a given group and subgroup.
 */
package com.telvavik.deliveryguru.ui.dish

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telvavik.deliveryguru.ui.menu.UiMenuItem

class DishFragmentPagerAdapter(
    fragmentActivity: FragmentActivity
): FragmentStateAdapter(fragmentActivity) {

    private var menuItems: List<UiMenuItem> = emptyList()
    private var itemIds: List<Long> = emptyList()
    private var nextItemId = 0L

    fun setMenuItems(menuItems: List<UiMenuItem>) {
        this.menuItems = menuItems
        // Ids are never reused: three items get 0,1,2 and a later list of two gets 3,4.
        // containsItem then rejects the old ids, and FragmentStateAdapter drops their fragments
        // rather than keeping stale pages.
        this.itemIds = List(menuItems.size) { nextItemId++ }
        notifyDataSetChanged()
    }

    fun getPositionForItem(id: Long, groupId: Long, subgroupId: Long): Int {
        ( 0 until menuItems.size).forEach { position ->
            val menuItem = menuItems[position]
            // A groupId of zero or less matches any group.
            val matchGroup = groupId <= 0
                    || menuItem.group.id == groupId

            val selectedSubgroup = menuItem.subgroup
            // Zero or less requires an item with no subgroup, while a positive id requires that
            // exact subgroup, so subgroupId 5 skips both unsubgrouped items and subgroup 7.
            val matchSubgroup = subgroupId <= 0
                    && selectedSubgroup == null
                    || subgroupId > 0
                    && selectedSubgroup != null
                    && subgroupId == selectedSubgroup.id

            if (menuItem.item.id == id && matchGroup && matchSubgroup) {
                return position
            }
        }

        // With no match, the first page is used.
        return 0
    }

    fun getMenuItem(index: Int): UiMenuItem {
        return menuItems[index]
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun getItemId(position: Int): Long {
        return itemIds[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        return run {
            val menuItem = menuItems[position]
            ItemDetailFragment.newInstance(menuItem.item.id, menuItem.itemGroupId())
        }
    }
}
