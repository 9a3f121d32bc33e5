package com.lanletia.helpers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanletia.AppController;
import com.lanletia.BuildConfig;
import com.lanletia.network.ApiEndpoint;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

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
            // The first call builds the client for BuildConfig.DOMAIN.
            instance = new RetrofitRequest();
        }
        return instance;
    }

    public ApiEndpoint getApi() {
        return api;
    }

    public void setCustomBaseUrl(String baseUrl) {
        // This replaces the endpoint for every caller of the singleton. Callers that kept the old
        // ApiEndpoint keep the old URL. Retrofit rejects a base URL whose path does not end in
        // "/".
        api = build(baseUrl).create(ApiEndpoint.class);
    }

    /** The fields of a JSON error body, e.g. its "message"; throws when the body is no flat JSON object. */
    public HashMap<String, String> getErrorMsg(ResponseBody errorBody) throws IOException {
        // string() consumes the body, so it can be read once only. An empty body gives null.
        return new Gson().fromJson(errorBody.string(), new TypeToken<HashMap<String, String>>() {}.getType());
    }

    /** Callbacks are delivered on the main thread, as the screens that receive them expect. */
    public static Retrofit build(String baseUrl) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The executor applies to Call callbacks; Rx streams from the call adapter need their own
        // observeOn for the main thread.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(AppController.getInstance().getMyHttpClient())
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
