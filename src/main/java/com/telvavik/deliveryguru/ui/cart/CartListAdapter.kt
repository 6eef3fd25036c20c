/*
 * A RecyclerView adapter for the cart's swipeable rows. setItems replaces the list wholesale, and
 * each holder is built with one shared swipe manager and the host's Listener. When a row is
 * swipe-removed, the adapter logs the removal and tells the listener that the price changed.
 */
package com.telvavik.deliveryguru.ui.cart

import android.view.ViewGroup
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartItem
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.utils.Analytics

class CartListAdapter(
    private val cartManager: CartManager,
    private val listener: Listener
) : RecyclerSwipeAdapter<CartItemViewHolder>() {

    private var items: List<CartListItem> = emptyList()
    /**
     * One manager tracks open swipe layouts across all rows, so a holder can close every open row
     * at once.
     */
    private val itemRecyclerManger = SwipeItemRecyclerMangerImpl(this)

    fun setItems(items: List<CartListItem>) {
        this.items = items
        // Every row is rebound, so each one reads its count and availability again.
        notifyDataSetChanged()
    }

    /**
     * Implemented by the screen that hosts the cart and called from both the adapter and its
     * holders.
     */
    interface Listener {
        fun onItemClicked(item: CartItem)
        fun onItemUpdate(menuServerId: Long)
        fun onPriceUpdate()
        fun onLastItemRemoved(removedWithSwipe: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        return CartItemViewHolder(parent, itemRecyclerManger, listener)
    }

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        holder.bind(items[position], cartManager) {
            Analytics.logItemRemovedFromCart(true)
            notifyPriceChanged()
        }
        // Runs after bind, so the swipe manager registers this position's layout once the row is
        // filled in.
        itemRecyclerManger.bindView(holder.itemView, position)
    }

    private fun notifyPriceChanged() {
        listener.onPriceUpdate()
    }

    override fun getItemCount() = items.size

    /**
     * Every row uses the same swipe layout id, whatever its position.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipeLayout
    }
}
