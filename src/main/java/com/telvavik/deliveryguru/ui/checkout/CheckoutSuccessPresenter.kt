/*
 * Loads the region and order the success screen needs and delivers them to the view state in one
 * call. The two streams are zipped, so nothing is shown until both have emitted. Work subscribes
 * on the io scheduler, and results arrive on the main thread. On success it also logs the
 * order-created event; on error it only logs to Timber, so the view gets no callback.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.repositories.OrderRepository
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.Analytics
import com.telvavik.deliveryguru.utils.AppSchedulers
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

@InjectViewState
class CheckoutSuccessPresenter @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val orderRepository: OrderRepository,
    private val regionRepository: RegionRepository
) : BaseMoxyPresenter<CheckoutSuccessMvpView>() {

    fun loadData(orderId: Long) {
        // Registered as the attachment task and removed in both outcomes once the request
        // finishes.
        setAttachmentTask { loadData(orderId) }

        val disposable = Observable.zip(
            regionRepository.currentRegion.toObservable(),
            orderRepository.getOrder(orderId),
            { region: Region, order: Order -> region to order }
        )
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({
                removeAttachmentTask()
                val (region, order) = it
                viewState.onDataLoaded(region, order)
                Analytics.logOrderCreatedEvent(order)
            }, {
                Timber.e(it)
                removeAttachmentTask()
            })

        disposable.unsubscribeOnDetach()
    }
}
