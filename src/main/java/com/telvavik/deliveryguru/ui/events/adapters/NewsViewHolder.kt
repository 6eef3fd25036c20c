/*
 * Inflates and fills one news row. bind() sets a click that hands the event to the listener. It
 * shows the creation date and the title, then loads the first image's thumbnail through Glide with
 * a center crop and rounded corners. When the event has no images, it shows the placeholder
 * instead.
 */
package com.telvavik.deliveryguru.ui.events.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.events.Event
import com.telvavik.deliveryguru.databinding.ItemNewsBinding
import com.telvavik.deliveryguru.ui.events.EventItemClickListener
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.joda.time.DateTime

class NewsViewHolder(
    parent: ViewGroup,
    private val clickListener: EventItemClickListener
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false)
) {

    private val binding: ItemNewsBinding = ItemNewsBinding.bind(itemView)

    /**
     * The click listener is set again on every bind, so a recycled row always reports the event it
     * currently shows.
     */
    fun bind(model: Event): Unit = with(itemView) {
        setOnClickListener {
            clickListener.onItemClick(model)
        }

        with(binding) {
            // createdAtMillis is read as epoch milliseconds in the default time zone and printed
            // as two-digit day, two-digit month and four-digit year, separated by dots.
            dateView.text = DateTime(model.createdAtMillis()).toString("dd.MM.yyyy")
            description.text = model.title

            val image = model.images.firstOrNull()
            if (image != null) {
                val cornerRadius = resources.getDimensionPixelSize(R.dimen.image_corner_radius)

                // error() puts the placeholder in place if the thumbnail fails to load. Using the
                // application context ties the request to the application's lifecycle, not to a
                // screen's.
                Glide.with(context.applicationContext)
                    .load(image.thumb)
                    .error(R.drawable.menu_placeholder_list)
                    .transform(CenterCrop(), RoundedCornersTransformation(cornerRadius, 0))
                    .into(picture)
            } else {
                // clear() cancels any load still pending from this row's earlier use, so an old
                // image cannot land over the placeholder once it is set.
                Glide.with(context.applicationContext).clear(picture)
                picture.setImageResource(R.drawable.menu_placeholder_list)
            }
        }
    }
}
