/*
 * Creates Retrofit clients for three interfaces, each on its own OkHttpClient that runs
 * BasicInterceptor with 30 second connect and 60 second read timeouts. Each public getter starts a
 * builder, adds the interceptor and passes it to createService with a base URL from string
 * resources: ApiService and GeoService use the API URL, AuthApi the auth URL. createService sets
 * the timeouts, adds converters and the RxJava 2 adapter, and builds the proxy. App.instance() and
 * its component's Moshi must be ready before any getter is called.
 */
package com.telvavik.deliveryguru.data.api;

import com.telvavik.deliveryguru.App;
import com.telvavik.deliveryguru.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import timber.log.Timber;

/**
 * Builds Retrofit services that share one header interceptor and the scalars and Moshi
 * converters. A new OkHttpClient is created on every call, so callers that fetch services
 * repeatedly do not share connection pools.
 */
public class ApiServiceFactory {

    /**
     * Values are seconds; they reach OkHttp together with TimeUnit.SECONDS.
     */
    public static final int DEFAUL_CONNECT_TIMEOUT = 30;
    public static final int DEFAUL_READ_TIMEOUT = 60;

    public static ApiService getInstance() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new BasicInterceptor());
        return createService(builder, ApiService.class, App.instance().getString(R.string.api_url));
    }

    public static AuthApi getAuthService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new BasicInterceptor());
        builder.connectTimeout(DEFAUL_CONNECT_TIMEOUT, TimeUnit.SECONDS).readTimeout(DEFAUL_READ_TIMEOUT, TimeUnit.SECONDS);
        return createService(builder, AuthApi.class, App.instance().getString(R.string.auth_url));
    }

    public static GeoService getGeoService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new BasicInterceptor());
        builder.connectTimeout(DEFAUL_CONNECT_TIMEOUT, TimeUnit.SECONDS).readTimeout(DEFAUL_READ_TIMEOUT, TimeUnit.SECONDS);
        return createService(builder, GeoService.class, App.instance().getString(R.string.api_url));
    }

    private static <T> T createService(OkHttpClient.Builder builder, Class<? extends T> serviceClass, String baseUrl) {
        // Timeouts are set here for every service, so getInstance, which sets none itself, gets
        // the same limits as the other two.
        builder.connectTimeout(DEFAUL_CONNECT_TIMEOUT, TimeUnit.SECONDS).readTimeout(DEFAUL_READ_TIMEOUT, TimeUnit.SECONDS);
        // Retrofit tries converter factories in the order they are added, so the scalars factory
        // claims String and primitive bodies first and all other types fall through to Moshi.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .client(builder.build())
                // Plain strings, such as multipart text fields, go out as text/plain; Moshi would
                // quote them as JSON.
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(App.instance().appComponent().moshi()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(serviceClass);
    }

    private static void logCurl(String message) {
        Timber.tag("dg-curl").d(message);
    }
}
