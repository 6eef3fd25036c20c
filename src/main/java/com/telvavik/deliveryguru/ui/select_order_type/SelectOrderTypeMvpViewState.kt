/*
 * Buffers and forwards every SelectOrderTypeMvpView call for the Moxy library. Each override wraps
 * its arguments in a matching ViewCommand and passes it to mViewCommands.beforeApply. It then
 * calls the same method on every view in mViews. Every command here uses AddToEndStrategy, whose
 * beforeApply appends the command to the state queue. A call made while no view is attached is
 * therefore not lost: Moxy replays the queue in call order when a view attaches. The command
 * objects keep their arguments until that replay.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.google.android.gms.common.api.ResolvableApiException
import com.telvavik.deliveryguru.data.api.models.GeoZonesResponse
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.data.api.models.RestaurantFromServer
import com.telvavik.deliveryguru.data.api.models.RestaurantMarker
import com.telvavik.deliveryguru.ui.checkout.shipping.map.views.AddressModel

/**
 * Implements the view interface itself, so a presenter can call it in place of a real view. mViews
 * and mViewCommands are inherited from MvpViewState and shared by every override below. No code
 * here removes a command from the queue. After three showMarkers calls, a newly attached view
 * therefore receives all three, oldest first.
 */
class `SelectOrderTypeMvpView$$State`() : MvpViewState<SelectOrderTypeMvpView>(),
                                       SelectOrderTypeMvpView {



    /**
     * Keeps the list it was given, not a copy, until replay. The first constructor argument is the
     * command tag, and AddToEndStrategy appends without checking earlier commands with the same
     * tag.
     */
    inner class ShowMarkersCommand(val markers: List<RestaurantMarker>) :
        ViewCommand<SelectOrderTypeMvpView>("showMarkers", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.showMarkers(markers)
        }
    }

    /**
     * Takes no data. Replay keeps call order: with showRestaurantLoading and then
     * onRestaurantLoaded(r) queued, an attaching view sees loading first and the loaded restaurant
     * second.
     */
    inner class ShowRestaurantLoadingCommand :
        ViewCommand<SelectOrderTypeMvpView>("showRestaurantLoading", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.showRestaurantLoading()
        }
    }

    /**
     * Keeps the Throwable in the queue. The error handler therefore runs when the call is made and
     * again on every later attach.
     */
    inner class OnRestaurantLoadingErrorCommand(val e: Throwable) :
        ViewCommand<SelectOrderTypeMvpView>(
            "onRestaurantLoadingError",
            AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.onRestaurantLoadingError(e)
        }
    }

    /**
     * Holds the restaurant so a view that attaches after loading finished still receives it.
     */
    inner class OnRestaurantLoadedCommand(val restaurant: RestaurantFromServer) :
        ViewCommand<SelectOrderTypeMvpView>("onRestaurantLoaded", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.onRestaurantLoaded(restaurant)
        }
    }

    /**
     * The dialog request stays queued, so each attach shows this confirmation again for the same
     * region.
     */
    inner class ShowDefaultRegionConfirmationCommand(val region: Region) :
        ViewCommand<SelectOrderTypeMvpView>(
            "showDefaultRegionConfirmation",
            AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.showDefaultRegionConfirmation(region)
        }
    }

    /**
     * Carries no data. It is replayed like the others, so each attach repeats the address-selected
     * reaction.
     */
    inner class OnAddressSelectedCommand :
        ViewCommand<SelectOrderTypeMvpView>("onAddressSelected", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.onAddressSelected()
        }
    }


    /**
     * Carries no data and is never removed. The validation error is therefore shown again on each
     * attach.
     */
    inner class ShowAddressValidErrorCommand :
        ViewCommand<SelectOrderTypeMvpView>("showAddressValidError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.showAddressValidError()
        }
    }

    /**
     * Holds the geo-zone failure for replay, just as OnRestaurantLoadingErrorCommand holds its
     * error.
     */
    inner class ShowGeoZoneErrorCommand(val throwable: Throwable) :
        ViewCommand<SelectOrderTypeMvpView>("showGeoZoneError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.showGeoZoneError(throwable)
        }
    }

    /**
     * Only the region name is stored, as the text for the confirmation.
     */
    inner class ShowClearCartConfirmationCommand(val regionName: String) :
        ViewCommand<SelectOrderTypeMvpView>(
            "showClearCartConfirmation",
            AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.showClearCartConfirmation(regionName)
        }
    }

    /**
     * Same shape as ShowClearCartConfirmationCommand: one region name replayed on attach.
     */
    inner class ShowRegionChangeConfirmationCommand(val regionName: String) :
        ViewCommand<SelectOrderTypeMvpView>(
            "showRegionChangeConfirmation",
            AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.showRegionChangeConfirmation(regionName)
        }
    }

    /**
     * Holds the whole response object, so the queued data lives as long as this state object.
     */
    inner class OnGeoZonesLoadedCommand(val response: GeoZonesResponse) :
        ViewCommand<SelectOrderTypeMvpView>("onGeoZonesLoaded", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.onGeoZonesLoaded(response)
        }
    }

    /**
     * Both coordinates are stored. Two calls, (1.0, 2.0) then (3.0, 4.0), replay in that order, so
     * the camera ends at (3.0, 4.0).
     */
    inner class PositionCameraToCommand(val latitude: Double, val longitude: Double) :
        ViewCommand<SelectOrderTypeMvpView>("positionCameraTo", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.positionCameraTo(latitude, longitude)
        }
    }

    /**
     * Queued beside PositionCameraToCommand. Replay runs position and animate calls in the order
     * they were made, not only the last one.
     */
    inner class AnimateCameraToCommand(val latitude: Double, val longitude: Double) :
        ViewCommand<SelectOrderTypeMvpView>("animateCameraTo", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.animateCameraTo(latitude, longitude)
        }
    }

    /**
     * Coordinates come from the caller; this command only keeps and forwards them.
     */
    inner class PositionCameraOnMyLocationCommand(val latitude: Double, val longitude: Double) :
        ViewCommand<SelectOrderTypeMvpView>(
            "positionCameraOnMyLocation",
            AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.positionCameraOnMyLocation(latitude, longitude)
        }
    }

    /**
     * Keeps the exception. Each replay asks the view to try the resolution again.
     */
    inner class TryResolveLocationExceptionCommand(val e: ResolvableApiException) :
        ViewCommand<SelectOrderTypeMvpView>(
            "tryResolveLocationException",
            AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.tryResolveLocationException(e)
        }
    }

    /**
     * Carries no data. It is replayed on attach after any region commands queued before it.
     */
    inner class OnRegionChangedCommand :
        ViewCommand<SelectOrderTypeMvpView>("onRegionChanged", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.onRegionChanged()
        }
    }

    /**
     * Holds the address model for the view to render on attach.
     */
    inner class SetAddressCommand(val address: AddressModel) :
        ViewCommand<SelectOrderTypeMvpView>("setAddress", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.setAddress(address)
        }
    }

    /**
     * Stores the flag and the region list together, so a replay restores both in one call.
     */
    inner class ShowRegionButtonCommand(val visible: Boolean, val regions: List<Region>) :
        ViewCommand<SelectOrderTypeMvpView>("showRegionButton", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.showRegionButton(visible, regions)
        }
    }

    /**
     * Stores the whole Region rather than only its name, unlike the other two region
     * confirmations.
     */
    inner class ShowRegionChangeAndClearCartConfirmationCommand(val region: Region) :
        ViewCommand<SelectOrderTypeMvpView>(
            "showRegionChangeAndClearCartConfirmation",
            AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.showRegionChangeAndClearCartConfirmation(region)
        }
    }

    /**
     * text may be null and is forwarded unchanged.
     */
    inner class SetRegionNameCommand(val text: String?) :
        ViewCommand<SelectOrderTypeMvpView>("setRegionName", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.setRegionName(text)
        }
    }

    /**
     * Carries no data. It is queued, so the shipping-disabled dialog is shown again on each
     * attach.
     */
    inner class ShowShippingDisabledDialogCommand :
        ViewCommand<SelectOrderTypeMvpView>(
            "showShippingDisabledDialog",
            AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.showShippingDisabledDialog()
        }
    }

    /**
     * blockUi comes from BaseActivityMvpView, not from the screen interface.
     */
    inner class BlockUiCommand :
        ViewCommand<SelectOrderTypeMvpView>("blockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.blockUi()
        }
    }

    /**
     * Paired with BlockUiCommand. With blockUi then unblockUi queued, a replay ends with the UI
     * unblocked. With only blockUi queued, it ends blocked.
     */
    inner class UnblockUiCommand :
        ViewCommand<SelectOrderTypeMvpView>("unblockUi", AddToEndStrategy::class.java) {
        override fun apply(mvpView: SelectOrderTypeMvpView) {
            mvpView.unblockUi()
        }
    }

    /**
     * The command is queued before the view check, so it survives when no view is attached. The
     * early return then skips the loop and afterApply.
     */
    override fun showMarkers(markers: List<RestaurantMarker>) {
        val command = ShowMarkersCommand(markers)
        mViewCommands.beforeApply(command)

        // mViews is empty whenever no view is attached. The call then only lengthens the queue.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        // Every attached view receives the same list instance, in the iteration order of mViews.
        for (view_ in mViews) {
            view = view_
            view.showMarkers(markers)
        }

        // afterApply runs only after the views were reached. AddToEndStrategy's afterApply does
        // nothing, so the command stays queued.
        mViewCommands.afterApply(command)
    }

    /**
     * Same sequence as showMarkers: queue, return if no view, forward, afterApply.
     */
    override fun showRestaurantLoading() {
        val command = ShowRestaurantLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.showRestaurantLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The error is queued even when no view is attached, so it reaches the next view to attach.
     */
    override fun onRestaurantLoadingError(e: Throwable) {
        val command = OnRestaurantLoadingErrorCommand(e)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.onRestaurantLoadingError(e)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A restaurant delivered with no view attached waits in the queue behind any earlier loading
     * command.
     */
    override fun onRestaurantLoaded(restaurant: RestaurantFromServer) {
        val command = OnRestaurantLoadedCommand(restaurant)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.onRestaurantLoaded(restaurant)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queues the confirmation. Each view that attaches later also gets the dialog request.
     */
    override fun showDefaultRegionConfirmation(region: Region) {
        val command = ShowDefaultRegionConfirmationCommand(region)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.showDefaultRegionConfirmation(region)
        }

        mViewCommands.afterApply(command)
    }

    override fun onAddressSelected() {
        val command = OnAddressSelectedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.onAddressSelected()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queues before forwarding, so a detached view still gets the validation error on attach.
     */
    override fun showAddressValidError() {
        val command = ShowAddressValidErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.showAddressValidError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showGeoZoneError(throwable: Throwable) {
        val command = ShowGeoZoneErrorCommand(throwable)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.showGeoZoneError(throwable)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * regionName is forwarded to every attached view and also kept for replay.
     */
    override fun showClearCartConfirmation(regionName: String) {
        val command = ShowClearCartConfirmationCommand(regionName)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.showClearCartConfirmation(regionName)
        }

        mViewCommands.afterApply(command)
    }

    override fun showRegionChangeConfirmation(regionName: String) {
        val command = ShowRegionChangeConfirmationCommand(regionName)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.showRegionChangeConfirmation(regionName)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The response is forwarded to the attached views and kept in the queue.
     */
    override fun onGeoZonesLoaded(response: GeoZonesResponse) {
        val command = OnGeoZonesLoadedCommand(response)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.onGeoZonesLoaded(response)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every call adds a command, so many camera moves made while detached are all replayed in
     * order on attach.
     */
    override fun positionCameraTo(latitude: Double, longitude: Double) {
        val command = PositionCameraToCommand(latitude, longitude)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.positionCameraTo(latitude, longitude)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued in the same way as positionCameraTo. Its order relative to the other camera commands
     * is the order of the calls.
     */
    override fun animateCameraTo(latitude: Double, longitude: Double) {
        val command = AnimateCameraToCommand(latitude, longitude)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.animateCameraTo(latitude, longitude)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Forwards the given coordinates; this method does not read the device location itself.
     */
    override fun positionCameraOnMyLocation(latitude: Double, longitude: Double) {
        val command = PositionCameraOnMyLocationCommand(latitude, longitude)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.positionCameraOnMyLocation(latitude, longitude)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the exception waits in the queue until one attaches.
     */
    override fun tryResolveLocationException(e: ResolvableApiException) {
        val command = TryResolveLocationExceptionCommand(e)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.tryResolveLocationException(e)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same queue-then-forward sequence; the command carries nothing but its tag.
     */
    override fun onRegionChanged() {
        val command = OnRegionChangedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.onRegionChanged()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The address model is queued, then forwarded to every attached view.
     */
    override fun setAddress(address: AddressModel) {
        val command = SetAddressCommand(address)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.setAddress(address)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both arguments are captured in one command, so visibility and list never replay apart.
     */
    override fun showRegionButton(visible: Boolean, regions: List<Region>) {
        val command = ShowRegionButtonCommand(visible, regions)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.showRegionButton(visible, regions)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The region is queued whole, then forwarded to every attached view.
     */
    override fun showRegionChangeAndClearCartConfirmation(region: Region) {
        val command = ShowRegionChangeAndClearCartConfirmationCommand(region)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.showRegionChangeAndClearCartConfirmation(region)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A null text goes into the queue and reaches the views unchanged.
     */
    override fun setRegionName(text: String?) {
        val command = SetRegionNameCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.setRegionName(text)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queues the dialog request before the view check, like every other override.
     */
    override fun showShippingDisabledDialog() {
        val command = ShowShippingDisabledDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.showShippingDisabledDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The block request is queued. A view attaching later is blocked unless an unblockUi was
     * queued after it.
     */
    override fun blockUi() {
        val command = BlockUiCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.blockUi()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queuing unblockUi does not remove an earlier blockUi. Both stay and replay in order.
     */
    override fun unblockUi() {
        val command = UnblockUiCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        var view: SelectOrderTypeMvpView
        for (view_ in mViews) {
            view = view_
            view.unblockUi()
        }

        mViewCommands.afterApply(command)
    }
}
