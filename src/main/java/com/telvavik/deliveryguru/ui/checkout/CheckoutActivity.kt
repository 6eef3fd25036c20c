/*
 * Runs the checkout screen. It shows the cart rows, the price breakdown, the bonus box, and the
 * shipping, payment, contact, people-count and desired-time sections, checks the order locally and
 * asks the presenter to create it. The presenter answers through the view callbacks, such as
 * updatePrices, updateCartItems, onOrderCreated and the error handlers. The activity keeps the
 * order draft in Prefs.orderDetails and changes it by reading the object, setting a field and
 * assigning it back. Child screens are started through CheckoutActivityLauncher, and its delegate
 * re-renders the sections when they return. The region that the presenter loads must arrive before
 * the time checks mean anything: while region is null, isRestOpen returns false and desireText
 * keeps the device time zone.
 */
package com.telvavik.deliveryguru.ui.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.util.Pair
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.cartmanager.Cart
import com.telvavik.deliveryguru.cartmanager.CartItem
import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.CardJson
import com.telvavik.deliveryguru.data.api.models.CartValidationResponse
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.api.models.ShippingMethods
import com.telvavik.deliveryguru.data.api.models.StartupShippingMethod
import com.telvavik.deliveryguru.databinding.ActivityCheckoutBinding
import com.telvavik.deliveryguru.databinding.ItemCheckoutBinding
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.checkout.models.CheckoutBonusModel
import com.telvavik.deliveryguru.ui.checkout.shipping.TimeChooseDialog
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.ui.dialogs.FullScreenErrorBuilder
import com.telvavik.deliveryguru.ui.menu.MenuActivity
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity
import com.telvavik.deliveryguru.ui.widget.CartButton
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.KeyboardHelper
import com.telvavik.deliveryguru.utils.LocalNotificationManager
import com.telvavik.deliveryguru.utils.NumberUtils.formatBonus
import com.telvavik.deliveryguru.utils.NumberUtils.formatPriceWithCurrency
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.ShadowController
import com.telvavik.deliveryguru.utils.TopSnackbar
import com.telvavik.deliveryguru.utils.Utils.formatPhoneNumber
import com.telvavik.deliveryguru.utils.Utils.getBonusAmount
import com.telvavik.deliveryguru.utils.Utils.getCorrectCurrentTime
import com.telvavik.deliveryguru.utils.Utils.serializeObject
import com.telvavik.deliveryguru.utils.DescriptionUtils.getDiscountDescriptions
import com.telvavik.deliveryguru.utils.DescriptionUtils.getDiscountPrices
import com.telvavik.deliveryguru.utils.ViewUtils.setTextAppearance
import com.telvavik.deliveryguru.utils.isNotZero
import com.telvavik.deliveryguru.utils.isZero
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import ru.deliveryguru.timepicker.TimeSupport.EMPTY_STAMP
import timber.log.Timber

/**
 * Hilt entry point and MVP view for the checkout presenter. It also receives the time picker's
 * result through onChangeDate, because it implements DateChangeListener.
 */
