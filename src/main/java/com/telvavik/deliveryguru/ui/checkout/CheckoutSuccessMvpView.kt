/*
 * Declares the screen's view contract: besides the inherited UI blocking calls, it receives the
 * loaded region and order together.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface CheckoutSuccessMvpView : BaseActivityMvpView {

    fun onDataLoaded(region: Region, order: Order)
}
