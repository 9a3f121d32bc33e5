/*
 * Wraps the onboarding and bank-related API calls, with one listener interface per call. Each
 * public method first checks connectivity; if offline, it calls the failure callback synchronously
 * with the no-internet string. Otherwise it enqueues a Retrofit call and maps the outcome to
 * exactly one success or failure callback. The user read at construction supplies the user id for
 * the onboarding and packet calls. The context supplies connectivity checks, the API instance and
 * message strings. Callers must not assume the callback arrives only after the method returns.
 */
package com.lanletia.fragments.onboarding.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.AssignedPackets;
import com.lanletia.models.PlaidAuth;
import com.lanletia.models.PrimaryInstitution;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.User;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnBoardingPresenter {

    /**
     * Used for connectivity checks, the Retrofit instance and every message string; it is held as
     * long as the presenter lives.
     */
    private Context c;
    /**
     * Read once in the constructor, so changes to the stored user made later are not seen; methods
     * that use it need it to be non-null.
     */
    private User user;
    private static final String TAG = "OnBoardingPresenter";

    public OnBoardingPresenter(Context context) {
        c = context;
        user = AppController.getInstance().getDBAccess().getUser();
    }

    //GET ON BOARDING
    public interface GetOnBoardingListener {
        void onSuccessGetOnBoarding(OnBoardingResponse res);
        void onFailedGetOnBoarding(String errorMsg);
    }

    /**
     * Succeeds only with HTTP 200, a non-null body and a true success flag; every other case gives
     * the generic text, so the server's reason never reaches the caller.
     */
    public void getOnBoarding(GetOnBoardingListener listener) {

        if (!BasicUtils.isNetworkAvailable(c)) {
            listener.onFailedGetOnBoarding(c.getString(R.string.no_internet_connection));
            return;
        }

        Call<OnBoardingResponse> playerreq = RetrofitRequest.getInstance(c).getApi()
                .getOnBoarding("staffmax", user.getUserID());
        playerreq.enqueue(new Callback<OnBoardingResponse>() {
            @Override
            public void onResponse(Call<OnBoardingResponse>call, Response<OnBoardingResponse> res) {

                // The body is checked for null before getSuccess is called on it.
                if (res.code()==200 && res.body()!=null) {
                    if (res.body().getSuccess()) {
                        listener.onSuccessGetOnBoarding(res.body());
                    } else {
                        listener.onFailedGetOnBoarding(c.getString(R.string.something_went_wrong));
                    }
                } else {
                    listener.onFailedGetOnBoarding(c.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<OnBoardingResponse>call, Throwable t) {
                listener.onFailedGetOnBoarding(c.getString(R.string.something_went_wrong));
            }
        });
    }

    //GET ASSIGNED PACKET
    public interface GetAssignedPacketsListener {
        void onSuccessGetAssignedPackets(List<AssignedPackets> list);
        void onFailedGetAssignedPackets(String errorMsg);
    }

    public void getAssignedPackets(GetAssignedPacketsListener listener) {

        if (!BasicUtils.isNetworkAvailable(c)) {
            listener.onFailedGetAssignedPackets(c.getString(R.string.no_internet_connection));
            return;
        }

        Log.d(TAG, "USER ID: " + user.userID);
        Call<AssignedPacketResponse> playerreq = RetrofitRequest.getInstance(c).getApi()
                .getAssignedPackets(user.userID);

        playerreq.enqueue(new Callback<AssignedPacketResponse>() {
            @Override
            public void onResponse(Call<AssignedPacketResponse>call, Response<AssignedPacketResponse> res) {
                // Same three checks as getOnBoarding folded into one expression; short-circuiting
                // keeps getSuccess from running on a null body.
                boolean condition = res.code() == 200 && res.body() != null && res.body().getSuccess();
                if (condition) {
                    listener.onSuccessGetAssignedPackets(res.body().getData());
                } else {
                    listener.onFailedGetAssignedPackets(c.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<AssignedPacketResponse>call, Throwable t) {
                listener.onFailedGetAssignedPackets(c.getString(R.string.something_went_wrong));
            }
        });
    }

    //GET AUTHENTICATION
    public interface GetAuthenticationListener {
        void onSuccessGetAuth(String url);
        void onFailedGetAuth(String errorMsg);
    }

    /**
     * The packet's workflow instance id and step id select the form; success yields the form URL.
     */
    public void getAuthentication(AssignedPackets packets, GetAuthenticationListener listener) {

        if (!BasicUtils.isNetworkAvailable(c)) {
            listener.onFailedGetAuth(c.getString(R.string.no_internet_connection));
            return;
        }

        Log.d(TAG, "Workflow Instance Id: " + packets.getWorkflowInstanceId());
        Log.d(TAG, "Step Id: " + packets.getStepId());

        Call<AuthenticationResponse> playerreq = RetrofitRequest.getInstance(c).getApi()
                .getOnBoardingAuthentication(packets.getWorkflowInstanceId(), packets.getStepId());

        playerreq.enqueue(new Callback<AuthenticationResponse>() {
            @Override
            public void onResponse(Call<AuthenticationResponse>call, Response<AuthenticationResponse> res) {
                if (res.code()==200 && res.body()!=null) {
                    if (res.body().getSuccess()) {
                        listener.onSuccessGetAuth(res.body().getFormUrl());
                    } else {
                        // The server's message is forwarded when present; a null or empty message
                        // falls back to the generic text.
                        String msg = res.body().getMsg();

                        if(msg == null || msg.isEmpty()) {
                            msg = c.getString(R.string.something_went_wrong);
                        }

                        listener.onFailedGetAuth(msg);
                    }
                } else {
                    listener.onFailedGetAuth(c.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<AuthenticationResponse>call, Throwable t) {
                listener.onFailedGetAuth(c.getString(R.string.something_went_wrong));
            }
        });
    }

    //CREATE PLAID LINK TOKEN
    public interface OnCreateLinkTokenListener {
        void onSuccessCreateToken(String token);
        void onFailedCreateToken(String errorMsg);
    }

    /**
     * Needs both HTTP 200 and a body whose own status code is 200; for example, HTTP 200 with a
     * body status of 400 is reported as a failure with the generic text.
     */
    public void createLinkToken(OnCreateLinkTokenListener listener) {

        if (!BasicUtils.isNetworkAvailable(c)) {
            listener.onFailedCreateToken(c.getString(R.string.no_internet_connection));
            return;
        }

        Call<PlaidCreateLinkTokenResponse> call = RetrofitRequest
                .getInstance(c)
                .getApi()
                .plaidCreateLinkToken();
        call.enqueue(new Callback<PlaidCreateLinkTokenResponse>() {
            @Override
            public void onResponse(Call<PlaidCreateLinkTokenResponse> call,
                                   Response<PlaidCreateLinkTokenResponse> res) {
                if (res.code()==200 && res.body() != null) {

                    PlaidCreateLinkTokenResponse response = res.body();
                    int statusCode = response.getStatusCode();

                    if(statusCode == 200) {
                        listener.onSuccessCreateToken(response.getLinkToken());
                    } else {
                        listener.onFailedCreateToken(c.getString(R.string.something_went_wrong));
                    }
                } else {
                    listener.onFailedCreateToken(c.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<PlaidCreateLinkTokenResponse> call,
                                  Throwable t) {
                listener.onFailedCreateToken(c.getString(R.string.something_went_wrong));
            }
        });
    }

    //GET PLAID ACCESS TOKEN
    public interface OnGetAccessTokenListener {
        void onSuccessGetAccessToken(PlaidAuth plaidAuth);
        void onFailedGetAccessToken(String errorMsg);
    }

    /**
     * Sends the public token in a map body keyed "public_token".
     */
    public void getPlaidAccessToken(String publicToken, OnGetAccessTokenListener listener) {
        if (!BasicUtils.isNetworkAvailable(c)) {
            listener.onFailedGetAccessToken(c.getString(R.string.no_internet_connection));
            return;
        }

        HashMap<String, String> body = new HashMap<>();
        body.put("public_token", publicToken);

        Call<PlaidAuthResponse> call = RetrofitRequest
                .getInstance(c)
                .getApi()
                .plaidSetAccessToken(body);
        call.enqueue(new Callback<PlaidAuthResponse>() {
            @Override
            public void onResponse(@NotNull Call<PlaidAuthResponse> call, @NotNull Response<PlaidAuthResponse> res) {
                if (res.code()==200 && res.body() != null) {
                    int code = res.body().getStatusCode();
                    // The checks run in this order: an auth object wins whatever the status code;
                    // with no auth, a nonzero code forwards the server's error message; with no
                    // auth and code 0, the generic text is used. Example: status 400 and no auth
                    // passes errorMessage through.
                    if(res.body().getAuth() != null) {
                        String identity = res.body().getIdentity();
                        // Identity comes on the outer response, not on the auth, so it is copied
                        // onto the auth before it is handed on; the landing screen then forwards
                        // it as "identity".
                        res.body().getAuth().setIdentity(identity);
                        listener.onSuccessGetAccessToken(res.body().getAuth());
                    } else if(code != 0) {
                        listener.onFailedGetAccessToken(res.body().getErrorMessage());
                    } else {
                        listener.onFailedGetAccessToken(c.getString(R.string.something_went_wrong));
                    }
                } else {
                    listener.onFailedGetAccessToken(c.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NotNull Call<PlaidAuthResponse> call, @NotNull Throwable t) {
                listener.onFailedGetAccessToken(c.getString(R.string.something_went_wrong));
            }
        });
    }

    //SAVE DIRECT DEPOSIT FORM
    public interface OnSaveDirectDepositFormListener {
        void onSuccessSaved();
        void onFailedSaveForm(String message);
    }

    /**
     * Unpacks the body into nine separate API arguments, in the order the API method declares
     * them.
     */
    public void saveDirectDepositForm(SaveDirectDepositFormBody body, OnSaveDirectDepositFormListener listener) {

        if (!BasicUtils.isNetworkAvailable(c)) {
            listener.onFailedSaveForm(c.getString(R.string.no_internet_connection));
            return;
        }

        Call<SuccessResponse> playerreq = RetrofitRequest.getInstance(c).getApi()
                .saveDirectDepositForm(
                        body.getAccountName(),
                        body.getAccountNumber(),
                        body.getAccountType(),
                        body.getRoutingNumber(),
                        body.getBankName(),
                        body.getSocialSecurityNumber(),
                        body.getCompanyId(),
                        body.getUserId(),
                        body.getSignature());

        playerreq.enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse>call, Response<SuccessResponse> res) {
                if (res.code()==200 && res.body()!=null) {
                    if(res.body().isSuccess()) {
                        listener.onSuccessSaved();
                    } else {
                        listener.onFailedSaveForm(c.getString(R.string.something_went_wrong));
                    }
                } else {
                    listener.onFailedSaveForm(c.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<SuccessResponse>call, Throwable t) {
                listener.onFailedSaveForm(c.getString(R.string.something_went_wrong));
            }
        });
    }

    //ROUTING NUMBER CHECKER PRIMARY INSTITUTION
    public interface RoutingNumberCheckerListener {
        void onSuccessChecking(String name);
        void onInvalidInstitution(String message);
        void onFailedChecking(String message);
    }

    /**
     * Has three outcomes: a valid institution name, an invalid institution with the server's
     * message, or a network or HTTP failure with the generic text.
     */
    public void routingNumberChecker(String routingNumber, RoutingNumberCheckerListener listener) {
        if (!BasicUtils.isNetworkAvailable(c)) {
            listener.onFailedChecking(c.getString(R.string.no_internet_connection));
            return;
        }

        Call<PrimaryInstitution> playerreq = RetrofitRequest.getInstance(c).getApi()
                .getPrimaryInstitution(routingNumber);

        playerreq.enqueue(new Callback<PrimaryInstitution>() {
            @Override
            public void onResponse(Call<PrimaryInstitution>call, Response<PrimaryInstitution> res) {
                if (res.code()==200 && res.body()!=null) {
                    if(res.body().getSuccess()) {
                        listener.onSuccessChecking(res.body().getInstitutionName());
                    } else listener.onInvalidInstitution(res.body().getMessage());
                } else {
                    listener.onFailedChecking(c.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<PrimaryInstitution>call, Throwable t) {
                listener.onFailedChecking(c.getString(R.string.something_went_wrong));
            }
        });
    }
}