@AndroidEntryPoint
class CheckoutActivity : Hilt_CheckoutActivity(),
    TimeChooseDialog.DateChangeListener, CheckoutActivityMvpView {

    /**
     * Filled by the MVP library with the instance that providePresenter builds, so it must not be
     * assigned by hand.
     */
    @InjectPresenter
    lateinit var presenter: CheckoutPresenter

    @ProvidePresenter
    fun providePresenter(): CheckoutPresenter {
        // The presenter comes from the activity-scoped Hilt entry point instead of field
        // injection, which lets the MVP library own its lifecycle.
        return EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).checkoutPresenter()
    }

    /**
     * Set at the start of onCreate; every other member reads views through it, so nothing may
     * touch it before then.
     */
    private lateinit var binding: ActivityCheckoutBinding
    private lateinit var bottomShadow: ShadowController
    private lateinit var activityLauncher: CheckoutActivityLauncher

    /**
     * Null until onCurrentRegionLoaded runs. While it is null, checkDeliveryTime treats
     * order-on-time as disabled and passes, and isRestOpen returns false.
     */
    private var region: Region? = null
    /**
     * The previous comment text, used as the old value when a change is logged. It starts null, so
     * the first logged change passes null as the old text.
     */
    private var comment: String? = null
    /**
     * False means the item list shows at most COLLAPSED_ITEMS_COUNT rows; the show-items button
     * flips it.
     */
    private var showAllItems: Boolean = false

    /**
     * Looked up by id in initViews instead of through the binding; updatePrices writes the item
     * price and the total into them.
     */
    private lateinit var priceView: TextView
    private lateinit var totalView: TextView

    /**
     * The order of steps matters here. The binding must be inflated before the shadow controller
     * and the launcher are built from it, and both error markers start hidden until validateOrder
     * turns them on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setBackPressedHandler()

        setSupportActionBar(binding.appBarLayout.toolbar)
        binding.appBarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)

        // Draws a shadow above the bottom price panel; initCommentView hides it while the keyboard
        // is open.
        bottomShadow = ShadowController(this, binding.totalLayout.priceContainer, binding.root, R.layout.checkout_bottom_panel_shadow, Gravity.TOP)

        // Results from the child screens come back through ActivityLauncherDelegate.
        activityLauncher = CheckoutActivityLauncher(this, binding, ActivityLauncherDelegate())

        // The region arrives later at onCurrentRegionLoaded, which sets up the desired-time row.
        presenter.updateCurrentRegion()

        initViews()
        initPeopleCountButtons()
        showShippingError(false)
        showPaymentError(false)


        binding.paymentMethodLayout.paymentContainer.setOnClickListener {
            activityLauncher.launchPaymentMethod()
        }
        binding.contactLayout.contactContainer.setOnClickListener {
            activityLauncher.launchChangeName()
        }

        binding.timeLayout.timeContainer.setOnClickListener {
            showTimePicker()
        }

        // Only the restaurant resource flag decides this view; initViews also ties the layout's
        // root to Prefs.personCountEnabled.
        binding.peopleCountLayout.peopleCountLayout.visibility = if (resources.getBoolean(R.bool.is_resturant)) VISIBLE else GONE

        binding.payButton.setOnClickListener {
            // The current text is saved before validation, so the presenter holds the latest
            // comment before createOrder can run.
            presenter.saveComment(getComment())
            validateOrder()
        }
        binding.peopleCountLayout.peopleCountButton.setState(false)

        // Opening checkout cancels any pending order-completion local notification.
        LocalNotificationManager.getInstance().cancelOrderCompletionNotification(this)

        initCommentView()
        initMoreButton()
    }

    private fun initViews() {
        priceView = findViewById(R.id.oldPrice)
        totalView = findViewById(R.id.total)

        // The people-count root shows only when the resource flag and Prefs.personCountEnabled are
        // both true.
        binding.peopleCountLayout.root.visibility = if (resources.getBoolean(R.bool.is_resturant) && Prefs.personCountEnabled) VISIBLE else GONE
    }

    private fun initMoreButton() {
        // Each tap flips the mode and asks the presenter to reload the items, which calls
        // updateCartItems again. When the list collapses, the scroll returns to the top so the
        // view is not left below the shorter list.
        binding.showItemsButton.setOnClickListener {
            showAllItems = !showAllItems
            presenter.loadCartItems()

            if (!showAllItems) {
                binding.scroll.scrollTo(0, 0)
            }
        }
    }

    /**
     * The picker opens only once a shipping type is chosen, and it is told whether the order is a
     * delivery. The chosen time comes back through onChangeDate.
     */
    private fun showTimePicker() {
        if (Prefs.orderDetails.shippingType != null) {
            TimeChooseDialog.getInstance(Prefs.orderDetails.shippingType == ShippingType.DELIVERY).show(supportFragmentManager, "timeChooseDialog")
        } else {
            Toast.makeText(this, R.string.select_shipping_method, Toast.LENGTH_SHORT).show()
        }
    }

    private fun getComment(): String {
        return binding.commentEdit.text.toString()
    }

    /**
     * Every edit is pushed to the presenter. While the keyboard is open, the pay button, price
     * panel and shadow are hidden. When the keyboard closes with non-empty text, the change is
     * logged against the previous value, and that text becomes the new baseline.
     */
    private fun initCommentView() {
        val helper = KeyboardHelper()

        binding.commentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // setText calls in updateViews and clearComment also land here, so they save the
            // comment too.
            override fun afterTextChanged(s: Editable?) {
                presenter.saveComment(getComment())
            }

        })

        helper.initialize(this, findViewById(R.id.keyboardHelper)) { isOpen ->
            binding.payButton.visibility = if (isOpen) GONE else VISIBLE
            binding.totalLayout.priceContainer.visibility = if (isOpen) GONE else VISIBLE
            bottomShadow.setVisible(!isOpen)

            if (!isOpen) {
                if (!TextUtils.isEmpty(binding.commentEdit.text)) {
                    Analytics.logChangeOrderComment(comment, binding.commentEdit.text.toString())
                    comment = binding.commentEdit.text.toString()
                }
            }
        }
    }

    override fun onCurrentRegionLoaded(region: Region) {
        // Stored first, because desireText and isRestOpen inside initOrderOnTime read it.
        this.region = region

        initOrderOnTime(region)
    }

    /**
     * With no shipping type, the time row is hidden. If the region has no method for the type, the
     * function returns and leaves the row's visibility as it was. Otherwise the row shows only
     * when orderOnTime is enabled, and its text comes from desireText.
     */
    private fun initOrderOnTime(region: Region) {
        val shippingType = Prefs.orderDetails.shippingType

        if (shippingType == null) {
            binding.timeLayout.timeContainer.visibility = GONE

            return
        }

        val method: StartupShippingMethod = region.getShippingMethod(shippingType) ?: return

        val enabled: Boolean = method.orderOnTime?.enabled ?: false

        binding.timeLayout.timeContainer.visibility = if (enabled) VISIBLE else GONE
        binding.timeLayout.timeShipping.text = desireText()
    }

    /**
     * Fills the price fields, then re-renders every section from Prefs through updateViews.
     * Discount rows show only when there is a discount, and the delivery row is updated only for
     * DELIVERY. Finally the payment method is chosen: a total at or below zero forces cash, and
     * otherwise the method stored in Prefs.paymentMethod is copied into the draft.
     */
    override fun updatePrices(calculatorResult: CalculatorResult) {
        priceView.text = formatPriceWithCurrency(this, calculatorResult.itemsPrice)
        totalView.text = formatPriceWithCurrency(this, calculatorResult.totalPrice)

        // updateViews also resets the comment field to details.comment and moves the cursor to the
        // end.
        updateViews()

        binding.totalLayout.priceTitle.visibility = if (calculatorResult.discount.isNotZero()) VISIBLE else GONE
        binding.totalLayout.oldPrice.visibility = if (calculatorResult.discount.isNotZero()) VISIBLE else GONE

        // An empty string means there are no discount lines, so both the name and the price rows
        // are hidden.
        val discounts: String = getDiscountPrices(this, calculatorResult.discountsList)
        binding.totalLayout.discountName.visibility = if (discounts.isNotEmpty()) VISIBLE else GONE
        binding.totalLayout.discountPrice.visibility = if (discounts.isNotEmpty()) VISIBLE else GONE
        binding.totalLayout.discountName.text = getDiscountDescriptions(calculatorResult.discountsList)
        binding.totalLayout.discountPrice.text = discounts

        // renderBonusChooseBox can overwrite this text later with the raw expected-points number;
        // whichever call runs last wins.
        binding.totalLayout.bonusExpected.text = getBonusAmount(calculatorResult.pointsExpected)

        if (Prefs.orderDetails.shippingType == ShippingType.DELIVERY) {
            updateDeliveryPrice(calculatorResult)
        }

        // compareTo ignores scale, so a total of 0.00 counts as zero here where equals against
        // BigDecimal.ZERO would not.
        if (calculatorResult.totalPrice.compareTo(BigDecimal.ZERO) <= 0) {
            setDefaultPayment()
        } else if (Prefs.paymentMethod != null) {
            val details: OrderDetails = Prefs.orderDetails
            details.paymentMethod = Prefs.paymentMethod
            Prefs.orderDetails = details

            // This runs again after updateViews, so the copied method is shown.
            updatePaymentView(details)
        }
    }

    /**
     * The delivery rows hide when the price is zero; the text is still written either way.
     */
    private fun updateDeliveryPrice(result: CalculatorResult) {
        val delivery: BigDecimal = result.deliveryPrice

        binding.totalLayout.deliveryPriceName.visibility = if (delivery.isNotZero()) VISIBLE else GONE
        binding.totalLayout.deliveryPriceView.visibility = if (delivery.isNotZero()) VISIBLE else GONE

        binding.totalLayout.deliveryPriceView.text = formatPriceWithCurrency(this, delivery)
    }

    /**
     * Picks the "cash" entry from the methods for the current shipping type, and uses DELIVERY's
     * list when no type is set. If none is listed, it builds a local cash method with the
     * localized name. Only the method label is refreshed here.
     */
    private fun setDefaultPayment() {
        val methods: ShippingMethods? = Prefs.shippingMethods
        val details: OrderDetails = Prefs.orderDetails

        val paymentMethods = methods?.paymentMethods(details.shippingType ?: ShippingType.DELIVERY)
            ?: emptyList()

        var method: PaymentMethod? = paymentMethods.firstOrNull { it.type == "cash" }

        if (method == null) {
            method = PaymentMethod("cash", getString(R.string.payment_cash))
        }
        details.paymentMethod = method
        binding.paymentMethodLayout.paymentMethod.text = method.name

        Prefs.orderDetails = details
    }

    /**
     * Rebuilds the list from scratch on every call. One itemsLeft budget is spent first on regular
     * items and then on gifts, so gifts appear only after all regular items fit. For example, with
     * a collapsed budget of 2 and one regular item, one gift is also shown.
     */
    override fun updateCartItems(cart: Cart) {
        binding.showItemsButton.setText(if (showAllItems) R.string.hide_order_details else R.string.show_all_items)
        // The toggle appears only when items and gifts together exceed the collapsed count.
        binding.showItemsButton.visibility = if (cart.itemsCount() > COLLAPSED_ITEMS_COUNT) VISIBLE else GONE

        // Old rows must go first, because this runs again on each toggle and reload.
        binding.itemsContainer.removeAllViews()

        var itemsLeft: Int = if (showAllItems) cart.itemsCount() else min(cart.itemsCount(), COLLAPSED_ITEMS_COUNT)

        for (item: CartItem in cart.items) {
            if (itemsLeft <= 0) {
                break
            }
            addItem(item, false)
            itemsLeft--
        }

        for (item: CartItem in cart.gifts) {
            if (itemsLeft <= 0) {
                break
            }
            addItem(item, true)
            itemsLeft--
        }
    }

    /**
     * Inflates each row without attaching it and then adds it by hand. A row without modifiers
     * hides the modifier line, drops its top margins and centres the price vertically. The price
     * reads as count × unit price; for example, count 3 at unit price 150 gives "3 × " followed by
     * the formatted 150. A zero unit price shows only the count.
     */
    private fun addItem(item: CartItem, isGift: Boolean) {
        val itemBinding = ItemCheckoutBinding.inflate(layoutInflater, binding.itemsContainer, false)

        binding.itemsContainer.addView(itemBinding.root)

        itemBinding.title.text = item.menuItem.name

        if (item.menuItem.hasModifiers()) {
            itemBinding.modifiers.text = item.modifiersDescription
        } else {
            itemBinding.modifiers.visibility = GONE

            // The changed LayoutParams are set back on the view so the new margins and gravity
            // take effect.
            itemBinding.price.let { price: TextView ->
                (price.layoutParams as LinearLayout.LayoutParams).let { params: LinearLayout.LayoutParams ->
                    params.topMargin = 0
                    params.gravity = Gravity.CENTER_VERTICAL
                    price.layoutParams = params
                }
            }
            itemBinding.textContainer.let { textContainer: LinearLayout ->
                (textContainer.layoutParams as LinearLayout.LayoutParams).let { params: LinearLayout.LayoutParams ->
                    params.topMargin = 0
                    params.bottomMargin = 0
                    textContainer.layoutParams = params
                }
            }
        }

        if (item.oneItemPrice.isNotZero()) {
            itemBinding.price.text = "${item.cartRecord.count} × ${formatPriceWithCurrency(this, item.oneItemPrice)}"
        } else {
            itemBinding.price.text = "${item.cartRecord.count}"
        }

        // The badge appears only for gifts. A zero unit price labels it gift_dish, and any other
        // price labels it promo_dish.
        itemBinding.giftItem.visibility = if (isGift) VISIBLE else GONE
        itemBinding.giftItem.setText(if (item.oneItemPrice.isZero()) R.string.gift_dish else R.string.promo_dish)

        // A divider follows every row, including the last one.
        layoutInflater.inflate(R.layout.standard_divider, binding.itemsContainer, true)
    }

    /**
     * Re-renders every section from the current Prefs.orderDetails. The comment setText below
     * fires the text watcher, which saves the same comment back to the presenter.
     */
    private fun updateViews() {
        val details: OrderDetails = Prefs.orderDetails

        updateShippingView(details)
        updatePaymentView(details)
        updatePeopleCountView(details)
        updateContactView()

        binding.commentEdit.setText(details.comment)
        binding.commentEdit.setSelection(binding.commentEdit.length())
    }

    /**
     * The title combines the used points, the point amount and the percentage of the order. When
     * bonuses are enabled, the check state is synced, but the listener and the box are shown only
     * when usedBonusPoints is above 0; at 0, the box keeps its earlier visibility. isChecked is
     * set before the listener is attached in this call, but a listener attached by an earlier call
     * stays attached and receives the change.
     */
    override fun renderBonusChooseBox(bonusModel: CheckoutBonusModel) {
        val chooseBoxTitle: String = resources.getString(R.string.bonus_box_formatted,
            formatBonus(bonusModel.usedBonusPoints),
            formatBonus(bonusModel.amountBonusPoint),
            formatBonus(bonusModel.percentageOfOrder))

        if (bonusModel.bonusEnabled) {
            binding.bonusLayout.checkBonus.isChecked = bonusModel.isUsed
            val willBeProvided = bonusModel.usedBonusPoints > 0
            if (willBeProvided) {
                binding.bonusLayout.checkBonus.setOnCheckedChangeListener{_, isChecked ->
                    presenter.changeBonusChecked(isChecked)
                }
                binding.bonusLayout.checkBonus.text = chooseBoxTitle
                binding.bonusLayout.bonusBoxContainer.visibility = VISIBLE
                binding.bonusLayout.checkBonus.visibility = VISIBLE
            }

            // The expected-points rows show only for a positive value.
            binding.totalLayout.bonusExpected.visibility = if (bonusModel.expectedBonusPoint > 0) VISIBLE else GONE
            binding.totalLayout.bonusExpectedName.visibility = if (bonusModel.expectedBonusPoint > 0) VISIBLE else GONE
            binding.totalLayout.bonusExpected.text = bonusModel.expectedBonusPoint.toString()
        } else {
            binding.bonusLayout.checkBonus.visibility = GONE
            binding.bonusLayout.bonusBoxContainer.visibility = GONE
        }
    }

    /**
     * Used points are shown as a negative amount; for example, 200 used points are passed as -200.
     * Both rows show only while the bonus is used.
     */
    override fun renderBonusPayment(bonusModel: CheckoutBonusModel) {
        val visibility = if (bonusModel.isUsed) VISIBLE else GONE

        binding.totalLayout.bonusPayment.text = getBonusAmount(-bonusModel.usedBonusPoints)
        binding.totalLayout.bonusPayment.visibility = visibility
        binding.totalLayout.bonusPaymentName.visibility = visibility
    }

    /**
     * With no shipping type, neither branch runs and the section keeps its previous content.
     */
    private fun updateShippingView(details: OrderDetails) {
        if (details.shippingType == ShippingType.DELIVERY) {
            updateDeliveryView(details)
        } else if (details.shippingType == ShippingType.PICKUP) {
            updatePickupView(details)
        }
    }

    /**
     * Tapping opens the shipping screen through the launcher. The address block replaces the
     * pickup block, and the address comment row hides when the address or its comment is missing.
     */
    private fun updateDeliveryView(details: OrderDetails) {
        binding.shippingContainer.shippingContainer.setOnClickListener {
            activityLauncher.launchShipping()
        }

        showShippingError(false)
        binding.shippingContainer.shippingRightArrow.visibility = VISIBLE
        binding.shippingContainer.shippingMethodView.setText(R.string.delivery)

        binding.shippingContainer.addressContainer.visibility = VISIBLE
        binding.shippingContainer.pickupPointContainer.visibility = GONE

        binding.shippingContainer.addressView.text = details.address?.getAddressString(this)
        // TextUtils.isEmpty is true for null, so a missing address also hides the comment row.
        binding.shippingContainer.addressComment.visibility = if (TextUtils.isEmpty(details.address?.comment)) GONE else VISIBLE
        binding.shippingContainer.addressComment.text = details.address?.comment
    }

    /**
     * Tapping asks for confirmation before leaving for order-type selection; the right arrow's
     * visibility is not changed here.
     */
    private fun updatePickupView(details: OrderDetails) {
        binding.shippingContainer.shippingContainer.setOnClickListener {
            showAddressChangeConfirmationDialog()
        }

        showShippingError(false)

        binding.shippingContainer.shippingMethodView.setText(R.string.pickup)

        binding.shippingContainer.pickupPointContainer.visibility = VISIBLE
        binding.shippingContainer.addressContainer.visibility = GONE

        binding.shippingContainer.pickupPointAddress.text = details.pickupPoint?.name
        binding.shippingContainer.pickupPointSubtitle.text = details.pickupPoint?.landmark
    }

    private fun showShippingError(show: Boolean) {
        binding.shippingContainer.shippingErrorIcon.visibility = if (show) VISIBLE else GONE
        binding.shippingContainer.shippingErrorText.visibility = if (show) VISIBLE else GONE
    }

    private fun showPaymentError(show: Boolean) {
        binding.paymentMethodLayout.paymentErrorIcon.visibility = if (show) VISIBLE else GONE
        binding.paymentMethodLayout.paymentErrorText.visibility = if (show) VISIBLE else GONE
    }

    /**
     * Retry calls updateCurrentRegion again, the same call that onCreate makes.
     */
    override fun showCalculateError() {
        FullScreenErrorBuilder(this)
                .setTitle(R.string.error_unknown_calc)
                .setDescription(R.string.error_unknown_description)
                .setMainButton(R.string.retry) {
                    presenter.updateCurrentRegion()
                }
                .show(this)
    }

    /**
     * The change line is hidden first, and only the cash path turns it back on through setChange.
     * Without a method, the default label is shown and the function returns early, leaving the pay
     * button text and the error markers as they were. online_card relabels the button to pay and
     * shows the saved card's label when there is one. google_pay swaps in its own view. Any other
     * type leaves the payment view's visibility unchanged.
     */
    private fun updatePaymentView(details: OrderDetails) {
        binding.paymentMethodLayout.paymentDetailInfo.visibility = GONE

        if (details.paymentMethod == null) {
            binding.paymentMethodLayout.paymentMethod.setText(R.string.payment_method)
            binding.paymentMethodLayout.paymentView.visibility = VISIBLE

            return
        }

        showPaymentError(false)

        binding.payButton.setText(getString(R.string.send))
        binding.paymentMethodLayout.paymentMethod.text = details.paymentMethod?.name

        if (details.paymentMethod?.type == "cash") {
            binding.paymentMethodLayout.paymentView.visibility = VISIBLE
            binding.paymentMethodLayout.googlePayView.visibility = GONE

            setChange(details)
        } else if (details.paymentMethod?.type == "online_card") {
            binding.paymentMethodLayout.paymentView.visibility = VISIBLE
            binding.paymentMethodLayout.googlePayView.visibility = GONE

            binding.payButton.text = getString(R.string.pay)

            details.card?.let { card: CardJson ->
                binding.paymentMethodLayout.paymentMethod.text = card.label
            }
        } else if (details.paymentMethod?.type == "google_pay") {
            binding.paymentMethodLayout.paymentView.visibility = GONE
            binding.paymentMethodLayout.googlePayView.visibility = VISIBLE
        }
    }

    /**
     * Without changeFor, a hint is shown; otherwise the amount is formatted as a price through the
     * String overload.
     */
    private fun setChange(details: OrderDetails) {
        binding.paymentMethodLayout.paymentDetailInfo.visibility = VISIBLE

        if (details.changeFor == null) {
            binding.paymentMethodLayout.paymentDetailInfo.setText(R.string.change_hint)
        } else {
            binding.paymentMethodLayout.paymentDetailInfo.text = getString(R.string.change_for, formatPriceWithCurrency(details.changeFor.toString()))
        }
    }

    private fun updateContactView() {
        binding.contactLayout.contactTitle.text = formatPhoneNumber(Prefs.userPhone)
        binding.contactLayout.contactSubtitle.text = Prefs.userName
    }

    /**
     * Minus is enabled only above 1 and plus only below 99. For example, at count 1 minus is
     * disabled, and at 99 plus is disabled.
     */
    private fun updatePeopleCountView(details: OrderDetails) {
        binding.peopleCountLayout.peopleCountButton.setCount(details.peopleCount)
        binding.peopleCountLayout.peopleCountButton.setButton1Enabled(details.peopleCount > 1)
        binding.peopleCountLayout.peopleCountButton.setButton2Enabled(details.peopleCount < 99)
    }

    /**
     * Each tap re-reads the draft, moves the count by one, saves it and re-renders. The range is
     * kept only by the button enable states set in updatePeopleCountView, not by a clamp here.
     */
    private fun initPeopleCountButtons() {
        binding.peopleCountLayout.peopleCountButton.clickListener = object : CartButton.ClickListener {
            override fun onButtonOne() {
                val details: OrderDetails = Prefs.orderDetails

                details.peopleCount = details.peopleCount - 1
                Prefs.orderDetails = details

                updatePeopleCountView(details)
            }

            override fun onButtonTwo() {
                val details: OrderDetails = Prefs.orderDetails

                details.peopleCount = details.peopleCount + 1
                Prefs.orderDetails = details

                updatePeopleCountView(details)
            }

            override fun onMainButton() {
                // Do nothing.
            }
        }
    }

    override fun renderGPayDisable() {
        TopSnackbar(this, binding.appBarLayout.toolbar)
                .setMessage(R.string.android_pay_not_available)
                .show()
    }

    /**
     * Runs every check instead of stopping at the first failure, so all failing markers appear
     * together and all failures are logged in one event. The order is created only when nothing
     * failed. Markers are not cleared here; updateShippingView and updatePaymentView hide them.
     */
    private fun validateOrder() {
        val log: MutableList<String> = arrayListOf()

        val details: OrderDetails = Prefs.orderDetails

        if (details.shippingType == null) {
            showShippingError(true)
            log.add("delivery")
        }

        if (details.paymentMethod == null) {
            showPaymentError(true)
            log.add("payment")
        }

        if (!checkDeliveryTime()) {
            // Marks the time row as failing by switching its text style to R.style.CC6.
            setTextAppearance(binding.timeLayout.timeShipping, R.style.CC6)
            log.add("delivery time")
        }

        if (log.isEmpty()) {
            presenter.createOrder()
        } else {
            Analytics.logGetFormValidationError(log)
        }
    }
    /**
     * Passes when no shipping type is set, when order-on-time is off or unknown (including while
     * region is null), when the venue is open now, or when a desired time is set. It fails only
     * when the venue is closed, order-on-time is enabled and no time was chosen.
     */
    private fun checkDeliveryTime(): Boolean {
        val method: StartupShippingMethod? = Prefs.orderDetails.shippingType?.let { this.region?.getShippingMethod(it) }
        val enabled: Boolean = method?.orderOnTime?.enabled ?: false

        return Prefs.orderDetails.shippingType == null
                || !enabled
                || isRestOpen()
                || Prefs.orderDetails.desiredAt != null
    }

    override fun onOrderCreated(order: Order, desiredAt: Long?) {
        val address = Prefs.orderDetails.address
        // The address's deliveryTime is passed on only for a delivery order with no chosen time
        // and a known address; every other case passes 0.
        val rightTime: Long = if (order.shippingMethod?.type == ShippingType.DELIVERY && desiredAt == null && address != null) address.deliveryTime else 0
        
        // online_card goes to the card screen, and google_pay goes through the presenter. Every
        // other type counts as already paid and opens the success screen.
        if (order.paymentMethod?.type == "online_card") {
            activityLauncher.launchCardPayment(order.id, rightTime)
        }else if (order.paymentMethod?.type == "google_pay") {
            presenter.payByGoogle()
        }else {
            onPaySuccess(order, rightTime)
        }
    }

    /**
     * Sets RESULT_OK and finishes after starting the success screen, so checkout leaves the back
     * stack.
     */
    override fun onPaySuccess(order: Order, deliveryTime: Long) {
        startActivity(CheckoutSuccessActivity.createIntent(this, order.id, deliveryTime))

        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * ApiException errors are handled by type. Any other Throwable is shown as a full screen
     * unknown error.
     */
    override fun onOrderCreationError(e: Throwable) {
        if (e is ApiException) {
            val error = e.error

            // Both errors refresh the startup data first. CLOSED then gets its own screen, while
            // INCORRECT_DESIRED_AT falls through to the else branch.
            if (setOf(ApiError.CLOSED, ApiError.INCORRECT_DESIRED_AT).contains(error)) {
                presenter.updateStartup()
            }
            
            when (error) {
                ApiError.CART_EXPIRED -> {
                    // No error screen is shown; the cart is revalidated and the result arrives at
                    // onCartValidationResult or onCartValidationError.
                    presenter.validateCart()
                }
                ApiError.CLOSED -> {
                    errorsController.showFullScreenError(
                            e,
                            getString(R.string.back_to_menu),
                            false) {
                        showNextActivity(Intent(this, MenuActivity::class.java))
                    }
                }
                ApiError.CART_HAS_DELETED_ITEMS -> {
                    errorsController.showFullScreenError(
                            e,
                            getString(R.string.ok),
                            false) {
                        presenter.clearDeletedItems()
                    }
                }
                ApiError.GEO_ZONE_NOT_FOUND -> {
                    errorsController.showFullScreenError(
                            e,
                            getString(R.string.back_to_map),
                            false) {
                        startActivity(SelectOrderTypeActivity.createIntent(this, true))
                        Analytics.logMapOpened("checkout")
                    }
                }
                ApiError.TOTAL_SUM_CHANGED -> {
                    // After the user dismisses the screen, the data is refreshed and the cart rows
                    // are rebuilt.
                    errorsController.showFullScreenError(e) {
                        presenter.updateDataOnTotalSumChanged()
                        presenter.loadCartItems()
                    }
                }
                ApiError.CHANGE_GEO_ZONE -> {
                    errorsController.showFullScreenError(e) {
                        presenter.reloadCalculator()
                    }
                }
                ApiError.INSUFFICIENT_TOTAL_SUM -> {
                    errorsController.showFullScreenError(
                            e,
                            getString(R.string.back_to_the_cart),
                            false) {
                        // Asks for a calculator reload and closes checkout.
                        presenter.requestCalculatorReload()
                        finish()
                    }
                }
                ApiError.INCORRECT_RESTAURANT -> {
                    errorsController.showFullScreenError(
                            e,
                            getString(R.string.back_to_map),
                            true) {
                        startActivity(SelectOrderTypeActivity.createIntent(this, true))
                        Analytics.logMapOpened("checkout")
                    }
                }
                else -> {
                    errorsController.showFullScreenError(e)
                }
            }
        } else {
            // The controller shows only ApiException, so any other error goes as an unknown one.
            errorsController.showFullScreenError(ApiException(ApiError.UNKNOWN_ERROR, e))
        }
    }

    override fun onResume() {
        super.onResume()

        unblockUi()
    }

    override fun onPause() {
        // Saved before super.onPause, so leaving the screen keeps the latest text.
        presenter.saveComment(getComment())

        super.onPause()
    }

    /**
     * Only a notice is shown; the response itself is not read.
     */
    override fun onCartValidationResult(response: CartValidationResponse) {
        TopSnackbar(this, binding.appBarLayout.toolbar)
                .setMessage(R.string.cart_has_been_revalidated)
                .show()
    }

    /**
     * Only an ApiException is serialized into the result under RESULT_VALIDATION_ERROR. Any other
     * error finishes without setting a result here.
     */
    override fun onCartValidationError(e: Throwable) {
        if (e is ApiException) {
            val intent = Intent()
                    .putExtra(EXTRA_VALIDATION_EXCEPTION, serializeObject(e))

            setResult(RESULT_VALIDATION_ERROR, intent)
        }

        finish()
    }

    private fun setBackPressedHandler() {
        // Back always closes checkout and logs the closure.
        onBackPressedDispatcher.addCallback(this, true) {
            finish()

            Analytics.logCheckoutClosed()
        }
    }

    /**
     * desiredAt is stored in seconds, hence the factor of 1000. The region's utcOffset is also in
     * seconds; for example, 10800 becomes 10,800,000 ms for the zone. Without a region, the
     * default zone stays. Without a desired time, a closed venue asks the user to pick a time, and
     * an open one shows the as-soon-as text with a wait in minutes.
     */
    private fun desireText(): String {
        val desiredAt: Long? = Prefs.orderDetails.desiredAt

        return if (desiredAt != null) {
            var date = DateTime(desiredAt * 1000)

            region?.utcOffset?.let {
                date = date.withZone(DateTimeZone.forOffsetMillis(TimeUnit.SECONDS.toMillis(it.toLong()).toInt()))
            }

            val locale = Locale.getDefault()

            getString(R.string.delivery_date_time_value,
                    "${date.dayOfWeek().getAsShortText(locale)}${date.toString(", dd ")}${date.monthOfYear().getAsText(locale)}",
                    date.toString("HH:mm"))
        } else {
            if (!isRestOpen()) {
                getString(R.string.select_time)
            } else {
                val deliveryTimeMinutes: Int = if (Prefs.orderDetails.shippingType == ShippingType.DELIVERY)
                    // deliveryTime is read as milliseconds; for example, 2,700,000 gives 45
                    // minutes. Pickup uses the restaurant's minutes directly.
                    TimeUnit.MILLISECONDS.toMinutes(Prefs.orderAddress?.deliveryTime ?: 0).toInt()
                else
                    Prefs.selectedRestaurant?.pickupTimeMinutes ?: 0

                // A wait of zero minutes uses the plain text without a number.
                if (deliveryTimeMinutes == 0) {
                    getString(R.string.as_soon_as)
                } else {
                    getString(R.string.as_soon_as_with_time, deliveryTimeMinutes)
                }
            }
        }
    }

    /**
     * Returns false without a region. With a shipping type, only that type's method and its hours
     * for today decide. Without a type, any method that is working now makes it true. A missing
     * hours map or missing day entry counts as closed, and an empty shippingMethods list gives
     * false.
     */
    private fun isRestOpen(): Boolean {
        val region = region ?: return false
        val details: OrderDetails = Prefs.orderDetails
    
        if (details.shippingType != null) {
            var isOpen = false
            // The current time is computed in the region's offset, so the day of week matches the
            // region's local day.
            val dateTime = getCorrectCurrentTime(region.utcOffset)
            val currentDay = dateTime.dayOfWeek
        
            Timber.d("Current calculated time: %s; day of week: %d", dateTime.toString(), currentDay)
        
            for (method in region.shippingMethods) {
                isOpen = details.shippingType?.let { region.getShippingMethod(it) }
                    ?.workingHoursMap()?.get(currentDay)?.isWorking(dateTime) ?: false
            
                if (isOpen) {
                    return true
                }
            }
        }else {
            var isOpen = false
            val dateTime = getCorrectCurrentTime(region.utcOffset)
            val currentDay = dateTime.dayOfWeek
        
            Timber.d("Current calculated time: %s; day of week: %d", dateTime.toString(), currentDay)
        
            for (method in region.shippingMethods) {
                isOpen = method.workingHoursMap()?.get(currentDay)?.isWorking(dateTime) ?: false
            
                if (isOpen) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Clears the desired time and refreshes the row; the delegate calls it when the shipping
     * screen returns.
     */
    private fun resetDesire() {
        val details: OrderDetails = Prefs.orderDetails

        details.desiredAt = null
        Prefs.orderDetails = details

        binding.timeLayout.timeShipping.text = desireText()
    }

    /**
     * Only the second element of the pair is used. A value equal to EMPTY_STAMP clears the desired
     * time. Any other value is stored in seconds with the milliseconds dropped; for example,
     * 90,500 ms becomes 90.
     */
    override fun onChangeDate(time: Pair<DateTime, DateTime>) {
        val isZeroDateTime: Boolean = time.second == DateTime(EMPTY_STAMP)

        if (!isZeroDateTime) {
            val details: OrderDetails = Prefs.orderDetails

            details.desiredAt = time.second.millis / 1000

            Prefs.orderDetails = details
        } else {
            val details: OrderDetails = Prefs.orderDetails

            details.desiredAt = null

            Prefs.orderDetails = details
        }

        binding.timeLayout.timeShipping.text = desireText()
    }

    /**
     * Continue opens order-type selection and logs the map opening; cancel only closes the dialog.
     */
    private fun showAddressChangeConfirmationDialog() {
        dialogsController.show(
                AppDialogBuilder(this)
                        .setIconResource(R.drawable.ic_moon)
                        .setTitle(R.string.address_change_confirmation)
                        .addButton(R.string.dialog_cancel)
                        .addButton(R.string.continue_word) {
                            startActivity(SelectOrderTypeActivity.createIntent(this, true))
                            Analytics.logMapOpened("checkout")
                        }.build()
        )
    }

    override fun deletedItemsRemoved() {
        showNextActivity(Intent(this, MenuActivity::class.java))
    }

    override fun clearComment() {
        // Setting empty text fires the watcher, so an empty comment is also saved to the
        // presenter.
        binding.commentEdit.setText("")
    }

    override fun onError(e: Throwable) {
        errorsController.showFullScreenError(e)
    }

    /**
     * The message depends on whether promo codes are present. Cancel asks the presenter to refresh
     * the bonus points, and continue confirms the change.
     */
    override fun showDisableDiscountsAndPromoCodesConfirmation(hasPromoCodes: Boolean) {
        val messageId = when (hasPromoCodes) {
            true -> R.string.bonus_points_confirmation_with_promo_codes
            false -> R.string.bonus_points_confirmation_only_discounts
        }

        dialogsController.show(
            AppDialogBuilder(this)
                .setIconResource(R.drawable.ic_sale_triangle)
                .setMessage(messageId)
                .addButton(R.string.dialog_cancel) { presenter.updateBonusesPoints() }
                .addButton(R.string.continue_word) { presenter.changeBonusPointsConfirmed(true) }
                .build()
        )
    }

    override fun getTitleResId(): Int {
        return R.string.checkout_title
    }

    /**
     * Receives returns from the child screens started by CheckoutActivityLauncher and re-renders
     * the affected sections.
     */
    private inner class ActivityLauncherDelegate : CheckoutActivityLauncher.Delegate {

        override fun onShippingActivityReturned() {
            // The desired time is cleared before re-rendering, so a time picked for the old
            // shipping choice does not carry over.
            resetDesire()
            updateViews()
        }

        override fun onPaymentOrNameChangeReturned() {
            updateViews()
        }

        /**
         * Closes with RESULT_OK directly, without the success screen that onPaySuccess opens.
         */
        override fun onCardPaymentSuccess() {
            setResult(Activity.RESULT_OK)
            finish()
        }

        override fun onCardPaymentCanceled() {
            val details: OrderDetails = Prefs.orderDetails

            // Clearing the method makes the user pick a payment method again; until then,
            // validateOrder flags payment.
            details.paymentMethod = null
            Prefs.orderDetails = details

            updateViews()
        }
    }

    companion object {

        /**
         * Result code set together with EXTRA_VALIDATION_EXCEPTION when cart validation fails with
         * an ApiException.
         */
        const val RESULT_VALIDATION_ERROR = 1

        const val EXTRA_VALIDATION_EXCEPTION = "EXTRA_VALIDATION_EXCEPTION"

        private const val REQUEST_SELECT_SHIPPING = 0
        private const val REQUEST_SELECT_PAYMENT = 1
        private const val REQUEST_CHANGE_NAME = 2
        private const val REQUEST_CARD_PAYMENT = 4

        /**
         * Number of rows the item list shows while collapsed; the toggle button appears only above
         * it.
         */
        private const val COLLAPSED_ITEMS_COUNT = 2
    }

}
