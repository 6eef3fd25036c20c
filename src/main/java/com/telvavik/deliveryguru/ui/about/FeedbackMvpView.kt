/*
 * Feedback screen view contract, adding reason loading and a success callback to the base view.
 */
package com.telvavik.deliveryguru.ui.about

import com.telvavik.deliveryguru.entity.FeedbackReason
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface FeedbackMvpView : BaseActivityMvpView {

    fun onReasonsLoaded(reasons: List<FeedbackReason>)

    fun onFeedbackSuccess()

}
