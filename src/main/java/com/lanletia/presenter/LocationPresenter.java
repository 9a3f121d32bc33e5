/*
 * Fetches the company's location settings and passes the Company to the listener, after first
 * saving its show-nearest-job flag in preferences. Without a network connection, the listener gets
 * the no-internet message and no request is sent.
 */
package com.lanletia.presenter;

import android.content.Context;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.Company;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationPresenter {




    public interface LocationPresenterListener {
        void onSuccessGetLocation(Company company);

        void onFailedGetLocation(String message);
    }

    public void getLocation(LocationPresenterListener listener) {
        // Uses the AppController instance as its context, so callers don't pass one.
        Context context = AppController.getInstance();

        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetLocation(context.getString(R.string.no_internet_connection));
            return;
        }

        RetrofitRequest.getInstance(context).getApi().getLocations("democompany")
                .enqueue(new Callback<LocationResponse>() {
                    @Override
                    public void onResponse(Call<LocationResponse> call, Response<LocationResponse> res) {
                        // A non-200 status, a missing body, a false success flag and a transport
                        // failure all report the same something_went_wrong message.
                        if (res.code() == 200 && res.body() != null && res.body().getSuccess()) {
                            Company company = res.body().getCompany();

                            // save this to preference for later use
                            PreferenceHelper.getInstance(context).save("IS_SHOW_NEAREST_JOB", company.isShowNearestJob());

                            if (company.isShowNearestJob() && !company.isShowNearestJob()) {
                                PreferenceHelper.getInstance(context).save("nearest_office", false);
                            }

                            listener.onSuccessGetLocation(company);
                        } else {
                            listener.onFailedGetLocation(context.getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<LocationResponse> call, Throwable t) {
                        listener.onFailedGetLocation(context.getString(R.string.something_went_wrong));
                    }
                });
    }
}
