/*
 * Supplies a fixed set of three placeholder banner pages, shown while real banners load; binding
 * does nothing because the placeholders carry no data.
 */
package com.telvavik.deliveryguru.ui.menu.banners

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BannerLoadingPagerAdapter : RecyclerView.Adapter<BannerLoadingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerLoadingViewHolder {
        return BannerLoadingViewHolder(parent)
    }

    override fun getItemCount() = 3

    override fun onBindViewHolder(holder: BannerLoadingViewHolder, position: Int) = Unit
}
