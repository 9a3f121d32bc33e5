/*
 * Submits a job application to the backend through Retrofit and reports the outcome to an
 * ApplyNowView. The request is sent either as plain form fields or as a multipart request carrying
 * a resume file. Both paths take the request language from the stored language_key preference,
 * defaulting to en. Both treat a 401 as an expired token: AppSettingsPresenter refreshes it, and
 * the same method is called again with the same arguments. A 200 response is judged by its success
 * flag, and an unsuccessful body yields the first data entry's message or a generic error string.
 */
package com.lanletia.ui.applynow;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.Job;
import com.lanletia.models.User;
import com.lanletia.models.UserProfile;
import com.lanletia.presenter.AppSettingsPresenter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyNowPresenter {
    private static final String TAG = "ApplyNowPresenter";
    private ApplyNowView callback;
    private Context context;
    /**
     * Used only to refresh the token after a 401 response.
     */
    private AppSettingsPresenter appSettingsPresenter;
    private User user = AppController.getInstance().getDBAccess().getUser();

    public ApplyNowPresenter(Context context, ApplyNowView callback) {
        this.callback = callback;
        this.context = context;
        appSettingsPresenter = new AppSettingsPresenter();
    }

    /**
     * Sends the contact and job fields as a form map, with a fixed company id.
     */
    public void callApplyJobNoResume(String userId,
                                     String firstName,
                                     String lastName,
                                     String fromEmail,
                                     String toEmail,
                                     String toName,
                                     String phone,
                                     String cellphone,
                                     String jobId,
                                     String division,
                                     JSONObject customProfileField) {

        // Offline, the failure is reported at once, without showing the loading state or sending a
        // request.
        if (!BasicUtils.isNetworkAvailable(context)) {
            callback.onFailedResponse(context.getString(R.string.no_internet_connection));
        } else {
            Log.d(TAG, "callApplyJobNoResume()");

            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", userId);
            params.put("firstName", firstName);
            params.put("lastName", lastName);
            params.put("company_id", "staffmax");
            params.put("from_email", fromEmail);
            params.put("to_email", toEmail);
            params.put("to_name", toName);
            params.put("phone", phone);
            params.put("cellphone", cellphone);
            params.put("job_id", jobId);
            // division is added only when non-empty; the other values are put in as given, nulls
            // included.
            if (division != null && !division.isEmpty()) {
                params.put("division", division);
            }

            PreferenceHelper prefHelper = PreferenceHelper.getInstance(context);
            String lang = "en";
            if (prefHelper.contains("language_key"))
                lang = prefHelper.getString("language_key");

            // Every later path calls removeLoading before reporting, except a successful 401
            // retry, which runs this method again and shows loading anew.
            callback.showLoading();
            // The language is passed as a separate API argument alongside the field map.
            RetrofitRequest.getInstance(context).getApi().applyJobNoResume(lang, params).enqueue(new Callback<ApplyJobResponse>() {
                @Override
                public void onResponse(Call<ApplyJobResponse> call, Response<ApplyJobResponse> response) {

                    Log.d(TAG, "callApplyJobNoResume: res code = " + response.code());

                    if (response.code() == 401) {
                        // On a successful refresh the whole method runs again, network check
                        // included, and another 401 would trigger another refresh.
                        appSettingsPresenter.getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
                            @Override
                            public void onSuccessGetToken() {
                                callApplyJobNoResume(userId, firstName, lastName, fromEmail, toEmail,
                                        toName, phone, cellphone, jobId, division, customProfileField);
                            }

                            @Override
                            public void onFailedGetToken(String errorMessage) {
                                callback.removeLoading();
                                callback.onFailedResponse(errorMessage);
                            }
                        });
                    } else if (response.code() == 200 && response.body() != null) {
                        callback.removeLoading();
                        if (response.body().getSuccess()) {
                            callback.onSuccessApplyJob(response.body());
                        } else {
                            // For example, data [{msg: "Already applied"}] reports that text,
                            // while an empty or null list or an empty message falls back to
                            // apply_now_error_msg.
                            if (response.body().getData() != null && response.body().getData().size() > 0) {
                                String errorMsg = response.body().getData().get(0).getMsg();
                                if (errorMsg != null && !errorMsg.isEmpty()) {
                                    callback.onFailedResponse(errorMsg);
                                } else {
                                    callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
                                }
                            } else {
                                callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
                            }
                        }
                    } else {
                        // Any other status, or a 200 with no body, shows the generic apply error.
                        callback.removeLoading();
                        callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
                    }
                }

                @Override
                public void onFailure(Call<ApplyJobResponse> call, Throwable t) {
                    // Transport failures such as timeouts report the throwable's message, which
                    // can be null.
                    callback.removeLoading();
                    callback.onFailedResponse(t.getMessage());
                }
            });
        }
    }

    /**
     * Sends the application with the resume file as multipart attachment,
     * retrying after a token refresh on 401.
     */
    public void applyJobWithResume(UserProfile userProfile, User user, Job job, String resumeUri, JSONObject customProfileField) throws JSONException {

        // The file name and MIME type come from preferences, not from resumeUri. They name the
        // attachment and set its content type, so they must describe the file at that path.
        String fileName = PreferenceHelper.getInstance(context).getString("resume_name");
        String fileType = PreferenceHelper.getInstance(context).getString("resume_file_type");

        Log.d(TAG, "RESUME FILE PATH: " + resumeUri);
        Log.d(TAG, "RESUME FILE NAME: " + fileName);
        Log.d(TAG, "RESUME FILE TYPE: " + fileType);
        Log.d(TAG, "JobId: " + job.getId());

        PreferenceHelper prefHelper = PreferenceHelper.getInstance(context);
        String lang = "en";
        if (prefHelper.contains("language_key"))
            lang = prefHelper.getString("language_key");

        // resumeUri is used as a filesystem path, and OkHttp reads the file when it writes the
        // request body.
        File file = new File(resumeUri);
        RequestBody fileBody = RequestBody.create(file, MediaType.parse(fileType));

        Map<String, RequestBody> params = new HashMap<>();
        // Each field prefers userProfile and falls back to the user argument when userProfile is
        // null; phone and cellphone both take the same phone number.
        params.put("user_id", toRequestBody(userProfile != null ? userProfile.getUserId() : user.getUserID()));
        params.put("firstName", toRequestBody(userProfile != null ? userProfile.getFirstName() : user.getFirstName()));
        params.put("lastName", toRequestBody(userProfile != null ? userProfile.getLastName() : user.getLastName()));
        params.put("from_email", toRequestBody(userProfile != null ? userProfile.getEmail() : user.email));
        params.put("company_id", toRequestBody("staffmax"));
        // The recipient fields are fixed values here, whereas the no-resume call takes them from
        // its caller.
        params.put("to_email", toRequestBody("jobs@mail.example"));
        params.put("to_name", toRequestBody("Name"));
        params.put("file_name", toRequestBody(fileName));
        params.put("phone", toRequestBody(userProfile != null ? userProfile.getPhoneNumber() : user.phone));
        params.put("cellphone", toRequestBody(userProfile != null ? userProfile.getPhoneNumber() : user.phone));
        params.put("job_id", toRequestBody(job.getId()));
        if (job.getDivision() != null && !job.getDivision().isEmpty())
            params.put("division", toRequestBody(job.getDivision()));

        // The resume goes in the multipart part named attachment, under the stored file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("attachment", fileName, fileBody);

        RetrofitRequest.getInstance(context).getApi().applyJobWithResume(lang, params, body).enqueue(new Callback<ApplyJobResponse>() {
            @Override
            public void onResponse(Call<ApplyJobResponse> call, Response<ApplyJobResponse> response) {
                Log.d(TAG, "RES CODE: " + response.code());

                // On 401 the refresh runs this method again with the same arguments, rebuilding
                // every part from the file and preferences. A JSONException thrown during that
                // retry is reported as a failure.
                if (response.code() == 401) {
                    appSettingsPresenter.getToken(null, true, new AppSettingsPresenter.GetTokenListener() {
                        @Override
                        public void onSuccessGetToken() {
                            try {
                                applyJobWithResume(userProfile, user, job, resumeUri, customProfileField);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.removeLoading();
                                callback.onFailedResponse(e.getMessage());
                            }
                        }

                        @Override
                        public void onFailedGetToken(String errorMessage) {
                            callback.removeLoading();
                            callback.onFailedResponse(errorMessage);
                        }
                    });
                } else if (response.code() == 200 && response.body() != null) {
                    callback.removeLoading();
                    if (response.body().getSuccess()) {
                        callback.onSuccessApplyJob(response.body());
                    } else {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            String errorMsg = response.body().getData().get(0).getMsg();
                            if (errorMsg != null && !errorMsg.isEmpty()) {
                                callback.onFailedResponse(errorMsg);
                            } else {
                                callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
                            }
                        } else {
                            callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
                        }
                    }
                } else if (response.code() == 503) {
                    callback.removeLoading();
                    callback.onFailedResponse(context.getString(R.string.something_went_wrong));
                } else {
                    callback.removeLoading();
                    callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
                }
            }

            @Override
            public void onFailure(Call<ApplyJobResponse> call, Throwable t) {
                callback.removeLoading();
                Log.d(TAG, "onFailure: " + t.getMessage());
                callback.onFailedResponse(t.getMessage());
            }
        });

    }

    /**
     * Wraps a string as a text/plain part for the multipart field map.
     */
    private RequestBody toRequestBody(String value) {
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }

    /**
     * onSuccessApplyJob receives the parsed body; onFailedResponse receives a server message, a
     * string resource or an exception message.
     */
    public interface ApplyNowView {
        void showLoading();

        void removeLoading();

        void onSuccessApplyJob(ApplyJobResponse applyJobResponse);

        void onFailedResponse(String errorMsg);
    }
}
