/*
 * Shows one order's details. onCreate reads the order id from the intent and asks the presenter to
 * load it, and onDataLoaded then stores the order and fills the totals, item rows, time, shipping,
 * payment, contact, comment, status steps and cancel button. Repeating the order and deleting it
 * go back to the presenter, and the view callbacks onItemsDeletedChecked, onOrderDeleted and
 * onOrderDeletionError handle the outcomes. The cancel button instead dials the region's phone.
 * The cached order and the order count from the intent are shared by these handlers for presenter
 * calls and analytics.
 */
package com.telvavik.deliveryguru.ui.order

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.cart.CartActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.ui.orders.OrderUtil
import com.telvavik.deliveryguru.ui.utils.NoAddressHelper
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.Utils
import com.telvavik.deliveryguru.utils.DescriptionUtils
import com.telvavik.deliveryguru.utils.getLongOrNull
import com.telvavik.deliveryguru.utils.isNotZero
import com.telvavik.deliveryguru.utils.isZero
import com.telvavik.deliveryguru.databinding.ActivityOrderBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Hilt-enabled activity whose presenter is not field-injected: Moxy obtains it through
 * providePresenter, which reads it from the AppActivityComponent entry point.
 */
@AndroidEntryPoint
class OrderActivity : Hilt_OrderActivity(), OrderMvpView {

    /**
     * Set in onCreate before any view access; touching it earlier throws because it is lateinit.
     */
    private lateinit var binding: ActivityOrderBinding

    @InjectPresenter
    lateinit var presenter: OrderPresenter

