/*
 * Loads the client dashboard for an email address and passes either the dashboard model or an
 * error message to the listener. The request starts in the constructor. Being offline is reported
 * through its own callback rather than as a failure.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.ClientDashboard;
import com.lanletia.models.ClientDashboardResponse;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientDashboardPresenter {
    private static final String TAG = "ClientDashboardPresente";

    public interface OnGetClientDashboardListener {
        void onNoInternetConnection();
        void onSuccessGetClientDashboard(ClientDashboard clientDashboard);
        void onFailedGetClientDashboard(String failedMsg);
    }

    /**
     * The email is sent with the fixed company id as the request parameters.
     */
    public ClientDashboardPresenter(final Context context, String email, final OnGetClientDashboardListener listener) {

        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onNoInternetConnection();
            return;
        }

        Log.d(TAG, "Calling client dashboard API: ");

        Call<ClientDashboardResponse> call = RetrofitRequest.getInstance(context).getApi().clientDashboard("staffmax", email);
        call.enqueue(new Callback<ClientDashboardResponse>() {
            @Override
            public void onResponse(Call<ClientDashboardResponse> call, Response<ClientDashboardResponse> res) {

                // Success needs status 200, a body and a true success flag. Any other case gets a
                // generic message with no server detail.
                if (res.code() == 200 && res.body() != null && res.body().getSuccess()) {

                    listener.onSuccessGetClientDashboard(res.body().getClientDashboard());

                } else {

                    listener.onFailedGetClientDashboard(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ClientDashboardResponse> call, Throwable t) {

                // A timeout is only logged differently. The listener still receives
                // t.getMessage(), which Throwable allows to be null.
                if (t instanceof SocketTimeoutException) {
                    Log.d(TAG, "onFailure: socket time out exception");
                } else
                    Log.d(TAG, "onFailure: "+t.getMessage());

                listener.onFailedGetClientDashboard(t.getMessage());
            }
        });
    }
}
