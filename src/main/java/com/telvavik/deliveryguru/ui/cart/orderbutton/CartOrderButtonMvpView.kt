/*
 * A view contract with one command, which AddToEndStrategy appends to the queue that is replayed
 * to views when they attach.
 */
package com.telvavik.deliveryguru.ui.cart.orderbutton

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface CartOrderButtonMvpView : MvpView {
    @StateStrategyType(AddToEndStrategy::class)
    fun updateButton(info: CartOrderButtonInfo)
}
