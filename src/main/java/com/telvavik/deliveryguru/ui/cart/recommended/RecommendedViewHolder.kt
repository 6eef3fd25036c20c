/*
 * Card for one recommended item in the horizontal list. bind fills in the name, formatted price
 * and rounded thumbnail, then wires the card's CartButton to CartManager. Adding goes either to
 * the modifier editor or straight into the cart. Each cart action is logged to Analytics, and when
 * an add inserts a new cart line the outer listener is told through OnRecommendListener.
 */
package com.telvavik.deliveryguru.ui.cart.recommended

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.databinding.CardRecommendItemBinding
import com.telvavik.deliveryguru.ui.cart.adapter.OnRecommendListener
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersActivity
import com.telvavik.deliveryguru.ui.widget.CartButton
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Screen
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class RecommendedViewHolder(parent: ViewGroup, private val listener: OnRecommendListener) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_recommend_item, parent, false)) {

    private val binding: CardRecommendItemBinding

    /**
     * The layout is inflated with attachToRoot false, so it already carries parent-generated
     * layout params that can be cast and adjusted here.
     */
    init {
        binding = CardRecommendItemBinding.bind(itemView)
        // Card fills the width, height wraps its content
        val lp = itemView.layoutParams as ViewGroup.LayoutParams
        // This MATCH_PARENT width can be overridden: the list's layout manager resets each card's
        // width to 90% of the list.
        lp.width = RecyclerView.LayoutParams.MATCH_PARENT
        lp.height = RecyclerView.LayoutParams.WRAP_CONTENT

        itemView.layoutParams = lp
    }

    /**
     * Must be called on every rebind, because it replaces the click listeners with ones capturing
     * the new item.
     */
    fun bind(item: MenuItem, cartManager: CartManager) {
        binding.name.text = item.name
        binding.price.text = NumberUtils.formatPriceWithCurrency(itemView.context, item.price)

        val imageCornerRadius = itemView.resources.getDimension(R.dimen.image_corner_radius).toInt()
        Glide.with(itemView.context.applicationContext)
                .load(item.thumbUrl)
                .placeholder(R.drawable.menu_placeholder_list)
                .error(R.drawable.menu_placeholder_list)
                .transform(CenterCrop(), RoundedCornersTransformation(imageCornerRadius, 0))
                .into(binding.dishImage)

        setupMorphingButton(item, cartManager)

        itemView.setOnClickListener { listener.onItemClick(item) }
    }

    private fun setupMorphingButton(menuItem: MenuItem, cartManager: CartManager) {

        // The plus button is enabled only while the cart count is below maxCount; for example, a
        // count of 3 with maxCount 3 disables it.
        binding.cartButton.setButton2Enabled(cartManager.getCount(menuItem) < menuItem.maxCount)

        binding.cartButton.clickListener = object : CartButton.ClickListener {

            override fun onMainButton() {
                // Items with modifiers are added through the editor screen, never directly from
                // this card.
                if (menuItem.hasModifiers()) {
                    itemView.context.startActivity(EditModifiersActivity.createIntent(itemView.context, menuItem.id, null, Screen.MENU))
                } else {
                    val count = cartManager.items.size
                    cartManager.addItem(menuItem, null)
                    // A larger cart size means a new line was added. If the size stays the same,
                    // for example 2 before and after, the existing line's quantity changed
                    // instead, so only that card is refreshed.
                    val itemInserted = cartManager.items.size > count
                    listener.onItemChange()
                    if (!itemInserted) {
                        listener.onItemChange(menuItem.id)
                    }
                    // Updates the counter immediately, without waiting for a cart-change
                    // notification to rebind the card.
                    updateButton(menuItem, cartManager)
                    Analytics.logItemAddedToCart(menuItem, Screen.MENU, cartManager.items.size)
                }
            }

            override fun onButtonOne() {
                // Analytics is skipped when removeItem returns null.
                val orderItem = cartManager.removeItem(menuItem)
                if (orderItem != null) {
                    Analytics.logCartMinusButtonClicked(orderItem, Screen.MENU)
                }
            }

            override fun onButtonTwo() {
                // Repeats the maxCount check from the enabled state, in case the count changed
                // since the button was last set up.
                if (cartManager.getCount(menuItem) >= menuItem.maxCount) {
                    return
                }
                if (menuItem.hasModifiers()) {
                    itemView.context.startActivity(EditModifiersActivity.createIntent(itemView.context, menuItem.id, null, Screen.MENU))
                } else {
                    val orderItem = cartManager.addItem(menuItem, null)
                    Analytics.logCartPlusButtonClicked(orderItem, Screen.MENU)
                }
            }
        }

        updateButton(menuItem, cartManager)
    }

    /**
     * The counter is hidden at zero, so it is only visible once the item is in the cart.
     */
    fun updateButton(menuItem: MenuItem, cartManager: CartManager) {
        val count = cartManager.getCount(menuItem)
        binding.counter.text = count.toString()
        binding.counter.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

}
