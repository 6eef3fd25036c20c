/*
 * The adapter arms the item-view click. Each click flips the holder's own flag, lets a subclass
 * animate, and then reports the new state so the adapter can insert or remove the child rows.
 */
package com.telvavik.deliveryguru.ui.groups.expand_adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of a parent row. Inside an ExpandableRecyclerAdapter a click on the item view toggles
 * the row, unless a subclass sets its own click listener on it.
 */
open class ParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Tracks only what this holder last showed; the adapter resets it from its own rows on every
     * bind.
     */
    private var expanded = false

    /**
     * Set by the adapter: called with the adapter position and the new state after each toggle.
     */
    internal var toggleListener: ((position: Int, expanded: Boolean) -> Unit)? = null

    internal fun setMainItemClickToToggle() {
        itemView.setOnClickListener {
            val position = bindingAdapterPosition
            // A holder whose row is gone or still pending has NO_POSITION, and the click then
            // changes nothing.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val wasExpanded = expanded
            setExpanded(!wasExpanded)
            onExpansionToggled(wasExpanded)
            // Passes the new state, and the adapter ignores it if its own record already matches.
            toggleListener?.invoke(position, !wasExpanded)
        }
    }

    /**
     * Sets the state without animation; the adapter calls it on every bind.
     */
    open fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /**
     * Called after a click toggled the row, never on bind; [expanded] is the state before the
     * toggle. Subclasses animate here.
     */
    open fun onExpansionToggled(expanded: Boolean) {}
}
