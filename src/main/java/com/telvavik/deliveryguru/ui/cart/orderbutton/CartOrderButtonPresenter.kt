/*
 * Joins the current region, the latest cart calculation and a ten-second tick into a
 * CartOrderButtonInfo that goes to the view. Cart data enters only through setCalculatorResult,
 * and combineLatest emits nothing until that has happened once after attach. Each emission checks
 * the clock against the saved shipping method's hours, or its pre-order slots. When ordering first
 * becomes open, the cart is recalculated and fed back through the same subject.
 */
package com.telvavik.deliveryguru.ui.cart.orderbutton

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.cartmanager.CartManager
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.repositories.RegionRepository
import com.telvavik.deliveryguru.entity.ShippingType
import com.telvavik.deliveryguru.ui.base.BaseMoxyPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.Prefs
import com.telvavik.deliveryguru.utils.RxUtils
import com.telvavik.deliveryguru.utils.Utils
import com.telvavik.deliveryguru.utils.deliverytotime.DeliveryTime

import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

@InjectViewState
class CartOrderButtonPresenter @Inject constructor(
        private val appSchedulers: AppSchedulers,
        private val cartManager: CartManager,
        private val regionRepository: RegionRepository)
    : BaseMoxyPresenter<CartOrderButtonMvpView>() {

    /**
     * A PublishSubject keeps no value, so a result set before attachView subscribes is lost.
     */
    private val calculatorResultSubject = PublishSubject.create<CalculatorResult>()
    /**
     * Starts false and is only ever set to true, so only the first open emission triggers a
     * recalculation.
     */
    private var lastIsWorking: Boolean = false

    override fun attachView(view: CartOrderButtonMvpView) {
        super.attachView(view)
        val disposable = Observable.combineLatest(
                regionRepository.currentRegionObservable(),
                calculatorResultSubject,
                Observable.interval(10, TimeUnit.SECONDS, appSchedulers.computation()).startWith(0L),
                Function3 { region: Region, calculatorResult: CalculatorResult, _: Long ->
                    createInfo(region, calculatorResult)
                }
        )
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.mainThread())
                .subscribe({
                    if (!lastIsWorking && it.isWorking) {
                        // recalculate the cart once ordering becomes available
                        lastIsWorking = it.isWorking
                        // This pushes a new result through combineLatest and runs this handler
                        // again; lastIsWorking is already true, which stops a loop.
                        calculatorResultSubject.onNext(cartManager.calculate())
                    }

                    viewState.updateButton(it)
                }, RxUtils.defaultError())
        disposable.unsubscribeOnDetach()
    }

    fun setCalculatorResult(result: CalculatorResult) {
        calculatorResultSubject.onNext(result)
    }

    private fun createInfo(region: Region, calculatorResult: CalculatorResult): CartOrderButtonInfo {
        val currentTime = Utils.getCorrectCurrentTime(region.utcOffset)
        val dayOfWeek = currentTime.dayOfWeek
        Timber.d("Current calculated time: %s; day of week: %d", currentTime, dayOfWeek)

        // With no saved shipping type, or one the region lacks, isWorking ends up false and
        // workingHours is null.
        val shippingMethod = Prefs.orderDetails.shippingType?.let { region.getShippingMethod(it) }
        val workingHours = shippingMethod?.workingHoursMap()?.get(dayOfWeek)
        val isWorking = shippingMethod?.type?.let {
            // A day with no hours entry counts as closed.
            val workingHoursNow = workingHours?.isWorking(currentTime) ?: false
            // always consider as working if preOrder available
            val isWorkingHackOrOrderOnTime = workingHoursNow || hasOrderOnTime(region, it)
            isWorkingHackOrOrderOnTime
        } ?: false

        return CartOrderButtonInfo(region, calculatorResult, isWorking, workingHours)
    }


    /**
     * Returns true only when pre-order is enabled for the method and DeliveryTime, built from its
     * day count, disabled range, interval, start offset and hours, finds at least one slot.
     */
    private fun hasOrderOnTime(region: Region, shippingType: ShippingType): Boolean {
        val method = region.getShippingMethod(shippingType)
        if (method == null) return false
        val orderOnTime = region.getShippingMethod(shippingType)?.orderOnTime

        // A missing or disabled pre-order setting means no pre-order.
        if (orderOnTime?.enabled != true) return false

        return DeliveryTime.Builder()
                .countDays(orderOnTime.countDays)
                .disabledStart(orderOnTime.rangeDisabledStart)
                .disabledEnd(orderOnTime.rangeDisabledEnd)
                .interval(orderOnTime.intervalMinutes)
                .workingHours(method.workingHoursMap())
                .startOffset(orderOnTime.offsetFromStart)
                .utcOffset(region.utcOffset)
                .build()
                .hasAnyTime()
    }

}
