/*
 * Shows geocoding results as list rows. setData replaces the whole list, and each row is bound to
 * its item through a holder that also gets the click listener.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping.search_address

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeResponse

class AddressAdapter(
  private val listener: Listener,
) : RecyclerView.Adapter<AddressViewHolder>() {

    private var items: List<GeoCodeResponse> = emptyList()

    fun setData(items: List<GeoCodeResponse>) {
        this.items = items
        // Redraws every row, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun interface Listener {
        fun onItemClick(item: GeoCodeResponse)
    }
}
