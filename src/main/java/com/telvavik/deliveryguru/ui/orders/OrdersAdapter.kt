/*
 * Backs a swipeable list of orders. setItems swaps the whole list and rebinds every row. Each
 * holder gets the click listener and one shared swipe manager, and each bind passes the row view
 * and position to that manager.
 */
package com.telvavik.deliveryguru.ui.orders

import android.view.ViewGroup
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Order

class OrdersAdapter(
    private val listener: Listener
) : RecyclerSwipeAdapter<OrderViewHolder>() {

    interface Listener {
        fun onItemClicked(item: Order)
        fun onRemoveClicked(item: Order)
    }

    private val items: MutableList<Order> = ArrayList()
    private val itemRecyclerManger = SwipeItemRecyclerMangerImpl(this)

    fun setItems(items: List<Order>) {
        // The list is cleared before copying, so passing the adapter's own list would empty it.
        // notifyDataSetChanged then redraws every row, with no per-item animations.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder(parent, listener, itemRecyclerManger)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(items[position])
        itemRecyclerManger.bindView(holder.itemView, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipeLayout
    }
}
