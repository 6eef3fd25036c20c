package com.telvavik.deliveryguru.ui.menu

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.telvavik.deliveryguru.data.api.ApiResponse
import com.telvavik.deliveryguru.data.api.models.Banner
import com.telvavik.deliveryguru.data.api.models.Region

/**
 * AddToEndSingle keeps the latest command of each method and replays them in order to a view
 * that attaches later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface MenuFragmentMvpView : MvpView {

    fun onBannersLoaded(response: ApiResponse<List<Banner>>)

    fun onMenuLoaded(items: List<UiMenuItem>)

    /**
     * Also a command so a re-attached view gets its banners back into the loading state.
     */
    fun reloadBanners()

    fun onMenuGroupSelected(menuId: Long)

    fun onCurrentRegionLoaded(region: Region)
}
