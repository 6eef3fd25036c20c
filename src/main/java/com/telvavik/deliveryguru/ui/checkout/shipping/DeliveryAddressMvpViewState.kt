/*
 * Stands between DeliveryAddressPresenter and its attached views. Each view method wraps the call
 * in a command, records it with beforeApply, forwards it to every attached view, and then calls
 * afterApply. All four commands use AddToEndStrategy, so each call is appended to the command
 * queue that Moxy replays to views attaching later. blockUi and unblockUi come from
 * BaseActivityMvpView and take the same path.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `DeliveryAddressMvpView$$State` : MvpViewState<DeliveryAddressMvpView>(), DeliveryAddressMvpView {

    override fun onAddressSelected(finish: Boolean) {
        val command = OnAddressSelectedCommand(finish)
        mViewCommands.beforeApply(command)

        // With no view attached the call stops here after beforeApply, which leaves the command
        // queued for a later view and skips afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onAddressSelected(finish)
        }

        mViewCommands.afterApply(command)
    }

    override fun showAddressValidError() {
        val command = ShowAddressValidErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAddressValidError()
        }

        mViewCommands.afterApply(command)
    }

    override fun blockUi() {
        val command = BlockUiCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.blockUi()
        }

        mViewCommands.afterApply(command)
    }

    override fun unblockUi() {
        val command = UnblockUiCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.unblockUi()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * finish is stored in the command so a replay passes the same flag; a queued
     * onAddressSelected(true) still finishes a re-attached activity.
     */
    inner class OnAddressSelectedCommand internal constructor(@JvmField val finish: Boolean) : ViewCommand<DeliveryAddressMvpView>("onAddressSelected", AddToEndStrategy::class.java) {
        override fun apply(mvpView: DeliveryAddressMvpView) {
            mvpView.onAddressSelected(finish)
        }
    }

    inner class ShowAddressValidErrorCommand internal constructor() : ViewCommand<DeliveryAddressMvpView>("showAddressValidError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: DeliveryAddressMvpView) {
            mvpView.showAddressValidError()
        }
    }

    inner class BlockUiCommand internal constructor() : ViewCommand<DeliveryAddressMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: DeliveryAddressMvpView) {
            mvpView.blockUi()
        }
    }

    inner class UnblockUiCommand internal constructor() : ViewCommand<DeliveryAddressMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: DeliveryAddressMvpView) {
            mvpView.unblockUi()
        }
    }
}
