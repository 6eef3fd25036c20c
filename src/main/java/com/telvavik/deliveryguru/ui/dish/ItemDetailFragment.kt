/*
 * Shows the details of one menu dish and lets the user change how many of it are in the cart. It
 * has two modes, chosen by the fragment arguments: a menu item identified by item id and group id,
 * or an existing cart entry identified by cart item id. In cart mode the entry comes straight from
 * CartManager. Otherwise the presenter loads the item and calls back onItemLoaded, which fills the
 * text, price and image views and installs the matching cart button listener. Every add or remove
 * press first has to pass NoAddressHelper.checkAddress.
 */
package com.telvavik.deliveryguru.ui.dish

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.arellomobile.mvp.MvpView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartItem
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.databinding.FragmentMenuDetailBinding
import com.telvavik.deliveryguru.ui.base.BaseMoxyFragment
import com.telvavik.deliveryguru.ui.dialogs.DialogsController
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersActivity
import com.telvavik.deliveryguru.ui.utils.NoAddressHelper
import com.telvavik.deliveryguru.ui.utils.ViewStateManager
import com.telvavik.deliveryguru.ui.widget.CartButton
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.ImagePreloader
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Screen
import com.telvavik.deliveryguru.utils.ShadowController
import com.telvavik.deliveryguru.utils.DescriptionUtils
import com.telvavik.deliveryguru.utils.ViewUtils
import com.telvavik.deliveryguru.utils.getLongOrNull
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ItemDetailFragment : BaseMoxyFragment<FragmentMenuDetailBinding>(), ItemDetailFragmentMvpView {

    /**
     * Attached in onViewCreated and detached in onDestroyView, so presenter callbacks only arrive
     * while the binding exists.
     */
    @Inject
    lateinit var presenter: ItemDetailFragmentPresenter

    @Inject
    lateinit var cartManager: CartManager

    @Inject
    lateinit var dialogsController: DialogsController

    /**
     * Non-null only when the arguments carry a cart item id that CartManager resolves; a non-null
     * value selects cart-entry mode for the whole fragment.
     */
    private var cartItem: CartItem? = null

    /**
     * Assigned only in onItemLoaded; reading it earlier throws, which is why onResume checks
     * menuItemLoaded first.
     */
    private lateinit var menuItem: MenuItem

    private var menuItemLoaded = false

    private lateinit var viewStateManager: ViewStateManager

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentMenuDetailBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        viewStateManager = ViewStateManager(binding.root, binding.content)
        // Stays hidden unless updateCartViews finds modifiers, so it can only appear in cart-entry
        // mode.
        binding.modifiersContainer.isGone = true
        val cartItemId = arguments?.getLongOrNull(EXTRA_CART_ITEM_ID)
        // A missing id or an id CartManager cannot find both leave cartItem null and fall through
        // to menu mode.
        cartItem = cartItemId?.let { cartManager.getItem(it) }
        if (cartItem != null) {
            onItemLoaded(cartItem!!.menuItem)
        } else {
            // Menu mode needs an item id. A cart item id that no longer resolves also reaches this
            // line and throws, because newInstanceForCartItem stores no item id.
            val menuId = arguments?.getLongOrNull(EXTRA_ITEM_ID) ?: throw IllegalStateException()
            presenter.loadMenuItem(menuId)
        }
        ShadowController(context, binding.priceLayout.root, binding.root, R.layout.bottom_panel_shadow, 48)
        // The listener is set in both modes, but onModifiersClicked does nothing unless a cart
        // entry is shown.
        binding.modifiersView.setOnClickListener { onModifiersClicked() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
    }

    /**
     * In cart mode the count comes from the cart record; in menu mode it is looked up per menu
     * item through updateCartButton. Both paths read menuItem, so this must run after
     * onItemLoaded.
     */
    private fun updateCount() {
        val cartItem = cartItem
        if (cartItem != null) {
            updateCartViews(cartItem)
        } else {
            updateCartButton(menuItem, false)
        }
    }

    private fun isCartItem() = cartItem != null

    /**
     * Null when the fragment was built for a cart entry; passed unchanged to CartManager.addItem
     * and EditModifiersActivity.
     */
    private val groupId: Long? by lazy { arguments?.getLongOrNull(EXTRA_GROUP_ID) }

    /**
     * Menu-mode listener: the main button and the plus button share addItem, and the minus button
     * removes one of this menu item.
     */
    private fun initButtons() {
        binding.priceLayout.cartButton.clickListener = object : CartButton.ClickListener {
            override fun onMainButton() {
                if (NoAddressHelper.checkAddress(requireContext(), dialogsController)) {
                    addItem()
                }
            }

            override fun onButtonOne() {
                if (!NoAddressHelper.checkAddress(requireContext(), dialogsController)) return
                // Analytics is logged only when removeItem returns something, but the button and
                // the host activity are updated either way.
                cartManager.removeItem(menuItem)?.let { Analytics.logCartMinusButtonClicked(it, Screen.ITEM_DETAILS) }
                updateCartButton(menuItem, true)
                itemDetailActivity.onItemRemove()
            }

            override fun onButtonTwo() {
                if (NoAddressHelper.checkAddress(requireContext(), dialogsController)) {
                    addItem()
                }
            }

            private fun addItem() {
                // Items with modifiers open the modifier editor instead of being added directly;
                // the new count is picked up by updateCount in onResume when the user returns.
                if (menuItem.hasModifiers()) {
                    startActivity(EditModifiersActivity.createIntent(requireActivity(), menuItem.id, groupId, Screen.ITEM_DETAILS))
                } else {
                    Analytics.logCartPlusButtonClicked(cartManager.addItem(menuItem, groupId), Screen.ITEM_DETAILS)
                    updateCartButton(menuItem, true)
                    itemDetailActivity.onItemAdd()
                }
            }
        }
    }

    /**
     * Cart-entry mode: the separate counter is hidden and the button is held in state false, the
     * state updateCartButton picks for an item that already has a count.
     */
    private fun initButtonsForCartItem(cartItem: CartItem) {
        binding.counterView.isGone = true
        binding.priceLayout.cartButton.setState(false)
        binding.priceLayout.cartButton.clickListener = object : CartButton.ClickListener {
            // The main button has no action here, since the entry already exists.
            override fun onMainButton() {}

            override fun onButtonOne() {
                if (!NoAddressHelper.checkAddress(requireContext(), dialogsController)) return
                cartManager.removeItem(cartItem, true)
                Analytics.logCartMinusButtonClicked(cartItem, Screen.ITEM_DETAILS)
                updateCartViews(cartItem)
            }

            override fun onButtonTwo() {
                if (!NoAddressHelper.checkAddress(requireContext(), dialogsController)) return
                cartManager.addItem(cartItem)
                Analytics.logCartPlusButtonClicked(cartItem, Screen.ITEM_DETAILS)
                updateCartViews(cartItem)
            }
        }
        updateCartViews(cartItem)
    }

    /**
     * Refreshes counts after returning from another screen, such as the modifier editor, but only
     * once menuItem has been assigned.
     */
    override fun onResume() {
        super.onResume()
        if (menuItemLoaded) updateCount()
    }

    /**
     * Minus is enabled while count is above 0 and plus while count is below maxCount. For example,
     * with maxCount 5, a count of 5 disables plus and a count of 0 disables minus. The price shown
     * is the entry's per-item price.
     */
    private fun updateCartViews(cartItem: CartItem) {
        val count = cartItem.cartRecord.count
        binding.priceLayout.cartButton.setCount(count)
        binding.priceLayout.cartButton.setButton1Enabled(count > 0)
        binding.priceLayout.cartButton.setButton2Enabled(count < menuItem.maxCount)
        binding.priceLayout.priceView.text = NumberUtils.formatPriceWithCurrency(requireContext(), cartItem.oneItemPrice)
        if (menuItem.hasModifiers()) {
            binding.modifiersContainer.isVisible = true
            // With chosen modifiers the titles get text and wrap their content; with none, the
            // titles are emptied and fixed to the margin dimension, so they act as fixed spacers.
            if (!cartItem.cartRecord.modifiers.isEmpty()) {
                binding.modifiersView.text = DescriptionUtils.getModifiersDescription(menuItem, cartItem.cartRecord.modifiers)
                ViewUtils.setTextAppearance(binding.modifiersView, R.style.D)
                binding.modifiersTitle.setText(R.string.you_chose)
                binding.descriptionTitle.setText(R.string.dish_description)
                binding.modifiersTitle.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.descriptionTitle.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                binding.modifiersView.setText(R.string.add_to_dish)
                ViewUtils.setTextAppearance(binding.modifiersView, R.style.A3)
                val defaultSize = resources.getDimensionPixelSize(R.dimen.item_detail_modifier_vertical_margin)
                binding.modifiersTitle.text = null
                binding.descriptionTitle.text = null
                binding.modifiersTitle.layoutParams.height = defaultSize
                binding.descriptionTitle.layoutParams.height = defaultSize
            }
            // The layout params were changed in place, so a new layout pass is requested for the
            // heights to apply.
            binding.modifiersContainer.requestLayout()
        }
    }

    override fun showLoading() {
        viewStateManager.showLoading()
    }

    /**
     * Reached directly from onViewCreated in cart mode, or from the presenter after loadMenuItem
     * in menu mode.
     */
    override fun onItemLoaded(menuItem: MenuItem) {
        this.menuItem = menuItem
        menuItemLoaded = true
        viewStateManager.showContent(true)
        // Runs before the listeners are installed; the flag set just above lets later onResume
        // calls repeat it.
        updateCount()
        if (cartItem != null) {
            initButtonsForCartItem(cartItem!!)
        } else {
            initButtons()
        }
        binding.titleView.text = menuItem.name
        binding.descriptionView.text = menuItem.description
        binding.descriptionView.isVisible = menuItem.description.isNotEmpty()
        binding.nutritionalValueView.text =
            getString(R.string.nutritional_value, menuItem.nutritionalValueType)
        // For example, 250 calories becomes "250 " followed by the short calorie unit; the view is
        // hidden when calories are 0 or below.
        val calories = String.format("%d %s", menuItem.calories, getString(R.string.ccal_short))
        binding.caloriesView.text = "${getString(R.string.calories)}\n $calories"
        binding.caloriesView.isVisible = menuItem.calories > 0
        binding.proteinsView.text = "${getString(R.string.proteins)}\n${menuItem.proteins}"
        binding.proteinsView.isVisible = menuItem.proteins.isNotEmpty()
        binding.fatsView.text = "${getString(R.string.fats)}\n${menuItem.fats}"
        binding.fatsView.isVisible = menuItem.fats.isNotEmpty()
        binding.carbohydratesView.text = "${getString(R.string.carbohydrates)}\n${menuItem.carbohydrates}"
        binding.carbohydratesView.isVisible = menuItem.carbohydrates.isNotEmpty()
        binding.weightView.text = getString(R.string.dish_weight, menuItem.weight)
        // Weight may be null, unlike the other nutrition strings, so isNullOrEmpty is used here.
        binding.weightView.isVisible = !menuItem.weight.isNullOrEmpty()
        binding.priceLayout.priceView.text = NumberUtils.formatPriceWithCurrency(requireContext(), menuItem.price)
        // In cart mode the button was already set up through initButtonsForCartItem.
        if (!isCartItem()) {
            updateCartButton(menuItem, false)
        }
        setupImageView(menuItem.mainUrl)
        // The item is dimmed and its buttons replaced only when it is in the stop list and an
        // address is selected. A stop-listed item with no address stays fully usable, and the
        // address check then runs on each press.
        val isNotAvailable = menuItem.isInStopList && Prefs.addressSelected
        binding.content.alpha = if (isNotAvailable) 0.5f else 1.0f
        binding.priceLayout.notAvailable.isVisible = isNotAvailable
        binding.priceLayout.buttonsContainer.isGone = isNotAvailable
    }

    /**
     * Cast on every access; it throws ClassCastException if the fragment is hosted by any other
     * activity.
     */
    private val itemDetailActivity: ItemDetailActivity
        get() = activity as ItemDetailActivity

    private fun updateCartButton(menuItem: MenuItem, animate: Boolean) {
        val count = cartManager.getCount(menuItem)
        // Without modifiers, state is true only at count 0 or below. With modifiers, it is true
        // for any count other than 1. For example, a modifier item at count 2 gets state true and
        // also shows "2" in counterView.
        val state = !menuItem.hasModifiers() && count <= 0 || menuItem.hasModifiers() && count != 1
        binding.priceLayout.cartButton.setState(state, animate)
        binding.priceLayout.cartButton.setButton2Enabled(count < menuItem.maxCount)
        binding.priceLayout.cartButton.setCount(count, animate)
        binding.counterView.text = count.toString()
        binding.counterView.isVisible = menuItem.hasModifiers() && count > 1
    }

    /**
     * The gallery click listener is attached only after an image is ready, so the placeholder
     * alone opens nothing. Both callbacks return false, so Glide still handles the drawable and
     * error itself.
     */
    private fun setupImageView(url: String?) {
        val options = RequestOptions()
        options.placeholder(R.drawable.menu_placeholder)
        ImagePreloader.load(requireContext(), url)
                .apply(options)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        binding.dishImage.setOnClickListener { showDishGallery(url) }
                        return false
                    }
                })
                .into(binding.dishImage)
    }

    /**
     * A null or empty URL opens nothing.
     */
    private fun showDishGallery(imageUrl: String?) {
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            DishGalleryFragment.newInstance(imageUrl).show(parentFragmentManager, null)
        }
    }

    private fun onModifiersClicked() {
        // Only cart entries can edit their modifiers from here; the editor is opened by the cart
        // record id.
        val item = cartItem ?: return
        startActivity(EditModifiersActivity.createIntentForCartItem(requireContext(), item.cartRecord.id, Screen.ITEM_DETAILS))
    }

    companion object {
        private const val EXTRA_ITEM_ID = "item_id"
        private const val EXTRA_GROUP_ID = "EXTRA_GROUP_ID"
        private const val EXTRA_CART_ITEM_ID = "EXTRA_CART_ITEM_ID"

        /**
         * Menu-mode factory; no cart item id is stored, so onViewCreated loads the item through
         * the presenter.
         */
        fun newInstance(id: Long, groupId: Long): ItemDetailFragment {
            val fragment = ItemDetailFragment()
            fragment.arguments = bundleOf(EXTRA_ITEM_ID to id, EXTRA_GROUP_ID to groupId)
            return fragment
        }

        /**
         * Cart-entry factory; it stores only the cart item id, with no item id or group id.
         */
        fun newInstanceForCartItem(cartItemId: Long): ItemDetailFragment {
            val fragment = ItemDetailFragment()
            fragment.arguments = bundleOf(EXTRA_CART_ITEM_ID to cartItemId)
            return fragment
        }
    }
}
