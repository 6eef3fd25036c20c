/*
 * Loads and deletes orders for the orders screen and pushes results through viewState. On attach
 * it subscribes to the repository's change stream, so each emission re-renders the list.
 * loadOrders registers itself as an attachment task, fetches only while a view is attached, and
 * clears the task when the request ends. deleteOrder blocks the UI while the request runs; success
 * only unblocks it.
 */
package com.telvavik.deliveryguru.ui.orders

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.RxUtils
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class OrdersPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val orderRepository: OrderRepository
) : BaseMoxyActivityPresenter<OrdersMvpView>() {

    override fun attachView(view: OrdersMvpView) {
        super.attachView(view)

        val disposable = orderRepository.ordersChangedObservable()
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                { viewState.onOrdersLoaded(ApiResponse(it, null)) },
                RxUtils.defaultError()
            )

        disposable.unsubscribeOnDetach()
    }

    fun loadOrders() {

        Timber.d("loadOrders")
        // Repeat the load once a view is attached again
        setAttachmentTask {
            loadOrders()
        }

        // With no view attached, registering the task is the only effect, so the fetch waits until
        // attachment.
        if (!isViewAttached) {
            return
        }

        viewState.showLoading()

        val disposable = orderRepository.getOrders()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                { response ->
                    removeAttachmentTask()
                    // The task is cleared on both success and failure. Only a load whose callbacks
                    // never ran is repeated on the next attach.
                    viewState.onOrdersLoaded(response)
                },
                {

                    Timber.e(it)
                    viewState.onOrdersLoadingError(it)
                    removeAttachmentTask()
                }
            )

        disposable.unsubscribeOnDetach()

    }

    fun deleteOrder(id: Long) {
        viewState.blockUi()

        val disposable = orderRepository.deleteOrder(id)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                viewState.unblockUi()
            }, {
                Timber.e(it)
                viewState.unblockUi()
                viewState.onOrderDeletionError(it)
            })

        // This is kept until destroy rather than detach. A deletion still finishes and reports
        // through viewState if the screen detaches meanwhile.
        disposable.unsubscribeOnDestroy()
    }


}
