/*
 * Fetches the career resource icon URL as soon as the object is constructed and hands it to the
 * listener. Otherwise it calls the failure callback, which carries no message. Each path leads to
 * one listener call: no network, non-200 reply, success false, malformed or missing data, and
 * transport failure.
 */
package com.lanletia.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CareerResourceIconPresenter {

    public interface OnGetCareerResourceIconListener {
        void onSuccessGetCareerResourceIcon(String iconUrl);
        void onFailedGetCareerResourceIcon();
    }

    public CareerResourceIconPresenter(final Context context, final OnGetCareerResourceIconListener listener) {

        if (! BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetCareerResourceIcon();
            return;
        }

        Call call = RetrofitRequest.getInstance(context).getApi().careerResourceIcon("staffmax");
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response res) {

                if (res.code() == 200 && res.body() != null) {

                    String json = new Gson().toJson(res.body());
                    try {
                        JSONObject obj = new JSONObject(json);

                        // optBoolean treats a missing success key as false, which reports failure.
                        if (obj.optBoolean("success")){

                            // getJSONObject throws when data is absent or not an object. The catch
                            // below then reports failure.
                            JSONObject data = obj.getJSONObject("data");

                            // optString gives an empty string when icon_url is missing, and that
                            // empty value is still reported as success.
                            String iconUrl = data.optString("icon_url");
                            listener.onSuccessGetCareerResourceIcon(iconUrl);

                        } else {
                            listener.onFailedGetCareerResourceIcon();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFailedGetCareerResourceIcon();
                    }

                } else {

                    listener.onFailedGetCareerResourceIcon();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                listener.onFailedGetCareerResourceIcon();
            }
        });
    }
}
