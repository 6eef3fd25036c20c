/*
 * Shows the shopping cart screen. It lists cart items and gifts, shows prices, discounts, bonus
 * points and delivery cost, manages promo codes, and leads the user through login and cart
 * validation to checkout. The activity is a passive view for CartPresenter: user actions call
 * presenter methods, and the presenter answers through the CartActivityMvpView callbacks such as
 * updateCart, onCartValidationResult and onPromoCodeUpdate. A validation result either opens
 * checkout or shows a dialog, a warning screen or an error, and then the cart is refreshed. The
 * flags isRecurrentOrder and orderRepeated survive recreation through the Pikkel state delegate,
 * so restoreInstanceState must run before they are read.
 */
package com.telvavik.deliveryguru.ui.cart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.dalvovel.pikkel.Pikkel
import com.github.dalvovel.pikkel.PikkelDelegate
import com.google.android.material.chip.Chip
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.cartmanager.Cart
import com.telvavik.deliveryguru.cartmanager.CartItem
import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.CartValidationResponse
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.repositories.AuthRepository
import com.telvavik.deliveryguru.databinding.ActivityCartBinding
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.auth.AuthActivity
import com.telvavik.deliveryguru.ui.cart.recommended.RecommendedView
import com.telvavik.deliveryguru.ui.checkout.CheckoutActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.ui.dialogs.FullScreenErrorBuilder
import com.telvavik.deliveryguru.ui.dish.CartItemDetailActivity
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.KeyboardUtils
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.PriceUtils
import com.telvavik.deliveryguru.utils.Screen
import com.telvavik.deliveryguru.utils.ShadowController
import com.telvavik.deliveryguru.utils.TopSnackbar
import com.telvavik.deliveryguru.utils.Utils
import com.telvavik.deliveryguru.utils.DescriptionUtils
import com.telvavik.deliveryguru.utils.ViewUtils
import com.telvavik.deliveryguru.utils.isNotZero
import com.telvavik.deliveryguru.utils.setVisible

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

import java.math.RoundingMode

/**
 * Hilt injects into this activity. The Pikkel delegate supplies state() properties, which
 * saveInstanceState writes to the Bundle and restoreInstanceState reads back.
 */
@AndroidEntryPoint
class CartActivity : Hilt_CartActivity(), CartActivityMvpView, Pikkel by PikkelDelegate() {

    companion object {
        /**
         * Intent extra key that onCreate reads; its value is the id of the order to repeat.
         */
        private const val PARAM_REPEAT_ORDER_ID = "PARAM_REPEAT_ORDER_ID"
        /**
         * Request codes that onActivityResult uses to tell the checkout and login results apart.
         */
        private const val REQUEST_CHECKOUT = 3
        private const val REQUEST_AUTH = 83
        private const val STATE_ORDER_REPEATED = "STATE_ORDER_REPEATED"
        private const val STATE_IS_RECURRENT_ORDER = "STATE_IS_RECURRENT_ORDER"

        /**
         * Marks that there is no repeat order; isRepeatOrder treats any id above it, including 0,
         * as a repeat.
         */
        const val EXTRA_NO_ORDER = -1

        /**
         * Builds the intent that opens the cart for a past order; onCreate then asks the presenter
         * to repeat that order once.
         */
        fun createRepeatOrderIntent(context: Context, repeatOrderId: Long): Intent {
            val intent = Intent(context, CartActivity::class.java)
            intent.putExtra(PARAM_REPEAT_ORDER_ID, repeatOrderId)
            return intent
        }
    }

    @InjectPresenter
    lateinit var presenter: CartPresenter

