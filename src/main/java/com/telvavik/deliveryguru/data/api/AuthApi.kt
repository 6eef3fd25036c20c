/*
 * Declares the Retrofit calls of a phone-code login: ask for a code, confirm it, then refresh or
 * revoke tokens with the refresh token. Each call returns an RxJava Single or Completable, and the
 * request is sent when that is subscribed.
 */
package com.telvavik.deliveryguru.data.api

import com.telvavik.deliveryguru.data.api.models.auth.AuthRequestResponse
import com.telvavik.deliveryguru.data.api.models.auth.AuthTokenResponse
import com.telvavik.deliveryguru.data.api.models.auth.PhoneConfirmResponse
import com.telvavik.deliveryguru.data.api.models.auth.SmsRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The auth service; paths are relative to auth_url. Deleting the account goes through
 * ApiService.deleteAccount.
 */
interface AuthApi {

    /**
     * Sends a code to the phone. The answer's id is passed to confirmPhone; retry is how many
     * seconds to wait before another code may be asked for.
     */
    @POST("codes")
    fun requestCode(@Body body: SmsRequest): Single<AuthRequestResponse>

    @FormUrlEncoded
    @POST("codes/{id}/confirm")
    fun confirmPhone(@Path("id") id: String,
                     @Field("phone") phone: String,
                     @Field("name") name: String,
                     @Field("code") code: String): Single<PhoneConfirmResponse>

    @FormUrlEncoded
    @POST("tokens/refresh")
    fun refreshToken(@Field("refresh_token") refreshToken: String): Single<AuthTokenResponse>

    /**
     * Logout: the refresh token and the auth tokens issued with it stop working.
     */
    @FormUrlEncoded
    @POST("tokens/revoke")
    fun revokeToken(@Field("refresh_token") refreshToken: String): Completable
}
