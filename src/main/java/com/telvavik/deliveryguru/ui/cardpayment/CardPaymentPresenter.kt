/*
 * Drives the card-payment screen: it loads payment info, polls the payment status until it leaves
 * IN_PROGRESS, and copies an order, reporting each result through viewState. Every call blocks the
 * UI first, runs its request on the io scheduler and delivers results on the main thread. Polling
 * state is shared through two flags: isCheckingStatus stays set for the whole poll, and
 * isDestroyed is set by the owner to end the retries.
 */
package com.telvavik.deliveryguru.ui.cardpayment

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.PaymentStatusResponse
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

@InjectViewState
class CardPaymentPresenter @Inject constructor(
        internal val appSchedulers: AppSchedulers,
        private val orderRepository: OrderRepository,
        private val api: ApiService
) : BaseMoxyPresenter<CardPaymentMvpView>() {

    var isCheckingStatus: Boolean = false
        private set

    /**
     * Read only inside the retry handler, so setting it stops polling at the next failed or
     * IN_PROGRESS attempt, not in the middle of a request.
     */
    var isDestroyed: Boolean = false

    fun loadPaymentInfo(orderId: Long) {
        viewState.blockUi()

        // Only the error path unblocks the UI here; on success the screen stays blocked until
        // something else calls unblockUi.
        val disposable = ApiUtils.wrapAuthApiCall(api.getCardPaymentInfo(orderId))
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    viewState.onInfoLoaded(it)
                }, {
                    Timber.e(it)
                    viewState.unblockUi()
                    viewState.onInfoLoadingError(it)
                })
        disposable.unsubscribeOnDetach()
    }

    fun checkPaymentStatus(orderId: Long) {
        isCheckingStatus = true
        viewState.blockUi()

        val disposable = ApiUtils.wrapAuthApiCall(api.getPaymentStatus(orderId))
                // a payment still in progress is turned into an error so that retryWhen polls again
                .flatMap({
                    if (it.status == PaymentStatusResponse.Status.IN_PROGRESS) {
                        Observable.error(Exception())
                    } else {
                        Observable.just(it)
                    }
                })
                .retryWhen { it
                        .flatMap({
                            // Any error reaches here, network failures as well as IN_PROGRESS, and
                            // each one waits RETRY_INTERVAL seconds before resubscribing; e.g.
                            // IN_PROGRESS, IN_PROGRESS, SUCCESS makes three requests and delivers
                            // after about 10 seconds.
                            if (isDestroyed) {
                                Timber.d("activity finished, stopping status updates")
                                // Passing the error on ends the retries and sends it to the error
                                // consumer, which clears isCheckingStatus and unblocks the UI.
                                Observable.error(it)
                            } else {
                                Timber.d("returning timer to retry")
                                Observable.timer(RETRY_INTERVAL.toLong(), TimeUnit.SECONDS, appSchedulers.computation())
                            }
                        })
                }
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    isCheckingStatus = false
                    // On SUCCESS the UI is left blocked while the view handles the result; any
                    // other final status unblocks it first.
                    if (it.status != PaymentStatusResponse.Status.SUCCESS) {
                        viewState.unblockUi()
                    }
                    viewState.onPaymentResultReceived(it)
                }, {
                    isCheckingStatus = false
                    viewState.unblockUi()
                    Timber.e(it)
                })
        disposable.unsubscribeOnDetach()
    }

    fun cloneOrder(orderId: Long) {
        viewState.blockUi()
        val disposable = orderRepository
                .cloneOrder(orderId)
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    viewState.unblockUi()
                    viewState.onOrderCloned(it)
                }, {
                    viewState.unblockUi()
                    Timber.e(it)
                    viewState.onOrderCloningError(it)
                })
        disposable.unsubscribeOnDetach()
    }

    companion object {
        private const val RETRY_INTERVAL = 5
    }
}
