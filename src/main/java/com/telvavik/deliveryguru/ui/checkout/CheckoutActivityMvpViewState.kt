/*
 * Records each checkout view call as a command and forwards it to every attached view, so a view
 * that attaches later can be brought up to date. Each override builds its matching inner command,
 * hands it to mViewCommands.beforeApply, calls the same method on each view in mViews, then calls
 * afterApply. All commands use AddToEndStrategy, which appends to the queue and never drops
 * entries, so the queue keeps every call in order. The inner command classes hold the call's
 * arguments and re-issue the same method in apply when the queue is replayed.
 */
package com.telvavik.deliveryguru.ui.checkout

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.cartmanager.CalculatorResult
import com.telvavik.deliveryguru.cartmanager.Cart
import com.telvavik.deliveryguru.data.api.models.CartValidationResponse
import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.checkout.models.CheckoutBonusModel

class `CheckoutActivityMvpView$$State` :
    MvpViewState<CheckoutActivityMvpView>(), CheckoutActivityMvpView {
    /**
     * Shows the pattern every override here repeats: record first, then deliver. The command is
     * queued even while no view is attached, so an error raised then still reaches the next view
     * that attaches.
     */
    override fun onError(e: Throwable) {
        val command = OnErrorCommand(e)
        // beforeApply runs before the mViews check. Moving it below the early return would lose
        // calls made while detached, because the replay queue would never see them.
        this.mViewCommands.beforeApply(command)
        // With no views, the method returns before afterApply. The command stays in the queue and
        // is applied when a view attaches, not now.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        // Every attached view receives the call directly. The queued copy is only for views that
        // attach afterwards.
        for (mView in this.mViews) {
            mView.onError(e)
        }
        // afterApply is the strategy's second hook. AddToEndStrategy does nothing here, so the
        // command stays queued.
        this.mViewCommands.afterApply(command)
    }

    override fun onCurrentRegionLoaded(region: Region) {
        val command = OnCurrentRegionLoadedCommand(region)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (mView in this.mViews) {
            mView.onCurrentRegionLoaded(region)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * desiredAt may be null. The command stores it as given and replays the null unchanged.
     */
    override fun onOrderCreated(order: Order, desiredAt: Long?) {
        val command = OnOrderCreatedCommand(order, desiredAt)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (mView in this.mViews) {
            mView.onOrderCreated(order, desiredAt)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun onOrderCreationError(e: Throwable) {
        val command = OnOrderCreationErrorCommand(e)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (mView in this.mViews) {
            mView.onOrderCreationError(e)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun onCartValidationResult(response: CartValidationResponse) {
        val command = OnCartValidationResultCommand(response)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (mView in this.mViews) {
            mView.onCartValidationResult(response)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Validation failures have their own command apart from onError, so the view can tell which
     * operation failed, even on replay.
     */
    override fun onCartValidationError(e: Throwable) {
        val command = OnCartValidationErrorCommand(e)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (mView in this.mViews) {
            mView.onCartValidationError(e)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The command holds the Cart reference passed in; no copy is made here.
     */
    override fun updateCartItems(cart: Cart) {
        val command = UpdateCartItemsCommand(cart)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (mView in this.mViews) {
            mView.updateCartItems(cart)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Bonus choose box and bonus payment are separate commands. Both renders replay in the order
     * they were issued, even when given the same CheckoutBonusModel.
     */
    override fun renderBonusChooseBox(bonusModel: CheckoutBonusModel) {
        val command = RenderBonusChooseBoxCommand(bonusModel)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (mView in this.mViews) {
            mView.renderBonusChooseBox(bonusModel)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun renderBonusPayment(bonusModel: CheckoutBonusModel) {
        val command = RenderBonusPaymentCommand(bonusModel)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (mView in this.mViews) {
            mView.renderBonusPayment(bonusModel)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every entry, so each price update is queued. A view attaching later
     * receives all of them in order and ends on the newest.
     */
    override fun updatePrices(calculatorResult: CalculatorResult) {
        val command = UpdatePricesCommand(calculatorResult)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (mView in this.mViews) {
            mView.updatePrices(calculatorResult)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun showCalculateError() {
        val command = ShowCalculateErrorCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (mView in this.mViews) {
            mView.showCalculateError()
        }
        this.mViewCommands.afterApply(command)
    }

    override fun deletedItemsRemoved() {
        val command = DeletedItemsRemovedCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (mView in this.mViews) {
            mView.deletedItemsRemoved()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Like onOrderCreated, this result is appended and kept, so it is part of what a
     * later-attached view replays.
     */
    override fun onPaySuccess(order: Order, deliveryTime: Long) {
        val command = OnPaySuccessCommand(order, deliveryTime)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (mView in this.mViews) {
            mView.onPaySuccess(order, deliveryTime)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun renderGPayDisable() {
        val command = RenderGPayDisableCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (mView in this.mViews) {
            mView.renderGPayDisable()
        }
        this.mViewCommands.afterApply(command)
    }

    override fun clearComment() {
        val command = ClearCommentCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (mView in this.mViews) {
            mView.clearComment()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The hasPromoCodes flag is captured in the command, so a replayed confirmation gets the same
     * flag as the original call.
     */
    override fun showDisableDiscountsAndPromoCodesConfirmation(hasPromoCodes: Boolean) {
        val command = ShowDisableDiscountsAndPromoCodesConfirmationCommand(hasPromoCodes)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (mView in this.mViews) {
            mView.showDisableDiscountsAndPromoCodesConfirmation(hasPromoCodes)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * blockUi and unblockUi come from BaseActivityMvpView and are recorded in the same queue, so
     * their order matters. After blockUi then unblockUi, a newly attached view replays both and
     * ends unblocked; if only blockUi had been issued, it would end blocked.
     */
    override fun blockUi() {
        val command = BlockUiCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (mView in this.mViews) {
            mView.blockUi()
        }
        this.mViewCommands.afterApply(command)
    }

    override fun unblockUi() {
        val command = UnblockUiCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (mView in this.mViews) {
            mView.unblockUi()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Each command is an inner class of the state and passes its tag string and strategy class to
     * the ViewCommand constructor. The tag names the command for strategies that match by tag.
     * apply re-invokes the view method with the captured region.
     */
    inner class OnCurrentRegionLoadedCommand(val region: Region) :
        ViewCommand<CheckoutActivityMvpView>(
            "onCurrentRegionLoaded", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.onCurrentRegionLoaded(region)
        }
    }

    inner class OnErrorCommand(val e: Throwable) :
        ViewCommand<CheckoutActivityMvpView>(
            "onError", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.onError(e)
        }
    }

    /**
     * Both order and desiredAt are stored, so replay passes the identical pair to onOrderCreated.
     */
    inner class OnOrderCreatedCommand(val order: Order, val desiredAt: Long?) :
        ViewCommand<CheckoutActivityMvpView>(
            "onOrderCreated", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.onOrderCreated(order, desiredAt)
        }
    }

    inner class OnOrderCreationErrorCommand(val e: Throwable) :
        ViewCommand<CheckoutActivityMvpView>(
            "onOrderCreationError", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.onOrderCreationError(e)
        }
    }

    inner class OnCartValidationResultCommand(val response: CartValidationResponse) :
        ViewCommand<CheckoutActivityMvpView>(
            "onCartValidationResult", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.onCartValidationResult(response)
        }
    }

    inner class OnCartValidationErrorCommand(val e: Throwable) :
        ViewCommand<CheckoutActivityMvpView>(
            "onCartValidationError", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.onCartValidationError(e)
        }
    }

    /**
     * apply renders the Cart held since the original updateCartItems call.
     */
    inner class UpdateCartItemsCommand(val cart: Cart) :
        ViewCommand<CheckoutActivityMvpView>(
            "updateCartItems", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.updateCartItems(cart)
        }
    }

    inner class RenderBonusChooseBoxCommand(val bonusModel: CheckoutBonusModel) :
        ViewCommand<CheckoutActivityMvpView>(
            "renderBonusChooseBox", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.renderBonusChooseBox(bonusModel)
        }
    }

    inner class RenderBonusPaymentCommand(val bonusModel: CheckoutBonusModel) :
        ViewCommand<CheckoutActivityMvpView>(
            "renderBonusPayment", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.renderBonusPayment(bonusModel)
        }
    }

    inner class UpdatePricesCommand(val calculatorResult: CalculatorResult) :
        ViewCommand<CheckoutActivityMvpView>(
            "updatePrices", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.updatePrices(calculatorResult)
        }
    }

    /**
     * Commands without arguments need no fields. Each showCalculateError call queues its own
     * entry, so repeated calculation errors replay one by one.
     */
    inner class ShowCalculateErrorCommand : ViewCommand<CheckoutActivityMvpView>(
        "showCalculateError", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.showCalculateError()
        }
    }

    inner class DeletedItemsRemovedCommand : ViewCommand<CheckoutActivityMvpView>(
        "deletedItemsRemoved", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.deletedItemsRemoved()
        }
    }

    /**
     * deliveryTime is a non-null Long here, unlike desiredAt in OnOrderCreatedCommand.
     */
    inner class OnPaySuccessCommand(val order: Order, val deliveryTime: Long) :
        ViewCommand<CheckoutActivityMvpView>(
            "onPaySuccess", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.onPaySuccess(order, deliveryTime)
        }
    }

    inner class RenderGPayDisableCommand : ViewCommand<CheckoutActivityMvpView>(
        "renderGPayDisable", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.renderGPayDisable()
        }
    }

    inner class ClearCommentCommand : ViewCommand<CheckoutActivityMvpView>(
        "clearComment", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.clearComment()
        }
    }

    inner class ShowDisableDiscountsAndPromoCodesConfirmationCommand(val hasPromoCodes: Boolean) :
        ViewCommand<CheckoutActivityMvpView>(
            "showDisableDiscountsAndPromoCodesConfirmation", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.showDisableDiscountsAndPromoCodesConfirmation(hasPromoCodes)
        }
    }

    /**
     * Recorded with the same strategy as UnblockUiCommand, so whichever of the two comes last in
     * the queue decides the replayed state.
     */
    inner class BlockUiCommand : ViewCommand<CheckoutActivityMvpView>(
        "blockUi", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.blockUi()
        }
    }

    /**
     * apply only calls unblockUi on the given view; the command carries no state of its own.
     */
    inner class UnblockUiCommand : ViewCommand<CheckoutActivityMvpView>(
        "unblockUi", AddToEndStrategy::class.java
    ) {
        override fun apply(mvpView: CheckoutActivityMvpView) {
            mvpView.unblockUi()
        }
    }
}
