/*
 * Shows the cart icon with an animated price ticker and, when the items cost more than the total,
 * a struck-through old price. The injected presenter is attached and detached together with the
 * window, and it pushes CalculatorResult values through update. That method stores both prices and
 * calls animatedUpdate, which compares them with the current visibility to pick a hide, reveal or
 * in-place transition. Every path ends in the private update(Boolean), which formats the texts,
 * tints the icon and sets the ticker text.
 */
package com.telvavik.deliveryguru.ui.widget.cartview

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.robinhood.ticker.TickerView
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.ui.widget.anim.AnimListenerAdapter
import com.telvavik.deliveryguru.utils.NumberUtils

import dagger.hilt.android.AndroidEntryPoint

import java.math.BigDecimal

import javax.inject.Inject

/**
 * Simple cart view: icon + price ticker (old price here animated)
 *
 */
@AndroidEntryPoint
class CartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), CartMvpView {

    @Inject
    lateinit var presenter: CartViewPresenter

    /**
     * Character list given to the ticker in init: digits, separators and currency characters a
     * formatted price may contain, plus a null character.
     */
    private val chars = charArrayOf(
            '1', '2', '3',
            '4', '5', '6',
            '7', '8', '9',
            '0', '₽', ',',
            '.', 'р', 'у',
            'б', '\u0000'
    )

    /**
     * Set from each CalculatorResult before animatedUpdate runs; a value of zero or less counts as
     * an empty cart.
     */
    var currentPrice: BigDecimal = BigDecimal.ZERO
    var oldPrice: BigDecimal = BigDecimal.ZERO

    private val priceView: TickerView
    private val oldPriceView: TextView
    private val cartIcon: ImageView
    private val container: ViewGroup

    /**
     * Played on container to hide the price when the cart empties, while priceAnim plays when the
     * price first appears.
     */
    private val priceAnimReversed: Animation
    private val priceAnim: Animation

    init {
        View.inflate(context, R.layout.cart_view, this)
        priceView = findViewById(R.id.price)
        oldPriceView = findViewById(R.id.old_price)
        cartIcon = findViewById(R.id.cart_icon)
        container = findViewById(R.id.container)

        priceView.setCharacterList(chars)
        priceView.animationDuration = 500L
        priceAnimReversed = loadAnim(R.anim.cart_price_out)
        priceAnim = loadAnim(R.anim.cart_price_in)
        priceAnim.interpolator = DecelerateInterpolator()

        // Load a custom priceview font
        val typfacePath = resources.getString(R.string.default_cart_price_typeface)
        val defaultTypefacePath = resources.getString(R.string.default_typeface)
        // The cart-specific font asset wins, and the general default applies only when the cart
        // one is empty. With both empty, the ticker keeps its own typeface.
        if (!TextUtils.isEmpty(typfacePath)) {
            val typeface = Typeface.createFromAsset(context.assets, typfacePath)
            priceView.typeface = typeface
        } else if (!TextUtils.isEmpty(defaultTypefacePath)) {
            val typeface = Typeface.createFromAsset(context.assets, defaultTypefacePath)
            priceView.typeface = typeface
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in edit mode so layout previews never touch the presenter.
        if (!isInEditMode) {
            presenter.attachView(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            presenter.detachView(this)
        }
    }

    private fun loadAnim(anim: Int): Animation {
        return AnimationUtils.loadAnimation(context, anim)
    }

    /**
     * Three cases, keyed on the new price and whether the ticker is showing. An emptied cart hides
     * the price, a cart that just became non-empty reveals it, and otherwise the text changes in
     * place with the old price shown or hidden.
     */
    private fun animatedUpdate() {
        if (currentPrice <= BigDecimal.ZERO && priceView.visibility == VISIBLE) {
            // Hides the container, then at its end removes the ticker, fades the icon back in and
            // sets the text without scrolling.
            val hidePrice = Runnable {
                container.startAnimation(priceAnimReversed)
                priceAnimReversed.setAnimationListener(AnimListenerAdapter {
                    priceView.visibility = GONE
                    cartIcon.startAnimation(
                            loadAnim(R.anim.fade_in))
                    update(false)
                })
            }
            // When the old price is showing, the container slides down first and the hide starts
            // only when that animation ends, so the two never overlap.
            if (oldPriceView.visibility == VISIBLE) {
                oldPriceView.visibility = GONE
                val oldPriceAnimDown = loadAnim(R.anim.cart_price_down)
                oldPriceAnimDown.setAnimationListener(AnimListenerAdapter {
                    hidePrice.run()
                })
                container.startAnimation(oldPriceAnimDown)
            } else {
                hidePrice.run()
            }
        } else if (currentPrice > BigDecimal.ZERO && priceView.visibility != VISIBLE) {
            // Made visible and given its text without scrolling before the appear animation, so it
            // does not roll from the previous value.
            priceView.visibility = VISIBLE
            update(false)
            // Example: old 1000 and current 900 pass both checks, so the old price fades in after
            // priceAnim ends, while old 900 and current 900 leave it hidden.
            if (oldPrice > BigDecimal.ZERO && oldPrice > currentPrice) {
                priceAnim.setAnimationListener(AnimListenerAdapter {
                    oldPriceView.visibility = VISIBLE
                    oldPriceView.startAnimation(loadAnim(R.anim.fade_in))
                    container.startAnimation(loadAnim(R.anim.cart_price_up))
                })
            }
            container.startAnimation(priceAnim)
        } else {
            // Same rule as on reveal; the fade and slide up run only when the old price is newly
            // needed.
            if (oldPrice > BigDecimal.ZERO && oldPrice > currentPrice) {
                if (oldPriceView.visibility != VISIBLE) {
                    oldPriceView.visibility = VISIBLE
                    oldPriceView.startAnimation(
                            loadAnim(R.anim.fade_in))
                    container.startAnimation(loadAnim(R.anim.cart_price_up))
                }
            } else {
                oldPriceView.visibility = GONE
            }
            // The only path where the ticker scrolls between values.
            update(true)
        }

    }

    private fun update(animate: Boolean) {
        val oldPriceStr = NumberUtils.formatPriceWithCurrency(context, oldPrice)
        val priceStr = NumberUtils.formatPriceWithCurrency(context, currentPrice)

        // Strike through the old price
        val oldPriceText = SpannableString(oldPriceStr)
        // The strike covers every character of the formatted string except the last one.
        oldPriceText.setSpan(StrikethroughSpan(), 0, oldPriceText.length - 1, 0)
        oldPriceView.text = oldPriceText


        // Set cart icon color depending if it's empty
        val colorRes = if (currentPrice > BigDecimal.ZERO) R.color.NavBarIconColor else R.color.NavBarEmptyCartColor
        val color = ContextCompat.getColor(context, colorRes)
        cartIcon.setColorFilter(color)

        priceView.setText(priceStr, animate)
        // In the reveal branch the listener is set after this call, so it survives until priceAnim
        // starts. Any later update removes it, so a later run of priceAnim does not reveal the old
        // price again.
        priceAnim.setAnimationListener(null)

    }

    /**
     * totalPrice drives the ticker and the icon tint. itemsPrice becomes the old price, shown
     * struck through only when it is positive and above the total.
     */
    override fun update(calculatorResult: CalculatorResult) {
        currentPrice = calculatorResult.totalPrice
        oldPrice = calculatorResult.itemsPrice
        animatedUpdate()
    }
}
