/*
 * Inflates and fills one promo row. A click passes the bound event to the listener. The row shows
 * the title and description, plus either the first image's thumbnail, loaded through Glide with a
 * center crop and rounded corners, or a placeholder when the event has no images.
 */
package com.telvavik.deliveryguru.ui.events.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.events.Event
import com.telvavik.deliveryguru.databinding.ItemPromoActionBinding
import com.telvavik.deliveryguru.ui.events.EventItemClickListener
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class PromoViewHolder(
    parent: ViewGroup,
    private val clickListener: EventItemClickListener
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_promo_action, parent, false)
) {

    private val binding: ItemPromoActionBinding = ItemPromoActionBinding.bind(itemView)

    fun bind(model: Event): Unit = with(itemView) {
        setOnClickListener {
            clickListener.onItemClick(model)
        }

        with(binding) {
            // In this layout dateView holds the event title and description holds its description,
            // so no date is shown.
            dateView.text = model.title
            description.text = model.description

            val image = model.images.firstOrNull()
            if (image != null) {
                val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.image_corner_radius)

                // error() shows the placeholder if the thumbnail fails to load. The application
                // context scopes the request to the application, not to a screen.
                Glide.with(context.applicationContext)
                    .load(image.thumb)
                    .error(R.drawable.menu_placeholder_list)
                    .transform(CenterCrop(), RoundedCornersTransformation(cornerRadius, 0))
                    .into(picture)
            } else {
                // Clearing first cancels a pending load left over from the row's earlier event, so
                // it cannot replace the placeholder later.
                Glide.with(context.applicationContext).clear(picture)
                picture.setImageResource(R.drawable.menu_placeholder_list)
            }
        }
    }
}
