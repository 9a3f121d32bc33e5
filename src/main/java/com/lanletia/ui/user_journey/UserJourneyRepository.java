/*
 * Fetches the user journey settings asynchronously through the shared Retrofit API and reports
 * each outcome to a caller-supplied listener: the settings when present, a separate signal when
 * they are absent, or a failure message. The stored Context is used both to obtain the Retrofit
 * instance and to resolve the fallback error string.
 */
package com.lanletia.ui.user_journey;

import android.content.Context;
import android.util.Log;

import com.lanletia.R;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.UserJourneyMobileAppSettingsResponse;
import com.lanletia.models.UserJourneyResponse;
import com.lanletia.ui.user_journey.listener.UserJourneySettingListener;

import java.net.HttpURLConnection;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserJourneyRepository {
    private Context context;
    private static final String TAG = "UserJourneyRepository";

    public UserJourneyRepository(Context context) {
        this.context = context;
    }

    public void getUserJourneyRemoteSettings(UserJourneySettingListener listener) {
        Call<UserJourneyMobileAppSettingsResponse> call = RetrofitRequest.getInstance(context).
                getApi().
                getUserJourneySettings("staffmax");
        call.enqueue(new Callback<UserJourneyMobileAppSettingsResponse>() {
            @Override
            public void onResponse(Call<UserJourneyMobileAppSettingsResponse> call, Response<UserJourneyMobileAppSettingsResponse> response) {
                // Success needs all four checks: a 2xx response, a code of exactly 200, a non-null
                // body and the body's own success flag; a 201 or 204, for example, goes to the
                // error branch.
                if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK && response.body() != null && response.body().isSuccess()) {
                    if (response.body().getMobileAppSettingsResponse() != null) {
                        UserJourneyResponse mobileAppSettingsResponse = response.body().getMobileAppSettingsResponse();
                        // Settings reach onSuccessGetSettings only when both nesting levels are
                        // non-null; a missing level at either depth ends in onSettingIsNull.
                        if (mobileAppSettingsResponse != null && mobileAppSettingsResponse.getMobileAppSettings() != null) {
                            listener.onSuccessGetSettings(mobileAppSettingsResponse.getMobileAppSettings());
                        } else {
                            listener.onSettingIsNull();
                        }
                    } else {
                        listener.onSettingIsNull();
                    }
                } else {
                    try {
                        // The error body is parsed into a map and its "message" entry is
                        // forwarded; if that key is absent, HashMap.get yields null and null is
                        // passed on.
                        HashMap<String, String> errorMessage = RetrofitRequest.getInstance(context).getErrorMsg(response.errorBody());
                        listener.onFailedGetSettings(errorMessage.get("message"));
                    } catch (Exception e) {
                        Log.d(TAG, "getUserJourneyRemoteSettings onResponse: " + e.getMessage());
                        // Any exception while parsing the error body is logged and replaced by the
                        // generic localized message, so the listener still gets a failure
                        // callback.
                        listener.onFailedGetSettings(context.getString(R.string.something_went_wrong));
                    }
                }
            }

            @Override
            public void onFailure(Call<UserJourneyMobileAppSettingsResponse> call, Throwable t) {
                // Called for transport-level failures, where no HTTP response exists; the
                // Throwable's message may be null.
                listener.onFailedGetSettings(t.getMessage());
            }
        });
    }


}
