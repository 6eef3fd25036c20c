/*
 * Recovers from an invalid auth token error, but only for an authorized user, by refreshing the
 * token and mapping the refresh response to Result(true, null). Every other case re-emits the same
 * exception so a chain can try its next interceptor.
 */
package com.telvavik.deliveryguru.data.api.interceptors;

import com.telvavik.deliveryguru.data.api.ApiError;
import com.telvavik.deliveryguru.data.api.ApiException;
import com.telvavik.deliveryguru.data.repositories.AuthRepository;

import io.reactivex.Observable;

public class AuthErrorInterceptor implements ApiExceptionInterceptor {
    @Override
    public Observable<Result<?>> interceptException(ApiException apiException) {
        if (apiException.getError() == ApiError.INVALID_AUTH_TOKEN && AuthRepository.getInstance().isAuthorized()) {
            return AuthRepository.getInstance().refreshToken().map(response -> new Result<>(true, null));
        } else {
            return Observable.error(apiException);
        }
    }
}
