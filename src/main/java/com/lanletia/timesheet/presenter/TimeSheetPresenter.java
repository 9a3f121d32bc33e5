/*
 * Presenter that runs the app's timesheet network calls through the shared Retrofit API and hands
 * each outcome to a caller-supplied listener. Every public method first checks connectivity; when
 * offline it calls the listener's failure method at once, on the caller's thread, and sends
 * nothing. Otherwise it enqueues one asynchronous request, and the callback treats only HTTP 200
 * with a non-null body and a true success flag as success. The signed-in user is read from the
 * local database once, in the constructor, and only the company-location lookup uses it. The
 * timesheet fetch filters its results by the user's locations, groups them by status and sorts
 * them by first timecard date before delivering them.
 */
package com.lanletia.timesheet.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.RetrofitRequest;
import com.lanletia.models.CreateTimeSheetData;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.models.TimeSheetSubmissionData;
import com.lanletia.models.TimeSheetUser;
import com.lanletia.models.User;

import java.io.File;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no request state between calls, so several requests can run at once, and each reports only
 * to the listener passed with it.
 */
public class TimeSheetPresenter {

    private static final String TAG = TimeSheetPresenter.class.getSimpleName();
    /**
     * Used for the connectivity check, for building the Retrofit client, and for the failure
     * strings handed to listeners.
     */
    private Context context;
    /**
     * Snapshot taken at construction; a user saved to the database later is not seen until a new
     * presenter is created, and it may be null.
     */
    private User user;

    /**
     * Reads the user through the application singleton's database access, so that singleton must
     * already be set up when the presenter is built.
     */
    public TimeSheetPresenter(Context context){
        this.context = context;
        this.user = AppController.getInstance().getDBAccess().getUser();
    }

    /**
     * Delivers the TimeSheet record for the current user's email, which carries the location lists
     * that getTimeSheets later filters by.
     */
    public void getTimeSheetCompanyLocation(OnGetTimeRecordListener listener){
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedGetTimeRecord(context.getString(R.string.something_went_wrong));
            return;
        }

