/*
 * Contract the splash presenter drives; SplashMvpView$$State records each of these calls for views
 * attached later.
 */
package com.telvavik.deliveryguru.ui.splash

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

/**
 * Where the splash goes once the startup data is loaded, or the error that stopped it.
 */
interface SplashMvpView : BaseActivityMvpView {

    fun openMap()

    fun openMenu()

    fun onError(e: Throwable)
}
