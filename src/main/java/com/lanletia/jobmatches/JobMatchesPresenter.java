/*
 * Loads the current user's job matches and then their keywords through two chained Retrofit
 * requests, and hands both to a JobMatchesView. The constructor starts the first request at once.
 * Its success handler stores the job list, the match count and a tally of read jobs, then starts
 * the second request. That second request's success handler passes everything to the view. Loading
 * is shown once before the first request and hidden when either request fails or the second
 * succeeds.
 */
package com.lanletia.jobmatches;

import android.content.Context;

import com.lanletia.AppController;
import com.lanletia.models.User;
import com.lanletia.models.UserResponse;
import com.lanletia.network.ApiEndpoint;
import com.lanletia.network.RetrofitClient;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class JobMatchesPresenter {

    private JobMatchesView callback;
    private List<JobMatches> matches;
    /**
     * Starts at zero and is only ever incremented; each presenter sends its request once, so it
     * ends equal to the read jobs in that one response.
     */
    private int readCount = 0;
    private int matchCount;
    /**
     * Field initializers run before the constructor body, so the user is loaded before the
     * constructor builds the request path from its userID.
     */
    private User user = AppController.getInstance().getDBAccess().getUser();

    public JobMatchesPresenter(Context context, JobMatchesView callback) {
        this.callback = callback;
        // The receiver is built first and the argument second, so showLoading runs inside
        // getJobMatchListObserver before the subscription starts.
        getJobMatchListObservable().subscribeWith(getJobMatchListObserver());
    }

    private DisposableSingleObserver<JobMatchesResponse> getJobMatchListObserver() {
        callback.showLoading();
        return new DisposableSingleObserver<JobMatchesResponse>() {
            @Override
            public void onSuccess(JobMatchesResponse jobMatchesResponse) {
                matches = jobMatchesResponse.getJobs();
                matchCount = jobMatchesResponse.getMatchCount();
                // Counts the jobs flagged as read: for five jobs of which two report getRead()
                // true, readCount becomes 2.
                for(JobMatches jobMatches : jobMatchesResponse.getJobs()) {
                    if(jobMatches.getRead()) {
                        readCount++;
                    }
                }
                // The keyword request starts only here, so matches and matchCount are already set
                // when its success handler reads them.
                getKeywordsObservable().subscribeWith(getKeywordsObserver());
            }

            @Override
            public void onError(Throwable e) {
                callback.hideLoading();
            }
        };
    }

    private DisposableSingleObserver<UserResponse> getKeywordsObserver() {
        return new DisposableSingleObserver<UserResponse>() {
            @Override
            public void onSuccess(UserResponse userResponse) {
                callback.hideLoading();

                List<String> keywords = userResponse.getMemberItem().getKeywords();
                // The cast requires getKeywords() to return an ArrayList at runtime; any other
                // List type would throw ClassCastException here.
                callback.onSuccessRequest(matches, (ArrayList<String>) keywords, matchCount, readCount);
            }

            @Override
            public void onError(Throwable e) {
                callback.hideLoading();
            }
        };
    }

    private Single<JobMatchesResponse> getJobMatchListObservable() {
        // Both requests run on the io scheduler and deliver on the Android main thread, so the
        // observers may touch the view directly.
        return RetrofitClient.getRetrofitClient().create(ApiEndpoint.class).getJobMatchList("app/user/matches/" + user.userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Single<UserResponse> getKeywordsObservable() {
        return RetrofitClient.getRetrofitClient().create(ApiEndpoint.class).getKeyWordCount("app/user/info/" + user.userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public interface JobMatchesView {
        void showLoading();
        void hideLoading();
        void onSuccessRequest(List<JobMatches> matches, ArrayList<String> keywordCount, int jobCount, int readCount);
    }

}
