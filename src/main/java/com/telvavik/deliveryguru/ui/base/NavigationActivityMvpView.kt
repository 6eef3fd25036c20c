/*
 * Callbacks through which the current region and the delivery-conditions URL reach the navigation
 * screen.
 */
package com.telvavik.deliveryguru.ui.base

import com.telvavik.deliveryguru.data.api.models.Region

interface NavigationActivityMvpView : BaseActivityMvpView {
  fun onCurrentRegionLoaded(region: Region)
  fun onDeliveryConditionsUrlLoaded(url: String)
}
