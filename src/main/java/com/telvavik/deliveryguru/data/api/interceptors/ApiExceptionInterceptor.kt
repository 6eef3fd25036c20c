/*
 * Contract for turning an ApiException into an Observable of Result values, each carrying a
 * repeat-request flag.
 */
package com.telvavik.deliveryguru.data.api.interceptors

import com.telvavik.deliveryguru.data.api.ApiException
import io.reactivex.Observable

interface ApiExceptionInterceptor<T> {
    @Suppress("unused")
    class Result<out T> (
            val isRepeatRequest: Boolean,
            val result: T)

    fun interceptException(apiException: ApiException): Observable<Result<T>>
}
