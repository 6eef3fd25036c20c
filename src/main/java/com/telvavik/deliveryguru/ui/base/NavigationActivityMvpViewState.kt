/*
 * A Moxy view state for the navigation screen, which turns each view call into a command object.
 * Each method hands its command to mViewCommands.beforeApply, calls every attached view and then
 * calls afterApply. The command's strategy decides whether it is kept for views that attach later.
 * When no view is attached, the command is still recorded, so a paused activity receives it on its
 * next attachView.
 */
package com.telvavik.deliveryguru.ui.base

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.telvavik.deliveryguru.data.api.models.Region

class `NavigationActivityMvpView$$State` : MvpViewState<NavigationActivityMvpView>(), NavigationActivityMvpView {

  override fun onCurrentRegionLoaded(region: Region) {
    val command = OnCurrentRegionLoadedCommand(region)
    // Recorded before the early return, so a call made while no view is attached can still be
    // replayed later.
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) {
      return
    }
    for (view in mViews) {
      view.onCurrentRegionLoaded(region)
    }
    // Gives the strategy a chance to drop a command once all attached views have received it.
    mViewCommands.afterApply(command)
  }

  override fun onDeliveryConditionsUrlLoaded(url: String) {
    val command = OnDeliveryConditionsUrlLoadedCommand(url)
    mViewCommands.beforeApply(command)
    if (mViews == null || mViews.isEmpty()) {
      return
    }
    for (view in mViews) {
      view.onDeliveryConditionsUrlLoaded(url)
    }
    mViewCommands.afterApply(command)
  }

  override fun blockUi() {
    // Block and unblock commands both use AddToEndStrategy, so a view that attaches later receives
    // them again in their original order and ends in whichever state came last.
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
   * AddToEndStrategy keeps every region command, so a view that attaches later gets each region
   * callback again in the order they arrived.
   */
  inner class OnCurrentRegionLoadedCommand(val region: Region) : ViewCommand<NavigationActivityMvpView>("onCurrentRegionLoaded", AddToEndStrategy::class.java) {
    override fun apply(mvpView: NavigationActivityMvpView) {
      mvpView.onCurrentRegionLoaded(region)
    }
  }

  /**
   * A URL command is kept only until it has been applied once, so startActivity is not called again.
   */
  inner class OnDeliveryConditionsUrlLoadedCommand(val url: String) : ViewCommand<NavigationActivityMvpView>("onDeliveryConditionsUrlLoaded", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: NavigationActivityMvpView) {
      mvpView.onDeliveryConditionsUrlLoaded(url)
    }
  }

  inner class BlockUiCommand : ViewCommand<NavigationActivityMvpView>("blockUi", AddToEndStrategy::class.java) {
    override fun apply(mvpView: NavigationActivityMvpView) {
      mvpView.blockUi()
    }
  }

  inner class UnblockUiCommand : ViewCommand<NavigationActivityMvpView>("unblockUi", AddToEndStrategy::class.java) {
    override fun apply(mvpView: NavigationActivityMvpView) {
      mvpView.unblockUi()
    }
  }

}
