/*
 * Gives Moxy a new `AddressSearchMvpView$$State`, through which the presenter's viewState commands
 * are delivered to the view.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping.search_address

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AddressSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AddressSearchMvpView$$State`()
    }
}
