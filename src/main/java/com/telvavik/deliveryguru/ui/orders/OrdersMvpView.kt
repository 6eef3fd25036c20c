/*
 * Screen callbacks for the orders list: show loading, deliver loaded orders, and report load or
 * deletion failures, alongside the base view's calls.
 */
package com.telvavik.deliveryguru.ui.orders

import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface OrdersMvpView : BaseActivityMvpView {

    fun showLoading()

    fun onOrdersLoaded(response: ApiResponse<List<Order>>)

    fun onOrdersLoadingError(e: Throwable)

    fun onOrderDeletionError(throwable: Throwable)

}
