/*
 * A flat rows list mirrors the screen, so an adapter position indexes it directly. Each expand or
 * collapse edits rows first and then sends the matching range notification. Every parent holder
 * gets a toggle callback when it is created, and a click comes back as expandParent or
 * collapseParent, which also tell the optional ExpandCollapseListener. Subclasses only create and
 * bind the two kinds of holder.
 */
package com.telvavik.deliveryguru.ui.groups.expand_adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows parent rows and, below each expanded parent, the rows of its children. Parents are
 * expanded and collapsed by a click on their holder.
 */
abstract class ExpandableRecyclerAdapter<PVH : ParentViewHolder, CVH : ChildViewHolder>(
    parentItemList: List<ParentListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ExpandCollapseListener {
        /**
         * [position] is the parent's index among the parents; the parent's adapter position is
         * position + expandedCountBeforePosition.
         */
        fun onListItemExpanded(position: Int, expandedCountBeforePosition: Int, childCount: Int)

        /**
         * Called after the child rows are already removed and the removal has been notified.
         */
        fun onListItemCollapsed(position: Int)
    }

    /**
     * Wrapping each parent keeps its expansion state with the parent rather than with a recycled
     * holder, and because the class is private no child item can pass the is-ParentRow test.
     */
    private class ParentRow(val item: ParentListItem, var expanded: Boolean)

    /**
     * The visible rows in order: a ParentRow for each parent, followed by its child items while it
     * is expanded.
     */
    private val rows = mutableListOf<Any>()

    private var expandCollapseListener: ExpandCollapseListener? = null

    init {
        parentItemList.forEach { item ->
            rows.add(ParentRow(item, item.isInitiallyExpanded))
            // Null children are dropped here as in expandParent, so both build the same rows.
            if (item.isInitiallyExpanded) rows.addAll(item.childItemList.filterNotNull())
        }
    }

    abstract fun onCreateParentViewHolder(parent: ViewGroup): PVH

    abstract fun onCreateChildViewHolder(parent: ViewGroup): CVH

    abstract fun onBindParentViewHolder(parentViewHolder: PVH, position: Int, parentListItem: ParentListItem)

    abstract fun onBindChildViewHolder(childViewHolder: CVH, position: Int, childListItem: Any)

    fun setExpandCollapseListener(listener: ExpandCollapseListener?) {
        expandCollapseListener = listener
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) =
        if (rows[position] is ParentRow) TYPE_PARENT else TYPE_CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_CHILD) return onCreateChildViewHolder(parent)
        return onCreateParentViewHolder(parent).apply {
            // Toggling is armed only on parent holders, and the holder passes its adapter position
            // at click time.
            setMainItemClickToToggle()
            toggleListener = { position, expanded ->
                if (expanded) expandParent(position) else collapseParent(position)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        if (row is ParentRow) {
            val parentViewHolder = holder as PVH
            // The state comes from rows, so a recycled holder shows the state of the parent it now
            // binds.
            parentViewHolder.setExpanded(row.expanded)
            onBindParentViewHolder(parentViewHolder, position, row.item)
        } else {
            onBindChildViewHolder(holder as CVH, position, row)
        }
    }

    private fun expandParent(position: Int) {
        // A position that isn't a parent, or a parent already in the wanted state, changes
        // nothing.
        val row = rows[position] as? ParentRow ?: return
        if (row.expanded) return
        row.expanded = true
        val children = row.item.childItemList.filterNotNull()
        rows.addAll(position + 1, children)
        notifyItemRangeInserted(position + 1, children.size)
        // Example: with rows [A, a1, a2, B, C] and B at 3 having two children, the children land
        // at 4 and 5, parentIndex(3) is 1, and the listener gets (1, 2, 2).
        val parentIndex = parentIndex(position)
        expandCollapseListener?.onListItemExpanded(parentIndex, position - parentIndex, children.size)
    }

    private fun collapseParent(position: Int) {
        val row = rows[position] as? ParentRow ?: return
        if (!row.expanded) return
        row.expanded = false
        var childCount = 0
        // Children run to the next ParentRow or to the end, which counts exactly the rows
        // expandParent inserted even if childItemList has changed since.
        while (position + 1 + childCount < rows.size && rows[position + 1 + childCount] !is ParentRow) {
            childCount++
        }
        rows.subList(position + 1, position + 1 + childCount).clear()
        notifyItemRangeRemoved(position + 1, childCount)
        expandCollapseListener?.onListItemCollapsed(parentIndex(position))
    }

    /**
     * The index among the parents of the parent row at this adapter position.
     */
    private fun parentIndex(position: Int) = (0 until position).count { rows[it] is ParentRow }

    companion object {
        private const val TYPE_PARENT = 0
        private const val TYPE_CHILD = 1
    }
}
