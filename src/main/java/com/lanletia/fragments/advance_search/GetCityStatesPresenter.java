/*
 * Fetches the state and city filter lists for a company name and reports them to a listener. The
 * work starts in the constructor, so nothing needs calling afterwards. Success needs HTTP 200, a
 * body and its success flag; anything else reports a generic message, and a transport failure
 * passes the throwable's message.
 */
package com.lanletia.fragments.advance_search;

import android.content.Context;

import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCityStatesPresenter {

    public GetCityStatesPresenter(final Context context, String companyName, final  OnGetCityStatesListener listener){
        // When offline, failure is reported before the constructor returns and no request is made.
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetCityStates(context.getString(R.string.no_internet_connection));
            return;
        }

        Call<GetCityStateResponse> call = RetrofitRequest.getInstance(context).getApi().getCityStates(companyName);
        call.enqueue(new Callback<GetCityStateResponse>() {
            @Override
            public void onResponse(Call<GetCityStateResponse> call, Response<GetCityStateResponse> response) {
                // All three checks must pass; a 200 with the success flag false still reports
                // failure.
                if(response.code() == 200 && response.body() != null && response.body().getSuccess()){
                    listener.onSuccessGetCityStates(response.body().getState(), response.body().getCity());
                } else {
                    listener.onFailedGetCityStates(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<GetCityStateResponse> call, Throwable t) {
                listener.onFailedGetCityStates(t.getMessage());
            }
        });

    }

    /**
     * Each construction ends in exactly one of these two calls.
     */
    public interface OnGetCityStatesListener {
        void onSuccessGetCityStates(List<String> filterState, List<String> filterCity);
        void onFailedGetCityStates(String errorMsg);
    }
}