    /**
     * Moxy calls this to create the presenter, so the activity has to be attached before the entry
     * point is queried.
     */
    @ProvidePresenter
    fun providePresenter(): OrderPresenter =
        EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).orderPresenter()

    /**
     * Null until onDataLoaded runs; the handlers that need it return early while it is still null.
     */
    private var order: Order? = null
    /**
     * Read from the intent and only passed on to analytics events.
     */
    var totalOrdersCount = 0
    /**
     * Copied from the region in onDataLoaded and read by setupCancelButtonTimer, so it must be set
     * before that call.
     */
    private var orderCancelPeriod: Long = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navBar.toolbar)
        binding.navBar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)
        val args = intent.extras
        // An intent built without an order id makes the activity throw here instead of showing an
        // empty screen.
        val orderId = args?.getLongOrNull(PARAM_ORDER_ID)
        if (orderId != null) {
            presenter.loadData(orderId)
        } else {
            throw IllegalStateException()
        }
        totalOrdersCount = intent.extras?.getInt(PARAM_TOTAL_ORDERS_COUNT) ?: 0
        with(binding) {
            // The people count row shows only when the restaurant resource flag and the
            // person-count preference are both true.
            peopleCountLayout.isVisible =
                resources.getBoolean(R.bool.is_resturant) && Prefs.personCountEnabled
        }
    }

    override fun onItemsDeletedChecked(allItemsDeleted: Boolean) {
        val currentOrder = order ?: return
        // When every item of the old order is gone locally, there is nothing to repeat, so only a
        // message is shown and the cart is not opened.
        if (allItemsDeleted) {
            topSnackBarManager.show(getString(R.string.no_local_items_present))
        } else {
            Analytics.logRepeatOrder(currentOrder.number, totalOrdersCount)
            startActivity(CartActivity.createRepeatOrderIntent(this, currentOrder.id))
        }
    }

    override fun onDataLoaded(order: Order, region: Region) {
        this.order = order
        // The listeners capture this call's order and region, so a later onDataLoaded replaces
        // them with listeners for the new data.
        binding.repeatOrderButton.setOnClickListener {
            if (NoAddressHelper.checkAddress(this, dialogsController)) {
                presenter.checkAllItemsDeleted(order)
            }
        }
        binding.cancelButton.setOnClickListener {
            Analytics.logCancelOrder(
                order.number,
                totalOrdersCount
            )
            Utils.startDialActivity(this, region.phone)
        }
        // Must run before setupCancelButtonTimer below, which computes the remaining time from
        // this value.
        orderCancelPeriod = region.orderCancellationPeriod()
        title = getString(R.string.order_number, order.number)
        // initTotalView clears the item rows first, so calling onDataLoaded again does not
        // duplicate them.
        initTotalView(order)
        initTimeView(order)
        binding.peopleCount.text = "%d".format(order.peopleCount)
        initShippingView(order)
        initPaymentMethod(order)
        initContactView(order)
        initCommentView(order)
        initSteps(order)
        // Runs after initTimeView, which decides whether the cancel button is shown at all; the
        // timer only hides it later.
        setupCancelButtonTimer(order)
    }

    private fun initSteps(order: Order) {
        val status = order.status
        val isDelivery = order.shippingMethod?.type === ShippingType.DELIVERY
        val step = OrderUtil.getStatusStep(status, isDelivery)
        // A step of -1 or less hides the step view; any other value is shown with the delivery
        // flag so the step set matches the shipping type.
        if (step > -1) {
            binding.stepView.visibility = View.VISIBLE
            binding.stepView.setStep(step, order.shippingMethod?.type === ShippingType.DELIVERY)
        } else {
            binding.stepView.visibility = View.GONE
        }
    }

    // Hides the cancel button once the cancellation period since the last update has run out
    private fun setupCancelButtonTimer(order: Order) {
        val createDate = order.updatedAt()
        val curTime = System.currentTimeMillis()
        val elapsed = curTime - createDate
        val handler = Handler(Looper.getMainLooper())
        // Remaining time is clamped at zero. Example: a period of 600000 ms and an update 240000
        // ms ago leave 360000 ms, so the button hides after 6 minutes. Past the period, the hide
        // is still posted rather than run at once.
        val left: Long = if (orderCancelPeriod > elapsed) orderCancelPeriod - elapsed else 0
        handler.postDelayed({ binding.cancelButton.visibility = View.GONE }, left)
        Timber.w("hide cancel button after %d minutes", TimeUnit.MILLISECONDS.toMinutes(left))
    }

    private fun addItem(item: Order.Item, isGift: Boolean) {
        val inflater = layoutInflater
        // Inflated with attachToRoot false so the row is returned and its child views can be
        // looked up, then added by hand.
        val rowView = inflater.inflate(R.layout.item_checkout, binding.itemsContainer, false)
        binding.itemsContainer.addView(rowView)
        val title = rowView.findViewById<TextView>(R.id.title)
        val price = rowView.findViewById<TextView>(R.id.price)
        val modifiers = rowView.findViewById<TextView>(R.id.modifiers)
        val textContainer = rowView.findViewById<View>(R.id.textContainer)
        val giftItemView = rowView.findViewById<TextView>(R.id.giftItem)
        title.text = item.menuItem.name
        if (item.hasModifiers()) {
            modifiers.text = item.modifiersDescription
        } else {
            // Without a modifiers line, the margins are zeroed and the price is centred
            // vertically; the gravity cast assumes the price sits in a LinearLayout.
            modifiers.visibility = View.GONE
            (price.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            (price.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
            (textContainer.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            (textContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
        }
        // A nonzero unit price shows as count × price, e.g. "2 × " followed by the formatted
        // price; a zero price shows only the count.
        if (item.oneItemPrice.isNotZero()) {
            price.text =
                item.count.toString() + " \u00D7 " + NumberUtils.formatPriceWithCurrency(
                    this,
                    item.oneItemPrice
                )
        } else {
            price.text = item.count.toString()
        }
        giftItemView.visibility = if (isGift) View.VISIBLE else View.GONE
        // The label only matters for gift rows: a zero-priced gift reads as a gift dish, a priced
        // one as a promo dish.
        giftItemView.setText(if (item.oneItemPrice.isZero()) R.string.gift_dish else R.string.promo_dish)
        inflater.inflate(R.layout.standard_divider, binding.itemsContainer, true)
    }

    private fun initTimeView(order: Order) {
        // Hidden first so that the button is shown only for an order that is not cancelled and is
        // cancelable.
        binding.cancelButton.visibility = View.GONE
        if (order.isCancelled) {
            // A cancelled order shows its update time in the accent colour; any other order shows
            // its creation time.
            binding.timeView.text =
                getString(R.string.order_canceled_at, Utils.formatOrderDate(order.updatedAt()))
            binding.timeView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        } else {
            binding.timeView.text =
                getString(R.string.order_created_at, Utils.formatOrderDate(order.createdAt()))
            binding.timeView.setTextColor(ContextCompat.getColor(this, R.color.DefaultTextColor))
            if (order.isCancelable) {
                binding.cancelButton.visibility = View.VISIBLE
            }
        }
    }

    private fun initShippingView(order: Order) {
        // Any non-delivery type, including a missing shipping method, is shown as pickup using the
        // pickup point fields.
        if (order.shippingMethod?.type === ShippingType.DELIVERY) {
            binding.shippingContainer.shippingMethod.setText(R.string.delivery)
            binding.shippingContainer.shippingText1.text =
                order.shippingMethod?.address?.getAddressString(this)
            binding.shippingContainer.shippingText2.text =
                order.shippingMethod?.address?.comment
        } else {
            binding.shippingContainer.shippingMethod.setText(R.string.pickup)
            binding.shippingContainer.shippingText1.text = order.shippingMethod?.point?.name
            binding.shippingContainer.shippingText2.text = order.shippingMethod?.point?.landmark
        }
        // The second line stays visible only when it received non-empty text, so a null comment or
        // landmark hides it.
        binding.shippingContainer.shippingText2.visibility =
            if (binding.shippingContainer.shippingText2.length() > 0) View.VISIBLE else View.GONE
    }

    private fun initPaymentMethod(order: Order) {
        binding.googlePayView.visibility =
            if (order.paymentMethod?.type == "google_pay") View.VISIBLE else View.GONE
        binding.paymentMethod.text = order.paymentMethod?.name
    }

    private fun initContactView(order: Order) {
        binding.contactLayout.contactRightArrow.visibility = View.GONE
        binding.contactLayout.root.setBackgroundColor(Color.TRANSPARENT)
        // The phone comes from saved preferences, not from the order, while the name comes from
        // the order.
        binding.contactLayout.contactTitle.text = Utils.formatPhoneNumber(Prefs.userPhone)
        binding.contactLayout.contactSubtitle.text = order.userName
    }

    private fun initCommentView(order: Order) {
        // A null or empty comment hides both the label and the text.
        val isEmpty = TextUtils.isEmpty(order.comment)
        if (isEmpty) {
            binding.commentLabel.visibility = View.GONE
            binding.comment.visibility = View.GONE
        } else {
            binding.comment.text = order.comment
        }
    }

    private fun initTotalView(order: Order) {
        binding.priceContainer.oldPrice.text = NumberUtils.formatPriceWithCurrency(this, order.itemsPrice)
        binding.priceContainer.total.text = NumberUtils.formatPriceWithCurrency(this, order.totalPrice)
        binding.priceContainer.discountName.text = order.firstDiscountName
        binding.priceContainer.discountPrice.text =
            NumberUtils.formatPriceWithCurrency(this, order.totalDiscount)
        val isDelivery = order.deliveryPrice.isNotZero()
        binding.priceContainer.deliveryPriceName.visibility =
            if (isDelivery) View.VISIBLE else View.GONE
        binding.priceContainer.deliveryPriceView.visibility =
            if (isDelivery) View.VISIBLE else View.GONE
        binding.priceContainer.deliveryPriceView.text =
            NumberUtils.formatPriceWithCurrency(this, order.deliveryPrice)
        // Points used are shown negated, so 150 used points are passed to getBonusAmount as -150.
        val isBonusPayment = order.bonusPoints.pointsUsed.isNotZero()
        binding.priceContainer.bonusPaymentName.visibility =
            if (isBonusPayment) View.VISIBLE else View.GONE
        binding.priceContainer.bonusPayment.visibility =
            if (isBonusPayment) View.VISIBLE else View.GONE
        binding.priceContainer.bonusPayment.text =
            Utils.getBonusAmount(-order.bonusPoints.pointsUsed.toFloat())
        val isBonusExpected = order.bonusPoints.pointsExpected.isNotZero()
        binding.priceContainer.bonusExpectedName.visibility =
            if (isBonusExpected) View.VISIBLE else View.GONE
        binding.priceContainer.bonusExpected.visibility =
            if (isBonusExpected) View.VISIBLE else View.GONE
        binding.priceContainer.bonusExpected.text =
            Utils.getBonusAmount(order.bonusPoints.pointsExpected.toFloat())
        binding.itemsContainer.removeAllViews()
        for (item in order.items) {
            addItem(item, false)
        }
        // Gifts follow the regular items, and each row is marked with the gift flag.
        for (item in order.gifts) {
            addItem(item, true)
        }
        var discountName =
            DescriptionUtils.getDiscountDescriptions(order.discounts)
        val discountPrice = DescriptionUtils.getDiscountPrices(this, order.discounts)
        // With discounts, the discount rows are shown. Without them, the items subtotal is renamed
        // when delivery or bonus payment also changes the total, and hidden otherwise.
        if (order.discounts.isNotEmpty()) {
            binding.priceContainer.discountName.visibility = View.VISIBLE
            binding.priceContainer.discountPrice.visibility = View.VISIBLE
        } else if (isDelivery || isBonusPayment) {
            binding.priceContainer.priceTitle.setText(R.string.items_total_price)
        } else {
            binding.priceContainer.priceTitle.visibility = View.GONE
            binding.priceContainer.oldPrice.visibility = View.GONE
        }
        // Overwrites the first discount name set above with the description built from all
        // discounts.
        binding.priceContainer.discountName.text = discountName
        binding.priceContainer.discountPrice.text = discountPrice
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_order, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.action_delete) {
            showDeletionConfirmationDialog()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    private fun showDeletionConfirmationDialog() {
        // Before the order loads there is nothing to delete, so the menu action does nothing.
        val order = order ?: return
        dialogsController.show(
            AppDialogBuilder(this)
                .setIconResource(R.drawable.ic_delete_dialog)
                .setTitle(R.string.order_deletion_confirmation)
                .setMessage(R.string.order_deletion_message)
                .addButton(R.string.dialog_cancel)
                .addButton(R.string.common_yes) {
                    Analytics.logDeleteOrder(
                        order.number,
                        totalOrdersCount,
                        false
                    )
                    // The outcome arrives through onOrderDeleted, which closes the screen, or
                    // through onOrderDeletionError.
                    presenter.deleteOrder(order.id)
                }
                .build()
        )
    }

    override fun onOrderDeleted() {
        finish()
    }

    override fun onOrderDeletionError(e: Throwable) {
        // Only ApiException errors are shown full screen; other errors end here without any
        // message.
        if (e is ApiException) {
            val message = getString(R.string.ok)
            errorsController.showFullScreenError(e, message, false)
        }
    }

    companion object {
        private const val PARAM_ORDER_ID = "PARAM_ORDER_ID"
        private const val PARAM_TOTAL_ORDERS_COUNT = "PARAM_TOTAL_ORDERS_COUNT"

        @JvmStatic
        fun createIntent(
            context: Context, orderId: Long,
            totalOrdersCount: Int
        ): Intent {
            // The extra keys match the ones onCreate reads, so this is the way to build a valid
            // launch intent.
            return Intent(context, OrderActivity::class.java)
                .putExtra(PARAM_ORDER_ID, orderId)
                .putExtra(PARAM_TOTAL_ORDERS_COUNT, totalOrdersCount)
        }
    }
}
