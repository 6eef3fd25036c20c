/*
 * Lets the user choose modifiers for one menu item, either for a new cart line or for an entry
 * already in the cart. The menu item comes straight from the cart manager when a cart item id is
 * passed, or from the presenter when a menu item id is passed. onDataLoaded then builds a header
 * and one row per modifier for each group. The count in each ModifierView is the only selection
 * state; click listeners change it by the group's selection type, then refresh counters and the
 * total price. Done checks required groups before saving to the cart and closing.
 */
package com.telvavik.deliveryguru.ui.modifiers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartItem
import com.telvavik.deliveryguru.data.api.models.Modifier
import com.telvavik.deliveryguru.data.api.models.ModifierSelectionType
import com.telvavik.deliveryguru.data.database.CartRecord
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.databinding.ActivityModifierSelectBinding
import com.telvavik.deliveryguru.entity.ModifierGroup
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.widget.CartButton
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Screen
import com.telvavik.deliveryguru.utils.ShadowController
import com.telvavik.deliveryguru.utils.Utils
import com.telvavik.deliveryguru.utils.ViewUtils
import com.telvavik.deliveryguru.utils.getLongOrNull
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.math.BigDecimal

@AndroidEntryPoint
class EditModifiersActivity : Hilt_EditModifiersActivity(), EditModifiersMvpView {
    /**
     * Assigned by the Moxy presenter binder, which gets the instance through providePresenter
     * below.
     */
    @InjectPresenter lateinit var presenter: EditModifiersPresenter
    /**
     * Pulls the presenter from the activity's Hilt entry point instead of constructing it, so its
     * dependencies come from the AppActivityComponent graph.
     */
    @ProvidePresenter fun providePresenter(): EditModifiersPresenter = EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).editModifiersPresenter()
    private lateinit var binding: ActivityModifierSelectBinding

    /**
     * Every modifier row across all groups, in display order; the counts held here are read by
     * pricing, validation and saving.
     */
    private val modifierViews = mutableListOf<ModifierView>()
    /**
     * Maps a group id to its header view, which is used to mark an unfilled required group and to
     * scroll to it.
     */
    private val headerViews = mutableMapOf<Long, View>()

    /**
     * Null while adding a new item and set when editing an existing cart entry; this changes both
     * the initial selection and what Done does.
     */
    private var cartItem: CartItem? = null
    private lateinit var menuItem: MenuItem

    /**
     * One modifier row: count is 0 when unselected, otherwise the chosen quantity, which is always
     * 1 for selectable rows.
     */
    private class ModifierView(
        val view: View,
        val type: ModifierType,
        val modifier: Modifier,
        val modifierGroupId: Long,
        var count: Int = 0
    ) {
        /**
         * Looked up on every call; in this class it is only invoked for quantitative rows.
         */
        fun button(): CartButton = view.findViewById(R.id.modifierButton)
    }

    private enum class ModifierType {
        SELECTABLE, QUANTITATIVE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifierSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(R.id.toolbar).setNavigationIcon(R.drawable.ic_close_24dp)

        ShadowController(this, binding.priceInfoLayout.root, binding.root as ViewGroup, R.layout.bottom_panel_shadow, Gravity.TOP)

        // Editing an existing cart entry: the item is read from the cart manager and the views are
        // built immediately.
        intent.extras?.getLongOrNull(PARAM_CART_ITEM_ID)?.let { cartItemId ->
            val item = cartManager.getItem(cartItemId)
            this.onDataLoaded(item, item.menuItem)
        }
        // Adding a new item: the presenter loads the menu item and calls back through
        // onDataLoaded(MenuItem).
        intent.extras?.getLongOrNull(PARAM_MENU_ITEM_ID)?.let {
            presenter.loadData(it)
        }

        initCartButton()
    }

    private fun initCartButton() {
        binding.priceInfoLayout.cartButton.setText(getString(R.string.done))
        binding.priceInfoLayout.cartButton.clickListener = object : CartButton.ClickListener {
            override fun onMainButton() {
                // Stops here when a required group is empty; checkRequiredModifiers has already
                // highlighted that group and scrolled to it.
                if (!checkRequiredModifiers()) {
                    return
                }
                // Editing replaces the entry's stored modifiers. Otherwise a new cart line is
                // added with the optional group id from the intent, and the resulting cart size is
                // logged.
                cartItem?.let { cartItem ->
                    cartManager.saveModifiers(cartItem, getSelectedModifiers())
                } ?: run {
                    val groupId = intent?.extras?.getLongOrNull(PARAM_GROUP_ID)
                    cartManager.addItem(menuItem, getSelectedModifiers(), groupId)
                    Analytics.logItemAddedToCart(menuItem, screenName(), cartManager.items.size)
                }
                finish()
            }

            override fun onButtonOne() {}
            override fun onButtonTwo() {}
        }
    }

    private fun screenName(): Screen {
        // Throws IllegalStateException when the screen extra is missing, and valueOf throws for a
        // name that matches no Screen; both intent builders set this extra.
        return Screen.valueOf(intent.getStringExtra(PARAM_WHERE_IS) ?: throw IllegalStateException())
    }

    /**
     * Builds all group views from the menu item. When the item is on the stop list, it hides the
     * Done button and shows the unavailable label instead.
     */
    fun onDataLoaded(cartItem: CartItem?, menuItem: MenuItem) {
        this.cartItem = cartItem
        this.menuItem = menuItem
        binding.dishNameView.text = menuItem.name
        createViews()
        binding.priceInfoLayout.cartButton.isVisible = !menuItem.isInStopList
        binding.priceInfoLayout.notAvailable.isVisible = menuItem.isInStopList
    }

    override fun onDataLoaded(item: MenuItem) {
        onDataLoaded(null, item)
    }

    private fun getDefaultCountForModifier(modifierId: Long): Int {
        // Returns the quantity already stored for this modifier in the cart record being edited.
        // It returns 0 when adding, or when the modifier is absent, and maxOf also turns a
        // negative stored count into 0.
        return maxOf(
            cartItem?.cartRecord?.modifiers?.firstOrNull {
                it.id == modifierId
            }?.count ?: 0,
            0)
    }

    private fun createViews() {
        // Each group gets its header followed by its rows, so the container order matches
        // menuItem.modifierGroups. The price is computed once, after all default selections are
        // applied.
        for (modifierGroup in menuItem.modifierGroups) {
            addHeader(modifierGroup.name, modifierGroup.id)
            addGroupItems(modifierGroup)
        }
        updatePrice()
    }

    private fun addHeader(text: String?, groupId: Long) {
        val view = layoutInflater.inflate(R.layout.item_modifier_header, binding.itemsContainer, false)
        view.findViewById<TextView>(R.id.name).text = text
        binding.itemsContainer.addView(view)
        headerViews[groupId] = view
    }

    private fun addGroupItems(group: ModifierGroup) {
        val selectableViews = mutableListOf<ModifierView>()
        // Every row is collected here, but only selectable rows get click listeners below;
        // quantitative rows get theirs in initQuantitativeButtons.
        for ((index, modifier) in group.modifiers.withIndex()) {
            val view = addModifier(group, modifier)
            selectableViews.add(view)
            modifierViews.add(view)
            // Dividers go only between rows, so three modifiers get two dividers.
            if (index < group.modifiers.size - 1) {
                addDivider()
            }
        }
        // Draws the quantitative counters with their starting counts, without animation.
        updateMorphingButtons(group, false)
        selectableViews
            .filter { it.type == ModifierType.SELECTABLE }
            .let { selectable ->
                if (selectable.isNotEmpty()) {
                    // Listeners must be attached before initSelectableModifiers. Initial selection
                    // is made through performClick, so it runs the same group rules as a user tap.
                    setSelectableClickListeners(selectable, group)
                    initSelectableModifiers(selectable)
                }
            }
    }

    private fun setChecked(itemView: View, checked: Boolean) {
        val checkView = itemView.findViewById<View>(R.id.check)
        checkView.isVisible = checked
    }

    /**
     * The modifier's quantitative flag picks the row kind and its layout.
     */
    private fun addModifier(group: ModifierGroup, modifier: Modifier) = if (modifier.quantitative)
        addQuantitativeModifier(group, modifier) else addSelectableModifier(group, modifier)

    private fun addQuantitativeModifier(group: ModifierGroup, modifier: Modifier): ModifierView {
        // Groups without images use the short layout, and no image is loaded for them.
        val layoutId =
            if (group.showImages) R.layout.item_modifier_quantitative
            else R.layout.item_modifier_quantitative_short
        val itemView = layoutInflater.inflate(layoutId, binding.itemsContainer, false)
        binding.itemsContainer.addView(itemView)
        val modifierView = ModifierView(itemView, ModifierType.QUANTITATIVE, modifier, group.id)
        if (group.showImages) {
            Glide.with(this)
                .load(modifier.image?.thumbUrl)
                .apply(RequestOptions().placeholder(R.drawable.menu_placeholder_list))
                .into(itemView.findViewById<ImageView>(R.id.image))
        }
        itemView.findViewById<TextView>(R.id.name).text = modifier.name
        itemView.findViewById<TextView>(R.id.price).text = NumberUtils.formatPriceWithCurrency(this, modifier.price)
        initQuantitativeButtons(modifierView, group, modifier)
        return modifierView
    }

    private fun initQuantitativeButtons(modifierView: ModifierView, group: ModifierGroup,
                                        modifier: Modifier) {
        // Starts from the quantity saved in the cart entry being edited, or 0.
        modifierView.count = getDefaultCountForModifier(modifier.id)
        modifierView.button().clickListener = object : CartButton.ClickListener {
            // The main button sets the quantity to minCount and, in OR groups, clears the other
            // rows.
            override fun onMainButton() {
                setHeaderError(group.id, false)
                modifierView.count = modifier.minCount
                removeAllFromGroupExcept(modifierView, group)
                updateMorphingButtons(group, true)
                updatePrice()
            }

            override fun onButtonOne() {
                // Stepping down from minCount jumps straight to 0: with minCount 2, count 3
                // becomes 2 and count 2 becomes 0.
                modifierView.count = if (modifierView.count == modifier.minCount) 0 else modifierView.count - 1
                updateMorphingButtons(group, true)
                updatePrice()
            }

            override fun onButtonTwo() {
                // At maxCount the tap does nothing; updateMorphingButton also disables the plus
                // button there.
                if (modifierView.count != modifier.maxCount) {
                    setHeaderError(group.id, false)
                    modifierView.count++
                    removeAllFromGroupExcept(modifierView, group)
                    updateMorphingButtons(group, true)
                    updatePrice()
                }
            }

        }

    }


    // In OR groups only one modifier may be selected at a time
    private fun removeAllFromGroupExcept(modifierView: ModifierView, group: ModifierGroup) {
        // Covers both OR_REQUIRED and plain OR, and matches rows by view identity. Selectable rows
        // lose their check mark here, but callers redraw the quantitative counters and the price.
        if (group.selectionType == ModifierSelectionType.OR_REQUIRED
                || group.selectionType == ModifierSelectionType.OR) {
            modifierViews.forEach {
                if (it.modifierGroupId == group.id && it.view !== modifierView.view) {
                    it.count = 0
                    if (it.type == ModifierType.SELECTABLE) {
                        setChecked(it.view, false)
                    }
                }
            }
        }
    }

    /**
     * Sums quantities, so a quantitative row with count 3 adds 3. Used to test whether a group is
     * empty or has a single selection left.
     */
    private fun getTotalCountInGroup(modifierGroupId: Long) = modifierViews
        .filter { it.modifierGroupId == modifierGroupId }
        .sumOf { it.count }

    private fun updateMorphingButtons(group: ModifierGroup, animate: Boolean) {
        modifierViews
            .filter { it.type == ModifierType.QUANTITATIVE && it.modifierGroupId == group.id }
            .forEach { modifierView ->
                updateMorphingButton(modifierView, animate)
            }
    }

    private fun updateMorphingButton(modifierView: ModifierView, animate: Boolean) {
        // setState is told whether the row is at zero. Plus stays enabled only while count is
        // below maxCount: with maxCount 5, count 4 enables it and count 5 disables it.
        val minValue = modifierView.count == 0
        modifierView.button().setButton2Enabled(modifierView.count < modifierView.modifier.maxCount)
        modifierView.button().setCount(modifierView.count)
        modifierView.button().setState(minValue, animate)
    }

    private fun addSelectableModifier(group: ModifierGroup, modifier: Modifier) : ModifierView {
        val itemView = layoutInflater.inflate(R.layout.item_modifier_selectable, binding.itemsContainer, false)
        binding.itemsContainer.addView(itemView)
        val modifierView = ModifierView(itemView, ModifierType.SELECTABLE, modifier, group.id)
        val imageView = itemView.findViewById<ImageView>(R.id.image)
        if (group.showImages) {
            Glide.with(this)
                .load(modifier.image?.thumbUrl)
                .apply(RequestOptions().placeholder(R.drawable.menu_placeholder_list))
                .into(imageView)
        } else {
            // Hidden rather than left empty when the group shows no images.
            imageView.isVisible = false
        }
        itemView.findViewById<TextView>(R.id.name).text = modifier.name

        // Free modifiers show no price. A price of 50 on a non-master modifier shows as "+ "
        // followed by the formatted 50, while a master modifier shows the bare price.
        if (modifier.price > BigDecimal.ZERO) {
            var priceText = NumberUtils.formatPriceWithCurrency(this, modifier.price)
            if (!modifier.master) priceText = "+ $priceText"
            itemView.findViewById<TextView>(R.id.price).text = priceText
        }
        return modifierView
    }

    private fun initSelectableModifiers(selectableViews: List<ModifierView>) {
        // New items start from the menu's default modifiers, and edited items from those with a
        // stored count above 0. Because selection goes through performClick, an OR group with two
        // defaults ends with only the last one checked.
        selectableViews.forEach { modifierView ->
            if (cartItem == null) {
                if (modifierView.modifier.isDefault) {
                    modifierView.view.performClick()
                }
            } else {
                if (getDefaultCountForModifier(modifierView.modifier.id) > 0) {
                    modifierView.view.performClick()
                }
            }
        }
    }

    private fun setSelectableClickListeners(selectableViews: List<ModifierView>, group: ModifierGroup) {
        selectableViews.forEach { modifierView ->
            if (ModifierSelectionType.isAndOrAndRequired(group.selectionType)) {
                setAndListener(modifierView, group)
            } else {
                setOrListener(modifierView, group)
            }
        }
    }

    private fun setAndListener(modifierView: ModifierView, modifierGroup: ModifierGroup) {
        modifierView.view.setOnClickListener {
            // True when the row is currently unselected.
            val value = (modifierView.count == 0)
            // Blocks deselecting the last selection in an AND_REQUIRED group. With one checked row
            // and a group total of 1 the tap is ignored; with two checked rows it goes through.
            val safe =
                !((modifierGroup.selectionType == ModifierSelectionType.AND_REQUIRED)
                    && !value
                    && getTotalCountInGroup(modifierView.modifierGroupId) <= 1)

            if (!safe) return@setOnClickListener
            if (modifierGroup.selectionType == ModifierSelectionType.AND_REQUIRED) {
                setHeaderError(modifierGroup.id, false)
            }
            // Selectable rows toggle between 0 and 1.
            modifierView.count = if (modifierView.count == 0) 1 else 0
            setChecked(modifierView.view, (modifierView.count == 1))
            updatePrice()
        }
    }

    private fun setOrListener(modifierView: ModifierView, modifierGroup: ModifierGroup) {
        modifierView.view.setOnClickListener {
            // Only a plain OR group lets the selected row be unchecked. In OR_REQUIRED, tapping
            // the selected row keeps it selected, so the group never empties.
            if (modifierGroup.selectionType == ModifierSelectionType.OR &&
                modifierView.count > 0) {
                setChecked(modifierView.view, false)
                modifierView.count = 0
            } else {
                modifierView.count = 1
                setChecked(modifierView.view, (true))
                removeAllFromGroupExcept(modifierView, modifierGroup)
                // Redraws any quantitative counters in the same group that
                // removeAllFromGroupExcept set to zero.
                updateMorphingButtons(modifierGroup, true)
            }
            updatePrice()
        }
    }

    private fun addDivider() {
        val view = layoutInflater.inflate(R.layout.item_modifier_divider, binding.itemsContainer, false)
        binding.itemsContainer.addView(view)
    }

    private fun updatePrice() {
        // The total comes from Utils.calculateDishPrice over the menu item and the current
        // selection, and it is refreshed after every change.
        binding.priceInfoLayout.priceView.text =
            NumberUtils.formatPriceWithCurrency(
                this,
                Utils.calculateDishPrice(menuItem, getSelectedModifiers()))
    }

    private fun getSelectedModifiers(): List<CartRecord.ModifierInfo> {
        // Rows with count 0 are left out. The list follows display order and is what both pricing
        // and the cart receive.
        return modifierViews
            .filter { it.count > 0 }
            .map { CartRecord.ModifierInfo(it.modifier.id, it.count) }
    }

    private fun checkRequiredModifiers(): Boolean {
        // Only the first empty required group is flagged: its header switches to the error style
        // and the scroll view moves to its top, or to 0 if the header is missing.
        for (modifierGroup in menuItem.modifierGroups) {
            if (modifierGroup.selectionType == ModifierSelectionType.OR_REQUIRED
                    || modifierGroup.selectionType == ModifierSelectionType.AND_REQUIRED) {
                if (getTotalCountInGroup(modifierGroup.id) < 1) {
                    val headerView = headerViews[modifierGroup.id]
                    setHeaderError(modifierGroup.id, true)
                    binding.scrollView.smoothScrollTo(0, headerView?.top ?: 0)
                    return false
                }
            }
        }
        return true
    }

    private fun setHeaderError(groupId: Long, value: Boolean) {
        // Does nothing for a group without a header view.
        val view = headerViews[groupId] ?: return
        view.findViewById<View>(R.id.required).isVisible = value
        // The error state uses the error color and the D2 text style; clearing it restores the
        // divider color and D1.
        val color = if (value) R.color.DefaultErrorTextColor else R.color.DefaultBoldDividerColor
        val textStyle = if (value) R.style.D2 else R.style.D1
        view.setBackgroundColor(ContextCompat.getColor(this, color))
        val nameView = view.findViewById<TextView>(R.id.name)
        ViewUtils.setTextAppearance(nameView, textStyle)
    }

    companion object {
        private const val PARAM_GROUP_ID = "PARAM_GROUP_ID"
        private const val PARAM_CART_ITEM_ID = "PARAM_CART_ITEM_ID"
        private const val PARAM_MENU_ITEM_ID = "PARAM_MENU_ITEM_ID"
        private const val PARAM_WHERE_IS = "PARAM_WHERE_IS"
        /**
         * Intent for adding a new item: it loads the menu item by server id and carries the
         * optional group id that is passed to addItem.
         */
        fun createIntent(
            context: Context,
            menuItemServerId: Long,
            groupId: Long?,
            screen: Screen) =
            Intent(context, EditModifiersActivity::class.java)
                .putExtra(PARAM_MENU_ITEM_ID, menuItemServerId)
                .putExtra(PARAM_GROUP_ID, groupId)
                .putExtra(PARAM_WHERE_IS, screen.name)

        /**
         * Intent for editing an existing cart entry by its id; Done then saves the modifiers onto
         * that entry instead of adding a new line.
         */
        fun createIntentForCartItem(context: Context, cartItem: Long, screen: Screen) =
            Intent(context, EditModifiersActivity::class.java)
                .putExtra(PARAM_CART_ITEM_ID, cartItem)
                .putExtra(PARAM_WHERE_IS, screen.name)
    }
}
