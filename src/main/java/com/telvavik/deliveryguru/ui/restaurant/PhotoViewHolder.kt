/*
 * Holds one inflated photo item and loads a URL into its image view with Glide.
 */
package com.telvavik.deliveryguru.ui.restaurant

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvavik.deliveryguru.R

class PhotoViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_restaurant_photo, parent, false)
) {

    fun bind(url: String) {
        // The image view is looked up by id on every bind, and Glide loads into it asynchronously.
        Glide
            .with(itemView.context)
            .load(url)
            .into(itemView.findViewById<ImageView>(R.id.image))
    }
}
