/*
 * Handles a region-not-found error by removing the stored REGION_ID preference and rerunning the
 * startup data update, mapping what it emits to Result(true, null). Any other error is re-emitted
 * unchanged.
 */
package com.telvavik.deliveryguru.data.api.interceptors;

import com.telvavik.deliveryguru.App;
import com.telvavik.deliveryguru.data.api.ApiError;
import com.telvavik.deliveryguru.data.api.ApiException;
import com.telvavik.deliveryguru.utils.Prefs;

import io.reactivex.Observable;

public class RegionErrorInterceptor implements ApiExceptionInterceptor {
    @Override
    public Observable<Result<?>> interceptException(ApiException apiException) {
        if (apiException.getError() == ApiError.REGION_NOT_FOUND) {
            // Cleared at call time, before the update runs, so it stays cleared even if the update
            // fails.
            Prefs.remove("REGION_ID");
            return App.instance().appComponent().startupInteractor().updateData()
                    .toObservable().map(o -> new Result<>(true, null));
        } else {
            return Observable.error(apiException);
        }
    }
}
