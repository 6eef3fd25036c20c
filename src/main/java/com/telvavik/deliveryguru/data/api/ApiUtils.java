/*
 * Wraps Rx API calls so failures reach subscribers as ApiException and can be handled by a chain
 * of error interceptors. Each public wrapper turns a Single or Completable into an Observable,
 * builds an ApiExceptionInterceptorChain with its own set and order of interceptors, and delegates
 * to internalWrapApiCall. The Single and Completable variants convert the result back afterwards.
 * The authorised wrappers fail at once with NOT_AUTHORIZED when AuthRepository reports no
 * authorisation.
 */
package com.telvavik.deliveryguru.data.api;

import com.telvavik.deliveryguru.data.api.interceptors.ApiExceptionInterceptor;
import com.telvavik.deliveryguru.data.api.interceptors.ApiExceptionInterceptorChain;
import com.telvavik.deliveryguru.data.api.interceptors.AuthErrorInterceptor;
import com.telvavik.deliveryguru.data.api.interceptors.RefreshTokenErrorInterceptor;
import com.telvavik.deliveryguru.data.api.interceptors.RegionErrorInterceptor;
import com.telvavik.deliveryguru.data.repositories.AuthRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ApiUtils {

    /**
     * Two stages run in order: the first maps raw errors, and the second lets the interceptor
     * replace the error with a value or ask for a repeat. On a repeat the same apiCall is wrapped
     * and subscribed again, so a cold Retrofit call is sent anew, and this continues for as long
     * as the interceptor keeps asking to repeat.
     */
    private static <T> Observable<T> internalWrapApiCall(Observable<T> apiCall, ApiExceptionInterceptor<T> apiExceptionInterceptor) {
        return apiCall.onErrorResumeNext(throwable -> {
                    if (throwable instanceof HttpException) {
                        return Observable.error(ErrorsParser.parseApiException((HttpException) throwable));
                    }
                    // Both mean the host could not be reached, for example a failed DNS lookup or
                    // a refused connection, so they are reported as no internet connection rather
                    // than as an unknown error.
                    if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
                        return Observable.error(new ApiException(ApiError.NO_INTERNET_CONNECTION, throwable));
                    }
                    return Observable.error(new ApiException(ApiError.UNKNOWN_ERROR, throwable));
                })
                .onErrorResumeNext(throwable -> {
                    // With a null interceptor, or an error that is not an ApiException, the error
                    // passes on unchanged.
                    if (throwable instanceof ApiException && apiExceptionInterceptor != null) {
                        return apiExceptionInterceptor.interceptException((ApiException) throwable)
                                .flatMap(interceptorResult ->
                                        interceptorResult.isRepeatRequest() ? internalWrapApiCall(apiCall, apiExceptionInterceptor) : Observable.just(interceptorResult.getResult()));
                    } else {
                        return Observable.error(throwable);
                    }
                });
    }

    public static <T> Observable<T> wrapApiCall(Observable<T> apiCall) {
        return internalWrapApiCall(apiCall, new ApiExceptionInterceptorChain()
                .addInterceptor(new RegionErrorInterceptor(), 1)
                .addInterceptor(new AuthErrorInterceptor(), 1)
                .addInterceptor(new RefreshTokenErrorInterceptor(), 1));
    }

    public static <T> Single<T> wrapApiCallSingle(Single<T> apiCall) {
        return wrapApiCall(apiCall.toObservable()).singleOrError();
    }

    /**
     * The authorisation check runs when this method is called, not when the result is subscribed.
     * The caller's interceptor, if given, goes after the Auth and Region interceptors.
     */
    public static <T> Observable<T> wrapAuthApiCall(Observable<T> apiCall, ApiExceptionInterceptor apiExceptionInterceptor) {
        if (!AuthRepository.getInstance().isAuthorized()) {
            return Observable.error(new ApiException(ApiError.NOT_AUTHORIZED));
        }
        ApiExceptionInterceptorChain apiExceptionInterceptorChain = new ApiExceptionInterceptorChain()
                .addInterceptor(new AuthErrorInterceptor(), 1)
                .addInterceptor(new RegionErrorInterceptor(), 1);
        if (apiExceptionInterceptor != null) {
            apiExceptionInterceptorChain.addInterceptor(apiExceptionInterceptor, 1);
        }
        return internalWrapApiCall(apiCall, apiExceptionInterceptorChain);
    }

    /**
     * Unlike wrapApiCall, this chain has no RefreshTokenErrorInterceptor.
     */
    public static <T> Observable<T> wrapAuthTokenApiCall(Observable<T> apiCall) {
        return internalWrapApiCall(apiCall, new ApiExceptionInterceptorChain()
                .addInterceptor(new RegionErrorInterceptor(), 1)
                .addInterceptor(new AuthErrorInterceptor(), 1));
    }

    public static <T> Observable<T> wrapAuthApiCall(Observable<T> apiCall) {
        return wrapAuthApiCall(apiCall, null);
    }

    public static <T> Single<T> wrapAuthApiCallSingle(Single<T> apiCall, ApiExceptionInterceptor apiExceptionInterceptor) {
        return wrapAuthApiCall(apiCall.toObservable(), apiExceptionInterceptor).singleOrError();
    }

    public static <T> Single<T> wrapAuthApiCallSingle(Single<T> apiCall) {
        return wrapAuthApiCall(apiCall.toObservable(), null).singleOrError();
    }

    /**
     * A Completable emits no items, so the Observable only signals completion or an error, and
     * ignoreElements turns it back into a Completable.
     */
    public static Completable wrapAuthApiCallCompletable(Completable apiCall) {
        return wrapAuthApiCall(apiCall.toObservable(), null).ignoreElements();
    }

    public static <T> Single<T> wrapAuthTokenApiCallSingle(Single<T> apiCall) {
        return wrapAuthTokenApiCall(apiCall.toObservable()).singleOrError();
    }
}
