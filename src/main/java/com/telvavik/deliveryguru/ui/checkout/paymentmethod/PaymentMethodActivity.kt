/*
 * Lets the user choose how to pay for the current order and writes that choice into the stored
 * order details. Once the presenter reports the region, the screen reads the payment methods
 * allowed for the order's shipping type. It shows a fixed button for each known type, inflates
 * extra buttons for other methods, and wraps each one in a PaymentItem kept in buttons. The
 * current choice lives in selectedButton, selectedCard and the selected change option, and save
 * reads all three, stores them through Prefs and sets RESULT_OK. Card deletion goes through the
 * presenter, which calls back cardDeletedSuccess or cardDeleteError.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.transition.TransitionManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.cartmanager.CartCalculatorParams
import com.telvavik.deliveryguru.data.api.models.CardJson
import com.telvavik.deliveryguru.data.api.models.PaymentMethod
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.databinding.ActivityPaymentMethodBinding
import com.telvavik.deliveryguru.entity.OrderDetails
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.dialogs.AppDialogBuilder
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.NumberUtils
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class PaymentMethodActivity : Hilt_PaymentMethodActivity(), PaymentMethodMvpView {

    /**
     * Every selectable payment option, in the order it was added; click listeners and the restored
     * selection in initButtonsListeners reach only items already in this list.
     */
    private val buttons = ArrayList<PaymentItem>()
    /**
     * Cash change option views; the tag of each view holds its Int amount, which selectedChange
     * and setChangeButtonSelected read.
     */
    private val changeButtons = ArrayList<TextView>()

    @Inject
    lateinit var googlePaymentRouter: GooglePaymentRouter

    /**
     * Assigned only by setSelectedButton, which runs from initButtonsListeners after the region
     * loads; save reads it.
     */
    private lateinit var selectedButton: PaymentItem
    /**
     * Card chosen for online payment; null means no saved card, and save stores it as it stands.
     */
    private var selectedCard: CardJson? = null
    private lateinit var binding: ActivityPaymentMethodBinding
    @InjectPresenter lateinit var presenter: PaymentMethodPresenter

    @ProvidePresenter
    fun providePresenter(): PaymentMethodPresenter {
        // Gives the MVP library a presenter taken from the Hilt entry point rather than building
        // one here.
        return EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).paymentMethodPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)
        binding.saveButton.setOnClickListener {
            save(true)
        }
        // The buttons are built only when the region arrives in onRegionLoaded.
        presenter.loadRegion()
    }

    override fun getTitleResId() = R.string.payment_method

    /**
     * Placeholder used when no item matches the selected type: a default PaymentMethod on the cash
     * button, with no icon and no extra content.
     */
    private fun emptyItem(): PaymentItem {
        val pm = PaymentMethod()
        return PaymentItem(pm, binding.cashButton, 0, null)
    }

    override fun onRegionLoaded(region: Region) {

        initButtons(region)

        // Client points reach the calculator only when the order uses points; otherwise 0 is
        // passed.
        val calcParams = CartCalculatorParams( if(Prefs.orderDetails.usingPoints) Prefs.regionSettings.client.points else 0f)
        val result = cartManager.calculate(calcParams)
        binding.priceView.text = getString(R.string.payment_price, NumberUtils.formatPriceWithCurrency(this, result.totalPrice))
        // Stores the items price converted with toInt, not the total shown above.
        Prefs.lastPaymentMethodPrice = result.itemsPrice.toInt()
    }

    private fun initButtons(region: Region) {
        val orderDetails = Prefs.orderDetails
        val methods = Prefs.shippingMethods
        // Methods come from the saved shipping methods for the order's shipping type, which
        // defaults to delivery; with nothing saved the list is empty and every fixed button ends
        // up hidden.
        val paymentMethods: List<PaymentMethod> = methods?.paymentMethods(orderDetails.shippingType?: ShippingType.DELIVERY) ?: emptyList()

        addOtherButtons(paymentMethods)

        // Only the first method of each fixed type is used, and a missing type hides its button
        // and dividers; cash gets the change selector as content only if change values exist.
        paymentMethods.find { it.type == "cash" } ?.apply {
            binding.cashButton.text = name

            val showChangeSelector = initChangeView(orderDetails)
            buttons += PaymentItem(this, binding.cashButton, R.drawable.ic_cash, if(showChangeSelector) binding.changeContainer else null)
        } ?: run {
            binding.cashButton.visibility = View.GONE
            binding.changeContainer.visibility = View.GONE
            binding.cashDivider.visibility = View.GONE
        }


        paymentMethods.find { it.type == "offline_card" } ?.apply {
            binding.offlineCardButton.text = name
            buttons += PaymentItem(this, binding.offlineCardButton, R.drawable.ic_cash_register, null)
        } ?: run {
            binding.offlineCardButton.visibility = View.GONE
            binding.offlineCardDivider.visibility = View.GONE
        }


        paymentMethods.find { it.type == "online_card" } ?.apply {
            binding.onlineCardButton.text = name
            // The cards list is built before the item, which shows it as content while online card
            // is selected.
            initCardsList(orderDetails)
            buttons += PaymentItem(this, binding.onlineCardButton, R.drawable.ic_card, binding.cardsContainer)
        } ?: run {
            binding.onlineCardButton.visibility = View.GONE
            binding.onlineCardDivider.visibility = View.GONE
        }
        // Listeners are attached here and again once Google Pay is decided, so a Google Pay item
        // added later also gets a listener and the saved selection is applied again.
        initButtonsListeners(orderDetails)


        // Google Pay stays hidden unless the region has a merchant id and a gateway and the
        // availability check returns true.
        binding.androidPayButton.visibility = View.GONE
        binding.androidPayDivider.visibility = View.GONE
        binding.androidPayDivider1.visibility = View.GONE


        paymentMethods.find { it.type == "google_pay" } ?.apply {
            if(region.merchantId.isNotEmpty() && region.gateway.isNotEmpty()) {
                binding.androidPayButton.text = name
                initGooglePay(this)
            } else {
                initButtonsListeners(orderDetails)
            }
        } ?: initButtonsListeners(orderDetails)
    }


    private fun addOtherButtons(paymentMethods: List<PaymentMethod>) {
        paymentMethods.filter { it.isOther() }.forEach {
            addOtherPaymentMethod(it)
        }
    }

    private fun addOtherPaymentMethod(paymentMethod: PaymentMethod) {
        val view = layoutInflater.inflate(R.layout.other_payment_method_button, binding.otherButtonsContainer, false)
        binding.otherButtonsContainer.addView(view)
        val button = view.findViewById<TextView>(R.id.button)
        button.text = paymentMethod.name
        buttons += PaymentItem(paymentMethod, button, R.drawable.ic_payment_method, null)
    }


    private fun initGooglePay(googlePay: PaymentMethod) {
        // Runs asynchronously: on true the button is revealed with a transition and added to
        // buttons, and on any outcome, error included, the listeners are set up again from the
        // current saved order details.
        googlePaymentRouter.isAvailableSingle()
                .subscribe({
                    if (it) {
                        TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
                        binding.androidPayButton.visibility = View.VISIBLE
                        binding.androidPayDivider.visibility = View.VISIBLE
                        binding.androidPayDivider1.visibility = View.VISIBLE
                        buttons += PaymentItem(googlePay, binding.androidPayButton, R.drawable.ic_google_pay_mark_800_gray, null)
                    }
                    initButtonsListeners(Prefs.orderDetails)
                }, {
                    Timber.e(it)
                    initButtonsListeners(Prefs.orderDetails)
                })
    }


    private fun initButtonsListeners(orderDetails: OrderDetails) {
        buttons.forEach { button ->
                button.button.setOnClickListener {
                    setSelectedButton(button.paymentMethod.type)
                    // Finishes at once except for cash, and for online card when saved cards
                    // exist, where the user still has to pick change or a card; e.g. offline card
                    // saves and closes, while online card with two saved cards stays open.
                    save(button.button.id != R.id.cashButton  && (button.button.id != R.id.onlineCardButton || Prefs.userCards.isEmpty()))
                }
        }
        // Restores the saved method; with none, nothing is ticked and selectedButton becomes the
        // empty item.
        orderDetails.paymentMethod?.let {
            setSelectedButton(it.type)
        } ?: setSelectedButton(null)
    }

    private fun setSelectedButton(type: String?) {
        // Ticks every item whose type equals type; selectedButton takes the first match.
        buttons.forEach { it.setSelected(it.paymentMethod.type == type) }
        selectedButton = buttons.find { it.paymentMethod.type == type } ?: emptyItem()
    }

    private fun initChangeView(orderDetails: OrderDetails): Boolean {
        // Change values are generated from the currency and the cart's total price.
        val cashValues = CashChangeGenerator.generate(Prefs.currency, cartManager.calculate().totalPrice)

        // With no values the cash item gets no content and the change container stays hidden.
        if(cashValues.isEmpty()) {
            binding.changeContainer.visibility = View.GONE
            return false
        }

        // Each value is converted with toInt before it becomes a view tag.
        cashValues.forEach { cash ->
            addChange(cash.toInt())
        }

        // Selects the change amount saved earlier, if any.
        orderDetails.changeFor?.let {
            setChangeButtonSelected(it)
        }

        return true
    }

    private fun addChange(value: Int) {
        val view = layoutInflater.inflate(R.layout.item_change, binding.changeOptionsContainer, false) as TextView
        binding.changeOptionsContainer.addView(view)
        view.text = NumberUtils.formatPriceWithCurrency(value.toString())
        changeButtons.add(view)
        view.tag = value
        view.setOnClickListener {
            // Tapping the selected option passes 0 instead of its value to deselect it, then saves
            // and closes.
            setChangeButtonSelected(if (view.isSelected) 0 else value)
            save(true)
        }
    }

    /**
     * Amount of the first selected option, or null when none is selected; save stores it as
     * changeFor.
     */
    private val selectedChange: Int?
        get() {
            changeButtons.forEach {
                if (it.isSelected) {
                    return it.tag as Int
                }
            }
            return null
        }

    private fun setChangeButtonSelected(value: Int) {
        changeButtons.forEach {
            // Tags are boxed Ints, so == compares by value; the selected option gets style CZ and
            // the others CD.
            it.isSelected = it.tag == value
            ViewUtils.setTextAppearance(it, if (it.isSelected) R.style.CZ else R.style.CD)
        }
    }

    private fun initCardsList(orderDetails: OrderDetails) {
        selectedCard = orderDetails.card
        val cards = Prefs.userCards
        cards.forEach {
            addCard(it)
        }
        // The other card entry is added only when at least one saved card exists.
        if (cards.isNotEmpty()) {
            addNewCardView()
        }
    }

    private fun addNewCardView() {
        val cardView = layoutInflater.inflate(R.layout.item_card, binding.cardsContainer, false)
        binding.cardsContainer.addView(cardView)
        val cardText = cardView.findViewById<TextView>(R.id.text)
        cardText.setText(R.string.other_card)
        // Highlighted while the USE_NEW_CARD flag is set; choosing it sets the flag, clears
        // selectedCard so that save stores no card, and closes the screen.
        ViewUtils.setTextAppearance(cardText, if (Prefs.getBoolean("USE_NEW_CARD")) R.style.CA4 else R.style.CA)
        cardText.setOnClickListener {
            Prefs.put("USE_NEW_CARD", true)
            selectedCard = null
            save(true)
        }
        cardView.findViewById<ImageButton>(R.id.deleteButton).visibility = View.GONE
    }

    private fun addCard(card: CardJson) {
        val cardView = layoutInflater.inflate(R.layout.item_card, binding.cardsContainer, false)
        // The card id tag lets cardDeletedSuccess find this row after deletion.
        cardView.tag = card.id
        binding.cardsContainer.addView(cardView)
        val cardText = cardView.findViewById<TextView>(R.id.text)
        cardText.text = card.label
        // Highlighted when the card equals the one restored from the order details.
        ViewUtils.setTextAppearance(cardText, if (card == selectedCard) R.style.CA4 else R.style.CA)
        // Picking a saved card clears USE_NEW_CARD, so the two choices exclude each other.
        cardView.setOnClickListener {
            Prefs.put("USE_NEW_CARD", false)
            selectedCard = card
            save(true)
        }
        val deleteButton = cardView.findViewById<ImageButton>(R.id.deleteButton)
        deleteButton.setOnClickListener {
            showDeleteCardDialog(card.id)
        }
    }

    private fun showDeleteCardDialog(cardId: String) {
        // Only OK asks the presenter to delete; the result arrives in cardDeletedSuccess or
        // cardDeleteError.
        dialogsController.show(AppDialogBuilder(this)
                .setIconResource(R.drawable.ic_delete_dialog)
                .setTitle(R.string.card_delete)
                .addButton(R.string.dialog_cancel)
                .addButton(R.string.ok) { presenter.deleteCard(cardId) }
                .build())
    }

    private fun save(finish: Boolean) {
        val orderDetails = Prefs.orderDetails
        // The card is cleared first, so it is kept only for online card; changeFor is rewritten
        // only for cash and otherwise keeps its earlier value.
        orderDetails.card = null

        val prevMethod = orderDetails.paymentMethod
        // USE_NEW_CARD survives only while online card is selected.
        if(selectedButton.paymentMethod.type != "online_card") {
            Prefs.put("USE_NEW_CARD", false)
        }
        orderDetails.paymentMethod = selectedButton.paymentMethod
        when(selectedButton.paymentMethod.type) {
            "cash" -> orderDetails.changeFor = selectedChange
            "online_card" -> {
                orderDetails.card = selectedCard
            }
        }
        orderDetails.paymentMethod?.apply {
            // Logs the previous and the new type, using an empty string when the new type is null.
            Analytics.logChangePaymentMethods(prevMethod?.type, type ?: "")
        }
        // Writes the order details and the chosen method back to Prefs, then sets RESULT_OK
        // whether or not the screen closes.
        Prefs.orderDetails = orderDetails
        Prefs.paymentMethod = orderDetails.paymentMethod
        setResult(RESULT_OK)
        if (finish) {
            finish()
        }
    }

    override fun cardDeletedSuccess(cardId: String) {
        // Finds the card row by the id tag set in addCard; if none matches, nothing changes.
        val cardView = binding.cardsContainer.findViewWithTag<View>(cardId)
        cardView?.apply {
            binding.cardsContainer.removeView(this)
        }
    }

    override fun cardDeleteError() {
        Toast.makeText(applicationContext, R.string.card_removal_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Links a payment method to its button, its start icon and optional content that is visible
     * only while the item is selected.
     */
    private class PaymentItem(val paymentMethod: PaymentMethod, val button: TextView, @param:DrawableRes @field:DrawableRes val startDrawableRes: Int, val content: View?) {

        fun setSelected(selected: Boolean) {
            // Keeps the start icon and shows the tick at the end only when selected; for cash the
            // content is the change options, for online card the cards list.
            button.setCompoundDrawablesWithIntrinsicBounds(startDrawableRes, 0, if (selected) R.drawable.ic_tick_chosen else 0, 0)
            content?.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }
}
