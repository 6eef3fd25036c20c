/*
 * Relays every CartActivityMvpView call through Moxy's view state, so that the call reaches all
 * attached views and is also kept for views that attach later. Each method wraps its arguments in
 * a matching inner ViewCommand and passes it to mViewCommands.beforeApply. It then calls the same
 * method on each view in mViews and finally calls afterApply. The inner commands capture those
 * arguments and repeat the call through apply when the queue is restored onto a view. All commands
 * use AddToEndStrategy, so each call is appended to the queue rather than replacing an earlier
 * one.
 */
package com.telvavik.deliveryguru.ui.cart

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.cartmanager.Cart
import com.telvavik.deliveryguru.data.api.models.CartValidationResponse
import com.telvavik.deliveryguru.data.api.models.Region

/**
 * Implements CartActivityMvpView itself, so a presenter talks to this object as if it were the
 * view; mViews and mViewCommands are inherited from MvpViewState.
 */
class `CartActivityMvpView$$State` : MvpViewState<CartActivityMvpView>(), CartActivityMvpView {

    /**
     * Every method below repeats this shape: queue the command, deliver it to live views, then let
     * the strategy react.
     */
    override fun updateCart(cart: Cart) {
        val updateCartCommand = UpdateCartCommand(cart)
        // Queued before the view check so that a call made while no view is attached is still
        // stored and replayed later; with AddToEndStrategy, three updateCart calls made with no
        // view leave three commands, applied in that order on attach.
        mViewCommands.beforeApply(updateCartCommand)

        // With no attached views the method returns early and skips both delivery and afterApply,
        // but the command stays queued from the step above.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Live delivery calls each view directly rather than through the command's apply, passing
        // the same cart instance.
        for (view in mViews) {
            view.updateCart(cart)
        }

        // Reached only after delivery to at least one view, letting the strategy adjust the queue
        // for a command that has already been shown.
        mViewCommands.afterApply(updateCartCommand)
    }

    override fun updateRegion(region: Region) {
        val updateRegionCommand = UpdateRegionCommand(region)
        mViewCommands.beforeApply(updateRegionCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateRegion(region)
        }

        mViewCommands.afterApply(updateRegionCommand)
    }

    override fun onCartValidationResult(response: CartValidationResponse) {
        val onCartValidationResultCommand = OnCartValidationResultCommand(response)
        mViewCommands.beforeApply(onCartValidationResultCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onCartValidationResult(response)
        }

        mViewCommands.afterApply(onCartValidationResultCommand)
    }

    override fun onCartValidationError(e: Throwable) {
        val onCartValidationErrorCommand = OnCartValidationErrorCommand(e)
        mViewCommands.beforeApply(onCartValidationErrorCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onCartValidationError(e)
        }

        mViewCommands.afterApply(onCartValidationErrorCommand)
    }

    /**
     * Takes no arguments, so its command holds nothing but the tag and strategy.
     */
    override fun onCartValidationLocalResult() {
        val onCartValidationLocalResultCommand = OnCartValidationLocalResultCommand()
        mViewCommands.beforeApply(onCartValidationLocalResultCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onCartValidationLocalResult()
        }

        mViewCommands.afterApply(onCartValidationLocalResultCommand)
    }

    override fun onPromoCodeUpdate(promoCodes: List<PromoCodeModel>) {
        val onPromoCodeUpdateCommand = OnPromoCodeUpdateCommand(promoCodes)
        mViewCommands.beforeApply(onPromoCodeUpdateCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onPromoCodeUpdate(promoCodes)
        }

        mViewCommands.afterApply(onPromoCodeUpdateCommand)
    }

    override fun clearPromoCodeField() {
        val clearPromoCodeFieldCommand = ClearPromoCodeFieldCommand()
        mViewCommands.beforeApply(clearPromoCodeFieldCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.clearPromoCodeField()
        }

        mViewCommands.afterApply(clearPromoCodeFieldCommand)
    }

    override fun promoCodeError(description: String) {
        val promoCodeErrorCommand = PromoCodeErrorCommand(description)
        mViewCommands.beforeApply(promoCodeErrorCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.promoCodeError(description)
        }

        mViewCommands.afterApply(promoCodeErrorCommand)
    }

    override fun showPromoCodeRemovalConfirmation(maxCount: Int) {
        val showPromoCodeRemovalConfirmationCommand = ShowPromoCodeRemovalConfirmationCommand(maxCount)
        mViewCommands.beforeApply(showPromoCodeRemovalConfirmationCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPromoCodeRemovalConfirmation(maxCount)
        }

        mViewCommands.afterApply(showPromoCodeRemovalConfirmationCommand)
    }

