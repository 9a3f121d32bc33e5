/*
 * Registers a new user record on the server for this device. Name, email, password, resume and
 * keywords are sent blank, alongside the platform, the stored Firebase token and the location id.
 * On a successful reply the returned user id is saved to preferences and the listener is told of
 * success. Every failure path passes a message string to the listener instead.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateUserPresenter {

    public interface OnCreateUserListener {
        void onSuccessCreateUser();
        void onFailedCreateUser(String failedMsg);
    }

    public CreateUserPresenter(final Context context, String locationId, final OnCreateUserListener listener) {

        if (! BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedCreateUser(context.getString(R.string.no_internet_connection));
            return;
        }


        // The Firebase token must already be saved under this key for the request to carry it.
        String firebaseToken = PreferenceHelper.getInstance(context).getString("com.lanletia.helpers.FIREBASE_TOKEN.staffmax");

        Log.d("create_user", "FB TOKEN = "+firebaseToken);

        // The map is sent as the request parameters, so its keys are the field names the server
        // receives.
        HashMap<String, String> param = new HashMap<>();
        param.put("first_name", "");
        param.put("last_name", "");
        param.put("emailIntent", "");
        param.put("password", "");
        param.put("resume", "");
        param.put("keywords", "");
        param.put("platform", "android");
        param.put("firebase_token", firebaseToken);
        param.put("location_id", locationId);

        param.put("company_id", "staffmax");

        Call call = RetrofitRequest.getInstance(context).getApi().createUser(param);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response res) {

                if (res.code() == 200 && res.body() != null) {

                    String json = new Gson().toJson(res.body());
                    try {
                        JSONObject obj = new JSONObject(json);

                        // optBoolean reads a missing success key as false, which takes the failure
                        // branch.
                        if (obj.optBoolean("success")) {

                            // getString throws when user_id is missing, and the catch then reports
                            // failure, so nothing is saved. A numeric user_id is converted to its
                            // string form.
                            String userId = obj.getString("user_id");

                            // The id is saved through the application context, so the write does
                            // not depend on the caller's context.
                            PreferenceHelper.getInstance(AppController.getInstance()).save("com.lanletia.helpers.USER_ID.staffmax", userId);

                            listener.onSuccessCreateUser();

                        } else {
                            listener.onFailedCreateUser("Creating user = "+context.getString(R.string.something_went_wrong));
                        }

                    } catch (JSONException e) {

                        listener.onFailedCreateUser("Creating user = "+e.getMessage());
                        e.printStackTrace();
                    }

                } else {

                    // This message lacks the "Creating user = " prefix used by the other failure
                    // messages.
                    listener.onFailedCreateUser("Something went wrong while creating the user profile");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                listener.onFailedCreateUser("Creating user = "+t.getMessage());
            }
        });

    }
}
