/*
 * View contract for the events screen: the presenter delivers paged Event data through
 * onDataLoaded.
 */
package com.telvavik.deliveryguru.ui.events

import androidx.paging.PagingData
import com.telvavik.deliveryguru.data.api.models.events.Event
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface EventsMvpView : BaseActivityMvpView {
    fun onDataLoaded(data: PagingData<Event>)
}
