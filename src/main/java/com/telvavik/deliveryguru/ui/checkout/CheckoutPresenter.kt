/*
 * Drives the checkout screen: it loads the region and cart, recalculates prices and bonus points,
 * creates orders, validates the cart, refreshes the menu and submits Google Pay tokens. Most
 * operations subscribe on the io scheduler, deliver results to viewState on the main thread, and
 * register their disposable through unsubscribeOnDetach. The order and region fields are shared
 * state: updateCurrentRegion fills region, createOrder fills order, and payByGoogle needs both
 * before it requests a payment. The listener set in init passes the returned PaymentData to
 * sendPaymentData. Prefs.orderDetails is always read, changed and assigned back as a whole.
 */
package com.telvavik.deliveryguru.ui.checkout

import android.util.Base64

import com.arellomobile.mvp.InjectViewState
import com.google.android.gms.wallet.PaymentData
import com.squareup.moshi.Moshi
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.api.models.payment.PaymentDataJson
import com.telvavik.deliveryguru.data.interactors.StartupInteractor
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.GooglePaymentRouter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.RxUtils
import com.telvavik.deliveryguru.utils.fromJson

import io.reactivex.Single

import javax.inject.Inject

import timber.log.Timber

@InjectViewState
class CheckoutPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val interactor: CheckoutInteractor,
    private val createOrderInteractor: CreateOrderInteractor,
    private val cartManager: CartManager,
    private val googlePaymentRouter: GooglePaymentRouter,
    private val promoCodesRepository: PromoCodesRepository,
    private val regionRepository: RegionRepository,
    private val startupInteractor: StartupInteractor,
    private val menuRepository: MenuRepository,
    private val moshi: Moshi
) : BaseMoxyPresenter<CheckoutActivityMvpView>() {

    /**
     * Set only by a successful createOrder. payByGoogle needs its totalPrice and sendPaymentData
     * needs its id, so both return early until an order exists.
     */
    private var order: Order? = null
    /**
     * Set by updateCurrentRegion and left unchanged if that request fails. It supplies gateway and
     * merchantId to payByGoogle.
     */
    private var region: Region? = null

    init {
        // Because the listener is registered at construction, payment results are routed to
        // sendPaymentData from the start. onDestroy calls googlePaymentRouter.destroy.
        googlePaymentRouter.paymentListener = GooglePaymentRouter.PaymentListener { paymentData -> sendPaymentData(paymentData) }
    }

    override fun onDestroy() {
        googlePaymentRouter.destroy()
        // Only desiredAt is cleared when the screen is destroyed. The comment and usingPoints
        // values stay saved.
        val orderDetails = Prefs.orderDetails
        orderDetails.desiredAt = null
        Prefs.orderDetails = orderDetails
    }

    fun updateCurrentRegion() {
        // This task uses no key, while cart loading uses TASK_LOAD_CART_ITEMS, so the two are
        // tracked separately. Each is removed in both its success and its error callback.
        setAttachmentTask { updateCurrentRegion() }
        val disposable = regionRepository.currentRegion
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                { region ->
                    removeAttachmentTask()
                    this@CheckoutPresenter.region = region
                    viewState.onCurrentRegionLoaded(region)
                    // Prices are recomputed only once a region has arrived. On error, no price
                    // update is started from here.
                    updatePrice()
                },
                { t ->
                    Timber.e(t)
                    removeAttachmentTask()
                }
            )
        disposable.unsubscribeOnDetach()
        // The cart request starts immediately, in parallel with the region request, rather than
        // after it.
        loadCartItems()
    }

    fun loadCartItems() {
        setAttachmentTask(TASK_LOAD_CART_ITEMS) { loadCartItems() }
        val disposable = interactor.getCart()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                { cart ->
                    removeAttachmentTask(TASK_LOAD_CART_ITEMS)
                    viewState.updateCartItems(cart)
                },
                { e ->
                    Timber.e(e)
                    removeAttachmentTask(TASK_LOAD_CART_ITEMS)
                }
            )
        disposable.unsubscribeOnDetach()
    }

    fun updateDataOnTotalSumChanged() {
        // The promo code invalidation is turned into a Single that emits Empty so it can be merged
        // with the calculator reload. toList completes only after both succeed, and only then is
        // updatePrice called. An error from either one shows the calculate error.
        val disposable = Single.merge(
            cartManager.reloadCalculatorSingle(),
            promoCodesRepository.invalidatePromoCodes().toSingleDefault(Empty))
            .toList()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                { updatePrice() },
                { e ->
                    Timber.e(e)
                    viewState.showCalculateError()
                }
            )
        disposable.unsubscribeOnDetach()
    }

    fun reloadCalculator() {
        val disposable = cartManager.reloadCalculatorSingle()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                { updatePrice() },
                { e ->
                    Timber.e(e)
                    viewState.showCalculateError()
                }
            )
        disposable.unsubscribeOnDetach()
    }

    fun requestCalculatorReload() {
        // Unlike reloadCalculator, this only asks the cart manager to reload and does not refresh
        // prices here.
        cartManager.reloadCalculator()
    }

    fun createOrder() {
        // The UI stays blocked until the request succeeds or fails, and both callbacks unblock it.
        viewState.blockUi()
        val disposable = createOrderInteractor.createOrder()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                { order ->
                    this@CheckoutPresenter.order = order
                    // desiredAt is read here, before it is cleared below, so the view still
                    // receives the chosen time.
                    viewState.onOrderCreated(order, Prefs.orderDetails.desiredAt)
                    cartManager.reloadCalculator()
                    viewState.unblockUi()
                    viewState.clearComment()
                    promoCodesRepository.clear()
                    // After a successful order, the points flag, the comment and the desired time
                    // are reset, and promo codes were cleared just above. This way the next
                    // checkout starts empty.
                    val orderDetails = Prefs.orderDetails
                    orderDetails.usingPoints = false
                    orderDetails.comment = ""
                    orderDetails.desiredAt = null
                    Prefs.orderDetails = orderDetails
                },
                { e ->
                    viewState.unblockUi()
                    viewState.onOrderCreationError(e)
                }
            )
        disposable.unsubscribeOnDetach()
    }

    fun validateCart() {
        viewState.blockUi()
        val disposable = interactor.validateCart()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                { validationResponse ->
                    viewState.unblockUi()
                    viewState.onCartValidationResult(validationResponse)
                    // The cart is reloaded only after a successful validation. On error the view
                    // gets the exception and the cart is not reloaded.
                    loadCartItems()
                },
                { e ->
                    Timber.e(e)
                    viewState.unblockUi()
                    viewState.onCartValidationError(e)
                }
            )
        disposable.unsubscribeOnDetach()
    }

    fun updateMenu() {
        viewState.blockUi()
        val disposable =
            menuRepository.getMenu(true)
                .flatMap { interactor.getCart() }
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe(
                    { cart ->
                        viewState.unblockUi()
                        viewState.updateCartItems(cart)
                        updatePrice()
                    },
                    { e ->
                        Timber.e(e)
                        viewState.unblockUi()
                    }
                )
        disposable.unsubscribeOnDetach()
    }

    private fun updatePrice() {
        // Bonus views are rendered synchronously from the interactor before the asynchronous price
        // request starts.
        updateBonusesPoints()
        val disposable = interactor.getPrice()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                { result ->
                    viewState.updatePrices(result)
                },
                { e ->
                    Timber.e(e)
                    viewState.showCalculateError()
                })
        disposable.unsubscribeOnDetach()
    }

    fun updateBonusesPoints() {
        val model = interactor.getBonusViewModel()
        Timber.d("Bonus checked $model")
        viewState.renderBonusChooseBox(model)
        viewState.renderBonusPayment(model)
    }

    fun changeBonusChecked(checked: Boolean) {
        // For example, with checked true and concurrentUseEnabled false, nothing changes yet. The
        // view is asked for confirmation and told whether promo codes exist, and
        // changeBonusPointsConfirmed applies the change. Unchecking, or enabling points while
        // concurrent use is allowed, applies the change at once.
        if (checked && !Prefs.regionSettings.privilegeSettings.concurrentUseEnabled) {
            val hasPromoCodes = !promoCodesRepository.getPromoCodes().isEmpty()
            viewState.showDisableDiscountsAndPromoCodesConfirmation(hasPromoCodes)
        } else {
            changeBonusPointsConfirmed(checked)
        }
    }

    fun changeBonusPointsConfirmed(checked: Boolean) {
        if (checked && !Prefs.regionSettings.privilegeSettings.concurrentUseEnabled) {
            // The same condition as in changeBonusChecked applies: turning on points without
            // concurrent use drops all promo codes.
            promoCodesRepository.clear()
        }
        val orderDetails = Prefs.orderDetails
        orderDetails.usingPoints = checked
        Prefs.orderDetails = orderDetails
        updatePrice()
        loadCartItems()
    }

    fun payByGoogle() {
        // A missing region and an empty gateway both become "" and abort with only a warning.
        // merchantId is handled the same way below.
        val gateway = region?.gateway ?: ""
        if (gateway.isEmpty()) {
            Timber.w("gateway is empty")
            return
        }

        val merchantId = region?.merchantId ?: ""
        if (merchantId.isEmpty()) {
            Timber.w("merchantId is empty")
            return
        }

        // The price comes from the created order, so Google Pay can only start after createOrder
        // has succeeded.
        val price = order?.totalPrice
        if (price == null) {
            Timber.w("price is null")
            return
        }

        // No schedulers are applied here, so the availability result is handled on whatever thread
        // isAvailableSingle emits on.
        val disposable = googlePaymentRouter.isAvailableSingle().subscribe(
            { isAvailable ->
                if (!isAvailable) {
                    viewState.renderGPayDisable()
                    return@subscribe
                }
                googlePaymentRouter.requestPayment(gateway, merchantId, price)
            },
            { e -> viewState.onError(e) }
        )
        disposable.unsubscribeOnDetach()
    }

    private fun sendPaymentData(paymentData: PaymentData) {
        val order = this.order
        if (order == null) {
            Timber.w("order is null")
            return
        }

        // The PaymentData JSON is parsed with Moshi. A null parse result aborts without calling
        // the view.
        val data = moshi.fromJson(paymentData.toJson(), PaymentDataJson::class.java)
        if (data == null) {
            Timber.w("Payment data is null")
            return
        }
        val token = data.paymentMethodData.tokenizationData.token
        Timber.d("google pay token received")
        // The token's bytes are Base64 encoded with the DEFAULT flag, which wraps output with line
        // breaks.
        val base64Token = Base64.encodeToString(token.toByteArray(), Base64.DEFAULT)

        // A delivery time is sent only for DELIVERY orders. For example, a pickup order gives 0L,
        // and so does a delivery with no saved address.
        val deliveryTime = if (order.shippingMethod?.type == ShippingType.DELIVERY) {
            Prefs.orderDetails.address?.deliveryTime ?: 0L
        } else {
            0L
        }

        viewState.blockUi()
        val disposable = interactor.sendGoogleToken(base64Token, order.id)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                {
                    // This uses the order captured at the start, even if this.order changes while
                    // the request runs.
                    viewState.onPaySuccess(order, deliveryTime)
                    viewState.unblockUi()
                },
                { e ->
                    Timber.e(e)
                    viewState.onError(e)
                    viewState.unblockUi()
                }
            )
        disposable.unsubscribeOnDetach()
    }

    fun saveComment(comment: String) {
        // The comment is saved through the interactor, with no view update.
        interactor.saveComment(comment)
    }

    fun clearDeletedItems() {
        cartManager.clearDeletedItems()
        // The view is told synchronously after the cart manager drops the deleted items.
        viewState.deletedItemsRemoved()
    }

    fun updateStartup() {
        // Success is ignored and errors go to RxUtils.defaultError, so the view is never notified.
        val disposable = startupInteractor.updateData()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(RxUtils.emptyAction(), RxUtils.defaultError())
        disposable.unsubscribeOnDetach()
    }

    companion object {
        /**
         * This key separates the cart loading attachment task from the unkeyed region task.
         */
        private const val TASK_LOAD_CART_ITEMS = 1
    }
}
