/*
 * Callbacks the search presenter uses to show loading, a result list or an error, on top of the
 * base activity view.
 */
package com.telvavik.deliveryguru.ui.checkout.shipping.search_address

import com.telvavik.deliveryguru.data.api.models.geo.GeoCodeResponse
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface AddressSearchMvpView : BaseActivityMvpView {

    fun showLoading()

    fun onSearchResults(items: List<GeoCodeResponse>)

    fun onError(e: Throwable)

}
