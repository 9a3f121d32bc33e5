/*
 * Fetches the company's job submission settings in the saved language and gives the listener the
 * submission together with an external link. The request is sent from the constructor, so creating
 * an instance is the whole call. Without a network connection, the listener gets the no-internet
 * message and nothing is sent.
 */
package com.lanletia.presenter;

import android.content.Context;

import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.JobSubmission;
import com.lanletia.models.JobSubmissionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobSubmissionPresenter {


    public interface OnJobSubmissionListener {
        void onSuccessGetJobSubmission(JobSubmission jobSubmission, String externalLink);

        void onFailedGetJobSubmission(String message);
    }

    public JobSubmissionPresenter(Context context, String email, OnJobSubmissionListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetJobSubmission(context.getString(R.string.no_internet_connection));
            return;
        }

        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);

        // Falls back to "en" when no language has been saved.
        String lang = "en";
        if (preferenceHelper.contains("language_key")) {
            lang = preferenceHelper.getString("language_key");
        }

        RetrofitRequest api = RetrofitRequest.getInstance(context);
        // Sets the base address on the request helper before the API object is taken from it.
        api.setCustomBaseUrl("https://backend.example/");

        api.getApi().getJobSubmission("democompany", lang)
                .enqueue(new Callback<JobSubmissionResponse>() {
                    @Override
                    public void onResponse(Call<JobSubmissionResponse> call, Response<JobSubmissionResponse> res) {
                        // Success needs status 200, a non-null body and a true success flag;
                        // anything else reports the generic error string. A transport failure
                        // passes the throwable's message instead.
                        if (res.code() == 200 && res.body() != null && res.body().getSuccess()) {
                            JobSubmission jobSubmission = res.body().getData();

                            String externalAPI;
                            // The link is the URL with the token appended when the token is
                            // non-empty, otherwise the URL alone. A non-empty email then replaces
                            // it entirely with a job-submissions path ending in that email.
                            if (!jobSubmission.getToken().isEmpty()) {
                                externalAPI = jobSubmission.getUrl() + jobSubmission.getToken();
                            } else {
                                externalAPI = jobSubmission.getUrl();
                            }

                            if (email != null && !email.isEmpty()) {
                                externalAPI = "https://backend.example/job-submissions/democompany/" + email;
                            }

                            listener.onSuccessGetJobSubmission(jobSubmission, externalAPI);
                        } else {
                            listener.onFailedGetJobSubmission(context.getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<JobSubmissionResponse> call, Throwable t) {
                        listener.onFailedGetJobSubmission(t.getMessage());
                    }
                });
    }
}
