/*
 * Contract through which the cart presenter hands a calculated cart result to its view.
 */
package com.telvavik.deliveryguru.ui.widget.cartview

import com.arellomobile.mvp.MvpView
import com.telvavik.deliveryguru.cartmanager.CalculatorResult

interface CartMvpView : MvpView {

    fun update(calculatorResult: CalculatorResult)
}
