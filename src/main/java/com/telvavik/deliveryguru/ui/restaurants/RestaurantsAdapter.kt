/*
 * Feeds a restaurant list to a RecyclerView. setItems replaces the held items and the optional
 * user location, and each row is bound with its restaurant and that same location. Clicks go to
 * the Listener passed in.
 */
package com.telvavik.deliveryguru.ui.restaurants

import android.location.Location
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.data.api.models.Restaurant

class RestaurantsAdapter(private val listener: Listener)
    : RecyclerView.Adapter<RestaurantViewHolder>() {

    private val items = mutableListOf<Restaurant>()
    private var userLocation: Location? = null

    /**
     * Copies the items into the adapter's own list and redraws every row. The activity passes a
     * null location when sorting by name.
     */
    fun setItems(items: List<Restaurant>, userLocation: Location?) {
        this.userLocation = userLocation
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantViewHolder {
        return RestaurantViewHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
        holder.bind(items[position], userLocation)
    }

    override fun getItemCount() = items.size

    fun interface Listener {
        fun onItemClicked(item: Restaurant)
    }

}
