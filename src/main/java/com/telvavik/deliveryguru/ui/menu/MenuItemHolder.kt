/*
 * Binds one dish row of the menu list: text, price, a rounded thumbnail, stop-list dimming, and a
 * cart button whose clicks change the cart through CartManager or open the modifier editor. bind
 * fills in the static content, then calls setupMorphingButton, which installs the click handlers
 * and subscribes to cart changes. On each cart change, updateButton redraws the count with
 * animation. That subscription is kept in cartChangedDisposable and is released in onRecycled,
 * which MenuListAdapter calls when the row is recycled.
 */
package com.telvavik.deliveryguru.ui.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.databinding.ItemMenuListChildBinding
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

class MenuItemHolder(parent: ViewGroup, private val listener: MenuListAdapter.Listener) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_menu_list_child, parent, false)) {
    private val binding = ItemMenuListChildBinding.bind(itemView)
    /**
     * Line budget shared by title and description: the description gets what the title leaves,
     * e.g. a budget of 4 with a two-line title leaves 2 description lines.
     */
    private val maxLines = itemView.resources.getInteger(R.integer.menu_item_max_lines)
    /**
     * Starts as an already-disposed Disposable, so onRecycled can dispose it even if
     * setupMorphingButton never subscribed.
     */
    private var cartChangedDisposable: Disposable = Disposables.disposed()

    fun bind(uiMenuItem: UiMenuItem, cartManager: CartManager, dialogsController: DialogsController) {
        val item = uiMenuItem.item
        val context = itemView.context
        binding.titleView.text = item.name
        // lineCount is known only after layout, so the limit is set in a posted block. A count of
        // 0 means the title is not measured yet, and the description limit is then left as it was.
        binding.titleView.post {
            if (binding.titleView.lineCount > 0 ) {
                binding.description.maxLines = maxLines - binding.titleView.lineCount
            }
        }
        binding.description.text = item.description
        binding.price.text = NumberUtils.formatPriceWithCurrency(context, item.price)
        // Shows the current cart count right away; updateButton sets it again at the end of
        // setupMorphingButton.
        binding.cartButton.setCount(cartManager.getCount(item), false)
        setupMorphingButton(item, uiMenuItem.itemGroupId(), cartManager, context, dialogsController)

        val radius = itemView.context.resources.getDimension(R.dimen.image_corner_radius).toInt()
        Glide.with(context.applicationContext)
            .load(item.thumbUrl)
            .override(binding.image.width, binding.image.height)
            .placeholder(R.drawable.menu_placeholder_list)
            .error(R.drawable.menu_placeholder_list)
            .transform(RoundedCornersTransformation(radius, 0))
            .into(binding.image)

        itemView.setOnClickListener{listener.onItemClicked(uiMenuItem)}

        // A dish is treated as unavailable only when it is in the stop list and an address is
        // selected. It is then drawn at half opacity, shows the not-available label and hides the
        // cart button, while the row click set above still works.
        val disabled = item.isInStopList && Prefs.addressSelected
        itemView.alpha = if (disabled) 0.5f else 1f
        binding.notAvailable.visibility = if (disabled) View.VISIBLE else View.GONE
        binding.cartButton.visibility = if (disabled) View.GONE else View.VISIBLE
    }

    /**
     * Sets the button's starting state, routes its three clicks to the cart, and subscribes so
     * later cart changes redraw the button.
     */
    private fun setupMorphingButton(menuItem: MenuItem, groupId: Long, cartManager: CartManager, context: Context, dialogsController: DialogsController) {
        val count = cartManager.getCount(menuItem)
        binding.cartButton.apply {
            // Minus is enabled only when the dish is in the cart, plus only below maxCount, e.g.
            // with maxCount 3 and count 3 plus is disabled. setState gets true only for an empty
            // count.
            setButton1Enabled(count > 0)
            setButton2Enabled(count < menuItem.maxCount)
            setState(count == 0)
        }

        binding.cartButton.clickListener = object : CartButton.ClickListener {
            override fun onMainButton() {
                // Each handler first calls NoAddressHelper.checkAddress and does nothing when it
                // returns false.
                if (!NoAddressHelper.checkAddress(context, dialogsController)) return
                // Dishes with modifiers are not added here; the modifier editor opens with the
                // dish id, group id and the MENU screen.
                if (menuItem.hasModifiers()) {
                    context.startActivity(EditModifiersActivity.createIntent(context, menuItem.id, groupId, Screen.MENU))
                } else {
                    cartManager.addItem(menuItem, groupId)
                    // Logs the cart's item count taken after the add.
                    Analytics.logItemAddedToCart(menuItem, Screen.MENU, cartManager.items.size)
                }
            }

            override fun onButtonOne() {
                if (!NoAddressHelper.checkAddress(context, dialogsController)) return
                // When removeItem returns null, nothing is logged.
                cartManager.removeItem(menuItem)?.apply {
                    Analytics.logCartMinusButtonClicked(this, Screen.MENU)
                }
            }

            override fun onButtonTwo() {
                if (!NoAddressHelper.checkAddress(context, dialogsController)) return
                // Checks the limit again at click time, so plus does nothing at or above maxCount
                // even if the button is still enabled.
                if (cartManager.getCount(menuItem) >= menuItem.maxCount) return

                if (menuItem.hasModifiers()) {
                    context.startActivity(EditModifiersActivity.createIntent(context, menuItem.id, groupId, Screen.MENU))
                } else {
                    val cartItem = cartManager.addItem(menuItem, groupId)
                    Analytics.logCartPlusButtonClicked(cartItem, Screen.MENU)
                }
            }
        }

        // Every cart change redraws this row on the main thread with animation; errors go to
        // RxUtils.defaultError.
        cartChangedDisposable = cartManager.cartChangedObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateButton(menuItem, true, cartManager)}, RxUtils.defaultError())

        // First draw runs without animation.
        updateButton(menuItem, false, cartManager)
    }

    /**
     * For dishes without modifiers the separate counter is hidden and the enabled states follow
     * the count. For dishes with modifiers, setState gets count != 1 and the counter shows only
     * above 1: count 0 gives true and no counter, 1 gives false and no counter, 2 gives true and
     * the counter reads "2".
     */
    private fun updateButton(menuItem: MenuItem, animate: Boolean, cartManager: CartManager) {
        val count = cartManager.getCount(menuItem)
        binding.cartButton.setCount(count)
        if (!menuItem.hasModifiers()) {
            binding.counter.visibility = View.GONE
            binding.cartButton.apply {
                setButton1Enabled(count > 0)
                setButton2Enabled (count < menuItem.maxCount)
                setState(count == 0, animate)
            }
        } else {
            binding.cartButton.setState(count != 1, animate)
            binding.counter.apply {
                text = count.toString()
                visibility = if (count > 1) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Ends this row's cart subscription; called from MenuListAdapter.onViewRecycled.
     */
    fun onRecycled() {
        cartChangedDisposable.dispose()
    }
}
