/*
 * Shows one search result row with its name, price, rounded thumbnail and a cart button driven by
 * CartManager counts. bind first sets the button without animation, then initCartButton wires the
 * click handlers and subscribes to cart changes. Every handler first requires a selected address.
 * Items with modifiers go to EditModifiersActivity, while plain items are added or removed
 * directly. Each cart change re-runs updateButton with animation through the subscription held in
 * cartChangedDisposable. The adapter must call onRecycled to end that subscription before the
 * holder is reused.
 */
package com.telvavik.deliveryguru.ui.menu.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.databinding.ItemDishSearchResultBinding
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersActivity
import com.telvavik.deliveryguru.ui.utils.NoAddressHelper
import com.telvavik.deliveryguru.ui.widget.CartButton
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.RxUtils
import com.telvavik.deliveryguru.utils.Screen

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * The row is inflated with attachToRoot false, because RecyclerView attaches item views itself.
 */
class SearchResultViewHolder(parent: ViewGroup, private val dialogsController: DialogsController,
                             private val listener: ItemSearchResultsAdapter.Listener
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_dish_search_result, parent, false)
) {

    private val binding = ItemDishSearchResultBinding.bind(itemView)

    /**
     * Starting with an already disposed instance means onRecycled can be called before any bind
     * without a null check.
     */
    private var cartChangedDisposable: Disposable = Disposables.disposed()

    fun bind(menuItem: MenuItem, cartManager: CartManager) {
        val quantity = cartManager.getCount(menuItem)

        binding.name.text = menuItem.name
        binding.cartButton.setCount(quantity, false)
        // True is passed only when the item is absent from the cart, for example 0 gives true and
        // 2 gives false.
        binding.cartButton.setState(quantity == 0)
        binding.price.text = NumberUtils.formatPriceWithCurrency(itemView.context, menuItem.price)
        // The plus button is disabled at 99 or more, so 98 leaves it enabled and 99 disables it.
        binding.cartButton.setButton2Enabled(quantity < 99)

        loadImage(menuItem)

        initCartButton(menuItem, cartManager)

        // The row click reaches the listener even when updateButton has marked the item
        // unavailable.
        itemView.setOnClickListener { listener.onItemClick(menuItem) }
    }

    private fun loadImage(menuItem: MenuItem) {
        // The radius is read in pixels and the transformation gets a margin of 0, so corners are
        // rounded flush with the image edge.
        val cornerRadius = itemView.resources.getDimensionPixelSize(R.dimen.image_corner_radius)
        val options = RequestOptions()
        options.placeholder(R.drawable.menu_placeholder_list)
            .transform(RoundedCornersTransformation(cornerRadius, 0))
        Glide.with(itemView.context)
            .load(menuItem.thumbUrl)
            .apply(options)
            .into(binding.image);
    }

    private fun initCartButton(menuItem: MenuItem, cartManager: CartManager) {
        // This syncs the button to the current count before any cart event arrives, with no
        // animation on first display.
        updateButton(menuItem, cartManager, false)
        binding.cartButton.clickListener = object: CartButton.ClickListener {

            override fun onMainButton() {
                // Each handler returns early when checkAddress reports no address, so the cart is
                // not touched.
                if (!NoAddressHelper.checkAddress(itemView.context, dialogsController)) return

                // An item with modifiers is never added directly, because the editor screen opens
                // with a null third argument.
                if (menuItem.hasModifiers()) {
                    val intent = EditModifiersActivity.createIntent(itemView.context, menuItem.id, null,
                        Screen.SEARCH_RESULT)
                    itemView.context.startActivity(intent)
                } else {
                    cartManager.addItem(menuItem, null)
                    // The size of the cart's item list after the addition is logged.
                    Analytics.logItemAddedToCart(menuItem, Screen.SEARCH_RESULT, cartManager.items.size)
                }
            }

            override fun onButtonOne() {
                if (!NoAddressHelper.checkAddress(itemView.context, dialogsController)) return
                val item = cartManager.removeItem(menuItem)
                Analytics.logCartMinusButtonClicked(item!!, Screen.SEARCH_RESULT)
            }

            override fun onButtonTwo() {
                if (!NoAddressHelper.checkAddress(itemView.context, dialogsController)) return
                // The same 99 cap is re-checked here in case the count changed after the button
                // was last enabled.
                if (cartManager.getCount(menuItem) >= 99) return

                if (menuItem.hasModifiers()) {
                    val intent = EditModifiersActivity.createIntent(itemView.context, menuItem.id, null,
                        Screen.SEARCH_RESULT)
                    itemView.context.startActivity(intent)
                } else {
                    val item = cartManager.addItem(menuItem, null)
                    Analytics.logCartPlusButtonClicked(item, Screen.SEARCH_RESULT)
                }
            }
        }

        // Emissions are moved to the main thread because updateButton changes views, and each one
        // recounts this item and animates.
        cartChangedDisposable = cartManager.cartChangedObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateButton(menuItem, cartManager, true)
            }, RxUtils.defaultError())
    }

    private fun updateButton(menuItem: MenuItem, cartManager: CartManager, animate: Boolean) {
        val quantity = cartManager.getCount(menuItem)
        binding.cartButton.setCount(quantity)
        // Stop-listed items are only shown as unavailable once an address is selected
        val isAvailable = menuItem.isInStopList.not() || !Prefs.addressSelected
        itemView.alpha =  if (isAvailable) 1.0f else 0.5f
        binding.notAvailable.visibility = if (!isAvailable) View.VISIBLE else View.GONE
        binding.buttonsContainer.visibility = if (isAvailable) View.VISIBLE else View.GONE

        // With modifiers, setState gets false only at quantity 1, and the counter shows only above
        // 1, so 3 gives true with the counter showing "3".
        if (menuItem.hasModifiers()) {
            binding.cartButton.setState(quantity != 1, animate)
            binding.counter.text = quantity.toString()
            binding.counter.visibility = if (quantity > 1) View.VISIBLE else View.GONE
        } else {
            binding.counter.visibility = View.GONE
            binding.cartButton.setButton2Enabled(quantity < 99)
            binding.cartButton.setState(quantity == 0, animate)
        }
    }

    /**
     * Without this call a reused holder would keep updating its button for the previous item on
     * every cart change.
     */
    fun onRecycled() {
        cartChangedDisposable.dispose()
    }
}
