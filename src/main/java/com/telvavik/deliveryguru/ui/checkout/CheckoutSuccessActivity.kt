/*
 * Shows the order-confirmation screen. When created, it clears the cart and asks the presenter to
 * load the region and order for the id in the intent. When onDataLoaded arrives, it fills the
 * subtitle, wires the call button, logs the purchase and stores the payment method. The
 * card-binding flag is read from Prefs before the cart is cleared and is later used in the
 * purchase event. Both intent extras are required, and a missing one throws IllegalStateException.
 */
package com.telvavik.deliveryguru.ui.checkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.databinding.ActivityCheckoutSuccessBinding
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.PurchaseParameters
import com.telvavik.deliveryguru.utils.Utils
import com.telvavik.deliveryguru.utils.getLongOrNull
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class CheckoutSuccessActivity : Hilt_CheckoutSuccessActivity(),
    CheckoutSuccessMvpView {
    companion object {

        private const val PARAM_ORDER_ID = "PARAM_ORDER_ID"
        private const val PARAM_DELIVERY_TIME = "PARAM_DELIVERY_TIME"

        /**
         * Both values are put as Long extras. deliveryTime is in milliseconds, and a value of zero
         * or less selects the subtitle without a time.
         */
        fun createIntent(context: Context, orderId: Long, deliveryTime: Long): Intent =
            Intent(context, CheckoutSuccessActivity::class.java)
                .putExtra(PARAM_ORDER_ID, orderId)
                .putExtra(PARAM_DELIVERY_TIME, deliveryTime)
    }

    @InjectPresenter
    lateinit var presenter: CheckoutSuccessPresenter
    private lateinit var binding: ActivityCheckoutSuccessBinding
    /**
     * Set in onCreate and read later in logPurchase, so the analytics event reflects the saved
     * card state when the screen started.
     */
    private var cardBinding = false

    @ProvidePresenter
    fun providePresenter(): CheckoutSuccessPresenter =
        EntryPointAccessors.fromActivity(
            this, AppActivityComponent::class.java
        ).checkoutSuccessPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCheckoutSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.okButton.setOnClickListener {
            // Detaching the listener first means a quick second tap does nothing instead of
            // calling finish again.
            binding.okButton.setOnClickListener(null)
            finish()
        }
        cardBinding = isCardBinding()
        clearCart()

        // Runs on every onCreate, including recreation, so the data may be loaded again.
        presenter.loadData(intent.extras?.getLongOrNull(PARAM_ORDER_ID) ?: throw IllegalStateException())
    }

    private fun isCardBinding(): Boolean =
        Prefs.orderDetails.card != null

    override fun onDataLoaded(region: Region, order: Order) {
        binding.deliveryServiceButton.setOnClickListener {
            Utils.startDialActivity(this, region.phone)
        }

        val deliveryTime = intent.extras?.getLongOrNull(PARAM_DELIVERY_TIME) ?: throw IllegalStateException()
        // TimeUnit truncates: 2,700,000 ms shows 45 minutes and 90,000 ms shows 1, while 0 falls
        // through to the plain subtitle.
        binding.subtitleView.text = when {
            deliveryTime > 0 -> getString(R.string.order_created_delivery_time, order.number,
                TimeUnit.MILLISECONDS.toMinutes(deliveryTime))
            else -> getString(R.string.order_created_subtitle, order.number)
        }

        logPurchase(order)
        savePaymentMethod(order)
    }

    private fun savePaymentMethod(order: Order) {
        order.paymentMethod?.let {
            // A payment method without a type is not saved, and the previous Prefs value stays in
            // place.
            if(it.type != null) {
                Prefs.paymentMethod = order.paymentMethod
            }
        }
    }

    private fun clearCart() {
        // Copies the order address into the user address before the cart is cleared.
        Prefs.userAddress = Prefs.orderAddress
        cartManager.clearCart()
    }

    private fun logPurchase(order: Order) {
        val parameters = PurchaseParameters()
        order.paymentMethod?.let { parameters.setPaymentMethod(it, cardBinding) }
        parameters.sum = order.totalPrice
        parameters.shipmentMethod = order.shippingMethod?.type

        // Counts entries, not units: 3 item lines plus 1 gift gives 4, while servingQuantity holds
        // the total item count.
        parameters.menuItemQuantity = order.items.size + order.gifts.size
        parameters.servingQuantity = order.totalItemCount()
        parameters.persons = order.peopleCount

        parameters.isDiscountAvailable = order.discounts.isNotEmpty()
        // Only the first discount is reported, and any others are not logged.
        if(order.discounts.isNotEmpty()) {
            parameters.discountName = order.discounts[0].name
            parameters.discountPercent = order.discounts[0].percent
            parameters.discountTotal = order.discounts[0].discount
        }
        Analytics.logPurchase(parameters)
    }
}
