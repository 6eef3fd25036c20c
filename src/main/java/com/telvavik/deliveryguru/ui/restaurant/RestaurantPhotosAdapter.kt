/*
 * Feeds a RecyclerView one photo holder per image URL in the given list.
 */
package com.telvavik.deliveryguru.ui.restaurant

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class RestaurantPhotosAdapter(
    private val images: List<String>
) : RecyclerView.Adapter<PhotoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(parent)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // Spaces are removed from the URL before loading, so "a b.jpg" becomes "ab.jpg".
        holder.bind(images[position].replace(" ", ""))
    }

    override fun getItemCount(): Int = images.size
}
