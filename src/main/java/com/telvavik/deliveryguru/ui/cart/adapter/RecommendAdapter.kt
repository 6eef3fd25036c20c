/*
 * Shows recommended menu items through one delegate, with list diffs computed off the main thread.
 * updateItem refreshes a single row found by menu item id.
 */
package com.telvavik.deliveryguru.ui.cart.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.telvavik.deliveryguru.data.database.MenuItem

class RecommendAdapter(itemListener: OnRecommendListener) : AsyncListDifferDelegationAdapter<MenuItem>(DiffCallback()) {

    private val recommends = RecommendDelegate(itemListener)

    init {
        delegatesManager.addDelegate(recommends)
    }


    fun updateItem(menuServerId: Long) {
        for (i in 0 until itemCount) {
            if (items[i].id == menuServerId) {
                // Only the first row with a matching id is refreshed. The non-null payload marks
                // it as a partial change, but the delegate ignores payloads and rebinds the whole
                // row.
                notifyItemChanged(i, -1)
                break
            }
        }
    }

}