    /**
     * promoCode may be null and is passed to views and stored in the command unchanged.
     */
    override fun showPointsAndDiscountsDisableConfirmation(promoCode: String?, pointsEnabled: Boolean) {
        val showPointsAndDiscountsDisableConfirmationCommand = ShowPointsAndDiscountsDisableConfirmationCommand(promoCode, pointsEnabled)
        mViewCommands.beforeApply(showPointsAndDiscountsDisableConfirmationCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPointsAndDiscountsDisableConfirmation(promoCode, pointsEnabled)
        }

        mViewCommands.afterApply(showPointsAndDiscountsDisableConfirmationCommand)
    }

    /**
     * blockUi and unblockUi are not declared in CartActivityMvpView, so they come from
     * BaseActivityMvpView; they are queued like every other call, so a replay repeats blocks and
     * unblocks in the order they were made.
     */
    override fun blockUi() {
        val blockUiCommand = BlockUiCommand()
        mViewCommands.beforeApply(blockUiCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.blockUi()
        }

        mViewCommands.afterApply(blockUiCommand)
    }

    override fun unblockUi() {
        val unblockUiCommand = UnblockUiCommand()
        mViewCommands.beforeApply(unblockUiCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.unblockUi()
        }

        mViewCommands.afterApply(unblockUiCommand)
    }

    /**
     * Each command stores its tag (the method name) and strategy class in ViewCommand; apply
     * repeats the call on whichever view the queue is being restored to, using the captured cart.
     */
    inner class UpdateCartCommand(val cart: Cart) :
            ViewCommand<CartActivityMvpView>("updateCart", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartActivityMvpView) {
            mvpView.updateCart(cart)
        }
    }

    inner class UpdateRegionCommand(val region: Region) :
            ViewCommand<CartActivityMvpView>("updateRegion", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartActivityMvpView) {
            mvpView.updateRegion(region)
        }
    }

    inner class OnCartValidationResultCommand(val response: CartValidationResponse) :
            ViewCommand<CartActivityMvpView>("onCartValidationResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartActivityMvpView) {
            mvpView.onCartValidationResult(response)
        }
    }

    /**
     * Keeps the Throwable itself, so a view attaching later receives the same exception object.
     */
    inner class OnCartValidationErrorCommand(val e: Throwable) :
            ViewCommand<CartActivityMvpView>("onCartValidationError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartActivityMvpView) {
            mvpView.onCartValidationError(e)
        }
    }

    inner class OnCartValidationLocalResultCommand :
            ViewCommand<CartActivityMvpView>("onCartValidationLocalResult", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartActivityMvpView) {
            mvpView.onCartValidationLocalResult()
        }
    }

    /**
     * Holds the list reference it was given with no copy made here, so a replay passes that same
     * list object.
     */
    inner class OnPromoCodeUpdateCommand(val promoCodes: List<PromoCodeModel>) :
            ViewCommand<CartActivityMvpView>("onPromoCodeUpdate", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartActivityMvpView) {
            mvpView.onPromoCodeUpdate(promoCodes)
        }
    }

    inner class ClearPromoCodeFieldCommand :
            ViewCommand<CartActivityMvpView>("clearPromoCodeField", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartActivityMvpView) {
            mvpView.clearPromoCodeField()
        }
    }

    inner class PromoCodeErrorCommand(val description: String) :
            ViewCommand<CartActivityMvpView>("promoCodeError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartActivityMvpView) {
            mvpView.promoCodeError(description)
        }
    }

    inner class ShowPromoCodeRemovalConfirmationCommand(val maxCount: Int) :
            ViewCommand<CartActivityMvpView>("showPromoCodeRemovalConfirmation", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartActivityMvpView) {
            mvpView.showPromoCodeRemovalConfirmation(maxCount)
        }
    }

    /**
     * Stores both arguments, including a null promoCode, so the replayed call matches the original
     * one.
     */
    inner class ShowPointsAndDiscountsDisableConfirmationCommand(val promoCode: String?, val pointsEnabled: Boolean) :
            ViewCommand<CartActivityMvpView>("showPointsAndDiscountsDisableConfirmation", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartActivityMvpView) {
            mvpView.showPointsAndDiscountsDisableConfirmation(promoCode, pointsEnabled)
        }
    }

    inner class BlockUiCommand :
            ViewCommand<CartActivityMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartActivityMvpView) {
            mvpView.blockUi()
        }
    }

    /**
     * Replays unblockUi; AddToEndStrategy does not drop the earlier BlockUiCommand, so both stay
     * queued and are applied in sequence.
     */
    inner class UnblockUiCommand :
            ViewCommand<CartActivityMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: CartActivityMvpView) {
            mvpView.unblockUi()
        }
    }

}