        // A null user, a null email or an empty email sends no request and reports the literal
        // message "null data" instead of the usual string resource.
        if(user != null && user.getEmail() != null && !user.getEmail().isEmpty()) {
            RetrofitRequest.getInstance(context).getApi().getCompanyLocation("staffmax", user.getEmail())
                    .enqueue(new Callback<TimeSheetTimeRecordResponse>() {
                        @Override
                        public void onResponse(Call<TimeSheetTimeRecordResponse> call, Response<TimeSheetTimeRecordResponse> res) {
                            // A 200 reply whose success flag is false still counts as a failure,
                            // so callers only ever see data from a reply that reports success.
                            if (res.code() == 200 && res.body() != null && res.body().getSuccess())
                                listener.onSuccessGetTimeRecord(res.body().getData());
                            else
                                listener.onFailedGetTimeRecord(context.getString(R.string.something_went_wrong));
                        }

                        @Override
                        public void onFailure(Call<TimeSheetTimeRecordResponse> call, Throwable t) {
                            listener.onFailedGetTimeRecord(context.getString(R.string.something_went_wrong));
                        }
                    });
        } else{
            listener.onFailedGetTimeRecord("null data");
        }
    }

    /**
     * Fetches the user records for one user id; the id is passed through as is, with no null or
     * empty check here.
     */
    public void getTimeSheetUsers(String userId, OnGetTimeSheetUserListener listener){
        if (!BasicUtils.isNetworkAvailable(context)){
            listener.onFailedGetUser(context.getString(R.string.something_went_wrong));
            return;
        }

        // Retrofit calls either onResponse or onFailure for an enqueued call; onFailure covers
        // transport errors and the like, while non-200 codes arrive in onResponse.
        RetrofitRequest.getInstance(context).getApi().getTimeSheetUsers(userId).enqueue(new Callback<TimeSheetUserResponse>() {
            @Override
            public void onResponse(Call<TimeSheetUserResponse> call, Response<TimeSheetUserResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getSuccess()){
                    listener.onSuccessGetUser(response.body().getData());
                } else{
                    listener.onFailedGetUser(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<TimeSheetUserResponse> call, Throwable t) {
                listener.onFailedGetUser(context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Produces the timesheet list shown to the user: keeps only sheets at the record's locations,
     * then orders them as denied, new, submitted and approved, each group by first timecard date.
     */
    public void getTimeSheets(TimeSheet timeSheet, OnGetTimeSheetsListener listener){
        if (!BasicUtils.isNetworkAvailable(context)){
            listener.onFailedGetTimeSheets(context.getString(R.string.something_went_wrong));
            return;
        }

        // Logs the user id that the request is keyed on; the location lists on the same record are
        // used only after the reply arrives.
        Log.d(TAG, "time sheet user id: " + timeSheet.getTimesheetUserId());
        RetrofitRequest.getInstance(context).getApi().getTimeSheets(timeSheet.getTimesheetUserId()).enqueue(new Callback<GetTimeSheetResponse>() {
            @Override
            public void onResponse(Call<GetTimeSheetResponse> call, Response<GetTimeSheetResponse> response) {
                if (response.code() == 200 && response.body()!= null && response.body().getSuccess()){
                    List<GetTimeSheetData> getTimeSheetDataList = response.body().getData();
                    // Collects the sheets whose location matches one of the record's locations; a
                    // sheet matched by several entries is added once per match.
                    List<GetTimeSheetData> localList = new ArrayList<>();

                    // The user-at list is walked without a null check, unlike the manager-at list
                    // below, so the record must carry a non-null user-at list.
                    for (TimeSheetCompanyLocation obj: timeSheet.getTimeSheetUserAt()){
                        for (GetTimeSheetData obj1: getTimeSheetDataList){
                            // Locations are compared with equals on the record's id, so the
                            // record's location id must be non-null; for example, a record listing
                            // location L1 keeps only sheets whose location id is L1.
                            if (obj.getLocationId().equals(obj1.getLocationId()))
                                localList.add(obj1);
                        }
                    }

                    // Manager locations are optional; when present, their matching sheets are
                    // appended after the user-location matches, before any grouping.
                    if(timeSheet.getTimesheetManagerAt() != null && timeSheet.getTimesheetManagerAt().size() > 0) {
                        for (TimeSheetCompanyLocation obj : timeSheet.getTimesheetManagerAt()) {
                            for (GetTimeSheetData obj1 : getTimeSheetDataList) {
                                if (obj.getLocationId().equals(obj1.getLocationId()))
                                    localList.add(obj1);
                            }
                        }
                    }

                    // Reuses the list object from the response body, replacing its contents with
                    // the filtered sheets instead of allocating a new result list.
                    getTimeSheetDataList.clear();
                    getTimeSheetDataList.addAll(localList);

                    // denied list
                    List<GetTimeSheetData> deniedList = new ArrayList<>();
                    // new list
                    List<GetTimeSheetData> newList = new ArrayList<>();
                    // submitted list
                    List<GetTimeSheetData> submittedList = new ArrayList<>();
                    // approved list
                    List<GetTimeSheetData> approvedList = new ArrayList<>();

                    // Sheets end up in the order of the record's location list, since they were
                    // gathered by walking locations first.
                    for(GetTimeSheetData data: getTimeSheetDataList){
                        // Only the four exact lowercase statuses are kept; a sheet with any other
                        // status is left out of the result.
                        switch (data.getStatus()){
                            case "denied":
                                deniedList.add(data);
                                break;
                            case "new":
                                newList.add(data);
                                break;
                            case "submitted":
                                submittedList.add(data);
                                break;
                            case "approved":
                                approvedList.add(data);
                                break;
                        }
                    }

                    // Collections.sort is stable, so sheets that compare equal (including any pair
                    // where one has no timecards) keep the relative order they had after
                    // filtering.
                    Collections.sort(deniedList,(t1, t2) -> sort(t1, t2));
                    Collections.sort(newList,(t1, t2) -> sort(t1, t2));
                    Collections.sort(submittedList,(t1, t2) -> sort(t1, t2));
                    Collections.sort(approvedList,(t1, t2) -> sort(t1, t2));

                    // Final order is the four groups back to back, denied first; for example, one
                    // approved and one denied sheet come back as denied then approved.
                    getTimeSheetDataList.clear();
                    getTimeSheetDataList.addAll(deniedList);
                    getTimeSheetDataList.addAll(newList);
                    getTimeSheetDataList.addAll(submittedList);
                    getTimeSheetDataList.addAll(approvedList);

                    // The listener receives the same list instance that came in the response body,
                    // now filtered and reordered.
                    listener.onSuccessGetTimeSheets(getTimeSheetDataList);
                } else{
                    listener.onFailedGetTimeSheets(context.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<GetTimeSheetResponse> call, Throwable t) {
                listener.onFailedGetTimeSheets(context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Comparator on the date of each sheet's first timecard; it returns zero whenever either sheet
     * has an empty timecard list, so those sheets are not moved relative to that one.
     */
    private int sort(GetTimeSheetData t1, GetTimeSheetData t2){
        boolean checkTimecard = t1.getTimecards().size() > 0 && t2.getTimecards().size() > 0;
        // The first element is cast to TimeCard, so each timecard list must hold TimeCard objects;
        // for example, dates 1000 and 2000 give Long.compare of -1, putting the 1000 sheet first.
        return checkTimecard ? Long.compare(((TimeCard) t1.getTimecards().get(0)).getDate(), ((TimeCard) t2.getTimecards().get(0)).getDate()) : 0;
    }

    /**
     * Sends the caller's prepared body unchanged and hands back the created sheet's data on
     * success.
     */
    public void createTimeSheet(CreateTimeSheetBody body, OnCreateTimeSheetListener listener){
        if(!BasicUtils.isNetworkAvailable(context)){
            listener.onFailedCreateTimeSheet(context.getString(R.string.something_went_wrong));
            return;
        }
        RetrofitRequest.getInstance(context).getApi().createTimeSheet(body).enqueue(new Callback<CreateTimeSheetResponse>() {
            @Override
            public void onResponse(Call<CreateTimeSheetResponse> call, Response<CreateTimeSheetResponse> response) {
                if(response.code() == 200 && response.body() != null && response.body().getSuccess())
                    listener.onSuccessCreateTimeSheet(response.body().getData());
                else
                    listener.onFailedCreateTimeSheet(context.getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<CreateTimeSheetResponse> call, Throwable t) {
                listener.onFailedCreateTimeSheet(context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Adds a timecard with a date to an existing timesheet; the date is sent as its decimal
     * string, for example 1700000000 becomes "1700000000".
     */
    public void addTimeCardPresenter(String timeSheetId, long date, OnAddTimeCardListener listener){
        if(!BasicUtils.isNetworkAvailable(context)){
            listener.onFailedAddTimeCard(context.getString(R.string.something_went_wrong));
            return;
        }

        // Raw HashMap type, so the map's key and value types are not checked by the compiler at
        // creation.
        HashMap<String, String> body = new HashMap();
        body.put("timesheet_id", timeSheetId);
        body.put("date", String.valueOf(date));

        RetrofitRequest.getInstance(context).getApi().addTimeCard(body).enqueue(new Callback<AddTimeCardResponse>() {
            @Override
            public void onResponse(Call<AddTimeCardResponse> call, Response<AddTimeCardResponse> response) {
                // On success the listener receives the id read from the reply's timesheet-id
                // getter, which the listener interface names as the inserted id.
                if (response.code() == 200 && response.body() != null && response.body().getSuccess())
                    listener.onSuccessAddTimeCard(response.body().getTimeSheetId());
                else
                    listener.onFailedAddTimeCard(context.getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<AddTimeCardResponse> call, Throwable t) {
                listener.onFailedAddTimeCard(context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Sends a batch of timecard inserts and updates in one request; its failure handling differs
     * from the other calls in the two branches below.
     */
    public void syncInsertUpdateTimeCardPresenter(SyncTimeCardsBody body, OnUpdateTimeCardListener listener){
        if(!BasicUtils.isNetworkAvailable(context)){
            listener.onFailedUpdateTimeCard(context.getString(R.string.something_went_wrong));
            return;
        }

        RetrofitRequest.getInstance(context).getApi().syncInsertUpdateTimeCards(body).enqueue(new Callback<UpdateTimeCardResponse>() {
            @Override
            public void onResponse(Call<UpdateTimeCardResponse> call, Response<UpdateTimeCardResponse> response) {
                if(response.code() == 200 && response.body() != null && response.body().getSuccess())
                    listener.onSuccessUpdateTimeCard();
                else
                    listener.onFailedUpdateTimeCard(context.getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<UpdateTimeCardResponse> call, Throwable t) {
                // InterruptedIOException includes socket timeouts, so a timed-out batch gets a
                // dedicated timeout message instead of the generic one.
                if(t instanceof InterruptedIOException)
                    listener.onFailedUpdateTimeCard(context.getString(R.string.submit_request_timeout_error_msg));
                else
                    listener.onFailedUpdateTimeCard(t.getMessage());
            }
        });
    }

    /**
     * Updates a single time entry of one timecard, chosen by type and break index, with the time
     * and a coordinate.
     */
    public void updateTimeCardPresenter(BodyUpdateTimeCard body, OnUpdateTimeCardListener listener){
        if(!BasicUtils.isNetworkAvailable(context)){
            listener.onFailedUpdateTimeCard(context.getString(R.string.something_went_wrong));
            return;
        }

        // Reads the coordinate's longitude and latitude while building the log line, so the body
        // must carry a non-null coordinate or this throws before any request is sent.
        Log.d(TAG, "TimeSheet entries body: " +
                "\ntime_card_id = " + body.getTimecardId() +
                "\ntype = " + body.getType() +
                "\nbreak_index = " + body.getBreakIndex() +
                "\ntime = " + body.getTime() +
                "\nlong = " + body.getEmployeeTimeCoordinate().getLongitude() +
                "\nlat = " + body.getEmployeeTimeCoordinate().getLatitude());
        RetrofitRequest.getInstance(context).getApi().updateTimeCard(body).enqueue(new Callback<UpdateTimeCardResponse>() {
            @Override
            public void onResponse(Call<UpdateTimeCardResponse> call, Response<UpdateTimeCardResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().getSuccess())
                    listener.onSuccessUpdateTimeCard();
                else
                    listener.onFailedUpdateTimeCard(context.getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<UpdateTimeCardResponse> call, Throwable t) {
                listener.onFailedUpdateTimeCard(context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Sends a batch of timecard deletions; like the insert/update sync, a timeout gets its own
     * message and other failures pass the throwable's message through, which can be null.
     */
    public void syncDeletedTimeCardPresenter(SyncDeletedTimeCardsBody deletedBody, OnDeleteTimeCardListener listener){
        if(!BasicUtils.isNetworkAvailable(context)){
            listener.onFailedDeletingTimeCard(context.getString(R.string.something_went_wrong));
            return;
        }

        RetrofitRequest.getInstance(context).getApi().syncDeletedTimeCards(deletedBody).enqueue(new Callback<UpdateTimeCardResponse>() {
            @Override
            public void onResponse(Call<UpdateTimeCardResponse> call, Response<UpdateTimeCardResponse> response) {
                if(response.code() == 200 && response.body() != null && response.body().getSuccess())
                    listener.onSuccessDeletingTimeCard();
                else
                    listener.onFailedDeletingTimeCard(context.getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<UpdateTimeCardResponse> call, Throwable t) {
                if(t instanceof InterruptedIOException)
                    listener.onFailedDeletingTimeCard(context.getString(R.string.submit_request_timeout_error_msg));
                else
                    listener.onFailedDeletingTimeCard(t.getMessage());
            }
        });
    }

    /**
     * Removes one time entry from a timecard rather than the whole card; the entry is picked by
     * type and, for breaks, the break index.
     */
    public void deleteTimePresenter(String timeCardId, String type,
                                    int breakIndex, OnDeleteTimeCardListener listener){
        if (!BasicUtils.isNetworkAvailable(context)){
            listener.onFailedDeletingTimeCard(context.getString(R.string.something_went_wrong));
            return;
        }

        HashMap<String, String> body = new HashMap();
        body.put("timecard_id", timeCardId);
        body.put("type", type);
        // The break index travels as its decimal string, for example 2 becomes "2"; it is sent for
        // every type, not only for breaks.
        body.put("break_index", String.valueOf(breakIndex));

        RetrofitRequest.getInstance(context).getApi().deleteTime(body)
                .enqueue(new Callback<UpdateTimeCardResponse>() {
                    // Success needs HTTP 200, a non-null body and a true success flag, as in the
                    // other callbacks.
                    @Override
                    public void onResponse(Call<UpdateTimeCardResponse> call, Response<UpdateTimeCardResponse> response) {
                        if (response.code() == 200 && response.body() != null && response.body().getSuccess())
                            listener.onSuccessDeletingTimeCard();
                        else
                            listener.onFailedDeletingTimeCard(context.getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onFailure(Call<UpdateTimeCardResponse> call, Throwable t) {
                        listener.onFailedDeletingTimeCard(context.getString(R.string.something_went_wrong));
                    }
                });
    }

    /**
     * Deletes the whole timecard by id; the callback uses the shared SuccessResponse type, whose
     * flag is read through isSuccess rather than getSuccess.
     */
    public void deleteTimeCardPresenter(String timeCardId, OnDeleteTimeCardListener listener){
        if (!BasicUtils.isNetworkAvailable(context)){
            listener.onFailedDeletingTimeCard(context.getString(R.string.something_went_wrong));
            return;
        }

        RetrofitRequest.getInstance(context).getApi().deleteTimeCard(timeCardId).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().isSuccess())
                    listener.onSuccessDeletingTimeCard();
                else
                    listener.onFailedDeletingTimeCard(context.getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailedDeletingTimeCard(context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Deletes a whole timesheet by id with the same success rule and generic failure message as
     * the timecard delete.
     */
    public void deleteTimeSheetPresenter(String timeSheetId, OnDeleteTimeSheetListener listener){
        if (!BasicUtils.isNetworkAvailable(context)) {
            listener.onFailedDeletingTimeSheet(context.getString(R.string.something_went_wrong));
            return;
        }

        RetrofitRequest.getInstance(context).getApi().deleteTimeSheet(timeSheetId).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                if (response.code() == 200 && response.body() != null && response.body().isSuccess())
                    listener.onSuccessDeletingTimeSheet();
                else
                    listener.onFailedDeletingTimeSheet(context.getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailedDeletingTimeSheet(context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Submits a timesheet as a multipart request: five text fields plus an optional signature
     * image read from a local file path.
     */
    public void submitTimeSheetPresenter(String comment, String locationId,
                                         String userId, String timeSheetId,
                                         String signatureImg, String status, OnSubmitTimeSheetListener listener){
        if (!BasicUtils.isNetworkAvailable(context)){
            listener.onFailedSubmitTimeSheet(context.getString(R.string.something_went_wrong));
            return;
        }

        // Each string is wrapped as its own multipart text body, so all five values must be
        // non-null when this method is reached.
        RequestBody managerCommentReqBody = RequestBody.create(comment, MediaType.parse("multipart/form-data"));
        RequestBody locationIdReqBody = RequestBody.create(locationId, MediaType.parse("multipart/form-data"));
        RequestBody userIdReqBody = RequestBody.create(userId, MediaType.parse("multipart/form-data"));
        RequestBody timeSheetIdReqBody = RequestBody.create(timeSheetId, MediaType.parse("multipart/form-data"));
        RequestBody statusReqBody = RequestBody.create(status, MediaType.parse("multipart/form-data"));
        // Stays null when no signature path is given, and that null is passed straight to the API
        // call as the file part.
        MultipartBody.Part sendFilePart = null;

        if(signatureImg != null) {
            // Only the path is wrapped here; the file is read when OkHttp writes the request body,
            // so a missing or unreadable file fails the request and reaches onFailure.
            File sendImageFile = new File(signatureImg);

            // The part is always sent under the form field manager_signature with the filename
            // signature.png, whatever the name of the file on disk.
            sendFilePart = MultipartBody.Part.createFormData("manager_signature", "signature.png",
                    RequestBody.create(sendImageFile, MediaType.parse("image/*")));
        }

        RetrofitRequest.getInstance(context).getApi().submitTimeSheet(managerCommentReqBody,
                locationIdReqBody, userIdReqBody, timeSheetIdReqBody,
                statusReqBody, sendFilePart)
        .enqueue(new Callback<TimeSheetSubmissionResponse>() {
            @Override
            public void onResponse(Call<TimeSheetSubmissionResponse> call, Response<TimeSheetSubmissionResponse> response) {
                // Success passes the reply's submission data to onSuccessSubmit; every failure,
                // including HTTP errors, gets the generic message.
                if(response.code() == 200 && response.body() != null && response.body().getSuccess())
                    listener.onSuccessSubmit(response.body().getData());
                else
                    listener.onFailedSubmitTimeSheet(context.getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<TimeSheetSubmissionResponse> call, Throwable t) {
                listener.onFailedSubmitTimeSheet(context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Sends the caller's map unchanged as the comment body; which keys it needs is set by the API,
     * not checked here.
     */
    public void writeCommentPresenter(HashMap<String, String> body, OnWriteCommentListener listener){
        if (!BasicUtils.isNetworkAvailable(context)){
            listener.onFailedWriteComment(context.getString(R.string.something_went_wrong));
            return;
        }

        RetrofitRequest.getInstance(context).getApi().writeComment(body).enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                if(response.code() == 200 && response.body() != null && response.body().isSuccess())
                    listener.onSuccessWriteComment();
                else
                    listener.onFailedWriteComment(context.getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                listener.onFailedWriteComment(context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Looks up the users for a list of ids in one request by wrapping the ids in a request body
     * object.
     */
    public void timeRecordUsers(List<String> userIds, TimeRecordUserListener listener){
        if(!BasicUtils.isNetworkAvailable(context)){
            listener.onFailedGetTimeRecordUsers(context.getString(R.string.something_went_wrong));
            return;
        }

        // The caller's id list is set on the body as given; an empty list is still sent.
        TimeRecordUsersBody body = new TimeRecordUsersBody();
        body.setUserIds(userIds);
        RetrofitRequest.getInstance(context).getApi().getTimeRecordUsers(body, "staffmax").enqueue(new Callback<TimeRecordUsersResponse>() {
            @Override
            public void onResponse(Call<TimeRecordUsersResponse> call, Response<TimeRecordUsersResponse> response) {
                // Success reads the user list through getTimeSheetUsers on the reply rather than a
                // getData accessor.
                if (response.code() == 200 && response.body() != null && response.body().getSuccess())
                    listener.onSuccessGetTimeRecordUsers(response.body().getTimeSheetUsers());
                else
                    listener.onFailedGetTimeRecordUsers(context.getString(R.string.something_went_wrong));
            }

            @Override
            public void onFailure(Call<TimeRecordUsersResponse> call, Throwable t) {
                listener.onFailedGetTimeRecordUsers(context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Pages through archived timesheets for one user; the page number is passed as given, so its
     * numbering base follows the API.
     */
    public void getTimeSheetArchives(String timeSheetUserId, int pageNumber, TimeSheetArchivesListener listener){
        if(!BasicUtils.isNetworkAvailable(context)){
            listener.onFailedGetArchives(context.getString(R.string.something_went_wrong));
            return;
        }

        // The page size is fixed at 20 for every request made here.
        RetrofitRequest.getInstance(context).getApi().getArchives(timeSheetUserId, pageNumber, 20)
                .enqueue(new Callback<GetTimeSheetResponse>() {
                    @Override
                    public void onResponse(Call<GetTimeSheetResponse> call, Response<GetTimeSheetResponse> response) {
                        // Archived sheets are delivered exactly as the server returns them, with
                        // none of the filtering, grouping or sorting that getTimeSheets applies.
                        if (response.code() == 200 && response.body() != null && response.body().getSuccess())
                            listener.onSuccessGetArchives(response.body().getData());
                        else
                            listener.onFailedGetArchives(context.getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onFailure(Call<GetTimeSheetResponse> call, Throwable t) {
                        listener.onFailedGetArchives(context.getString(R.string.something_went_wrong));
                    }
                });
    }

    public void newTimeSheet(String locationId, long date){
    }

    /**
     * Receives the record whose location lists drive the filtering in getTimeSheets.
     */
    public interface OnGetTimeRecordListener{
        void onSuccessGetTimeRecord(TimeSheet data);
        void onFailedGetTimeRecord(String msg);
    }

    /**
     * Receives the user records from getTimeSheetUsers, or a failure message.
     */
    public interface OnGetTimeSheetUserListener{
        void onSuccessGetUser(List<TimeSheetUserData> users);
        void onFailedGetUser(String msg);
    }

    /**
     * Receives the filtered, grouped and sorted list from getTimeSheets.
     */
    public interface OnGetTimeSheetsListener{
        void onSuccessGetTimeSheets(List<GetTimeSheetData> data);
        void onFailedGetTimeSheets(String msg);
    }

    /**
     * Receives the created timesheet's data from createTimeSheet.
     */
    public interface OnCreateTimeSheetListener{
        void onSuccessCreateTimeSheet(CreateTimeSheetData data);
        void onFailedCreateTimeSheet(String msg);
    }

    /**
     * Receives the id read from the add-timecard reply on success.
     */
    public interface OnAddTimeCardListener{
        void onSuccessAddTimeCard(String insertedId);
        void onFailedAddTimeCard(String msg);
    }

    /**
     * Shared by the batch insert/update sync and the single entry update, so one listener can
     * serve both flows.
     */
    public interface OnUpdateTimeCardListener{
        void onSuccessUpdateTimeCard();
        void onFailedUpdateTimeCard(String msg);
    }

    /**
     * Shared by the batch delete sync, the single entry delete and the whole-timecard delete, each
     * reporting through the same two methods.
     */
    public interface OnDeleteTimeCardListener{
        void onSuccessDeletingTimeCard();
        void onFailedDeletingTimeCard(String msg);
    }

    /**
     * Receives the outcome of deleting a whole timesheet.
     */
    public interface OnDeleteTimeSheetListener{
        void onSuccessDeletingTimeSheet();
        void onFailedDeletingTimeSheet(String msg);
    }

    /**
     * Receives the submission data parsed from the multipart submit reply.
     */
    public interface OnSubmitTimeSheetListener{
        void onSuccessSubmit(TimeSheetSubmissionData data);
        void onFailedSubmitTimeSheet(String msg);
    }

    /**
     * Receives the outcome of writing a comment; success carries no data.
     */
    public interface OnWriteCommentListener{
        void onSuccessWriteComment();
        void onFailedWriteComment(String msg);
    }

    /**
     * Receives the users looked up by id in timeRecordUsers.
     */
    public interface TimeRecordUserListener{
        void onSuccessGetTimeRecordUsers(List<TimeSheetUser> users);
        void onFailedGetTimeRecordUsers(String msg);
    }

    /**
     * Receives one page of archived timesheets, unsorted, from getTimeSheetArchives.
     */
    public interface TimeSheetArchivesListener{
        void onSuccessGetArchives(List<GetTimeSheetData> data);
        void onFailedGetArchives(String msg);
    }
}
