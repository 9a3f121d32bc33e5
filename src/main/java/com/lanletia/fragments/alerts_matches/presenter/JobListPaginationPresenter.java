/*
 * Sends job requests through Retrofit. callJobList runs a job search, callJobMatchToRead marks a
 * match as read, and callJobMatchCount fetches match and unread counts per key. Each method first
 * checks the network: without one it reports a no-internet message straight to the failure
 * callback and sends nothing. Otherwise it enqueues the request and reports the result later.
 * callJobList reports through the listener stored by either setter, so a setter must run before
 * it, while the other two methods take their listener as an argument. For job searches that are
 * not alert requests, each result is copied into a Job, marked as applied from local records, and
 * stored in the local database before the list is handed back.
 */
package com.lanletia.fragments.alerts_matches.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.Contact;
import com.lanletia.models.Job;
import com.lanletia.models.JobAlert;
import com.lanletia.models.JobApplied;
import com.lanletia.models.JobCountUnread;
import com.lanletia.models.JobSearchBody;
import com.lanletia.models.JobSearchIn;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobListPaginationPresenter {
    private Context context;
    /**
     * There is one shared slot for callJobList's callbacks; whichever setter runs last decides who
     * receives results.
     */
    private OnGetJobAlertsListener jobAlertsListener;

    /**
     * onSuccessGetJobAlerts receives the raw response when isJobAlerts is true. Otherwise
     * onSuccessGetJobs receives the converted jobs, the raw response and the matchesJob argument
     * passed back unchanged.
     */
    public interface OnGetJobAlertsListener {
        void onSuccessGetJobAlerts(JobAlertResponse jobAlertResponse);

        void onSuccessGetJobs(List<Job> jobs, JobAlertResponse jobAlertResponse, JobCountUnread matchesJob);

        void onFailedGetJobAlerts(String errorMsg);
    }
    public interface OnGetJobMatchesListener {
        void onSuccessGetMatches(JobAlertResponse jobAlertResponse);

        void onFailedGetMatches(String errorMsg);
    }
    public interface OnSetJobMatchToReadListener {
        void onSuccessSetJobMatchToRead();

        void onFailedSetJobMatchToRead(String errorMsg);
    }
    public interface OnJobMatchesCountListener {
        void onSuccessGetJobMatchCount(List<JobCountUnread> jobCountUnreads);

        void onFailedGetJobMatchCount(String errorMsg);
    }

    public JobListPaginationPresenter(Context context) {
        this.context = context;
    }

    public void setOnGetJobAlertListener(OnGetJobAlertsListener jobAlertListener) {
        this.jobAlertsListener = jobAlertListener;
    }
    /**
     * Stores into the same field as setOnGetJobAlertListener, so the two setters are
     * interchangeable.
     */
    public void setOnGetHasKeyMatchListener(OnGetJobAlertsListener jobAlertsListener) {
        this.jobAlertsListener = jobAlertsListener;
    }

    /**
     * jobSearchBody is changed in place: location state, user email and default search fields are
     * written into it before it is sent.
     */
    public void callJobList(JobCountUnread matchesJob, JobSearchBody jobSearchBody, final boolean isJobAlerts) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            // This failure is reported synchronously, before callJobList returns, and no request
            // is made.
            jobAlertsListener.onFailedGetJobAlerts(context.getString(R.string.no_internet_connection));
        } else {
            // The state is overwritten only when the nearest-office rule applies; otherwise
            // whatever state the caller set is kept.
            String nearestOfficeState = nearestOfficeState();
            if (nearestOfficeState != null)
                jobSearchBody.setLocationState(nearestOfficeState);

            User user = AppController.getInstance().getDBAccess().getUser();
            if (user != null && user.getEmail() != null) {
                jobSearchBody.setUserEmail(user.getEmail());
            } else {
                // With no stored user or no email, an empty string is sent rather than leaving the
                // field unset.
                jobSearchBody.setUserEmail("");
            }

            // When the caller gave no search fields, the search covers title, reference, city,
            // description and state; a JobSearchIn the caller supplied is kept as it is.
            if (jobSearchBody.getJobSearchIn() == null) {
                JobSearchIn jobSearchIn = new JobSearchIn();
                jobSearchIn.setTitle(true);
                jobSearchIn.setReference(true);
                jobSearchIn.setCity(true);
                jobSearchIn.setDescription(true);
                jobSearchIn.setState(true);
                jobSearchBody.setJobSearchIn(jobSearchIn);
            }

            Log.d("main_act", "callJobList: REQUESTING FOR JOB SEARCH!!!!!");

            RetrofitRequest.getInstance(context).getApi().searchJobs(jobSearchBody)
                    .enqueue(new Callback<JobAlertResponse>() {
                        @Override
                        public void onResponse(Call<JobAlertResponse> call, Response<JobAlertResponse> response) {
                            // Only a 200 status with a body counts as success; every other
                            // response, including other 2xx codes, reports something_went_wrong.
                            if (response.code() == 200 && response.body() != null) {
                                if (isJobAlerts) {
                                    jobAlertsListener.onSuccessGetJobAlerts(response.body());
                                } else {
                                    // The converted list stays empty when the response has no jobs
                                    // or a null list, and onSuccessGetJobs is still called with
                                    // it.
                                    List<Job> jobs = new ArrayList<>();
                                    if (response.body().getJobs() != null) {
                                        if (response.body().getJobs().size() > 0) {
                                            for (int i = 0; i < response.body().getJobs().size(); i++) {
                                                // Each item in the response's job list must be a
                                                // JobAlert for this cast to succeed; items are
                                                // processed in response order.
                                                JobAlert jobAlert = (JobAlert) response.body().getJobs().get(i);
                                                Job job = new Job();
                                                job.setVideoTitle(jobAlert.getVideoTitle());
                                                job.setVideoUrl(jobAlert.getVideoUrl());
                                                job.setOriginalVideoFileName(jobAlert.getOriginalVideoFileName());
                                                job.setVideoFileName(jobAlert.getVideoFileName());
                                                job.setId(jobAlert.getId());
                                                job.set_id(jobAlert.get_id());
                                                job.setJobTitle(jobAlert.getJobTitle());
                                                job.setJobDesc(jobAlert.getJobDesc());
                                                // The combined location puts the state first and
                                                // then the city, for example state "TX" and city
                                                // "Austin" give "TX, Austin".
                                                job.setJobLocation(jobAlert.getJobsstate() + ", " + jobAlert.getJobscity());
                                                job.setJobCity(jobAlert.getJobscity());
                                                job.setJobState(jobAlert.getJobsstate());
                                                job.setApplyLink(jobAlert.getApplyLink());
                                                job.setCreatedAt(jobAlert.getCreatedAt());
                                                job.setJobCategory(jobAlert.getJobCategory());
                                                job.setDateEnterString(jobAlert.getDateenterStrg());
                                                job.setLastModified(jobAlert.getLastmodified());
                                                job.setLastModifiedAts(jobAlert.getLastmodifiedATS());
                                                // The date setting is read from preferences for
                                                // every job, so all jobs in one response carry the
                                                // same value.
                                                job.setDateConfig(PreferenceHelper.getInstance(context).getString("job_list_date_config"));
                                                job.setRead(jobAlert.isRead());
                                                job.setReference(jobAlert.getReference());
                                                job.setApplied(jobAlert.isApplied());
                                                job.setEmail(jobAlert.getEmail());
                                                job.setContactNumber(jobAlert.getContactNumber());
                                                job.setDivision(jobAlert.getDivision());
                                                job.setJobEmploymentTerm(jobAlert.getEmploymentTerm());
                                                // check if job had already applied
                                                List<JobApplied> jobAppliedList = AppController.getInstance().getDBAccess().getJobApplied();
                                                if (jobAppliedList != null && jobAppliedList.size() > 0) {
                                                    for (JobApplied jobApplied : jobAppliedList) {
                                                        if (jobApplied.getJobId().equals(job.getId())) {
                                                            // The flag is stored as the string "true", which is
                                                            // what the row holder tests. If several records
                                                            // share this job's ID, the date from the last one is
                                                            // kept.
                                                            job.setJobApplied("true");
                                                            job.setDateApplied(jobApplied.getApplyDate());
                                                        }
                                                    }
                                                }
                                                jobs.add(job);
                                                // Every converted job is stored in the local
                                                // database before the listener hears about the list.
                                                AppController.getInstance().getDBAccess().storeJobs(job);
                                            }
                                        }
                                    }

                                    jobAlertsListener.onSuccessGetJobs(jobs, response.body(), matchesJob);
                                }
                            } else {
                                jobAlertsListener.onFailedGetJobAlerts(context.getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<JobAlertResponse> call, Throwable t) {
                            // Network or conversion errors pass the throwable's message, which may
                            // be null.
                            jobAlertsListener.onFailedGetJobAlerts(t.getMessage());
                        }
                    });
        }
    }


    public void callJobMatchToRead(String userId,
                                   String jobId,
                                   final OnSetJobMatchToReadListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedSetJobMatchToRead(context.getString(R.string.no_internet_connection));
        } else {
            RetrofitRequest.getInstance(context).getApi().setJobAsRead(userId, jobId)
                    .enqueue(new Callback<SuccessResponse>() {
                        @Override
                        public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                            // Besides a 200 status and a body, the server must also report
                            // success; anything else falls to the generic message.
                            if (response.code() == 200 && response.body() != null && response.body().isSuccess()) {
                                listener.onSuccessSetJobMatchToRead();
                            } else {
                                listener.onFailedSetJobMatchToRead(context.getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<SuccessResponse> call, Throwable t) {
                            // The failure text is prefixed so this call's errors can be told apart
                            // from the others.
                            listener.onFailedSetJobMatchToRead("Set job to read = " + t.getMessage());
                        }
                    });
        }
    }

    /** The nearest office's state when the job lists are limited to it, else null. */
    public String nearestOfficeState() {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        // The selected office's contact is looked up before the flags are checked, even when the
        // method then returns null.
        String officeCode = preferenceHelper.getString("selected_nearest_office");
        Contact contact = AppController.getInstance().getDBAccess().getSelectedContact(officeCode);

        // When IS_SHOW_NEAREST_JOB is stored, it and nearest_office must both be true; when it is
        // absent, nearest_office alone decides. For example, IS_SHOW_NEAREST_JOB false with
        // nearest_office true gives null.
        if (preferenceHelper.contains("IS_SHOW_NEAREST_JOB")) {
            if (preferenceHelper.getBoolean("IS_SHOW_NEAREST_JOB") && preferenceHelper.getBoolean("nearest_office"))
                return contact.getState();

        } else {
            if (preferenceHelper.getBoolean("nearest_office"))
                return contact.getState();
        }
        return null;
    }

    /**
     * The raw Callback leaves the body untyped, so it is written back to JSON with Gson and read
     * again with org.json. The keys that are read must therefore match the names Gson writes.
     */
    public void callJobMatchCount(JobMatchListBody jobMatchListBody, final OnJobMatchesCountListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetJobMatchCount(context.getString(R.string.no_internet_connection));
        } else {
            RetrofitRequest.getInstance(context).getApi().getMatchesCount(jobMatchListBody)
                    .enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            if (response.code() == 200 && response.body() != null) {
                                String data = new Gson().toJson(response.body());
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    // A missing "success" key throws JSONException, which is
                                    // caught below and reported with the exception's message.
                                    boolean isSuccess = jsonObject.getBoolean("success");
                                    if (isSuccess) {
                                        // "data" is expected to be an object whose values are
                                        // objects, each keyed by a name such as an alert key.
                                        JSONObject dataObj = jsonObject.getJSONObject("data");
                                        List<JobCountUnread> jobCountUnreads = new ArrayList<>();
                                        // names() is null when the data object has no keys
                                        JSONArray keys = dataObj.names();
                                        for (int i = 0; keys != null && i < keys.length(); i++) {
                                            String key = keys.getString(i);
                                            JSONObject countObj = dataObj.getJSONObject(key);
                                            // optInt returns 0 for a missing count or unread, so
                                            // {"a":{"count":3}} becomes JobCountUnread("a", 3, 0).
                                            int count = countObj.optInt("count");
                                            int unread = countObj.optInt("unread");
                                            JobCountUnread jobCountUnread = new JobCountUnread(key, count, unread);
                                            jobCountUnreads.add(jobCountUnread);
                                        }
                                        // The list may be empty when "data" has no keys, and it is
                                        // still reported as a success.
                                        listener.onSuccessGetJobMatchCount(jobCountUnreads);
                                    } else {
                                        // Only the first error's msg is reported; an empty or
                                        // missing errors array throws JSONException, which is
                                        // caught below.
                                        JSONArray errors = jsonObject.getJSONArray("errors");
                                        JSONObject object = errors.getJSONObject(0);
                                        String msg = object.getString("msg");
                                        listener.onFailedGetJobMatchCount(msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    listener.onFailedGetJobMatchCount(e.getMessage());
                                }

                            } else {
                                // Any status other than 200, or an empty body, reports the generic
                                // something_went_wrong message.
                                listener.onFailedGetJobMatchCount(context.getString(R.string.something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            listener.onFailedGetJobMatchCount(t.getMessage());
                        }
                    });
        }
    }
}
