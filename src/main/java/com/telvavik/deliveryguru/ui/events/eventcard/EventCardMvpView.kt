/*
 * Callbacks that move the event card view through its loading, loaded-event and error states.
 */
package com.telvavik.deliveryguru.ui.events.eventcard

import com.arellomobile.mvp.MvpView
import com.telvavik.deliveryguru.data.api.models.events.Event
import com.telvavik.deliveryguru.ui.utils.UiError

interface EventCardMvpView : MvpView {

    fun showLoading()

    fun showData(data: Event)

    fun showError(error: UiError)
}
