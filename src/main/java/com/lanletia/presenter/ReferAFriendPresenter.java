/*
 * Sends one referral to the backend as soon as the presenter is constructed, and reports the
 * result to a view callback. The constructor stores the referral model and the callback, turns the
 * job flag into 1 or 0, and then picks the email endpoint or the SMS endpoint. Both requests send
 * the same fields, run on the io scheduler and deliver on the main thread. They share one observer
 * that shows loading when it is built, hides loading on either outcome, and forwards either the
 * response data or an error message.
 */
package com.lanletia.presenter;

import android.content.Context;

import com.lanletia.R;
import com.lanletia.interfaces.ReferAFriendView;
import com.lanletia.models.ReferAFriend;
import com.lanletia.network.ApiEndpoint;
import com.lanletia.network.RetrofitClient;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class ReferAFriendPresenter {
    private Context context;
    private ReferAFriendView callback;
    private ReferAFriend ref;
    /**
     * Job flag sent to both endpoints as the integer 1 or 0.
     */
    private int is_job;

    public ReferAFriendPresenter(Context context,boolean isFromEmail, boolean isJobReferFriend, ReferAFriend referAFriend, ReferAFriendView callback) {
        this.context = context;
        this.ref = referAFriend;
        this.callback = callback;
        if(isJobReferFriend)
            is_job = 1;
        else
            is_job = 0;
        // Constructing the presenter fires the request at once, and the subscription is not kept,
        // so nothing here can cancel it later.
        if(isFromEmail){
            referFriendEmailObservable().subscribeWith(referFriendObserver());
        }else{
            referFriendPhoneObservable().subscribeWith(referFriendObserver());
        }
    }


    /**
     * Referral sent by email
     */
    private Single<ReferAFriendResponse> referFriendEmailObservable(){
        return RetrofitClient.getRetrofitClient()
                .create(ApiEndpoint.class)
                .referAFriendEmail("https://backend.example/api/refer-now",ref.getFirstName(),ref.getLastName(),ref.getReferalFirstName(),ref.getReferalLastName(),ref.getEmail(),ref.getPhone(),ref.getJobId(),ref.getCompanyId(),ref.getUserId(),ref.getUserEmail(),is_job)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Referral sent by SMS
     */
    private Single<ReferAFriendResponse> referFriendPhoneObservable(){
        return RetrofitClient.getRetrofitClient()
                .create(ApiEndpoint.class)
                .referAFriendSms("https://backend.example/api/refer-now/sms",ref.getFirstName(),ref.getLastName(),ref.getReferalFirstName(),ref.getReferalLastName(),ref.getEmail(),ref.getPhone(),ref.getJobId(),ref.getCompanyId(),ref.getUserId(),ref.getUserEmail(),is_job)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Loading is shown when the observer is built, which is just before the request is subscribed;
     * both onSuccess and onError hide it again.
     */
    private DisposableSingleObserver<ReferAFriendResponse> referFriendObserver() {
        callback.onShowLoading();
        return new DisposableSingleObserver<ReferAFriendResponse>() {
            @Override
            public void onSuccess(ReferAFriendResponse res) {
                callback.onHideLoading();
                // A reply the server marks as unsuccessful still arrives here rather than in
                // onError, and its own error text is passed to the view.
                if (res.getSuccess()) {
                    callback.isSuccessRefer(true,res.getData());
                } else {
                    callback.onErrorRefer(res.getErrorMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onHideLoading();
                // Network or parsing failures show a generic localized message instead of the
                // exception text.
                callback.onErrorRefer(context.getString(R.string.something_went_wrong));
            }

        };
    }

}
