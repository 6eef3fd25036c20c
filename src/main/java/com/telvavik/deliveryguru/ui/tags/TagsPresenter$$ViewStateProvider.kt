/*
 * Supplies Moxy with a new TagsMvpView$$State each time a view state for TagsPresenter is
 * requested.
 */
package com.telvavik.deliveryguru.ui.tags

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TagsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TagsMvpView$$State`()
}
