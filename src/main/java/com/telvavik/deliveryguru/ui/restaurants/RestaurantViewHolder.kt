/*
 * Fills one restaurant row in the list from a Restaurant and the optional user location. When
 * pickupAvailable is set, the title carries a styled pickup label. The landmark is shown only when
 * it is non-empty. The distance is shown only when the user location and both restaurant
 * coordinates are known. A click on the row reports this restaurant to the adapter's listener.
 */
package com.telvavik.deliveryguru.ui.restaurants

import android.location.Location
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Restaurant
import com.telvavik.deliveryguru.databinding.ItemRestaurantBinding
import com.telvavik.deliveryguru.utils.Utils
import com.telvavik.deliveryguru.utils.ViewUtils

class RestaurantViewHolder(
    parent: ViewGroup,
    private val listener: RestaurantsAdapter.Listener
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_restaurant,
        parent,
        false
    )
) {
    private val binding: ItemRestaurantBinding = ItemRestaurantBinding.bind(itemView)

    fun bind(restaurant: Restaurant, userLocation: Location?) {
        // A null name becomes "" only in the pickup branch; otherwise a null name sets null text.
        binding.title.text =
            if (restaurant.pickupAvailable) getTitleWithPickupLabel(restaurant.name
                ?: "") else restaurant.name
        binding.metro.text = restaurant.landmark
        // A null or empty landmark hides the view, so the row takes no space for it.
        binding.metro.visibility =
            if (restaurant.landmark?.isEmpty() == false) View.VISIBLE else View.GONE
        binding.workingHours.text = restaurant.workingHours
        val lat = restaurant.location?.latitude
        val lng = restaurant.location?.longitude
        if (userLocation != null && lat != null && lng != null) {
            binding.distance.visibility = View.VISIBLE
            val location = Utils.makeLocation(lat, lng)
            // distanceTo gives meters as a Float, and toInt truncates, so 1234.9 m becomes 1234.
            val distance = userLocation.distanceTo(location).toInt()
            val distanceStr = Utils.formatDistance(itemView.context, distance)
            binding.distance.text = distanceStr
        } else {
            binding.distance.visibility = View.GONE
        }
        // The listener is reset on each bind, so a recycled row reports the restaurant it now
        // shows.
        itemView.setOnClickListener { listener.onItemClicked(restaurant) }
    }

    private fun getTitleWithPickupLabel(title: String): SpannableStringBuilder {
        val label = itemView.context.getString(R.string.pickup)
        val isRtl = ViewUtils.isRtl(itemView)
        // Three spaces separate title and label. The label goes first in RTL layouts and last
        // otherwise, so it always ends up on the trailing side visually.
        val resTitle = if (isRtl) "$label   $title" else "$title   $label"
        val spannableString = SpannableStringBuilder(resTitle)
        if (isRtl) {
            spannableString.setSpan(
                PickupLabelSpan(itemView.context),
                0,
                label.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            // The span covers only the trailing label. For the title "Cafe" and a 6-character
            // label, resTitle has 13 characters and the span runs from 7 to 13.
            spannableString.setSpan(
                PickupLabelSpan(itemView.context),
                resTitle.length - label.length,
                resTitle.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
}
