/*
 * Creates the view state for EditModifiersPresenter, returning a new EditModifiersMvpView$$State
 * on each call.
 */
package com.telvavik.deliveryguru.ui.modifiers

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EditModifiersPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EditModifiersMvpView$$State`()
    }
}
