/*
 * Requests the apply-link configuration for the company and reports three flags to a listener: use
 * an apply link, require a resume, and show a resume reminder. The response body is untyped, so
 * Gson turns it back into JSON text and org.json reads the fields. The context given at
 * construction serves the connectivity check, the API client and the error strings.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyLinkConfigSettingsPresenter {
    private static final String TAG = "ApplyLinkConfigSettings";

    public interface OnApplyLinkConfigSettingsListener {
        void onSuccessGetApplyLinkConfigSettings(boolean isUseApplyLink, boolean isRequiredResume, boolean isDisplayResumeReminder);
        void onFailedGetApplyLinkConfigSettings(String failMsg);
    }

    private Context context;

    public ApplyLinkConfigSettingsPresenter(Context context) {
        this.context = context;
    }

    /**
     * When offline, the failure callback runs at once and no request is made.
     */
    public void callApplyLinkConfig(final OnApplyLinkConfigSettingsListener listener) {

        if (! BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetApplyLinkConfigSettings(context.getString(R.string.no_internet_connection));
            return;
        }

        Call call = RetrofitRequest.getInstance(context).getApi().getApplyLinkConfigSettings("staffmax");
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response res) {

                if (res.code() == 200 && res.body() != null) {

                    // Round-tripping through Gson lets fields be read by their JSON names without
                    // a model class.
                    String json = new Gson().toJson(res.body());
                    try {
                        JSONObject obj = new JSONObject(json);

                        // optBoolean returns false when a key is missing or not convertible to a
                        // boolean, so an absent setting reads as off.
                        boolean isRequiredResume = obj.optBoolean("required_resume");
                        boolean isDisplayResumeReminder = obj.optBoolean("display_resume_reminder");
                        boolean isUseApplyLink = obj.optBoolean("use_apply_link");

                        Log.d(TAG, "isRequiredResume: "+isRequiredResume);
                        Log.d(TAG, "isDisplayResumeReminder: "+isDisplayResumeReminder);
                        Log.d(TAG, "isUseApplyLink: "+isUseApplyLink);

                        // The argument order is apply link, required resume, reminder, which
                        // differs from the order they are read above.
                        listener.onSuccessGetApplyLinkConfigSettings(isUseApplyLink, isRequiredResume, isDisplayResumeReminder);

                    } catch (JSONException e) {
                        // A parse error is only printed, and neither listener callback runs in
                        // that case.
                        e.printStackTrace();
                    }

                } else {
                    listener.onFailedGetApplyLinkConfigSettings(context.getString(R.string.something_went_wrong));
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                listener.onFailedGetApplyLinkConfigSettings(t.getMessage());
            }
        });
    }
}
