/*
 * Implements the view interface as a proxy that the presenter calls. Each call is wrapped in a
 * command, recorded in mViewCommands and passed to every attached view. All five commands use
 * AddToEndStrategy, so each is appended to the queue and replayed in order to a view that attaches
 * later. With no view attached, a method returns right after beforeApply, so the command stays
 * queued but is not delivered.
 */
package com.telvavik.deliveryguru.ui.checkout.paymentmethod

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.models.Region

class `PaymentMethodMvpView$$State` : MvpViewState<PaymentMethodMvpView>(), PaymentMethodMvpView {
  override fun onRegionLoaded(region: Region) {
    val command = OnRegionLoadedCommand(region)
    // The command is recorded before delivery so it survives even when no view is currently
    // present.
    mViewCommands.beforeApply(command)

    // The early return skips afterApply as well as delivery.
    if (mViews == null || mViews.isEmpty()) return

    for (view in mViews) {
      view.onRegionLoaded(region)
    }

    mViewCommands.afterApply(command)
  }

  /**
   * Keeps the region so the call can be replayed to views that attach later.
   */
  inner class OnRegionLoadedCommand(val region: Region) :
      ViewCommand<PaymentMethodMvpView>("onRegionLoaded", AddToEndStrategy::class.java) {
    override fun apply(mvpView: PaymentMethodMvpView) {
      mvpView.onRegionLoaded(region)
    }
  }

  override fun cardDeletedSuccess(cardId: String) {
    val command = CardDeletedSuccessCommand(cardId)
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    for (view in mViews) {
      view.cardDeletedSuccess(cardId)
    }

    mViewCommands.afterApply(command)
  }

  /**
   * Keeps the deleted card id so replay reports the same card.
   */
  inner class CardDeletedSuccessCommand(val cardId: String) :
      ViewCommand<PaymentMethodMvpView>("cardDeletedSuccess", AddToEndStrategy::class.java) {
    override fun apply(mvpView: PaymentMethodMvpView) {
      mvpView.cardDeletedSuccess(cardId)
    }
  }

  override fun cardDeleteError() {
    val command = CardDeleteErrorCommand()
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    for (view in mViews) {
      view.cardDeleteError()
    }

    mViewCommands.afterApply(command)
  }

  inner class CardDeleteErrorCommand :
      ViewCommand<PaymentMethodMvpView>("cardDeleteError", AddToEndStrategy::class.java) {
    override fun apply(mvpView: PaymentMethodMvpView) {
      mvpView.cardDeleteError()
    }
  }

  /**
   * blockUi and unblockUi come from the base view interface and are queued the same way as the
   * screen's own commands.
   */
  override fun blockUi() {
    val command = BlockUiCommand()
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    for (view in mViews) {
      view.blockUi()
    }

    mViewCommands.afterApply(command)
  }

  inner class BlockUiCommand :
      ViewCommand<PaymentMethodMvpView>("blockUi", AddToEndStrategy::class.java) {
    override fun apply(mvpView: PaymentMethodMvpView) {
      mvpView.blockUi()
    }
  }

  override fun unblockUi() {
    val command = UnblockUiCommand()
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) return

    for (view in mViews) {
      view.unblockUi()
    }

    mViewCommands.afterApply(command)
  }

  inner class UnblockUiCommand :
      ViewCommand<PaymentMethodMvpView>("unblockUi", AddToEndStrategy::class.java) {
    override fun apply(mvpView: PaymentMethodMvpView) {
      mvpView.unblockUi()
    }
  }
}
