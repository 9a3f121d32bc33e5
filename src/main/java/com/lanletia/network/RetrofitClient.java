package com.lanletia.network;

import com.lanletia.BuildConfig;
import com.lanletia.helpers.RetrofitRequest;

import retrofit2.Retrofit;

/**
 * A Retrofit instance on BuildConfig.DOMAIN for the presenters that create ApiEndpoint themselves.
 */
public class RetrofitClient {

    private static Retrofit retrofit;

    /**
     * synchronized, so two first callers cannot build two instances; later calls return the same
     * one.
     */
    public static synchronized Retrofit getRetrofitClient() {
        if (retrofit == null) {
            retrofit = RetrofitRequest.build(BuildConfig.DOMAIN);
        }
        return retrofit;
    }
}
