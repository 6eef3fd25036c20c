/*
 * Shows found menu items in a RecyclerView. It creates SearchResultViewHolder rows that receive
 * the dialogs controller and the click listener, then binds each row to its item and the cart
 * manager. setMenuItems replaces the list and clearMenuItems empties it, and each is followed by a
 * full data-set refresh. Each holder is told through onRecycled when its row is recycled.
 */
package com.telvavik.deliveryguru.ui.menu.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.ui.dialogs.DialogsController

class ItemSearchResultsAdapter(
    private val cartManager: CartManager,
    private val dialogsController: DialogsController,
    private val listener: Listener
) : RecyclerView.Adapter<SearchResultViewHolder>() {

    //region ___Variables___________________________

    private var menuItems: MutableList<MenuItem> = ArrayList()

    //endregion

    fun setMenuItems(menuItems: List<MenuItem>) {
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list do not reach it.
        this.menuItems.clear()
        this.menuItems.addAll(menuItems)
        notifyDataSetChanged()
    }

    fun clearMenuItems() {
        menuItems.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        return SearchResultViewHolder(parent, dialogsController, listener)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        holder.bind(menuItems[position], cartManager)
    }

    override fun getItemCount(): Int = menuItems.size

    override fun onViewRecycled(holder: SearchResultViewHolder) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }

    //Interface

    interface Listener {
        fun onItemClick(item: MenuItem)
    }
}
