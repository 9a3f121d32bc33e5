/*
 * Fetches the date configuration and the application-status flag with RxJava as soon as the object
 * is constructed, then forwards either the result or the error message to the view. The request
 * runs on the io scheduler, and results arrive on the Android main thread.
 */
package com.lanletia.presenter;

import com.lanletia.interfaces.DateConfigView;
import com.lanletia.network.ApiEndpoint;
import com.lanletia.network.RetrofitClient;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class DateConfigPresenter {

    DateConfigView dateConfigView;

    public DateConfigPresenter(DateConfigView dateConfigView) {

        // The view must be assigned before subscribing, because both observer callbacks read this
        // field.
        this.dateConfigView = dateConfigView;

        getDateConfig()
                .subscribeWith(dateConfigObserver());
    }

    private Single<DateConfigResponse> getDateConfig() {

        // subscribeOn moves the network call onto the io pool. observeOn delivers callbacks on the
        // main thread, where the view may update UI.
        return RetrofitClient.getRetrofitClient()
                .create(ApiEndpoint.class)
                .getDateConfig("http://api.example/api/date_config/staffmax")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private DisposableSingleObserver<DateConfigResponse> dateConfigObserver() {
        return new DisposableSingleObserver<DateConfigResponse>() {
            @Override
            public void onSuccess(DateConfigResponse value) {
                // getDateConfig may be null if date_config is absent from the reply.
                dateConfigView.onGetDateConfig(value.getDateConfig(), value.isShowApplicationStatus());
            }

            @Override
            public void onError(Throwable e) {
                dateConfigView.onFailedGetDateConfig(e.getMessage());
            }
        };
    }
}
