/*
 * Lists the commands the tags presenter sends to the tags screen, on top of the base blockUi and
 * unblockUi.
 */
package com.telvavik.deliveryguru.ui.tags

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface TagsMvpView : BaseActivityMvpView {
    fun renderTags(tags: List<TagModel>)
    fun disableTag(id: Long)
    fun selectTag(id: Long)
    fun renderCount(count: Int)
    fun enableAllTag()
    fun onAcceptedTags(ids: List<Long>)
}