    @ProvidePresenter
    fun providePresenter() =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).cartActivityPresenter()

    /**
     * Set from the last validation response and reported to analytics when checkout opens; it is
     * kept across recreation.
     */
    private var isRecurrentOrder by state(false)
    /**
     * Kept across recreation so that a recreated activity does not repeat the same order a second
     * time.
     */
    private var orderRepeated by state(false)
    /**
     * Filled by updateRegion after presenter.loadRegion; isEnoughForDelivery reads it.
     */
    private var region: Region? = null
    private lateinit var binding: ActivityCartBinding
    private lateinit var cartListAdapter: CartListAdapter
    /**
     * Stays 0 until onCreate reads the intent extra, which defaults to EXTRA_NO_ORDER.
     */
    private var repeatOrderId = 0L
    private var firstResume = true // первый запуск сразу после создания на onResume не должно быть повторных запросов
    override fun getTitleResId() = R.string.cart_title

    private lateinit var totalPriceView: TextView
    private lateinit var itemsPriceView: TextView
    private lateinit var bonusExpectedView: TextView
    private lateinit var discountPriceView: TextView
    /**
     * Current promo code text, or an empty string when the field has no text.
     */
    val promoCode: String
        get() = binding.promoCodeView.text?.toString() ?: ""

    /**
     * Set when the recommended view inserts an item; the next updateCart scrolls to the bottom and
     * clears it.
     */
    private var scrollToBottomOnUpdate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before orderRepeated is read below; otherwise a recreated activity would see
        // false and repeat the order again.
        restoreInstanceState(savedInstanceState)
        binding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        binding.recommendedView.listener = object : RecommendedView.Listener {
            override fun onItemInserted() {
                // The new item only appears after the presenter pushes the cart, so the scroll
                // waits for updateCart.
                scrollToBottomOnUpdate = true
            }
        }
        presenter.loadRegion()
        repeatOrderId = intent.getLongExtra(PARAM_REPEAT_ORDER_ID, EXTRA_NO_ORDER.toLong())

        // Example: an intent with id 42 on the first create sets the flag and repeats the order;
        // after rotation the restored flag is true, so no second request is sent.
        if (isRepeatOrder() && !orderRepeated) {
            orderRepeated = true
            presenter.repeatOrder(repeatOrderId)
        }

        val llayout: View = findViewById(R.id.llayout)
        val root: ViewGroup = findViewById(R.id.root)

        ShadowController(this, llayout, root, R.layout.bottom_panel_shadow, Gravity.TOP)

        binding.orderButton.setOnClickListener {
            Analytics.logGoToCheckoutButtonClicked()
            // An unauthorized user goes to login first; a RESULT_OK from login starts validation
            // in onActivityResult instead of here.
            if (!AuthRepository.getInstance().isAuthorized) {
                startActivityForResult(Intent(this@CartActivity, AuthActivity::class.java), REQUEST_AUTH)
            } else {
                // удаляем не авторизированный калькулятор
                cartManager.removeUnauthorizedCalculator()
                presenter.validateCart()
            }
        }

        setupCartList()

        // Runs only on a fresh start, so a rotation does not log the cart opening again.
        if (savedInstanceState == null) {
            Analytics.logCartOpened()
        }

        binding.acceptCodeButton.setOnClickListener {
            presenter.validatePromoCode(promoCode)
            KeyboardUtils.hideSoftKeyboard(this, binding.promoCodeView)
        }

        // Returning true only for Done consumes that action; any other action keeps its default
        // handling.
        binding.promoCodeView.setOnEditorActionListener { _, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.validatePromoCode(promoCode)
                KeyboardUtils.hideSoftKeyboard(this, binding.promoCodeView)
                true
            } else {
                false
            }
        }

        // The promo code input is hidden when the region settings turn promo codes off.
        binding.promoBox.visibility =
            if (Prefs.regionSettings.promoCodesSettings.enabled) View.VISIBLE else View.GONE

        // First load of the cart; onResume skips its first call so that this request is not sent
        // twice.
        presenter.updateCart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the state() properties so that restoreInstanceState can bring them back in
        // onCreate.
        saveInstanceState(outState)
    }

    private fun initViews() {

        // Cached here because updatePrices and updateBonus fill these views on every cart update.
        totalPriceView = findViewById(R.id.total)
        itemsPriceView = findViewById(R.id.oldPrice)
        bonusExpectedView = findViewById(R.id.bonusExpected)
        discountPriceView = findViewById(R.id.discountPrice)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_close_24dp)
        toolbar.setNavigationOnClickListener {
            Analytics.logCartClosedByCloseButton()
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the record of removed items, which onCartValidationLocalResult checks to warn
        // that items became unavailable.
        cartManager.clearDeletedItems()
    }

    override fun onPromoCodeUpdate(promoCodes: List<PromoCodeModel>) {
        // Rebuilds the container from scratch each time, so removed codes disappear and none is
        // shown twice.
        binding.promoCodeContainer.removeAllViews()
        promoCodes.forEach { binding.promoCodeContainer.addView(createCodeChip(it)) }
    }

    private fun createCodeChip(codeModel: PromoCodeModel): Chip {
        val chip = Chip(this)
        chip.text = codeModel.name
        chip.isCloseIconVisible = true
        chip.setCloseIconTintResource(R.color.PromocodIconColorClose)
        ViewUtils.setTextAppearance(chip, R.style.PRA)
        chip.setChipBackgroundColorResource(R.color.TagButtonNormal)
        // The tag carries the model, so the close listener can pass that exact code to
        // deletePromoCode.
        chip.tag = codeModel
        chip.setOnCloseIconClickListener { view: View -> presenter.deletePromoCode(view.tag as PromoCodeModel) }
        return chip
    }

    override fun clearPromoCodeField() {
        binding.promoCodeView.text?.clear()
        binding.promoCodeView.requestFocus()
    }

    override fun promoCodeError(description: String) {
        dialogsController.show(
            AppDialogBuilder(this)
                .setIconResource(R.drawable.ic_promocode)
                .setTitle(description)
                .addButton(R.string.ok)
                .build()
        )
    }

    override fun showPromoCodeRemovalConfirmation(maxCount: Int) {
        // The plural form follows maxCount, so one code and several codes get their own wording.
        val promocode = resources.getQuantityString(R.plurals.promocode, maxCount, maxCount)
        val message = getString(R.string.promocodes_removal_confirmation, promocode)

        // Cancel empties the input and keeps the current codes; Continue lets the presenter apply
        // the code it held back.
        dialogsController.show(
            AppDialogBuilder(this)
                .setIconResource(R.drawable.ic_promocode)
                .setTitle(message)
                .addButton(R.string.dialog_cancel) { clearPromoCodeField() }
                .addButton(R.string.continue_word) { presenter.applyLastPromoCode() }
                .build()
        )
    }

    override fun showPointsAndDiscountsDisableConfirmation(promoCode: String?, pointsEnabled: Boolean) {
        // The wording depends on whether the code also turns off points or only turns off
        // discounts.
        val message = if (pointsEnabled) {
            getString(R.string.promo_code_confirmation_with_points, promoCode)
        } else {
            getString(R.string.promo_code_confirmation_only_discounts, promoCode)
        }
        dialogsController.show(
            AppDialogBuilder(this)
                .setIconResource(R.drawable.ic_sale_triangle)
                .setTitle(message)
                .addButton(R.string.dialog_cancel) { clearPromoCodeField() }
                .addButton(R.string.continue_word) { presenter.applyLastPromoCode() }
                .build()
        )
    }

    override fun onResume() {
        super.onResume()
        // onCreate has already requested the cart, so only later resumes, such as coming back from
        // item details, refresh it.
        if (firstResume) {
            firstResume = false
        } else {
            presenter.updateCart()
        }
    }

    private fun setupCartList() {
        cartListAdapter = CartListAdapter(
            cartManager,
            object : CartListAdapter.Listener {
                // Resets the stored change amount to the items price rounded up to whole units;
                // for example, 149.10 becomes 150. intValueExact throws if the rounded value is
                // outside the Int range.
                override fun onPriceUpdate() {
                    Prefs.resetChangeFor(
                        cartManager.calculate().itemsPrice.setScale(0, RoundingMode.UP).intValueExact()
                    )
                }

                override fun onLastItemRemoved(removedWithSwipe: Boolean) {
                    Prefs.resetChangeFor(
                        cartManager.calculate().itemsPrice.setScale(0, RoundingMode.UP).intValueExact()
                    )
                    // With no items left, the cart closes after storing the final price.
                    finish()
                    Analytics.logLastCartItemRemoved(removedWithSwipe)
                }

                override fun onItemUpdate(menuServerId: Long) {
                }

                override fun onItemClicked(item: CartItem) {
                    if (item != null) {
                        // Only items with a positive count open the detail screen, which is found
                        // by the cart record id.
                        if (item.cartRecord.count > 0) {
                            Analytics.logOpenDishDetails(Screen.CART, item.menuItem)
                            startActivity(
                                CartItemDetailActivity.createIntent(
                                    this@CartActivity,
                                    item.cartRecord.id
                                )
                            )
                        }
                    }
                }
            }
        )
        binding.cartListView.adapter = cartListAdapter
        binding.cartListView.layoutManager = LinearLayoutManager(this)
    }

    private fun isRepeatOrder() = repeatOrderId > EXTRA_NO_ORDER

    /**
     * Refreshes the whole price block from one calculator result: discount parts, item and total
     * prices, then bonus, delivery and the order button.
     */
    private fun updatePrices(calculatorResult: CalculatorResult) {

        // The items price works as the old, crossed-out price, so it and its title appear only
        // when the discount is nonzero.
        val hasDiscount = calculatorResult.discount.isNotZero()
        binding.totalLayout.priceTitle.setVisible(hasDiscount)
        itemsPriceView.setVisible(hasDiscount)

        val formattedDiscountPrice: CharSequence =
            DescriptionUtils.getDiscountPrices(this, calculatorResult.discountsList)
        // Discount lines are shown only when the formatter returns some text; an empty list hides
        // both name and value.
        val hasDiscountPrice = formattedDiscountPrice.isNotEmpty()

        binding.totalLayout.discountName.setVisible(hasDiscountPrice)
        binding.totalLayout.discountName.text = DescriptionUtils.getDiscountDescriptions(calculatorResult.discountsList)
        discountPriceView.setVisible(hasDiscountPrice)
        discountPriceView.text = formattedDiscountPrice

        itemsPriceView.text = NumberUtils.formatPriceWithCurrency(this, calculatorResult.itemsPrice)
        totalPriceView.text = NumberUtils.formatPriceWithCurrency(this, calculatorResult.totalPrice)
        updateBonus(calculatorResult)
        updateDeliveryPrice(calculatorResult)
        // The order button receives the same result and renders its own state from it.
        binding.orderButton.setCalculatorResult(calculatorResult)
    }

    private fun updateDeliveryPrice(calculatorResult: CalculatorResult) {
        // A zero delivery price hides both the label and the value.
        val hasDeliveryCost = calculatorResult.deliveryPrice.isNotZero()

        binding.totalLayout.deliveryPriceName.setVisible(hasDeliveryCost)
        binding.totalLayout.deliveryPriceView.setVisible(hasDeliveryCost)
        binding.totalLayout.deliveryPriceView.text = NumberUtils.formatPriceWithCurrency(
            this,
            calculatorResult.deliveryPrice
        )
    }

    private fun updateBonus(calculatorResult: CalculatorResult) {
        val bonusEnabled = Prefs.regionSettings.pointsSettings.enabled
        // Bonus is shown only when the region enables points and the expected amount is above
        // zero; otherwise both views are hidden.
        if (bonusEnabled && calculatorResult.pointsExpected > 0) {
            bonusExpectedView.text = Utils.getBonusAmount(calculatorResult.pointsExpected)
            bonusExpectedView.visibility = View.VISIBLE
            binding.totalLayout.bonusExpectedName.visibility = View.VISIBLE
        } else {
            bonusExpectedView.visibility = View.GONE
            binding.totalLayout.bonusExpectedName.visibility = View.GONE
        }
    }

    /**
     * Shown only for a repeated order that lost some items, telling the user those items became
     * unavailable.
     */
    override fun onCartValidationLocalResult() {
        if (isRepeatOrder() && cartManager.hasDeletedItems()) {
            val anchorView: View = findViewById(R.id.toolbar)
            TopSnackbar(this, anchorView)
                .setMessage(R.string.items_became_unavailable)
                .setActionButton(R.drawable.ic_cancel) { it.hide() }
                .show()
        }
    }

    override fun onCartValidationResult(response: CartValidationResponse) {

        // A response with default values marks the order as recurrent for the checkout analytics.
        isRecurrentOrder = response.defaultValues != null

        // An empty cart disables the order button and gives it the disabled color.
        binding.orderButton.isEnabled = cartManager.totalCount > 0
        binding.orderButton.setBackgroundColor(
            if (cartManager.totalCount > 0) {
                ContextCompat.getColor(this, R.color.colorAccent)
            } else {
                ContextCompat.getColor(this, R.color.DefaultPrimaryButtonDisabledBackgroundColor)
            }
        )

        // Checkout opens directly only when there is no warning, no error and the chosen shipping
        // type is available; this path returns without refreshing the cart.
        if (response.warnings.isEmpty() && response.apiException == null) {
            if (checkDeliveryMethodDisabled(response)) {
                startCheckoutActivity()
                return
            }
        }

        // Only the first warning is shown; then any error is handled and the cart refreshed, also
        // after a shipping dialog from the check above.
        response.warnings.firstOrNull()?.let { warning -> handleCartValidationWarning(warning) }
        response.apiException?.let { onCartValidationError(it) }
        presenter.updateCart()
    }

    /**
     * Returns true when checkout may go ahead. If both methods are missing, or the selected type
     * is missing, it shows the matching dialog and returns false. Example: shipping type PICKUP
     * with a response that has only delivery shows the pickup dialog.
     */
    private fun checkDeliveryMethodDisabled(response: CartValidationResponse): Boolean {
        // недоступны ни доставка, ни самовывоз
        if (response.shippingMethods?.delivery == null && response.shippingMethods?.pickup == null) {
            showAllDeliveryMethodsDisabledDialog()
            return false
        }

        // выбрана доставка, но она недоступна
        if (Prefs.orderDetails.shippingType == ShippingType.DELIVERY && response.shippingMethods?.delivery == null) {
            showDisabledDeliveryDialog()
            return false
        }

        // выбран самовывоз, но он недоступен
        if (Prefs.orderDetails.shippingType == ShippingType.PICKUP && response.shippingMethods?.pickup == null) {
            showDisabledPickupDialog()
            return false
        }
        return true
    }

    private fun showAllDeliveryMethodsDisabledDialog() {
        dialogsController.show(
            AppDialogBuilder(this)
                .setButtonsOrientation(AppDialogBuilder.ButtonsOrientation.VERTICAL)
                .setIconResource(R.drawable.ic_preorder)
                .setTitle(R.string.delivery_is_currently_unavailable)
                .addButton(R.string.ok)
                .build()
        )
    }

    /**
     * Offers to switch to pickup by opening the order type screen in pickup mode.
     */
    private fun showDisabledDeliveryDialog() {
        dialogsController.show(
            AppDialogBuilder(this)
                .setButtonsOrientation(AppDialogBuilder.ButtonsOrientation.VERTICAL)
                .setIconResource(R.drawable.ic_preorder)
                .setTitle(R.string.delivery_is_currently_unavailable)
                .addButton(R.string.order_pickup) {
                    startActivity(
                        SelectOrderTypeActivity.createIntent(
                            this@CartActivity,
                            true,
                            true,
                            SelectOrderTypeActivity.Mode.PICKUP
                        )
                    )
                }
                .addButton(R.string.dialog_cancel)
                .build()
        )
    }

    /**
     * Offers to set a delivery address instead, through the order type screen in delivery mode.
     */
    private fun showDisabledPickupDialog() {
        dialogsController.show(
            AppDialogBuilder(this)
                .setButtonsOrientation(AppDialogBuilder.ButtonsOrientation.VERTICAL)
                .setIconResource(R.drawable.ic_preorder)
                .setTitle(R.string.pickup_is_unavailable)
                .addButton(R.string.set_delivery_address) {
                    startActivity(
                        SelectOrderTypeActivity.createIntent(
                            this@CartActivity,
                            true,
                            true,
                            SelectOrderTypeActivity.Mode.DELIVERY
                        )
                    )
                }
                .addButton(R.string.dialog_cancel)
                .build()
        )
    }

    private fun handleCartValidationWarning(warning: CartValidationResponse.Warning) {
        // The code is compared as a literal string; any other warning shows the screen without
        // recalculating.
        if (warning.code == "total_sum_changed") {
            // перерасчитываем цену
            presenter.reloadCalculator()
        }
        // Continue goes on to checkout despite the warning; Back refreshes the cart.
        FullScreenErrorBuilder(this)
            .setTitle(warning.title)
            .setDescription(warning.description)
            .setMainButton(R.string.continue_checkout) { startCheckoutActivity() }
            .setButton1(R.string.back_to_cart) { presenter.updateCart() }
            .show(this)
    }

    override fun onCartValidationError(e: Throwable) {
        // Any other throwable is ignored, with no recalculation and nothing shown.
        if (e !is ApiException) return

        // перерасчитываем цену
        presenter.reloadCalculator()

        when (e.error) {
            // Unavailable items and a total that is too small appear as a top snackbar, not a
            // full-screen error.
            ApiError.UNAVAILABLE_MENU_ITEMS, ApiError.INSUFFICIENT_TOTAL_PRICE -> showTopSnackBarError(e)

            // Retry runs the validation again.
            ApiError.NO_INTERNET_CONNECTION -> {
                errorsController.showFullScreenError(
                    e, getString(R.string.retry), false
                ) { presenter.validateCart() }
            }

            // After OK, the presenter drops the invalid promo codes.
            ApiError.PROMOCODE_NOT_VALID -> {
                errorsController.showFullScreenError(
                    e, getString(R.string.ok), false
                ) { presenter.invalidatePromoCodes() }
            }

            else -> errorsController.showFullScreenError(
                e,
                getString(R.string.continue_checkout),
                true
            ) { presenter.validateCart() }
        }
    }

    private fun startCheckoutActivity() {
        // Records, among other things, whether the total reaches the region's free-delivery
        // minimum before checkout opens.
        Analytics.logCheckoutOpened(
            isRecurrentOrder,
            Prefs.orderDetails.dataInfo,
            isEnoughForDelivery(),
            cartManager
        )
        // Its result comes back in onActivityResult under REQUEST_CHECKOUT.
        startActivityForResult(Intent(this, CheckoutActivity::class.java), REQUEST_CHECKOUT)
    }

    /**
     * Compares the calculated total price with the free-delivery minimum of the region that
     * updateRegion stored.
     */
    private fun isEnoughForDelivery() =
        cartManager.calculate().totalPrice >= PriceUtils.minFreeDeliveryOrderPrice(region!!)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CHECKOUT -> {
                // A successful checkout closes the cart as well.
                if (resultCode == Activity.RESULT_OK) {
                    finish()
                } else if (resultCode == 1) {
                    // оформление заказа вернуло ошибку валидации
                    val extras = data?.extras
                    // Result code 1 carries a serialized ApiException under this key, which is
                    // then handled like any validation error.
                    val serializedException = extras?.getString("EXTRA_VALIDATION_EXCEPTION")
                    val apiException = Utils.deserializeObject(serializedException, ApiException::class.java)
                    onCartValidationError(apiException)
                }
                super.onActivityResult(requestCode, resultCode, data)
                // Redraws every row after returning from checkout.
                cartListAdapter.notifyDataSetChanged()
            }

            // Only a successful login goes on to validation; this branch does not call super.
            REQUEST_AUTH ->
                if (resultCode == Activity.RESULT_OK) {
                    presenter.validateCart()
                }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
                cartListAdapter.notifyDataSetChanged()
            }
        }

        // Every result, including a cancelled login, ends with a cart refresh.
        presenter.updateCart()
    }

    override fun updateRegion(region: Region) {
        this.region = region
    }

    override fun updateCart(cart: Cart) {
        updatePrices(cart.calculatorResult)
        val listItems =
            cart.items.map { CartListItem(it, false) } + cart.gifts.map { CartListItem(it, true) }
        cartListAdapter.setItems(listItems)
        if (scrollToBottomOnUpdate) {
            scrollToBottomOnUpdate = false
            // The delay lets the list lay out the new rows before scrolling to the end.
            binding.nestedScrollView.postDelayed({
                binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
            }, 300)
        }
    }
}
