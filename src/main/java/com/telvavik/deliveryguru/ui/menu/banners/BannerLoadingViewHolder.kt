/*
 * Holds one loading placeholder page, inflating item_banner_loading against the parent without
 * attaching it to that parent.
 */
package com.telvavik.deliveryguru.ui.menu.banners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavik.deliveryguru.R

class BannerLoadingViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_banner_loading, parent, false)
)
