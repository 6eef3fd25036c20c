/*
 * Runs on every request of the clients built with it: it copies the request, adds headers taken
 * from resources, Prefs, BuildConfig and the app component, sends the request, and then stores
 * clock readings from the response.
 */
package com.telvavik.deliveryguru.data.api;

import com.telvavik.deliveryguru.App;
import com.telvavik.deliveryguru.BuildConfig;
import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.utils.Prefs;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds common headers (API key, region, device, language, app version, auth token) to each request
 * and records server and device time.
 */
public class BasicInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.addHeader("X-API-KEY", App.instance().getString(R.string.api_key));

        // The region header is sent only once REGION_ID is stored in Prefs; requests made before
        // that go without it.
        if (Prefs.contains("REGION_ID")) {
            requestBuilder.addHeader("X-Region-ID", "" + App.instance().appComponent().regionRepository().currentRegionId());
        }
        requestBuilder.addHeader("X-User-UUID", Prefs.getUuid());
        requestBuilder.addHeader("X-Platform", "android");
        requestBuilder.addHeader("X-Device-Type", getDeviceType());
        requestBuilder.addHeader("X-Language", App.instance().defaultLanguage);
        requestBuilder.addHeader("X-App-Version", BuildConfig.VERSION_NAME);
        requestBuilder.addHeader("X-App-Build", "" + BuildConfig.VERSION_CODE);
        // With an empty token the Authorization header is left out entirely rather than sent with
        // an empty bearer value.
        if (!Prefs.getAuthToken().isEmpty()) {
            requestBuilder.addHeader("Authorization", "Bearer " + Prefs.getAuthToken());
        }

        Response response = chain.proceed(requestBuilder.build());

        // Server time is stored only when the response has a parseable Date header, but device
        // time is saved on every response, so the two stored values can come from different
        // responses.
        Date serverDate = response.headers().getDate("Date");
        if (serverDate != null) {
            Prefs.setServerTime(serverDate.getTime());
        }
        Prefs.setDeviceTime(System.currentTimeMillis());

        return response;
    }

    private String getDeviceType() {
        return App.instance().getResources().getBoolean(R.bool.is_tablet) ? "tablet" : "phone";
    }
}
