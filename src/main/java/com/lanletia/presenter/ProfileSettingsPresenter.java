/*
 * Fetches the company's profile settings fields and hands the list to the listener. The request is
 * sent from the constructor, so creating an instance is the whole call. Without a network
 * connection, the listener gets the no-internet message and nothing is sent.
 */
package com.lanletia.presenter;

import android.content.Context;

import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.ProfileSettingsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileSettingsPresenter {

    public ProfileSettingsPresenter(Context context, OnGetProfileSettingsListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetProfileSettings(context.getString(R.string.no_internet_connection));
            return;
        }

        RetrofitRequest.getInstance(context)
                .getApi().getProfileSettings("democompany")
                .enqueue(new Callback<ProfileSettingsResponse>() {
                    @Override
                    public void onResponse(Call<ProfileSettingsResponse> call, Response<ProfileSettingsResponse> res) {
                        if (res.code() == 200 && res.body() != null && res.body().getSuccess()) {
                            // A successful response with no data gets its own message, separate
                            // from the generic one used for a bad status or a false success flag.
                            if (res.body().getData() != null) {
                                listener.onSuccessGetProfileSettings(res.body().getData().getFields());
                            } else {
                                listener.onFailedGetProfileSettings("Profile settings data is empty!");
                            }
                        } else {
                            listener.onFailedGetProfileSettings(context.getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileSettingsResponse> call, Throwable t) {
                        // Unlike the response path, a transport failure passes the throwable's own
                        // message.
                        listener.onFailedGetProfileSettings(t.getMessage());
                    }
                });
    }

    public interface OnGetProfileSettingsListener {
        void onSuccessGetProfileSettings(List<ProfileSettingsField> fields);

        void onFailedGetProfileSettings(String message);
    }
}
