/*
 * An action that reloads geo zones through the presenter only when its stored throwable is an
 * ApiException carrying GEO_ZONE_NOT_FOUND; any other error leaves everything unchanged.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import com.telvavik.deliveryguru.data.api.ApiError
import com.telvavik.deliveryguru.data.api.ApiException

class ShowGeoZoneErrorAction(
    private val throwable: Throwable,
    private val activity: SelectOrderTypeActivity,
) : () -> Unit {

    override fun invoke() {
        // Any throwable that is not an ApiException yields null here.
        val apiException = throwable as? ApiException
        if (apiException?.error == ApiError.GEO_ZONE_NOT_FOUND) {
            activity.presenter.loadGeoZones()
        }
    }
}
