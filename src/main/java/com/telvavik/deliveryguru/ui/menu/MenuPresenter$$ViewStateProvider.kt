/*
 * Supplies Moxy with a new MenuMvpView$$State each time a view state is requested for
 * MenuPresenter.
 */
package com.telvavik.deliveryguru.ui.menu

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `MenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MenuMvpView$$State`()
}
