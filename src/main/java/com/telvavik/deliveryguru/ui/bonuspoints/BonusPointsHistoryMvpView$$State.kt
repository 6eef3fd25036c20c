/*
 * Records each view call as a command and forwards it to every attached view, so that a view
 * attaching later is brought to the same state by replaying the stored commands. Each interface
 * method builds its command and passes it to mViewCommands.beforeApply, which under
 * AddToEndStrategy appends it to the queue. It then calls the same method on each view in mViews
 * and finally calls afterApply. The inner command classes keep the call's arguments, and their
 * apply repeats the call on a single view during replay.
 */
package com.telvavik.deliveryguru.ui.bonuspoints

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.BonusPointsHistoryJson

class `BonusPointsHistoryMvpView$$State` : MvpViewState<BonusPointsHistoryMvpView>(), BonusPointsHistoryMvpView {

    override fun showLoginView() {
        val command = ShowLoginViewCommand()
        // beforeApply runs before the empty-view check, so the command is queued even when no view
        // is attached and will still reach the next view that attaches.
        mViewCommands.beforeApply(command)

        // With no views the method returns before afterApply. Nothing is lost, because the command
        // was already stored above.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoginView()
        }

        mViewCommands.afterApply(command)
    }

    override fun showContentView() {
        val command = ShowContentViewCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showContentView()
        }

        mViewCommands.afterApply(command)
    }

    override fun setBonusAmount(amount: Float) {
        // The command captures the Float, so a replay passes the same amount as the live call did.
        val command = SetBonusAmountCommand(amount)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setBonusAmount(amount)
        }

        mViewCommands.afterApply(command)
    }

    override fun onItemsLoaded(items: List<BonusPointsHistoryJson>) {
        // Each loaded page becomes its own queued command, and none replaces an earlier one. A
        // re-attached view therefore receives every onItemsLoaded in order, rebuilding the whole
        // list page by page.
        val command = OnItemsLoadedCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onItemsLoaded(items)
        }

        mViewCommands.afterApply(command)
    }

    override fun onLastPageLoaded() {
        val command = OnLastPageLoadedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onLastPageLoaded()
        }

        mViewCommands.afterApply(command)
    }

    override fun blockUi() {
        // blockUi and unblockUi are both appended rather than replacing each other. A replay walks
        // through them in order and ends in the state of the last call.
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
     * The string is the command's tag. AddToEndStrategy makes the queue append the command and
     * never drop an earlier one with the same tag.
     */
    inner class ShowLoginViewCommand internal constructor() : ViewCommand<BonusPointsHistoryMvpView>("showLoginView", AddToEndStrategy::class.java) {

        override fun apply(view: BonusPointsHistoryMvpView) {
            view.showLoginView()
        }
    }

    inner class ShowContentViewCommand internal constructor() : ViewCommand<BonusPointsHistoryMvpView>("showContentView", AddToEndStrategy::class.java) {

        override fun apply(view: BonusPointsHistoryMvpView) {
            view.showContentView()
        }
    }

    inner class SetBonusAmountCommand internal constructor(val amount: Float) : ViewCommand<BonusPointsHistoryMvpView>("setBonusAmount", AddToEndStrategy::class.java) {

        override fun apply(view: BonusPointsHistoryMvpView) {
            view.setBonusAmount(amount)
        }
    }

    inner class OnItemsLoadedCommand internal constructor(val items: List<BonusPointsHistoryJson>) : ViewCommand<BonusPointsHistoryMvpView>("onItemsLoaded", AddToEndStrategy::class.java) {

        override fun apply(view: BonusPointsHistoryMvpView) {
            view.onItemsLoaded(items)
        }
    }

    inner class OnLastPageLoadedCommand internal constructor() : ViewCommand<BonusPointsHistoryMvpView>("onLastPageLoaded", AddToEndStrategy::class.java) {

        override fun apply(view: BonusPointsHistoryMvpView) {
            view.onLastPageLoaded()
        }
    }

    inner class BlockUiCommand internal constructor() : ViewCommand<BonusPointsHistoryMvpView>("blockUi", AddToEndStrategy::class.java) {

        override fun apply(view: BonusPointsHistoryMvpView) {
            view.blockUi()
        }
    }

    inner class UnblockUiCommand internal constructor() : ViewCommand<BonusPointsHistoryMvpView>("unblockUi", AddToEndStrategy::class.java) {

        override fun apply(view: BonusPointsHistoryMvpView) {
            view.unblockUi()
        }
    }
}
