/*
 * Fetches one page of a user's job applications from a remote endpoint and reports the outcome
 * through one of two callbacks. initApplicationStatus records the page number, builds the URL with
 * the stored language and subscribes; the request runs on the io scheduler and results arrive on
 * the main thread. A null or empty page becomes "no_application" on page "0" and "empty" on any
 * other page, which the fragment treats as the end of paging. Errors are passed on as the
 * exception's message.
 */
package com.lanletia.fragments.application_status;

import com.lanletia.AppController;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.network.ApiEndpoint;
import com.lanletia.network.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ApplicationStatusPresenter {

    private OnGetApplicationStatusListener callback;
    /**
     * Page of the latest request; the observer reads it to choose between the two empty messages,
     * so it is set before subscribing.
     */
    private String pageNum;

    public ApplicationStatusPresenter(OnGetApplicationStatusListener callback) {
        this.callback = callback;
    }

    public void initApplicationStatus(String pageNum,String email) {
        this.pageNum = pageNum;
        applicationStatusObservable(pageNum,email).subscribeWith(applicationStatusObserver());
    }

    private Observable<List<ApplicationStatusResponse>> applicationStatusObservable(String pageNum, String email) {
        PreferenceHelper prefHelper = AppController.getInstance().preferenceHelper;
        // Falls back to "en" unless a language preference has been stored.
        String langKey = "en";
        if(prefHelper.contains("language_key")){
            langKey = prefHelper.getString("language_key");
        }

        // Page number and email are path segments and the language a query parameter; page "2"
        // with no stored language ends in "/2/" + email + "?lang=en".
        String url = "https://jobs-api.example/job/applications/demo-agency/" + pageNum + "/" + email +"?lang="+langKey;

        return RetrofitClient.getRetrofitClient()
                .create(ApiEndpoint.class)
                .getApplicationStatus(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A fresh observer per request; its disposable is not kept, so a running request is not
     * cancelled from here.
     */
    private DisposableObserver<List<ApplicationStatusResponse>> applicationStatusObserver(){
        return new DisposableObserver<List<ApplicationStatusResponse>>() {

            @Override
            public void onNext(List<ApplicationStatusResponse> list) {
                if(list!=null && list.size()>0){
                    callback.onSuccessGetApplicationStatus(list);
                }else {
                    // In this branch the list is already null or empty, so only the page number
                    // decides which message is sent.
                    if(pageNum.equals("0") && (list==null || list.size()==0)){
                        callback.onFailedGetApplicationStatus("no_application");
                    }else {
                        callback.onFailedGetApplicationStatus("empty");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onFailedGetApplicationStatus(e.getMessage());
            }

            @Override
            public void onComplete() { }
        };
    }

    /**
     * Implemented by the fragment, which drives paging from these two callbacks.
     */
    public interface OnGetApplicationStatusListener {
        void onSuccessGetApplicationStatus(List<ApplicationStatusResponse> res);
        void onFailedGetApplicationStatus(String msg);
    }
}
