/*
 * Binds every position of the recommended list to a RecommendedViewHolder. The listener is passed
 * when the holder is created, and the shared cart manager at bind time, so each row can read cart
 * state.
 */
package com.telvavik.deliveryguru.ui.cart.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.ui.cart.recommended.RecommendedViewHolder

class RecommendDelegate(
    private val itemListener: OnRecommendListener
) : AdapterDelegate<List<MenuItem>>() {

    /**
     * This is read from the application component when the delegate is constructed, so
     * App.instance() must already be set up by then.
     */
    private val cartManager: CartManager = App.instance().appComponent().cartManager()

    override fun onCreateViewHolder(parent: ViewGroup) = RecommendedViewHolder(parent, itemListener)

    override fun onBindViewHolder(
        items: List<MenuItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are not inspected, so partial and full updates both rebind the whole row.
        val recommendedItem = items[position]
        (holder as RecommendedViewHolder).bind(recommendedItem, cartManager)
    }

    /**
     * This claims every position, so any delegate added after it would never be chosen.
     */
    override fun isForViewType(items: List<MenuItem>, position: Int) = true

}
