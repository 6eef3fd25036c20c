/*
 * Creates the view state for the fragment presenter: each getViewState call returns a fresh
 * ItemDetailFragmentMvpView$$State.
 */
package com.telvavik.deliveryguru.ui.dish

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ItemDetailFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ItemDetailFragmentMvpView$$State`()
    }
}
