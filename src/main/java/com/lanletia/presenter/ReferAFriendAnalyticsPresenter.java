/*
 * Logs a refer-a-friend action for the company and tells the listener whether the server accepted
 * it. The request is sent from the constructor after a connectivity check; without a connection,
 * only the no-internet message is reported. The response body is untyped, so its success field is
 * read by converting the body back to JSON.
 */
package com.lanletia.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferAFriendAnalyticsPresenter {


    private Context context;

    public interface OnReferAFriendAnalyticListener {
        void onSuccessCallReferAFriendAnalytic();

        void onFailedCallReferAFriendAnalytic(String message);
    }

    public ReferAFriendAnalyticsPresenter(Context context, String action, OnReferAFriendAnalyticListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedCallReferAFriendAnalytic(context.getString(R.string.no_internet_connection));
            return;
        }

        // The body carries the company ID under company_id and the action string under key.
        HashMap<String, String> body = new HashMap<>();
        body.put("company_id", "democompany");
        body.put("key", action);

        RetrofitRequest.getInstance(context)
                .getApi().referAFriendAnalyticLog(body)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response res) {

                        if (res.code() == 200 && res.body() != null) {
                            // The body is serialized with Gson and parsed again to read its
                            // success field. If that field is missing or not a boolean, the
                            // JSONException is printed and neither listener method is called.
                            String bodyStr = new Gson().toJson(res.body());
                            try {
                                JSONObject jsonObject = new JSONObject(bodyStr);
                                Boolean success = jsonObject.getBoolean("success");

                                if (success) {
                                    listener.onSuccessCallReferAFriendAnalytic();
                                } else {
                                    listener.onFailedCallReferAFriendAnalytic("False response from the API");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            listener.onFailedCallReferAFriendAnalytic(context.getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        listener.onFailedCallReferAFriendAnalytic(t.getMessage());
                    }
                });
    }
}
