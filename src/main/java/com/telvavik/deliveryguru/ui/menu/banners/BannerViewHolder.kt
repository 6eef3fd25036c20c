/*
 * Shows one banner page: it sets the caption, loads the banner image through Glide with a
 * caller-supplied transformation and a cross-fade, and reports taps to the listener.
 */
package com.telvavik.deliveryguru.ui.menu.banners

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Banner
import com.telvavik.deliveryguru.databinding.ItemBannerBinding
import com.telvavik.deliveryguru.entity.BannerType

class BannerViewHolder(
    parent: ViewGroup,
    private val listener: BannerPagerAdapter.Listener
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_banner, parent, false)
) {
    private val binding = ItemBannerBinding.bind(itemView)

    fun bind(item: Banner, text: CharSequence, imgTransform: Transformation<Bitmap>) {
        // The caption is hidden for BannerType.IMAGE and shown for every other type; its text is
        // set in both cases.
        val isShowText = item.type == BannerType.IMAGE
        binding.text.isVisible = isShowText.not()
        binding.text.text = text

        val options = RequestOptions().transform(imgTransform)
        Glide.with(itemView.context)
            .load(item.url)
            .apply(options)
            .transition(DrawableTransitionOptions().crossFade())
            .into(binding.image)

        // The click listener is replaced on every bind, and bindingAdapterPosition is read at tap
        // time, so the reported position matches the holder's binding when the tap happens.
        itemView.setOnClickListener { listener.onClick(item, bindingAdapterPosition) }
    }
}
