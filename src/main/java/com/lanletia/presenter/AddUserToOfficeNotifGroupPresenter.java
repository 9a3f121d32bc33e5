/*
 * Registers the stored user with an office notification group on the server. When the server
 * accepts, it subscribes the device to a Firebase Cloud Messaging topic built from the returned
 * group id. The constructor does all the work, so creating the object sends the request. No result
 * reaches the caller, and every failure path only logs.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lanletia.AppController;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddUserToOfficeNotifGroupPresenter {
    private static final String TAG = "AddUserToOfficeNotifGro";

    public AddUserToOfficeNotifGroupPresenter(Context context) {

        User user = AppController.getInstance().getDBAccess().getUser();

        // The user comes from the local database. The call is enqueued, so the constructor returns
        // at once and the reply arrives later on the callback.
        Call<AddUserToOfficeNotifGroupResponse> call = RetrofitRequest.getInstance(context).getApi().addUserToOfficeNotificationGroup(user.userID);
        call.enqueue(new Callback<AddUserToOfficeNotifGroupResponse>() {
            @Override
            public void onResponse(Call<AddUserToOfficeNotifGroupResponse> call, Response<AddUserToOfficeNotifGroupResponse> res) {

                // Both status 200 and a parsed body are required. Any other status, including
                // other 2xx codes, only logs the code.
                if (res.code() == 200 && res.body() != null) {

                    if (res.body().getSuccess()) {
                        // For example, a group id of 12 gives the topic "staffmax-12-android".
                        String topic = "staffmax-" + res.body().getNotificationGroupId() + "-android";
                        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(task -> {

                            Log.d(TAG, "Successfully subscribed to "+topic);
                            // The flag is written inside the completion listener. It is saved only
                            // after the subscription task finishes, not when the server reply
                            // arrives.
                            PreferenceHelper.getInstance(context).save("added_user_to_office_notification_group", true);
                        });

                    } else {
                        if (res.body().getMessage() != null) {
                            Log.d(TAG, "success:false ="+res.body().getMessage());
                        } else Log.d(TAG, "success:false AddUserToOfficeNotifGroupResponse");
                    }
                } else Log.d(TAG, "Code: "+res.code());
            }

            @Override
            public void onFailure(Call<AddUserToOfficeNotifGroupResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: "+t.getMessage());
            }
        });
    }
}
