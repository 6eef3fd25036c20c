/*
 * Handles an invalid refresh token error for an authorized user by logging out and mapping each
 * logout emission to Result(false, null). Any other error, or an unauthorized user, re-emits the
 * original exception unchanged.
 */
package com.telvavik.deliveryguru.data.api.interceptors;

import com.telvavik.deliveryguru.data.api.ApiError;
import com.telvavik.deliveryguru.data.api.ApiException;
import com.telvavik.deliveryguru.data.repositories.AuthRepository;

import io.reactivex.Observable;

public class RefreshTokenErrorInterceptor implements ApiExceptionInterceptor {
    @Override
    public Observable<Result<?>> interceptException(ApiException apiException) {
        if (apiException.getError() == ApiError.INVALID_REFRESH_TOKEN && AuthRepository.getInstance().isAuthorized()) {
            return AuthRepository.getInstance().logout().map(empty -> new Result<>(false, null));
        } else {
            return Observable.error(apiException);
        }
    }
}
