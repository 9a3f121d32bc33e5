/*
 * Fetches job data from the backend with RxJava and hands the results to a JobView or to a search
 * listener. The dashboard counts run as a chain in which each success callback starts the next
 * request: first the total count, then the jobs new since dateMillis, then the match count for the
 * stored user, then the user's keyword list. After the last step, all four numbers go to
 * onSuccessRequest together. Listing pages are fetched one after another, with each page's
 * observer requesting the next page, and every page is stored in the local database before it is
 * shown. Searches send a form body and turn the results into Job objects for OnSearchJobListener.
 * Every request runs on the io scheduler and delivers on the main thread, so callbacks can touch
 * the view directly.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.MainActivity;
import com.lanletia.interfaces.JobView;
import com.lanletia.models.Job;
import com.lanletia.models.JobCount;
import com.lanletia.models.User;
import com.lanletia.models.UserResponse;
import com.lanletia.network.ApiEndpoint;
import com.lanletia.network.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JobPresenter {
    /**
     * PAGE is the next page to request; each getJobs call sets it to the start page it is given.
     */
    private int PAGE = 0;
    /**
     * Number of pages in the listing. The page whose index equals NO_OF_PAGES - 1 is flagged as
     * the last one, and no further request is made once PAGE reaches NO_OF_PAGES.
     */
    private int NO_OF_PAGES = 0;
    /**
     * These three counts are filled in one by one as the count chain advances, and they are only
     * read together in keyWordObserver, where they go to onSuccessRequest.
     */
    private int newJobsCount = 0;
    private int totalJobCount = 0;
    private int matchCount = 0;
    /**
     * jobSearchObserver compares this with 1 to decide whether to compute the page total, then
     * advances it by one.
     */
    private int searchJobPage; //Store current page
    /**
     * Results per search page; it is sent as per_page and also used as the divisor for the total
     * page count.
     */
    private int searchJobPerPage = 10;
    /**
     * Loaded from the local database at construction; its userID becomes the last segment of the
     * match-count and keyword endpoints.
     */
    private User user;
    private JobView jobView;
    private Context context;

    private JobPresenter.OnSearchJobListener searchJobListener;
    private long dateMillis;

    /**
     * This constructor leaves jobView null, so an instance built this way suits only searching,
     * because checkJobCount and getJobs both call into jobView.
     */
    public JobPresenter(Context context, long dateMillis) {
        this.context = context;
        this.dateMillis = dateMillis;
        user = AppController.getInstance().getDBAccess().getUser();

    }

    public JobPresenter(Context context, JobView JobView, long dateMillis) {
        this.context = context;
        this.jobView = JobView;
        this.dateMillis = dateMillis;
        user = AppController.getInstance().getDBAccess().getUser();
    }

    /**
     * Starts the count chain. Loading is shown when the first observer is built, and the result
     * arrives through onSuccessRequest only after four requests have succeeded in turn.
     */
    public void checkJobCount() {
        getJobCountObservable().subscribeWith(jobCountObserver());
    }
    private void checkNewJobs() {
        checkNewJobsObservable().subscribeWith(checkNewJobObserver());
    }
    private void getMatchCount() {
        getMatchCountObservable().subscribeWith(matchCountObserver());
    }
    private void getKeyWordCount() {
        getKeywordCountObservable().subscribeWith(keyWordObserver());
    }
    private void getJobList(int page) {
        getJobsObservable("jobs/democompany/" + page).subscribeWith(jobsObserver());
    }

    public void setOnSearchJobListener(JobPresenter.OnSearchJobListener onSearchJobListener) {
        this.searchJobListener = onSearchJobListener;
    }

    /**
     * Stores the requested page for the observer and sends keywords, page and per_page, adding
     * location only when it is non-empty. searchJobListener must be set first, because the
     * observer calls it without a null check.
     */
    public void searchJobs(String keyword, String location, int page) {

        this.searchJobPage = page;

        HashMap<String, String> body = new HashMap<>();
        body.put("keywords", keyword);
        body.put("page", String.valueOf(page));
        body.put("per_page", String.valueOf(this.searchJobPerPage));

        if (!location.isEmpty()) {
            body.put("location", location);
        }

        getJobSearchObservable(body).subscribeWith(jobSearchObserver());
    }


    /**
     * Resets paging and fetches the given page. For example, getJobs(0, 3) loads pages 0, 1 and 2
     * in turn and flags page 2 as the last.
     */
    public void getJobs(int page, int totalPages) {
        this.NO_OF_PAGES = totalPages;
        this.PAGE = page;
        getJobList(page);
    }



    /**
     * Stores the count of new jobs, then moves on to the match count request.
     */
    private DisposableSingleObserver<JobCount> checkNewJobObserver() {
        return new DisposableSingleObserver<JobCount>() {

            @Override
            public void onSuccess(@NonNull JobCount jobCount) {
                newJobsCount = jobCount.getJobCount();
                getMatchCount();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                jobView.removeLoading();
                jobView.onFailure(e.getMessage());
            }
        };
    }

    /**
     * Shows loading as soon as the observer is built, which is before the request is subscribed. A
     * success stores the total and starts the new-jobs step; an error hides loading and ends the
     * chain with onFailure.
     */
    private DisposableSingleObserver<JobCount> jobCountObserver() {
        jobView.showLoading();
        return new DisposableSingleObserver<JobCount>() {

            @Override
            public void onSuccess(@NonNull JobCount jobCount) {
                totalJobCount = jobCount.getTotal();
                checkNewJobs();
            }


            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                jobView.removeLoading();
                jobView.onFailure(e.getMessage());
            }
        };
    }

    private DisposableSingleObserver<JobCount> matchCountObserver() {
        return new DisposableSingleObserver<JobCount>() {

            @Override
            public void onSuccess(@NonNull JobCount jobCount) {
                matchCount = jobCount.getMatchCount();
                getKeyWordCount();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // When the stored user has an empty ID, loading is hidden and the view gets
                // onUserIDisEmpty. Any other error passes its message to onFailure.
                if (user.userID.equals("")) {
                    jobView.removeLoading();
                    jobView.onUserIDisEmpty();
                } else {
                    jobView.onFailure(e.getMessage());
                }
            }
        };
    }

    private DisposableSingleObserver<UserResponse> keyWordObserver() {
        return new DisposableSingleObserver<UserResponse>() {

            @Override
            public void onSuccess(@NonNull UserResponse user) {
                if (user.getSuccess()) {
                    int keywordCount = (user.getMemberItem().getKeywords() != null) ? user.getMemberItem().getKeywords().size() : 0;
                    jobView.onSuccessRequest(totalJobCount, newJobsCount, matchCount, keywordCount);
                } else {
                    jobView.onFailure("Something went wrong on the server.");
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                jobView.removeLoading();
                jobView.onFailure(e.getMessage());
            }
        };
    }

    /**
     * A new observer is built for each page request, and loading is shown only when PAGE is 0, so
     * later pages in the sequence don't show it again.
     */
    private DisposableObserver<List<Job>> jobsObserver() {
        if (PAGE == 0) {
            jobView.showLoading();
        }
        return new DisposableObserver<List<Job>>() {
            @Override
            public void onNext(List<Job> jobs) {
                MainActivity.isJobListRequesting = true;
                // The cast requires the emitted list to be an ArrayList.
                AppController.getInstance().getDBAccess().storeJobList((ArrayList<Job>) jobs);
                // Only the page whose index is NO_OF_PAGES - 1 is flagged as last, and it clears
                // the requesting flag. With NO_OF_PAGES at 0, no page matches: PAGE becomes 1 and
                // no further request is made.
                if (PAGE == NO_OF_PAGES - 1) {
                    jobView.updateJobDisplay(jobs, true, PAGE);
                    MainActivity.isJobListRequesting = false;
                } else {
                    jobView.updateJobDisplay(jobs, false, PAGE);
                }
                // PAGE advances before the check. With NO_OF_PAGES at 3, the response for page 1
                // sets PAGE to 2 and requests page 2; the response for page 2 sets PAGE to 3 and
                // the sequence stops.
                PAGE++;
                if (NO_OF_PAGES > PAGE) {
                    getJobList(PAGE);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                jobView.removeLoading();
                jobView.onFailure(e.getMessage());
            }

            // Runs at the end of each page's own request, not once for the whole sequence.
            @Override
            public void onComplete() {
                jobView.removeLoading();
            }
        };
    }

    /**
     * Each of these builders passes a path string to an ApiEndpoint method and does its network
     * work on the io scheduler, delivering the result on the main thread.
     */
    private Single<UserResponse> getKeywordCountObservable() {
        String endPoint = "app/user/info/" + user.userID;
        return RetrofitClient
                .getRetrofitClient().create(ApiEndpoint.class)
                .getKeyWordCount(endPoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Single<JobCount> getMatchCountObservable() {
        String endPoint = "app/user/matches/" + user.userID;
        return RetrofitClient
                .getRetrofitClient().create(ApiEndpoint.class)
                .getMatchCount(endPoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Single<JobCount> checkNewJobsObservable() {
        // dateMillis, taken from the constructor, is the last path segment.
        String endPoint = "app/jobs/isnew/democompany/" + dateMillis;
        return RetrofitClient
                .getRetrofitClient().create(ApiEndpoint.class)
                .checkNewJobs(endPoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Single<JobCount> getJobCountObservable() {
        return RetrofitClient
                .getRetrofitClient().create(ApiEndpoint.class)
                .getJobCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    private Observable<List<Job>> getJobsObservable(String endPoint) {
        return RetrofitClient
                .getRetrofitClient().create(ApiEndpoint.class)
                .getJobs(endPoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the body map to a fixed search endpoint.
     */
    private Single<JobSearchResponse> getJobSearchObservable(HashMap<String, String> body) {
        return RetrofitClient
                .getRetrofitClient().create(ApiEndpoint.class)
                .getSearchJobs("api/ats/recruitmilitary", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private DisposableSingleObserver<JobSearchResponse> jobSearchObserver() {
        return new DisposableSingleObserver<JobSearchResponse>() {

            @Override
            public void onSuccess(@NonNull JobSearchResponse res) {

                if (res.getSuccess()) {
                    double totalPage = 0;

                    JobSearchData data = res.getData();

                    // Only the response for page 1 computes totalPage; for example, 25 results at
                    // 10 per page gives 2.5. Responses for later pages report 0.
                    if (searchJobPage == 1) {
                        totalPage = (double) data.getTotal() / searchJobPerPage;
                    }

                    searchJobPage += 1;

                    // Copies the returned list and maps each result to a Job, setting its id,
                    // title, description, apply link, posting time and location.
                    List<JobSearch> list = new ArrayList<>(res.getData().getJobList());


                    List<Job> jobList = new ArrayList<>();


                    for (JobSearch jobSearch : list) {
                        Job job = new Job();
                        job.setId(jobSearch.getId());
                        job.setJobTitle(jobSearch.getTitle());
                        job.setJobDesc(jobSearch.getDescription());
                        job.setApplyLink(jobSearch.getUrl());
                        job.setCreatedAt(jobSearch.getPostedAt());
                        job.setJobLocation(jobSearch.getLocation());

                        jobList.add(job);
                    }


                    Log.d("search_job", "Success getting job");

                    searchJobListener.onSearchJobResults(jobList, totalPage, data.getTotal());
                } else {
                    Log.d("search_job", "response false");
                    searchJobListener.onFailedSearchJob("Something went wrong while searching.");
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

                Log.d("search_job", "response error");

                searchJobListener.onFailedSearchJob(e.getMessage());
            }
        };
    }

    /**
     * Receives the converted results, or a message when the response reports no success or the
     * request fails.
     */
    public interface OnSearchJobListener {
        void onSearchJobResults(List<Job> jobList, double totalPage, int total);

        void onFailedSearchJob(String message);
    }
}
