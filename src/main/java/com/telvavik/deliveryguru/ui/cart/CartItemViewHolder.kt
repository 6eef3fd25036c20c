/*
 * Shows one cart row and turns its buttons into cart changes. It fills in the name, modifiers,
 * per-item price, image and count, dims rows that are unavailable or at zero count, rearranges the
 * layout for gift rows, and hooks up the plus, minus and swipe-remove actions. Every action
 * changes the cart through CartManager first, then updates the row's own views, then reports back
 * through the adapter's Listener. onLastItemRemoved fires only when the cart's total count drops
 * to zero.
 */
package com.telvavik.deliveryguru.ui.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartItem
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.databinding.ItemCartListBinding
import com.telvavik.deliveryguru.ui.widget.CartButton
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Screen
import com.telvavik.deliveryguru.utils.isNotZero
import com.telvavik.deliveryguru.utils.isZero
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class CartItemViewHolder(
    parent: ViewGroup,
    private val itemRecyclerManger: SwipeItemMangerInterface,
    internal val listener: CartListAdapter.Listener
) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_cart_list, parent, false)
    ) {

    /**
     * Wraps the already inflated itemView, so the binding and the holder always point at the same
     * row.
     */
    internal val binding = ItemCartListBinding.bind(itemView)

    /**
     * Every view property is set on each call because a holder is reused for other items.
     * onItemRemoved runs only after a swipe-remove. The counter buttons do not call it.
     */
    fun bind(listItem: CartListItem, cartManager: CartManager, onItemRemoved: () -> Unit) {
        val cartItem = listItem.cartItem
        val menuItem = cartItem.menuItem
        // Closes without animation so a reused row never shows the swipe state left by the
        // previous item.
        binding.swipeLayout.close(false)
        // Gift rows cannot be swiped open, so the remove button stays out of reach for them.
        binding.swipeLayout.setRightSwipeEnabled(!listItem.isGift)
        binding.name.text = menuItem.name
        binding.description.text = cartItem.modifiersDescription
        binding.price.text =
            NumberUtils.formatPriceWithCurrency(itemView.context, cartItem.oneItemPrice)

        binding.cartButton.setState(false)
        binding.cartButton.setCount(cartItem.cartRecord.count, false)

        loadImage(menuItem)
        // An unavailable item shows the "not available" label in place of the cart button.
        binding.notAvailable.visibility = if (cartItem.isAvailable) View.GONE else View.VISIBLE
        binding.cartButton.visibility = if (cartItem.isAvailable) View.VISIBLE else View.GONE

        // An available item at count 0 is dimmed except for the cart button, so the user can still
        // add it back. An unavailable item is dimmed throughout; an except value of 0 means
        // nothing is skipped.
        when {
            cartItem.isAvailable -> {
                val isEmpty = cartItem.cartRecord.count == 0
                val except = if (isEmpty) binding.cartButton.id else 0
                setHalfAlpha(binding.root, except, isEmpty)
            }
            else -> setHalfAlpha(binding.root, 0, true)
        }

        makeGiftRelatedUpdates(listItem)
        // Set item click listener
        binding.root.setOnClickListener {
            // Taps on gift rows do nothing.
            if (!listItem.isGift) {
                listener.onItemClicked(cartItem)
            }
        }
        // Minus needs a count above 0 and plus needs a count below maxCount, and gifts get
        // neither. For example, count 3 with maxCount 3 leaves only minus enabled.
        binding.cartButton.setButton1Enabled(cartItem.cartRecord.count > 0 && !listItem.isGift)
        binding.cartButton.setButton2Enabled(cartItem.cartRecord.count < cartItem.menuItem.maxCount && !listItem.isGift)
        setupMorphingListener(cartItem, cartManager)
        // The layout is dropped from the swipe manager before the cart changes. The last-item
        // check then runs with removedWithSwipe = true, every open row is closed, and finally the
        // adapter's callback runs.
        binding.remove.setOnClickListener {
            itemRecyclerManger.removeShownLayouts(binding.swipeLayout)
            cartManager.removeAll(cartItem)
            checkIsLastRemoved(cartManager, true)
            itemRecyclerManger.closeAllItems()
            onItemRemoved.invoke()
        }
    }

    /**
     * Shows a placeholder while loading, then draws the thumbnail with rounded corners of the
     * dimen radius and zero margin.
     */
    private fun loadImage(menuItem: MenuItem) {
        val radius = itemView.resources.getDimensionPixelSize(R.dimen.image_corner_radius)
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.menu_placeholder_list)
            .transform(RoundedCornersTransformation(radius, 0))
        Glide.with(itemView.context)
            .load(menuItem.thumbUrl)
            .apply(requestOptions)
            .into(binding.image)
    }

    /**
     * The price is hidden only for a gift with a zero price. The gift label is anchored below the
     * price, or below the description when the price is hidden. It reads gift_dish for a zero
     * price and promo_dish otherwise.
     */
    private fun makeGiftRelatedUpdates(listItem: CartListItem) {
        val cartItem = listItem.cartItem
        val showPrice = !listItem.isGift || cartItem.oneItemPrice.isNotZero()

        binding.price.visibility = if (showPrice) View.VISIBLE else View.GONE
        val belowPriceId = if (showPrice) {
            R.id.price
        } else {
            R.id.description
        }
        // The existing layout params are edited rather than replaced. RelativeLayout keeps one
        // anchor per rule, so setting BELOW again on a reused row overwrites the old anchor
        // instead of stacking a second one.
        binding.giftItem.layoutParams =
            (binding.giftItem.layoutParams as RelativeLayout.LayoutParams)
                .apply { addRule(RelativeLayout.BELOW, belowPriceId) }
        binding.giftItem.visibility = if (listItem.isGift) View.VISIBLE else View.GONE
        binding.giftItem.setText(
            if (cartItem.oneItemPrice.isZero()) {
                R.string.gift_dish
            } else {
                R.string.promo_dish
            }
        )

        // For a gift with price 0, showPrice is false, so the divider goes below the cart button.
        // For a non-gift it always goes below the price.
        val belowGiftItemId = when {
            showPrice && listItem.isGift -> R.id.giftItem
            !showPrice && listItem.isGift -> R.id.cartButton
            else -> R.id.price
        }
        binding.bottomDivider.layoutParams =
            (binding.bottomDivider.layoutParams as RelativeLayout.LayoutParams)
                .apply { addRule(RelativeLayout.BELOW, belowGiftItemId) }

        binding.giftOverlay.visibility = if (listItem.isGift) View.VISIBLE else View.GONE
    }

    /**
     * A new listener replaces the old one on every bind, so the callbacks always act on the item
     * currently shown.
     */
    private fun setupMorphingListener(item: CartItem, cartManager: CartManager) {
        binding.cartButton.clickListener = object : CartButton.ClickListener {
            override fun onMainButton() {
                // Do nothing
            }

            // The count is read again after removeItem, so the button shows whatever count
            // CartManager leaves.
            override fun onButtonOne() {
                if (item.cartRecord.count > 0) {
                    cartManager.removeItem(item)
                    Analytics.logCartMinusButtonClicked(item, Screen.CART)
                    binding.cartButton.setCount(item.cartRecord.count)
                    notifyPriceChanged()
                }
                // At zero the row stays in the list. It is dimmed except for the cart button,
                // minus is disabled, and the last-item check runs with removedWithSwipe = false.
                if (item.cartRecord.count <= 0) {
                    Analytics.logItemRemovedFromCart(false)
                    setHalfAlpha(binding.root, binding.cartButton.id, true)
                    binding.cartButton.setButton1Enabled(item.cartRecord.count > 0)
                    checkIsLastRemoved(cartManager, false)
                }
                listener.onItemUpdate(item.menuItem.id)
                binding.cartButton.setButton2Enabled(item.cartRecord.count < item.menuItem.maxCount)
            }

            // A row coming back from zero is made fully opaque before the add. Adding stops at
            // maxCount, and both enable states are worked out again from the new count.
            override fun onButtonTwo() {
                if (item.cartRecord.count <= 0) {
                    setHalfAlpha(binding.root, binding.cartButton.id, false)
                }
                if (item.cartRecord.count < item.menuItem.maxCount) {
                    cartManager.addItem(item)
                    Analytics.logCartPlusButtonClicked(item, Screen.CART)
                    binding.cartButton.setCount(item.cartRecord.count)
                    notifyPriceChanged()
                }
                binding.cartButton.setButton2Enabled(item.cartRecord.count < item.menuItem.maxCount)
                binding.cartButton.setButton1Enabled(item.cartRecord.count > 0)
                listener.onItemUpdate(item.menuItem.id)
            }
        }
    }

    internal fun notifyPriceChanged() {
        listener.onPriceUpdate()
    }

    internal fun checkIsLastRemoved(
        cartManager: CartManager,
        removedWithSwipe: Boolean
    ) {
        // This compares the whole cart's total, not this item's count, so the listener fires only
        // once no item is left anywhere in the cart.
        if (cartManager.totalCount <= 0) {
            listener.onLastItemRemoved(removedWithSwipe)
        }
    }

    // recursively set alpha for View and its children if it's ViewGroup
    internal fun setHalfAlpha(root: ViewGroup, except: Int, hide: Boolean) {
        // Alpha is set only on leaf views, and containers are walked recursively, so a container's
        // own alpha never changes. A child whose id matches except is skipped along with its whole
        // subtree.
        val alpha = if (hide) HIDDEN_ITEM_ALPHA else 1f
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (except != 0 && child.id == except) {
                continue
            }
            if (child is ViewGroup) {
                setHalfAlpha(child, except, hide)
            } else {
                child.alpha = alpha
            }
        }
    }

    companion object {
        /**
         * The opacity used for dimmed rows. Restoring a row sets it back to 1.
         */
        private const val HIDDEN_ITEM_ALPHA = 0.35f
    }
}
