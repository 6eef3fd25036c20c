/*
 * Loads an order together with the current region, checks whether the order's menu items are still
 * available, and deletes orders, reporting each result through viewState. Every request subscribes
 * on the io scheduler and delivers on the main thread. loadData and checkAllItemsDeleted register
 * their subscriptions with unsubscribeOnDetach, while deleteOrder uses unsubscribeOnDestroy.
 */
package com.telvavik.deliveryguru.ui.order

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.RxUtils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class OrderPresenter @Inject constructor(
        private val appSchedulers: AppSchedulers,
        private val menuRepository: MenuRepository,
        private val orderRepository: OrderRepository,
        private val regionRepository: RegionRepository
) : BaseMoxyActivityPresenter<OrderMvpView>() {

    fun loadData(orderId: Long) {
        // Registers a rerun of this same load; both the success and error paths below remove it
        // again.
        setAttachmentTask { loadData(orderId) }

        val orderObservable = orderRepository.getOrder(orderId)
        val regionObservable = regionRepository.currentRegion.toObservable()

        // zip emits only once both sources have produced a value; if either completes empty,
        // neither handler runs and the attachment task stays registered.
        val disposable = Observable.zip(orderObservable, regionObservable,
                BiFunction<Order, Region, Pair<Order, Region>> { o1, o2 -> Pair(o1, o2) })
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({ (order, region) ->
                    removeAttachmentTask()
                    viewState.onDataLoaded(order, region)
                }, { error ->
                    Timber.e(error)
                    removeAttachmentTask()
                })

        disposable.unsubscribeOnDetach()
    }

    fun checkAllItemsDeleted(order: Order) {
        // Sends the menu item id of every order line; the answer is inverted, so false from
        // haveAvailableItems reaches the view as allItemsDeleted = true.
        val disposable = menuRepository.haveAvailableItems(order.items.map { it.menuItem.id })
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({ viewState.onItemsDeletedChecked(!it) },
                        RxUtils.defaultError())

        disposable.unsubscribeOnDetach()
    }

    fun deleteOrder(id: Long) {
        // The UI is blocked before subscribing, and both the success and error paths unblock it
        // before reporting the outcome.
        viewState.blockUi()

        val disposable = orderRepository.deleteOrder(id)
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe( {
                    viewState.unblockUi()
                    viewState.onOrderDeleted()
                }, { error ->
                    Timber.e(error)
                    viewState.unblockUi()
                    viewState.onOrderDeletionError(error)
                })

        disposable.unsubscribeOnDestroy()
    }
}
