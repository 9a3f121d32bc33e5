/*
 * Fetches server app settings and stores them in preferences, and separately asks the server
 * whether the installed version needs an update. The settings constructor checks connectivity
 * first. It then calls the profile-data request from a background task, and requests settings once
 * that task returns. Settings are written under fixed PreferenceHelper keys, with fallbacks for
 * missing values and failed replies. appVersionChecker uses no instance state, so an object from
 * the empty constructor is enough to call it.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.AppSettingsResponse;
import com.lanletia.models.User;
import com.lanletia.network.APIConnections;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppSettingsPresenter {
    private static final String TAG = "AppSettingsPresenter";

    public interface OnGetAppSettingsListener {
        void onSuccessGetAppSettings(AppSettingsResponse appSettingsResponse);
        void onFailedGetAppSettings(String failMsg);
    }

    public interface AppVersionCheckerListener {
        void onSuccessGettingVersion(boolean updateNotAvailable, String message, String appUrl);
        void onFailedGettingVersion(String message);
    }

    /**
     * Builds an instance without starting any request, for calling appVersionChecker.
     */
    public AppSettingsPresenter() {}

    /**
     * When offline, the failure callback runs immediately and no request is made.
     */
    public AppSettingsPresenter(final Context context, final OnGetAppSettingsListener listener) {

        if (! BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetAppSettings(context.getString(R.string.no_internet_connection));
            return;
        }

        final User user = AppController.getInstance().getDBAccess().getUser();

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                // The profile success result is discarded here, and only a failure is logged.
                APIConnections.getProfileData(context, user.userID, new APIConnections.OnGetProfileDataListener() {
                    @Override
                    public void onSuccessGetProfileData(HashMap<String, String> map, boolean isEmailVerified) {
                    }

                    @Override
                    public void onFailedGetProfileData(String failMsg) {

                        Log.d(TAG, "onFailedGetProfileData: "+failMsg);
                    }
                });
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // onPostExecute runs after doInBackground returns, so the settings request starts
                // only after getProfileData has been called. Whether the profile request has
                // finished by then depends on APIConnections.
                getSettings(context, listener);
            }
        }.execute();
    }

    /**
     * Exactly one listener callback runs for each reply or transport failure, after the preference
     * writes for that case.
     */
    private void getSettings(final Context context, final OnGetAppSettingsListener listener) {

        // The company id is passed as a fixed string.
        Call<AppSettingsResponse> call = RetrofitRequest.getInstance(context).getApi().getAppSettings("staffmax");
        call.enqueue(new Callback<AppSettingsResponse>() {
            @Override
            public void onResponse(Call<AppSettingsResponse> call, Response<AppSettingsResponse> res) {

                if (res.code() == 200 && res.body() != null) {

                    String jobListDateConfig = res.body().getDateConfig();
                    // A null or empty date config is stored as "modify_date". A non-200 reply
                    // stores "created_date" instead, so the two fallbacks differ.
                    if (jobListDateConfig == null || jobListDateConfig.isEmpty())
                        jobListDateConfig = "modify_date";

                    PreferenceHelper.getInstance(context).save("job_list_date_config", jobListDateConfig);
                    // A missing getApplicationStatus() or getJobDescription() falls back to the
                    // same defaults as a non-200 reply.
                    PreferenceHelper.getInstance(context).save("is_show_application_status_menu", Boolean.TRUE.equals(res.body().getApplicationStatus()));
                    // !Boolean.FALSE.equals makes null count as true, so only an explicit false
                    // hides the job description.
                    PreferenceHelper.getInstance(context).save("is_show_job_description", !Boolean.FALSE.equals(res.body().getJobDescription()));
                    listener.onSuccessGetAppSettings(res.body());
                } else {
                    // On a non-200 reply or a null body, all three keys are reset to defaults
                    // before the failure callback.
                    PreferenceHelper.getInstance(context).save("job_list_date_config", "created_date");
                    PreferenceHelper.getInstance(context).save("is_show_application_status_menu", false);
                    PreferenceHelper.getInstance(context).save("is_show_job_description", true);
                    listener.onFailedGetAppSettings(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<AppSettingsResponse> call, Throwable t) {

                // A transport failure resets only is_show_job_description. The date config and
                // application status keys keep whatever was stored before.
                PreferenceHelper.getInstance(context).save("is_show_job_description", true);
                listener.onFailedGetAppSettings(t.getMessage());
            }
        });
    }

    public void appVersionChecker(final AppVersionCheckerListener listener) {

        // Uses the application context, since no context is passed in.
        final Context context = AppController.getInstance();
        if (! BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGettingVersion(context.getString(R.string.no_internet_connection));
            return;
        }

        // The client version is a fixed string sent to the server along with the company id.
        String clientCode = "android_3.0.9";

        Call<ForceUpdateResponse> call = RetrofitRequest.getInstance(context).getApi().appVersionChecker("staffmax", clientCode);
        call.enqueue(new Callback<ForceUpdateResponse>() {
            @Override
            public void onResponse(Call<ForceUpdateResponse> call, Response<ForceUpdateResponse> res) {

                Log.d(TAG, "Code: "+res.code());
                if (res.code() == 200 && res.body() != null) {

                    ForceUpdateResponse response = res.body();

                    Log.d(TAG, "Success: "+response.getSuccess());
                    Log.d(TAG, "hasLatestApp: "+response.getHasLatestApp());
                    Log.d(TAG, "Message: "+response.getMessage());

                    // getHasLatestApp is passed as updateNotAvailable, so true means no update is
                    // needed.
                    listener.onSuccessGettingVersion(response.getHasLatestApp(), response.getMessage(), response.getAppUrl());


                } else {

                    // A 404 counts as "no update available", with a null message and URL, rather
                    // than as a failure.
                    if (res.code() == 404) {

                        listener.onSuccessGettingVersion(true, null, null);

                    } else {

                        // Retrofit leaves body() null for non-2xx codes, so a server message can
                        // be used only for another 2xx code. Otherwise the generic string is sent.
                        if (res.body() != null && res.body().getMessage() != null) {

                            listener.onFailedGettingVersion(res.body().getMessage());

                        } else
                            listener.onFailedGettingVersion(context.getString(R.string.something_went_wrong));

                    }
                }
            }

            @Override
            public void onFailure(Call<ForceUpdateResponse> call, Throwable t) {

                Log.d(TAG, "onFailure: "+t.getMessage());
                listener.onFailedGettingVersion(t.getMessage());
            }
        });

    }

}
