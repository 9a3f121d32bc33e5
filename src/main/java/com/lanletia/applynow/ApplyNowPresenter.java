/*
 * Presenter for the apply-now screen: it sends network requests and reports each outcome to an
 * ApplyNowView callback. Profile updates use an RxJava Single, built in updateUserInfoObservable
 * and consumed by updateUserInfoObserver. Job applications use Retrofit Call.enqueue, either as a
 * plain form map or as a multipart upload that carries a resume file. Each network callback calls
 * removeLoading before the success or failure callback. The signed-in User is read once, at
 * construction, and its userID forms the update URL.
 */
package com.lanletia.applynow;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.ApplyNowErrorResponse;
import com.lanletia.models.Job;
import com.lanletia.models.User;
import com.lanletia.network.ApiEndpoint;
import com.lanletia.network.RetrofitClient;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApplyNowPresenter {

    private static final String TAG = "ApplyNowPresenter";

    /**
     * Receives loading, success and failure events; held for the presenter's whole life.
     */
    private ApplyNowView callback;
    /**
     * Snapshot of the stored user at construction time; later changes to the stored user are not
     * seen here.
     */
    private User user;
    /**
     * Used for string resources, preferences and the network check.
     */
    private Context context;

    public ApplyNowPresenter(Context context, ApplyNowView callback) {
        user = AppController.getInstance().getDBAccess().getUser();
        this.callback = callback;
        this.context = context;
    }

    /**
     * The request does not start until subscribeWith subscribes. Results arrive on the main thread
     * because the Single observes on AndroidSchedulers.mainThread().
     */
    public void callUpdatePresenter(String fname, String lname, String emailIntent, String phone) {

        callback.showLoading();
        updateUserInfoObservable(fname, lname, emailIntent, phone)
                .subscribeWith(updateUserInfoObserver());
    }


    /**
     * onSuccess forwards only the boolean success flag of the update reply. onError forwards the
     * throwable's message, which can be null.
     */
    private DisposableSingleObserver<UpdateMemberResponse> updateUserInfoObserver() {



        return new DisposableSingleObserver<UpdateMemberResponse>() {
            @Override
            public void onSuccess(UpdateMemberResponse updateMemberResponse) {
                callback.removeLoading();
                callback.onSuccessUpdate(updateMemberResponse.getSuccess());
            }

            @Override
            public void onError(Throwable e) {
                callback.removeLoading();
                callback.onFailedResponse(e.getMessage());
            }
        };
    }



    /**
     * Maps an ApplyJobResponse: success true goes to onSuccessApplyJob; false goes to the server's
     * message field. A transport error shows the localized generic apply error instead of the
     * exception text.
     */
    private DisposableSingleObserver<ApplyJobResponse> applyJobNoResumeObserver() {

        return new DisposableSingleObserver<ApplyJobResponse>() {
            @Override
            public void onSuccess(ApplyJobResponse response) {
                callback.removeLoading();
                if( response.getSuccess() ){
                    callback.onSuccessApplyJob(response);
                }else{
                    callback.onFailedResponse(response.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                callback.removeLoading();
                callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
            }
        };
    }

    /**
     * Builds the relative URL "app/updatemember/<userID>" and sends the stored device token. The
     * token's preference key ends with the same tag value that is also passed as the last
     * argument. subscribeOn(io) keeps the HTTP call off the main thread, and observeOn(mainThread)
     * lets the observer touch views.
     */
    private Single<UpdateMemberResponse> updateUserInfoObservable(String fname, String lname, String emailIntent, String phone) {
        String url = "app/updatemember/" + user.userID;

        String tag = "staffmax";

        String deviceToken = PreferenceHelper.getInstance(context).getString("com.lanletia.helpers.FIREBASE_TOKEN." + tag);

        // A fresh ApiEndpoint proxy is created from the shared Retrofit client on every call.
        Retrofit retrofit = RetrofitClient.getRetrofitClient();
        ApiEndpoint apiEndpoint = retrofit.create(ApiEndpoint.class);
        return apiEndpoint.updateMember(url, fname, lname, emailIntent, phone, "android", deviceToken, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Sends the application as form fields without a file. Reply handling: a 200 with a body and
     * success true goes to onSuccessApplyJob. Otherwise the first data entry's msg is used when it
     * is non-empty. Every other case gets the generic apply error string.
     */
    public void callApplyJobNoResume(String userId, String fname, String lname, String fromEmail, String toEmail, String toName, String phone, String cellPhone, String jobId, String division) {


        // Fails before showLoading, so the view gets an error without any loading state to clear.
        if( !BasicUtils.isNetworkAvailable(context) ){
            callback.onFailedResponse(context.getString(R.string.no_internet_connection));
            return;
        }


        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("firstName", fname);
        params.put("lastName", lname);
        params.put("company_id", "staffmax");
        params.put("from_email", fromEmail);
        params.put("to_email", toEmail);
        params.put("to_name", toName);
        params.put("phone", phone);
        params.put("cellphone", cellPhone);
        params.put("job_id", jobId);
        // An empty division is left out entirely rather than sent as "".
        if (division != null && !division.isEmpty())
            params.put("division", division);

        // current language
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        // Passed as the first argument of the API call. It falls back to "en" when no language has
        // been saved.
        String locale = prefs.contains("language_key") ? prefs.getString("language_key") : "en";

        callback.showLoading();

        // enqueue runs the request asynchronously; Retrofit on Android delivers onResponse and
        // onFailure on the main thread.
        RetrofitRequest
                .getInstance(context)
                .getApi()
                .applyJobNoResume(locale, params)
                .enqueue(new Callback<ApplyJobResponse>() {
                    @Override
                    public void onResponse(Call<ApplyJobResponse> call, Response<ApplyJobResponse> response) {
                        callback.removeLoading();

                        // Example: code 200, success false, data [{msg:"Already applied"}] shows
                        // "Already applied". With data null, empty or with an empty msg, it shows
                        // apply_now_error_msg.
                        if( response.code() == 200 && response.body() != null ){
                            if( response.body().getSuccess() ) {
                                callback.onSuccessApplyJob(response.body());
                            }else{
                                if( response.body().getData() != null && response.body().getData().size() > 0 ){
                                    String msg = response.body().getData().get(0).getMsg();
                                    if( msg != null && !msg.isEmpty() ){
                                        callback.onFailedResponse(msg);
                                    }else{
                                        callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
                                    }
                                }else{
                                    callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
                                }
                            }
                        }else{
                            // Covers any non-200 code, and a 200 whose body is null.
                            callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplyJobResponse> call, Throwable t) {
                        callback.removeLoading();
                        // Network or parsing failures pass the raw throwable message, which may be
                        // null.
                        callback.onFailedResponse(t.getMessage());
                    }
                });


    }



    /**
     * Uploads the resume at filePath as a multipart request. The file name and MIME type come from
     * preferences stored under "resume_name" and "resume_file_type", not from the arguments. Form
     * fields are taken from the given User and Job.
     */
    public void applyJobWithResume(User user, Job job, String filePath) throws JSONException {

        final String fileName = PreferenceHelper.getInstance(context).getString("resume_name");
        final String mimeType = PreferenceHelper.getInstance(context).getString("resume_file_type");


        Log.d(TAG, "RESUME FILE PATH: " + filePath);
        Log.d(TAG, "RESUME FILE NAME: " + fileName);
        Log.d(TAG, "RESUME FILE TYPE: " + mimeType);
        Log.d(TAG, "JobId: " + job.getId());

        // current language
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        // Same locale rule as the form-only path: the saved language, or "en".
        String locale = prefs.contains("language_key") ? prefs.getString("language_key") : "en";

        // create RequestBody instance from file
        RequestBody attachment = RequestBody.create(
                new File(filePath),
                MediaType.parse(mimeType));

        // Each form value becomes its own text/plain part through toRequestBody. The recipient
        // email and name are fixed literals, not caller input.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("user_id", toRequestBody(user.userID));
        params.put("firstName", toRequestBody(user.firstName));
        params.put("lastName", toRequestBody(user.lastName));
        params.put("from_email", toRequestBody(user.email));
        params.put("company_id", toRequestBody("staffmax"));
        params.put("to_email", toRequestBody("jobs@mailbox.example"));
        params.put("to_name", toRequestBody("Name"));
        // The same name is also sent as the filename of the attachment part below.
        params.put("file_name", toRequestBody(fileName));
        params.put("phone", toRequestBody(user.phone));
        // cellphone reuses user.phone, so both fields always carry the same number.
        params.put("cellphone", toRequestBody(user.phone));
        params.put("job_id", toRequestBody(job.getId()));
        if (job.getDivision() != null && !job.getDivision().isEmpty())
            params.put("division", toRequestBody(job.getDivision()));



        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part resumePart = MultipartBody.Part
                .createFormData("attachment", fileName, attachment);

        // The file travels as the part named "attachment". Success and data-message handling match
        // callApplyJobNoResume, with an added branch for 503.
        RetrofitRequest
                .getInstance(context)
                .getApi()
                .applyJobWithResume(locale, params, resumePart)
                .enqueue(new Callback<ApplyJobResponse>() {
                    @Override
                    public void onResponse(Call<ApplyJobResponse> call, Response<ApplyJobResponse> response) {
                        callback.removeLoading();
                        Log.d(TAG, "RES CODE: " + response.code());
                        if( response.code() == 200 && response.body() != null ){
                            if( response.body().getSuccess() ) {
                                callback.onSuccessApplyJob(response.body());
                            }else {
                                if( response.body().getData() != null && response.body().getData().size() > 0 ){
                                    String msg = response.body().getData().get(0).getMsg();
                                    if( msg != null && !msg.isEmpty() ){
                                        callback.onFailedResponse(msg);
                                    }else{
                                        callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
                                    }
                                }else{
                                    callback.onFailedResponse(context.getString(R.string.apply_now_error_msg));
                                }
                            }
                        }else if( response.code() == 503 ){
                            // Only 503 maps to something_went_wrong; every other non-200 code, and
                            // a 200 with a null body, falls to the generic apply error.
                            callback.onFailedResponse(context.getString(R.string.something_went_wrong));
                        } else {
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

    // method to convert the parameter value to a RequestBody
    private RequestBody toRequestBody(String value) {
        // Wraps a plain string as a text/plain part so Retrofit sends it as a multipart field, not
        // as JSON.
        RequestBody body = RequestBody.create(value, MediaType.parse("text/plain"));
        return body;
    }



    /**
     * showLoading and removeLoading bracket a request. onSuccessUpdate gets the update's success
     * flag, onSuccessApplyJob gets the whole reply, and onFailedResponse gets display text that
     * may be null when it comes from a throwable.
     */
    public interface ApplyNowView {
        void showLoading();

        void removeLoading();

        void onSuccessUpdate(boolean res);

        void onSuccessApplyJob(ApplyJobResponse response);

        void onFailedResponse(String message);
    }
}
