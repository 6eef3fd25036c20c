/*
 * Lists the callbacks the contact presenter sends to its screen, on top of those inherited from
 * BaseActivityMvpView.
 */
package com.telvavik.deliveryguru.ui.settings

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface SettingsContactMvpView : BaseActivityMvpView {

    fun onLogoutSuccess()

    fun onError(e: Throwable)
}
