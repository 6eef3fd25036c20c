/*
 * Presenter-to-screen callbacks: address accepted, optionally finishing, or address invalid.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface DeliveryAddressMvpView: BaseActivityMvpView {
    fun onAddressSelected(finish: Boolean)
    fun showAddressValidError()
}
