/*
 * Checkout button view that turns button info into a title, subtitle, enabled state and colors.
 * The presenter is attached and detached with the window, and setCalculatorResult forwards new
 * totals to it. updateButton first rules out regions without shipping methods. Then, when the info
 * says the place is working, it checks the total against the minimum for the saved shipping type;
 * otherwise it explains why ordering is closed. setButtonEnabled keeps the enabled flag,
 * background and text colors in step.
 */
package com.telvavik.deliveryguru.ui.cart.orderbutton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.databinding.CartOrderButtonBinding
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.PriceUtils
import com.telvavik.deliveryguru.utils.dp

import dagger.hilt.android.AndroidEntryPoint

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

@AndroidEntryPoint
class CartOrderButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), CartOrderButtonMvpView {

    @Inject
    lateinit var presenter: CartOrderButtonPresenter

    @Inject
    lateinit var cartManager: CartManager

    /**
     * Inflating with this view as root attaches the layout's children directly to this
     * LinearLayout, and the binding wraps them.
     */
    private val binding = CartOrderButtonBinding.bind(inflate(context, R.layout.cart_order_button, this))

    /**
     * Within this class it is written only by setButtonEnabled, alongside isEnabled.
     */
    private var buttonEnabled = false

    /**
     * This is recreated on every attach because a cancelled scope cannot start new work, and
     * detaching cancels it.
     */
    private var viewScope = CoroutineScope(Dispatchers.Main)

    /**
     * Starts with the enabled background even though buttonEnabled is false; the real look is set
     * once updateButton runs.
     */
    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.primary_button_bg)
        isClickable = true
        gravity = Gravity.CENTER

        // Horizontal padding only, 16dp on each side and none at top or bottom.
        val sidePadding = dp(16)
        setPadding(sidePadding, 0, sidePadding, 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
        viewScope = CoroutineScope(Dispatchers.Main)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detachView(this)
        viewScope.cancel()
    }

    fun setCalculatorResult(calculatorResult: CalculatorResult) {
        presenter.setCalculatorResult(calculatorResult)
    }

    override fun updateButton(info: CartOrderButtonInfo) {
        // A region with no shipping methods disables the button regardless of working hours or
        // totals.
        if (!info.region.hasShippingMethods()) {
            setNoShippingMethods()
            return
        }

        if (info.isWorking) {
            updateText(info.region, info.calculatorResult)
        } else {
            setButtonEnabled(false)
            binding.orderButtonTitle.visibility = View.GONE
            binding.orderButtonSubtitle.visibility = View.VISIBLE
            // If no shipping type is saved, or the region lacks a method for it, the subtitle
            // names the unavailable service. An unset type falls to the pickup text. Otherwise the
            // working hour's closed title is shown, and a null workingHour sets null text.
            if (Prefs.orderDetails.shippingType?.let { info.region.getShippingMethod(it) } == null) {
                binding.orderButtonSubtitle.setText(
                    if (Prefs.orderDetails.shippingType == ShippingType.DELIVERY) {
                        R.string.delivery_unavailable
                    } else {
                        R.string.pickup_unavailable
                    }
                )
            } else {
                binding.orderButtonSubtitle.text = info.workingHour?.closedTitle
            }
        }
    }

    private fun setNoShippingMethods() {
        setButtonEnabled(false)
        binding.orderButtonTitle.visibility = View.GONE
        binding.orderButtonSubtitle.visibility = View.VISIBLE
        binding.orderButtonSubtitle.setText(R.string.order_is_not_available)
    }

    private fun updateText(region: Region, calculatorResult: CalculatorResult) {
        // With no saved shipping type, the title and enabled state keep whatever they showed
        // before.
        val shippingType = Prefs.orderDetails.shippingType ?: return
        when (shippingType) {
            ShippingType.DELIVERY -> setupDeliveryTextIntoButton(region, calculatorResult)
            // For pickup, the calculator's total price is compared against the pickup minimum.
            ShippingType.PICKUP -> setupPickupTextIntoButton(calculatorResult.totalPrice)
            else -> Unit
        }
    }

    private fun setupDeliveryTextIntoButton(region: Region, calculatorResult: CalculatorResult) {
        val minPrice = PriceUtils.minDeliveryPrice(region, calculatorResult)
        // For example, a minimum of 500 with a total of 450 shows the minimum-price text and
        // disables the button. A total of 500 is not below the minimum, so it passes, and then
        // enabling depends on the cart having available items.
        if (calculatorResult.totalPrice < minPrice) {
            binding.orderButtonTitle.text = context.getString(R.string.min_price_delivery_description, NumberUtils.formatPriceWithCurrency(context, minPrice))
            setButtonEnabled(false)
        } else {
            binding.orderButtonTitle.text = context.getString(R.string.register_order)
            setButtonEnabled(cartManager.hasAvailableItems())
        }
    }

    private fun setupPickupTextIntoButton(discountedPrice: BigDecimal) {
        // Without a selected restaurant or a pickup minimum, the minimum is zero, so any
        // non-negative total passes.
        val minPrice = Prefs.selectedRestaurant?.minOrderPriceForPickup ?: BigDecimal.ZERO
        if (minPrice > discountedPrice) {
            binding.orderButtonTitle.text = context.getString(R.string.min_price_pickup_description, NumberUtils.formatPriceWithCurrency(context, minPrice))
            setButtonEnabled(false)
        } else {
            binding.orderButtonTitle.text = context.getString(R.string.register_pickup)
            setButtonEnabled(cartManager.hasAvailableItems())
        }
    }

    /**
     * Disabling replaces the drawable background with a flat color and gives both texts the
     * description color. Enabling restores the drawable and the button text colors.
     */
    private fun setButtonEnabled(enabled: Boolean) {
        buttonEnabled = enabled
        isEnabled = enabled

        if (enabled) {
            setBackgroundResource(R.drawable.primary_button_bg)
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.DefaultPrimaryButtonDisabledBackgroundColor))
        }

        val primaryTextColor = if (enabled) {
            R.color.DefaultPrimaryButtonTextColor
        } else {
            R.color.DefaultDescriptionTextColor
        }
        binding.orderButtonTitle.setTextColor(ContextCompat.getColor(context, primaryTextColor))

        val secondaryTextColor = if (enabled) {
            R.color.DefaultPrimaryButtonDescriptionTextColor
        } else {
            R.color.DefaultDescriptionTextColor
        }
        binding.orderButtonSubtitle.setTextColor(ContextCompat.getColor(context, secondaryTextColor))
    }
}
