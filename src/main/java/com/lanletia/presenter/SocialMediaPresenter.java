/*
 * Fetches social media links from a fixed backend URL and passes them to a view.
 * getSocialMediaLinks shows the loading state and then subscribes the request, which runs on the
 * io scheduler and delivers on the main thread. Each outcome hides the loading state first. The
 * response's success flag then decides whether the view gets the data or the server's error
 * message.
 */
package com.lanletia.presenter;

import com.lanletia.interfaces.SocialMediaView;
import com.lanletia.network.ApiEndpoint;
import com.lanletia.network.RetrofitClient;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class SocialMediaPresenter {
    private SocialMediaView socialMediaView;

    public SocialMediaPresenter(SocialMediaView socialMediaView) {
        this.socialMediaView = socialMediaView;
    }

    /**
     * Each call starts a new request and keeps no handle to it, so calls made in quick succession
     * can overlap.
     */
    public void getSocialMediaLinks() {
        socialMediaView.onShowSocialMediaLoading();
        getSocialMediaLink().subscribeWith(socialMediaObserver());
    }

    private Single<SocialMediaResponse> getSocialMediaLink() {
        return RetrofitClient.getRetrofitClient()
                .create(ApiEndpoint.class)
                .getSocialMediaLink("https://backend.example/api/social-media/staffmax")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private DisposableSingleObserver<SocialMediaResponse> socialMediaObserver(){
        return new DisposableSingleObserver<SocialMediaResponse>() {
            @Override
            public void onSuccess(SocialMediaResponse socialMediaResponse) {
                socialMediaView.onHideSocialMediaLoading();
                if (socialMediaResponse.getSuccess()) {
                    socialMediaView.onGetSocialMedia(socialMediaResponse.getData());
                } else {
                    socialMediaView.onSocialMediaError(socialMediaResponse.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                socialMediaView.onHideSocialMediaLoading();
                // Unlike a server-side failure, a transport or parsing failure forwards the raw
                // exception message, which may be null.
                socialMediaView.onSocialMediaError(e.getMessage());
            }
        };
    }

}
