/*
 * Offers two independent calls for the current user: fetching the profile and checking email
 * verification. Each call checks connectivity first, reads the user ID from the local database at
 * call time, and reports to its own listener. Success requires status 200, a body and a true
 * success flag; every other outcome, transport failures included, reports the generic error
 * string.
 */
package com.lanletia.presenter;

import android.content.Context;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.EmailVerified;
import com.lanletia.models.MemberItem;
import com.lanletia.models.User;
import com.lanletia.models.UserResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileInfoPresenter {




    public interface OnEmailVerificationCheckerListener {
        void onSuccessCheckingEmail(EmailVerified emailVerified);

        void onFailedCheckingEmail(String message);
    }

    public interface OnGetProfileListener {
        void onSuccessGetProfile(MemberItem memberItem);

        void onFailedGetProfile(String message);
    }

    /**
     * Used for the connectivity check, for obtaining the request helper and for the error strings.
     */
    private Context context;

    public ProfileInfoPresenter(Context context) {
        this.context = context;
    }

    public void getUserInfo(OnGetProfileListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetProfile(context.getString(R.string.no_internet_connection));
            return;
        }

        // The user is read fresh on each call, so a user change in the database is picked up by
        // the next request.
        User user = AppController.getInstance().getDBAccess().getUser();

        RetrofitRequest.getInstance(context)
                .getApi().getUserInfo(user.userID)
                .enqueue(new Callback<UserResponse>() {
                    @Override
                    public void onResponse(Call<UserResponse> call, Response<UserResponse> res) {
                        if (res.code() == 200 && res.body() != null && res.body().getSuccess()) {
                            listener.onSuccessGetProfile(res.body().getMemberItem());
                        } else {
                            listener.onFailedGetProfile(context.getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<UserResponse> call, Throwable t) {
                        // Transport failures report the generic string, not the throwable's text.
                        listener.onFailedGetProfile(context.getString(R.string.something_went_wrong));
                    }
                });
    }

    /**
     * sendEmail is passed to the API along with the user ID, and on success the response's data
     * object goes to the listener.
     */
    public void emailVerificationChecker(boolean sendEmail, OnEmailVerificationCheckerListener listener) {
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedCheckingEmail(context.getString(R.string.no_internet_connection));
            return;
        }

        User user = AppController.getInstance().getDBAccess().getUser();

        RetrofitRequest.getInstance(context)
                .getApi().emailVerifyChecker(user.userID, sendEmail)
                .enqueue(new Callback<EmailVerifiedResponse>() {
                    @Override
                    public void onResponse(Call<EmailVerifiedResponse> call, Response<EmailVerifiedResponse> res) {
                        if (res.code() == 200 && res.body() != null && res.body().getSuccess()) {
                            listener.onSuccessCheckingEmail(res.body().getData());
                        } else {
                            listener.onFailedCheckingEmail(context.getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<EmailVerifiedResponse> call, Throwable t) {
                        listener.onFailedCheckingEmail(context.getString(R.string.something_went_wrong));
                    }
                });
    }
}
