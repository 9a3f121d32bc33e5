package com.lanletia.helpers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanletia.AppController;
import com.lanletia.BuildConfig;
import com.lanletia.network.ApiEndpoint;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared Retrofit client of the presenters. A custom base URL, once set, stays for later calls.
 */
public class RetrofitRequest {

    private static RetrofitRequest instance;
    private ApiEndpoint api;

    private RetrofitRequest() {
        setCustomBaseUrl(BuildConfig.DOMAIN);
    }

    public static synchronized RetrofitRequest getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitRequest();
        }
        return instance;
    }

    public ApiEndpoint getApi() {
        return api;
    }

    public void setCustomBaseUrl(String baseUrl) {
        api = build(baseUrl).create(ApiEndpoint.class);
    }

    /** Callbacks are delivered on the main thread, as the screens that receive them expect. */
    public static Retrofit build(String baseUrl) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(AppController.getInstance().getMyHttpClient())
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
