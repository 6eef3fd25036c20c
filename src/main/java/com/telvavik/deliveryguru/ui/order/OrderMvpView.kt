/*
 * Declares the order screen's callbacks for loaded order and region data, the deleted-items check
 * result, and deletion success or failure.
 */
package com.telvavik.deliveryguru.ui.order

import com.telvavik.deliveryguru.data.api.models.Order
import com.telvavik.deliveryguru.data.api.models.Region
import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface OrderMvpView : BaseActivityMvpView {

    fun onDataLoaded(order: Order, region: Region)

    fun onItemsDeletedChecked(allItemsDeleted: Boolean)

    fun onOrderDeleted()

    fun onOrderDeletionError(e: Throwable)
}
