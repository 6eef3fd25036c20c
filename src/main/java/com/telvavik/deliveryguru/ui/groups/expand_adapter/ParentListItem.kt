/*
 * The adapter reads isInitiallyExpanded only when it is built, and it drops null children.
 */
package com.telvavik.deliveryguru.ui.groups.expand_adapter

/**
 * A parent row of an ExpandableRecyclerAdapter; its children are shown below it while it is
 * expanded.
 */
interface ParentListItem {
    val childItemList: List<*>
    val isInitiallyExpanded: Boolean
}
