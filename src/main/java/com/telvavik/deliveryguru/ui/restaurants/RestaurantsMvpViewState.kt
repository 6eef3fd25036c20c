/*
 * Records every call made on the restaurants view as a command object and forwards it to each
 * attached view, so Moxy can replay those calls to a view that attaches later. Each interface
 * method builds the matching inner command, passes it to mViewCommands.beforeApply, invokes the
 * same method on every view in mViews, then calls afterApply. All seven commands use
 * AddToEndStrategy, which appends each one to the queue. A view attaching later is therefore given
 * the whole sequence in the order it was issued, repeated loading calls included.
 */
package com.telvavik.deliveryguru.ui.restaurants

import android.location.Location
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.models.Restaurant

// Moxy looks this class up by its name, so it keeps the generated form.
open class `RestaurantsMvpView$$State` : MvpViewState<RestaurantsMvpView>(), RestaurantsMvpView{


    override fun showLoading() {
        val command = ShowLoadingCommand()
        // The command is queued before the check for views, so a call made while no view is
        // attached is still kept for later replay; moving this below the return would lose it.
        mViewCommands.beforeApply(command)
        // With no attached view the method stops here, so afterApply is skipped for that command.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showLoading()
        // afterApply runs only after every attached view has handled the call.
        mViewCommands.afterApply(command)
    }

    override fun onRestaurantsLoaded(response: ApiResponse<List<Restaurant>>) {
        val command = OnRestaurantsLoadedCommand(response)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onRestaurantsLoaded(response)
        mViewCommands.afterApply(command)
    }

    override fun onRestaurantsLoadingError(e: Throwable) {
        val command = OnRestaurantsLoadingErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onRestaurantsLoadingError(e)
        mViewCommands.afterApply(command)
    }

    override fun onLocationReceiver(location: Location) {
        val command = OnLocationReceiverCommand(location)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onLocationReceiver(location)
        mViewCommands.afterApply(command)
    }

    override fun onLocationError(error: Throwable) {
        val command = OnLocationErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.onLocationError(error)
        mViewCommands.afterApply(command)
    }

    /**
     * blockUi and unblockUi come from the base view interface but are recorded the same way, so
     * the block and unblock calls are replayed in order too.
     */
    override fun blockUi() {
        val command = BlockUiCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.blockUi()
        mViewCommands.afterApply(command)
    }

    override fun unblockUi() {
        val command = UnblockUiCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.unblockUi()
        mViewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments, the method name and its strategy class, and apply repeats
     * that one view call; this is how queued calls reach a view on replay.
     */
    inner class ShowLoadingCommand : ViewCommand<RestaurantsMvpView>("showLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RestaurantsMvpView) { mvpView.showLoading() }
    }

    inner class UnblockUiCommand: ViewCommand<RestaurantsMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RestaurantsMvpView) { mvpView.unblockUi() }
    }

    inner class BlockUiCommand: ViewCommand<RestaurantsMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RestaurantsMvpView) { mvpView.blockUi() }
    }

    inner class OnLocationErrorCommand(val error: Throwable) : ViewCommand<RestaurantsMvpView>("onLocationError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RestaurantsMvpView) { mvpView.onLocationError(error) }
    }

    inner class OnLocationReceiverCommand(val location: Location) : ViewCommand<RestaurantsMvpView>("onLocationReceiver", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RestaurantsMvpView) { mvpView.onLocationReceiver(location) }
    }

    inner class OnRestaurantsLoadingErrorCommand( val e: Throwable ) : ViewCommand<RestaurantsMvpView>("onRestaurantsLoadingError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RestaurantsMvpView) { mvpView.onRestaurantsLoadingError(e) }
    }

    inner class OnRestaurantsLoadedCommand( val response: ApiResponse<List<Restaurant>> ) : ViewCommand<RestaurantsMvpView>("onRestaurantsLoaded", AddToEndStrategy::class.java) {
        override fun apply(mvpView: RestaurantsMvpView) { mvpView.onRestaurantsLoaded(response) }
    }
}
