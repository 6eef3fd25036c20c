package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.BonusPointsHistoryResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * The signed-in customer's bonus point history, page by page.
 */
class BonusPointsRepository @Inject constructor(private val api: ApiService) {

    /** Pages are numbered from 1. */
    fun getPointHistories(pageSize: Int, page: Int): Single<BonusPointsHistoryResponse> =
        ApiUtils.wrapAuthApiCallSingle(api.getBonusPointsHistory(pageSize, page))
}
