/*
 * Loads the notification messages for one user with RxJava and reports them to a MessagesView.
 * Loading is shown when the request starts and hidden on every outcome before the view is told the
 * result. The request runs on the io scheduler and the callbacks arrive on the main thread.
 */
package com.lanletia.presenter;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.interfaces.MessagesView;
import com.lanletia.messages.MessagesResponse;
import com.lanletia.network.ApiEndpoint;
import com.lanletia.network.RetrofitClient;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class MessagePresenter {

    private String userId;
    private MessagesView callback;

    public MessagePresenter(String userId, MessagesView callback){
        this.userId = userId;
        this.callback = callback;
    }

    public void getMessage(){
        getMessageObservable().subscribeWith(getMessageObserver());
    }

    private DisposableSingleObserver<MessagesResponse> getMessageObserver() {
        // Loading is shown when the observer is built, before the request is subscribed. Both
        // outcomes hide it before reporting.
        callback.onShowLoading();
        return new DisposableSingleObserver<MessagesResponse>() {

            @Override
            public void onSuccess(@NonNull MessagesResponse messagesResponse) {
                callback.onHideLoading();
                // A response whose success flag is false is reported with the no-messages-found
                // string, not an error text.
                if(messagesResponse.getSuccess()){
                    callback.onGetMessages(messagesResponse.getData());
                }else{
                    callback.onFailedResponse(AppController.getInstance().getString(R.string.no_message_found));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                callback.onHideLoading();
                callback.onFailedResponse(e.getMessage());
            }
        };
    }

    private Single<MessagesResponse> getMessageObservable() {
        // The endpoint is a full address made from a fixed base plus the user ID, and getMessages
        // receives it whole.
        String baseUrl = "http://backend.example/";
        String endPoint = baseUrl+"api/notifications/"+userId;
        return RetrofitClient
                .getRetrofitClient().create(ApiEndpoint.class)
                .getMessages(endPoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
