/*
 * Makes three asynchronous requests to the on-demand API: create a profile, fetch job categories,
 * and fetch job requirements. All three share one RetrofitRequest whose base URL is set in the
 * constructor. Each method first checks connectivity and, when offline, calls the failure callback
 * at once and returns without a request. Otherwise it enqueues the call, and every outcome ends in
 * exactly one call to either the success or the failure callback. Failure text is the server's
 * message when it is non-empty, the generic "something went wrong" string otherwise, or the
 * Throwable's message on a transport error.
 */
package com.lanletia.fragments.ondemand.profile.presenter;

import android.content.Context;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.OnDemandJobCategory;
import com.lanletia.models.OnDemandJobRequirement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePresenter {

    private Context context;
    RetrofitRequest retrofitRequest;

    public ProfilePresenter() {
        // The context comes from AppController, not from a caller, so no screen is needed to build
        // a presenter.
        this.context = AppController.getInstance();
        retrofitRequest = RetrofitRequest.getInstance(context);
        // The base URL is set on the instance returned by getInstance before any method below
        // calls getApi().
        retrofitRequest.setCustomBaseUrl("https://ondemand-api.example/");
    }

    public void createProfile(ProfileBody profileBody, OnCreateProfileListener listener) {

        // When offline, the listener runs synchronously inside createProfile, before it returns,
        // rather than later from a network callback.
        if(!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedCreateProfile(context.getString(R.string.no_internet_connection));
            return;
        }

        Call<CreateProfileResponse> call = retrofitRequest.getApi().onDemandCreateProfile("staffmax", profileBody);
        call.enqueue(new Callback<CreateProfileResponse>() {
            @Override
            public void onResponse(Call<CreateProfileResponse> call, Response<CreateProfileResponse> res) {

                // This is the default for every failure branch below. It is replaced only when the
                // server sends a non-empty message.
                String errorMessage = context.getString(R.string.something_went_wrong);

                // Only an exact 200 counts. A 201, for example, falls to the else branch and
                // reports the generic message, even though Retrofit treats it as successful.
                if(res.code() == 200 && res.body() != null) {

                    if(res.body().getSuccess()) {
                        if(res.body().getMessage() != null && !res.body().getMessage().isEmpty()) {
                            String msg = res.body().getMessage();
                            listener.onSuccessCreateProfile(msg);
                        } else {
                            // An empty or missing server message is passed as null, so
                            // onSuccessCreateProfile must accept a null message.
                            listener.onSuccessCreateProfile(null);
                        }
                    } else {

                        if(res.body().getMessage() != null && !res.body().getMessage().isEmpty()) {
                            errorMessage = res.body().getMessage();
                        }

                        listener.onFailedCreateProfile(errorMessage);
                    }
                } else {
                    listener.onFailedCreateProfile(errorMessage);
                }
            }

            @Override
            public void onFailure(Call<CreateProfileResponse> call, Throwable t) {
                // Throwable.getMessage() can return null, so the failure callback may receive null
                // here.
                listener.onFailedCreateProfile(t.getMessage());
            }
        });
    }

    public void getJobCategoryList(OnGetJobCategoryListListener listener) {

        if(!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetJobCategory(context.getString(R.string.no_internet_connection));
            return;
        }

        Call<JobCategoryResponse> call = retrofitRequest.getApi().getOnDemandJobCategory("staffmax");
        call.enqueue(new Callback<JobCategoryResponse>() {
            @Override
            public void onResponse(Call<JobCategoryResponse> call, Response<JobCategoryResponse> res) {

                String errorMessage = context.getString(R.string.something_went_wrong);

                // The request must be a 2xx response, exactly 200, and have a parsed body.
                if(res.isSuccessful() && res.code() == 200 && res.body() != null) {

                    if(res.body().getSuccess()) {

                        // A null data list yields an empty list, still reported as success.
                        List<OnDemandJobCategory> dbList = res.body().getData() != null ? res.body().getData() : new ArrayList<>();
                        List<OnDemandJobCategory> list = new ArrayList<>();

                        // only categories that have sub-categories are offered
                        for(OnDemandJobCategory category : dbList) {
                            // For example, categories A with two sub-categories, B with an empty
                            // list, and C with null give the result [A].
                            if(category.getSubCategories() != null && category.getSubCategories().size() > 0) {
                                list.add(category);
                            }
                        }
                        // Success is reported even when filtering leaves the list empty.
                        listener.onSuccessGetJobCategory(list);
                    } else {

                        if(res.body().getMessage() != null && !res.body().getMessage().isEmpty()) {
                            errorMessage = res.body().getMessage();
                        }

                        listener.onFailedGetJobCategory(errorMessage);
                    }
                } else {
                    listener.onFailedGetJobCategory(errorMessage);
                }
            }

            @Override
            public void onFailure(Call<JobCategoryResponse> call, Throwable t) {
                listener.onFailedGetJobCategory(t.getMessage());
            }
        });
    }

    public void getJobRequirements(OnGetJobRequirementsListener listener) {

        if(!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetJobRequirements(context.getString(R.string.no_internet_connection));
            return;
        }

        Call<JobRequirementsResponse> call = retrofitRequest.getApi().getOnDemandJobRequirements();
        call.enqueue(new Callback<JobRequirementsResponse>() {
            @Override
            public void onResponse(Call<JobRequirementsResponse> call, Response<JobRequirementsResponse> res) {

                String errorMessage = context.getString(R.string.something_went_wrong);

                if(res.code() == 200 && res.body() != null) {

                    if(res.body().getSuccess()) {

                        // If data is null, both lists stay empty and the result is still reported
                        // as success.
                        List<OnDemandJobRequirement> list = res.body().getData();
                        List<OnDemandJobRequirement> certificationList = new ArrayList<>();
                        List<OnDemandJobRequirement> qualificationList = new ArrayList<>();

                        // split requirements by type; other types are ignored
                        if(list != null) {
                            for(OnDemandJobRequirement requirement : list) {
                                // The switch requires each requirement to have a type with a
                                // non-null name: switching on a null String throws
                                // NullPointerException inside this callback.
                                String type = requirement.getType().getName();
                                switch (type) {
                                    // The match is exact and case-sensitive. "Qualification" goes
                                    // to the second list, while "qualification" matches neither
                                    // case and is dropped.
                                    case "Certification/License":
                                        certificationList.add(requirement);
                                        break;
                                    case "Qualification":
                                        qualificationList.add(requirement);
                                        break;
                                }
                            }
                        }

                        // Certifications are always the first argument and qualifications the
                        // second; either may be empty.
                        listener.onSuccessGetJobRequirements(certificationList, qualificationList);
                    } else {

                        if(res.body().getMessage() != null && !res.body().getMessage().isEmpty()) {
                            errorMessage = res.body().getMessage();
                        }
                        listener.onFailedGetJobRequirements(errorMessage);
                    }
                } else {
                    listener.onFailedGetJobRequirements(errorMessage);
                }
            }

            @Override
            public void onFailure(Call<JobRequirementsResponse> call, Throwable t) {
                listener.onFailedGetJobRequirements(t.getMessage());
            }
        });
    }

    /**
     * The success message may be null when the server sent none.
     */
    public interface OnCreateProfileListener {
        void onSuccessCreateProfile(String message);
        void onFailedCreateProfile(String error);
    }

    public interface OnGetJobCategoryListListener {
        void onSuccessGetJobCategory(List<OnDemandJobCategory> categoryList);
        void onFailedGetJobCategory(String error);
    }

    /**
     * Delivers the requirements already split by type, so listeners never see types other than the
     * two handled above.
     */
    public interface OnGetJobRequirementsListener {
        void onSuccessGetJobRequirements(List<OnDemandJobRequirement> certificationList, List<OnDemandJobRequirement> qualificationList);
        void onFailedGetJobRequirements(String error);
    }
}
