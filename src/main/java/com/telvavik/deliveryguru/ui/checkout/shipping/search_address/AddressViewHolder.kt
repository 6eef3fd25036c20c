/*
 * Displays one geocoding result as a list row inflated from item_address, showing the city as its
 * title and "street, building" as its description. Taps on the row are passed to the adapter's
 * listener together with the bound item.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping.search_address

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeResponse
import com.telvavik.deliveryguru.databinding.ItemAddressBinding
import com.telvavik.deliveryguru.ui.groups.expand_adapter.ParentViewHolder

class AddressViewHolder(parent: ViewGroup, private val listener: AddressAdapter.Listener) : ParentViewHolder(
        LayoutInflater.from(parent.context)
                .inflate(R.layout.item_address, parent, false)
) {
    private val binding = ItemAddressBinding.bind(itemView)

    fun bind(item: GeoCodeResponse) {
        binding.title.text = item.city
        binding.description.text = "${item.street}, ${item.building}"
        // The click listener is replaced on every bind, so a recycled row reports the item it
        // currently shows.
        itemView.setOnClickListener { listener.onItemClick(item) }
    }
}
