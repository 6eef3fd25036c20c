/*
 * Forwards each Region it receives to the activity presenter's onRegionSelected method.
 */
package com.telvavik.deliveryguru.ui.select_order_type

import com.telvavik.deliveryguru.data.api.models.Region

class SelectedRegionListener(
    private val activity: SelectOrderTypeActivity,
) : (Region) -> Unit {

    override fun invoke(region: Region) {
        activity.presenter.onRegionSelected(region)
    }
}
