/*
 * Drives the cart screen. On attach it subscribes to the cart and promo-code change streams. Each
 * UI action (validate, repeat order, promo-code check, region load) runs an Rx chain on the io
 * scheduler and hands results to viewState on the main thread. Every subscription is registered
 * with unsubscribeOnDetach. Adding a promo code takes two steps: validatePromoCode stores an
 * ACTIVE result in promoCode, then either asks the view to confirm or calls applyLastPromoCode at
 * once, which saves the code to the repository.
 */
package com.telvavik.deliveryguru.ui.cart

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.cartmanager.CartCalculatorParams
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.ApiException
import com.telvavik.deliveryguru.data.api.models.PromoCode
import com.telvavik.deliveryguru.data.api.models.PromoStatus
import com.telvavik.deliveryguru.data.interactors.CartValidationInteractor
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Empty
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.RxUtils
import javax.inject.Inject
import timber.log.Timber

@InjectViewState
class CartPresenter @Inject constructor(
        private val cartManager: CartManager,
        private val appSchedulers: AppSchedulers,
        private val repeatOrderInteractor: RepeatOrderInteractor,
        private val promoCodesRepository: PromoCodesRepository,
        private val regionRepository: RegionRepository,
        private val cartValidationInteractor: CartValidationInteractor
) : BaseMoxyPresenter<CartActivityMvpView>() {

    /**
     * Holds the last promo code that came back ACTIVE, until applyLastPromoCode saves it. It is
     * not cleared after saving, so a later applyLastPromoCode call uses the same value.
     */
    private var promoCode: PromoCode? = null

    /**
     * Subscribes again on every attach, because both subscriptions are disposed on detach.
     */
    override fun attachView(view: CartActivityMvpView) {
        super.attachView(view)
        subscribeToCartChanges()
        subscribeToPromoCodeChanges()
    }

    private fun subscribeToCartChanges() {
        cartManager.cartChangedObservable()
                .observeOn(appSchedulers.mainThread())
                .subscribe(
                        { updateCart() },
                        RxUtils.defaultError()
                ).unsubscribeOnDetach()
    }

    private fun subscribeToPromoCodeChanges() {
        // startWith(Empty) emits once right away, so the view gets the current promo-code list on
        // attach without waiting for the first change.
        promoCodesRepository.promoCodesChangedObservable()
                .startWith(Empty)
                .observeOn(appSchedulers.mainThread())
                .subscribe(
                        {
                            // The change event carries no data, so the list is re-read from the
                            // repository and reduced to the code strings.
                            val models = promoCodesRepository.getPromoCodes().map { PromoCodeModel(it.code) }
                            viewState.onPromoCodeUpdate(models)
                        },
                        RxUtils.defaultError()
                ).unsubscribeOnDetach()
    }

    fun updateCart() {
        // Uses default CartCalculatorParams each time; runs on every cart change and after a
        // repeated order.
        cartManager.getCart(CartCalculatorParams())
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe(
                        { viewState.updateCart(it) },
                        RxUtils.defaultError()
                ).unsubscribeOnDetach()
    }

    fun loadRegion() {
        // Registers loadRegion itself as the attachment task; both callbacks remove it, so it
        // stays registered only while the request is pending.
        setAttachmentTask {
            loadRegion()
        }
        regionRepository.currentRegion
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe(
                        {
                            removeAttachmentTask()
                            viewState.updateRegion(it)
                        },
                        {
                            Timber.e(it)
                            removeAttachmentTask()
                        }
                ).unsubscribeOnDetach()
    }

    fun validateCart() {
        // The UI stays blocked until one of the two callbacks below calls unblockUi.
        viewState.blockUi()
        // The Completable becomes a single Empty value only so flatMap has an item to map, which
        // means validation starts only after zero-count items are removed.
        cartManager.removeZeroCountItems()
                .toSingleDefault(Empty)
                .toObservable()
                .flatMap {
                    // Validation uses whichever promo codes are saved at the moment removal
                    // completes.
                    return@flatMap cartValidationInteractor.validateCart(
                            promoCodesRepository.getPromoCodes(),
                            true)
                }
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe(
                        {
                            viewState.unblockUi()
                            viewState.onCartValidationResult(it)
                        },
                        {
                            Timber.e(it)
                            viewState.unblockUi()
                            viewState.onCartValidationError(it)
                        }
                ).unsubscribeOnDetach()
    }

    fun repeatOrder(repeatOrderId: Long) {
        repeatOrderInteractor.repeatOrder(repeatOrderId)
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe(
                        {
                            // The view hears of a local validation result before the cart is
                            // recalculated.
                            viewState.onCartValidationLocalResult()
                            updateCart()
                        },
                        RxUtils.defaultError()
                ).unsubscribeOnDetach()
    }

    fun validatePromoCode(code: String) {
        // Empty input sends no request and shows no feedback.
        if (code.isEmpty()) {
            return
        }

        // The code is checked against the current items price.
        promoCodesRepository.validateCode(code, cartManager.itemsPrice())
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe(
                        { handlePromoCodeCheckResult(it) },
                        { handlePromoCodeCheckError(it) }
                ).unsubscribeOnDetach()
    }

    private fun handlePromoCodeCheckResult(promoCode: PromoCode) {
        // Any status other than ACTIVE is ignored: no message is shown and promoCode keeps its old
        // value.
        if (promoCode.status == PromoStatus.ACTIVE) {
            this.promoCode = promoCode

            // Example: with concurrentUseEnabled false, the points/discounts confirmation wins
            // whatever the count. With concurrent use on, maxPromoCodes 3 and the limit reached,
            // the removal confirmation is shown. With maxPromoCodes 1 at the limit, the code is
            // applied directly and applyLastPromoCode clears the old one.
            when {
                !Prefs.regionSettings.privilegeSettings.concurrentUseEnabled -> viewState.showPointsAndDiscountsDisableConfirmation(promoCode.code, Prefs.orderDetails.usingPoints)
                promoCodesRepository.hasMaxPromoCodeCount() && Prefs.regionSettings.promoCodesSettings.maxPromoCodes > 1 -> viewState.showPromoCodeRemovalConfirmation(Prefs.regionSettings.promoCodesSettings.maxPromoCodes)
                else -> this.applyLastPromoCode()
            }
        }
    }

    fun applyLastPromoCode() {
        val promoCode = this.promoCode
        if (promoCode == null) {
            return
        }

        // At the limit every saved code is cleared, not just one, before the new code is saved.
        if (promoCodesRepository.hasMaxPromoCodeCount()) {
            promoCodesRepository.clear()
        }

        // Points can't be used together with a promo code in this region
        if (!Prefs.regionSettings.privilegeSettings.concurrentUseEnabled
                && Prefs.orderDetails.usingPoints) {

            // The object is changed and assigned back, so the Prefs.orderDetails setter receives
            // the new value.
            Prefs.orderDetails = Prefs.orderDetails.apply {
                usingPoints = false
            }
        }

        viewState.clearPromoCodeField()
        promoCodesRepository.save(promoCode)
    }

    private fun handlePromoCodeCheckError(error: Throwable) {
        Timber.e(error)

        // Only the first error description of an ApiException reaches the view. Any other error,
        // or an ApiException with no errors or no description, is only logged.
        if (error is ApiException) {
            val apiError = error.errors.firstOrNull()
            val description = apiError?.description

            if (description != null) {
                viewState.promoCodeError(description)
            }
        }
    }

    fun deletePromoCode(codeModel: PromoCodeModel) {
        promoCodesRepository.deleteCode(codeModel.name)
    }

    fun reloadCalculator() {
        cartManager.reloadCalculator()
    }

    fun invalidatePromoCodes() {
        // As in validateCart, both callbacks unblock the UI; a failure is only logged.
        viewState.blockUi()
        promoCodesRepository.invalidatePromoCodes()
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe(
                        { viewState.unblockUi() },
                        {
                            Timber.e(it)
                            viewState.unblockUi()
                        }
                ).unsubscribeOnDetach()
    }
}
