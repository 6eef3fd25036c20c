/*
 * Hands Moxy the MenuGroupsMvpView$$State that records and replays view commands for
 * MenuGroupsPresenter.
 */
package com.telvavik.deliveryguru.ui.groups

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MenuGroupsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MenuGroupsMvpView$$State`()
    }
}
