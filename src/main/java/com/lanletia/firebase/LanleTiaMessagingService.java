/*
 * Handles Firebase push messages and token refreshes. onMessageReceived reads the data map: "type"
 * either builds a NotificationPayload (link or timesheet) or saves a new-matches/new-jobs flag and
 * calls MainActivity's callback on its UI thread, while "notification_type" can replace the type
 * passed on and hide the notification. Every message bumps a stored counter before NotifManager
 * shows the title and body. A new_jobs message starts a chain of AsyncTasks (refreshJobs,
 * checkForLatest, getData) that checks against a stored timestamp and then saves a new one.
 * onNewToken stores the token, subscribes to a topic and posts the user's profile with that token
 * to the server.
 */
package com.lanletia.firebase;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanletia.AppController;
import com.lanletia.MainActivity;
import com.lanletia.fragments.onboarding.OnBoardingHostActivity;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Contact;
import com.lanletia.models.Job;
import com.lanletia.models.Match;
import com.lanletia.models.NotificationPayload;
import com.lanletia.models.User;
import com.lanletia.network.APIConnections;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LanleTiaMessagingService extends FirebaseMessagingService {
    private static final String TAG = "LanleTiaMessagingService";
    /**
     * Filled by refreshMatches from the API and joined against jobList by id.
     */
    private List<Match> matchList;
    /**
     * Receives one merged Match per job/match id pair found by refreshMatches; entries are
     * appended, not replaced.
     */
    private List<Match> mergedList = new ArrayList<>();
    private ArrayList<String> keywords = new ArrayList<>();
    /**
     * Reset to a new empty list in getData's onPreExecute on the main thread, and read by
     * refreshMatches on a background thread.
     */
    ArrayList<Job> jobList = new ArrayList<>();
    private int currentPage = 1;
    /**
     * Set only when the API reports a non-zero job count, so a zero count keeps the value from an
     * earlier run (0 at first).
     */
    private int noOfJobPages;
    /**
     * Fields rather than locals, so they keep their values between messages handled by the same
     * service instance.
     */
    private String messageType, notificationType;
    /**
     * Reassigned only for show_link and timesheet messages; for other messages the value left by
     * an earlier call on this instance (null at first) is passed to NotifManager.
     */
    private NotificationPayload notificationPayload;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Remote message " + remoteMessage.toString());
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // The "type" value seeds both messageType and notificationType; notificationType may be
        // overwritten below when a "notification_type" key is also present.
        if (remoteMessage.getData().containsKey("type")) {
            this.messageType = remoteMessage.getData().get("type");
            this.notificationType = remoteMessage.getData().get("type");
            if (this.messageType != null) {
                Intent intent1 = new Intent();

                switch (this.messageType) {
                    case "show_link":
                        String url = remoteMessage.getData().get("url");
                        notificationPayload = new NotificationPayload();
                        notificationPayload.setUrl(url);
                        break;
                    case "new_matches":
                        // The flag is saved before the UI is told, so it survives even when no
                        // MainActivity instance exists to receive the callback.
                        PreferenceHelper.getInstance(this)
                                .save("has_new_matches", true);
                        // Firebase delivers messages off the main thread, so the activity callback
                        // is posted with runOnUiThread and skipped when the activity is not alive.
                        if (MainActivity.getInstance() != null) {
                            MainActivity.getInstance().runOnUiThread(
                                    () -> MainActivity.updateCheckerCallback.onMatchesHasUpdates()
                            );
                        }
                        break;
                    case "new_jobs":
                        PreferenceHelper.getInstance(this)
                                .save("has_new_jobs", true);
                        if (MainActivity.getInstance() != null) {
                            MainActivity.getInstance().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity.updateCheckerCallback.onJobsHasUpdates();
                                }
                            });
                        }
                        // Only new_jobs messages trigger the background job refresh; new_matches
                        // just sets the flag.
                        refreshJobs();
                        break;
                    case "timesheet":
                        String timeSheetId = remoteMessage.getData().get("timesheet_id");
                        notificationPayload = new NotificationPayload();
                        notificationPayload.setTimeSheetId(timeSheetId);
                        break;
                }
            }
        }

        // Onboarding status updates refresh the open screen instead of showing a notification
        boolean isShowPushNotf = true;
        // The switch uses "notification_type" when present, so for a message with type "new_jobs"
        // and notification_type "timekeeping", NotifManager receives "timekeeping".
        if (remoteMessage.getData().containsKey("notification_type")) {
            this.notificationType = remoteMessage.getData().get("notification_type");
            Log.d(TAG, "Notification Type = " + this.notificationType);

            if (this.notificationType != null) {
                switch (this.notificationType) {
                    case "application_status":
                        if (MainActivity.getInstance() != null) {
                            MainActivity.getInstance().runOnUiThread(
                                    () -> MainActivity.updateCheckerCallback.onApplicationStatusUpdated()
                            );
                        }
                        break;
                    case "onboarding_new_status":
                        Log.d(TAG, "Setting push notif to false");
                        if (OnBoardingHostActivity._instance != null) {
                            OnBoardingHostActivity._instance.runOnUiThread(
                                    () -> OnBoardingHostActivity._instance.onBoardingStatusListener.onRefreshOnBoarding()
                            );
                        }
                        // Only this case hides the notification; the counter below is still
                        // incremented.
                        isShowPushNotf = false;
                        break;
                    case "timekeeping":
                        break;
                }
            }
        }

        // The first message stores 1; after that each message adds one, so a stored 3 becomes 4.
        if (PreferenceHelper.getInstance(this).contains("notif_counter")) {
            int notifCnt = PreferenceHelper.getInstance(this).getInt("notif_counter");
            notifCnt += 1;
            PreferenceHelper.getInstance(this).save("notif_counter", notifCnt);
        } else {
            PreferenceHelper.getInstance(this).save("notif_counter", 1);
        }

        // Title and body come from the data map, not from the notification block, so a message
        // missing either one is counted but never displayed.
        String messageTitle = remoteMessage.getData().get("title");
        String messageBody = remoteMessage.getData().get("body");

        Log.d(TAG, "isShowPushNotf: " + isShowPushNotf);
        if (messageTitle != null && messageBody != null) {
            if (isShowPushNotf)
                NotifManager.sendNotification(this, messageTitle, messageBody, this.notificationType, this.notificationPayload);
        }
    }


    /**
     * Reads the timestamp that getData saves under the same key, so the server is only asked about
     * jobs after the last completed refresh.
     */
    private void refreshJobs() {
        long dateInMillis = PreferenceHelper.getInstance(this).getLong("com.lanletia.fragments.DATE_IN_MS");
        checkForLatest(dateInMillis);
    }

    /**
     * Runs on a background thread: loads matches and keywords for the stored user, then joins
     * jobList with matchList by id, copying the job's fields plus the match's read state. With job
     * ids A,B and match ids B,C, one Match for B is appended to mergedList; an id repeated in
     * matchList produces one entry per repeat.
     */
    private void refreshMatches() {
        new AsyncTask<Void, Void, Void>() {
            String matchCountStr;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... params) {
                // With no stored user, nothing is fetched and the fields keep their previous
                // values.
                User user = AppController.getInstance().getDBAccess().getUser();
                if (user != null) {
                    matchList = APIConnections.getMatches(user);
                    keywords = APIConnections.getKeywords(user);
                    for (String kw : keywords) {
                        System.out.println("KEYWORD: " + kw);
                    }


                    Match match = new Match();
                    match.setRead(false);
                    matchCountStr = matchList.size() + " Matches, " + APIConnections.getMatchCount() + " Unread";

                    // jobList may be empty if getData has just reset it and no jobs were added.
                    if (jobList != null) {
                        for (Job j : jobList) {
                            for (Match m : matchList) {
                                if (j.getId().equals(m.getId())) {
                                    Match match1 = new Match();
                                    match1.setId(j.getId());
                                    match1.setJobTitle(j.getJobTitle());
                                    match1.setJobDesc(j.getJobDesc());
                                    match1.setJobCity(j.getJobCity());
                                    match1.setJobState(j.getJobState());
                                    match1.setJobCategory(j.getJobCategory());
                                    match1.setJobEmploymentTerm(j.getJobEmploymentTerm());
                                    match1.setRead(m.isRead());
                                    match1.setDateEnterString(j.getDateEnterString());
                                    match1.setJobApplied(j.getJobApplied());
                                    match1.setDateApplied(j.getDateApplied());
                                    match1.setReference(j.getReference());
                                    match1.setEmail(j.getEmail());

                                    mergedList.add(match1);
                                }
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
            }
        }.execute();
    }

    /**
     * Background step asks the server how many jobs are newer than dateInMillis and, when a user
     * is stored, fetches keyword and match counts (they stay 0 otherwise). onPostExecute runs on
     * the main thread: when at least one newer job exists it clears the local DB entries and calls
     * getData with the current time; with zero new jobs nothing changes and the stored timestamp
     * stays.
     */
    private void checkForLatest(final long dateInMillis) {
        new AsyncTask<Void, Void, Void>() {
            int jobCount;
            int keyWordCount;
            int matchCount;
            long currentDateInMillis = dateInMillis;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                jobCount = APIConnections.checkLatestJob(AppController.getInstance(), currentDateInMillis);
                User user = AppController.getInstance().getDBAccess().getUser();
                if (user != null) {
                    keyWordCount = APIConnections.getKeywordCount(user);
                    matchCount = APIConnections.getMatchesCount(user);
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (jobCount > 0) {
                    AppController.getInstance().getDBAccess().deleteEntries();
                    // The refresh time is taken here, so getData saves the moment new jobs were
                    // detected rather than the old timestamp.
                    currentDateInMillis = System.currentTimeMillis();
                    getData(currentDateInMillis);
                }
            }
        }.execute();
    }

    /**
     * Resets jobList, then computes the page count as the job count divided by 10 rounded up, e.g.
     * 25 jobs gives ceil(2.5) = 3 pages. onPostExecute saves dateInMillis under the key
     * refreshJobs reads and updates city/state data in the DB.
     */
    void getData(final long dateInMillis) {
        System.out.println("GET DATA IN MESSAGING SERVICE");
        new AsyncTask<Void, Void, Void>() {
            int jobCnt;
            List<Job> jobs;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                jobList = new ArrayList<>();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                jobCnt = APIConnections.getJobCount();
                if (jobCnt != 0)
                    noOfJobPages = (int) (Math.ceil(APIConnections.getJobCount() / 10.0));

                for (int currPage = 0; currPage <= noOfJobPages; currPage++) {
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Saving the timestamp last means that on this path the next refresh only asks for
                // jobs after this point.
                PreferenceHelper.getInstance(AppController.getInstance()).save("com.lanletia.fragments.DATE_IN_MS", dateInMillis);
                AppController.getInstance().getDBAccess().updateCityStates();
            }
        }.execute();
    }

    /**
     * Stores the new token under a preference key, subscribes the device to the "staffmax-android"
     * topic and then sends the token to the server via updateUser.
     */
    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        Log.d(TAG, "onNewToken");

        PreferenceHelper.getInstance(AppController.getInstance())
                .save("com.lanletia.helpers.FIREBASE_TOKEN.staffmax", refreshedToken);
        FirebaseMessaging.getInstance().subscribeToTopic("staffmax-android");
        updateUser(refreshedToken);
    }

    /**
     * Wraps updateUserApi in an AsyncTask because it makes a blocking OkHttp call, which Android
     * forbids on the main thread.
     */
    private void updateUser(final String deviceToken) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                updateUserApi(deviceToken);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
            }
        }.execute();
    }

    /**
     * Builds a JSON profile from the stored user, the selected office contact, saved alert
     * keywords and optional profile metadata, then POSTs it to the update endpoint with the user
     * id appended to the URL. Returns early without a network call when no user or user id is
     * stored.
     */
    private void updateUserApi(String refreshedToken) {
        User user = AppController.getInstance().getDBAccess().getUser();
        if (user == null || user.userID == null || user.userID.isEmpty()) {
            Log.d(TAG, "User is empty in fresh install no need to call the update API.");
            return;
        }
        Log.d(TAG, "Updating user token, calling the update API now...");
        OkHttpClient httpClient = AppController.getInstance().getMyHttpClient();
        // Stays empty when no office has been chosen, and is sent as an empty location_id.
        String locationId = "";
        // An empty Contact is the fallback when no office is selected or its id is not in the DB,
        // which leads to empty latitude and longitude below.
        Contact nearestContact = new Contact();
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(AppController.getInstance());
        if (preferenceHelper.contains("selected_nearest_office")) {
            locationId = preferenceHelper.getString("selected_nearest_office");

            List<Contact> contacts = AppController.getInstance().getDBAccess().getDBContacts();
            for (Contact contact : contacts) {
                if (locationId.equals(contact.getId())) {
                    nearestContact = contact;
                    break;
                }
            }
        }
        // Alerts are joined with commas and the trailing comma removed, e.g. ["nurse","welder"]
        // becomes "nurse,welder"; with no alerts an empty string is sent.
        List<String> keywords = AppController.getInstance().getDBAccess().getAlerts();

        String keywordStr = "";
        Log.d(TAG, "Alert Size: " + keywords.size());
        if (keywords.size() > 0) {
            keywordStr = "";
            for (String s : keywords) {
                keywordStr += s + ",";
            }
            Log.d(TAG, "KW is not empty?: " + !keywordStr.isEmpty());
            if (!keywordStr.isEmpty())
                keywordStr = keywordStr.substring(0, keywordStr.length() - 1);
        }

        // Null coordinates become empty strings.
        String geoLat = nearestContact.getGeoLat() != null ? nearestContact.getGeoLat() : "";
        String geoLong = nearestContact.getGeoLong() != null ? nearestContact.getGeoLong() : "";

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject parentObj = new JSONObject();
        try {
            parentObj.put("keywords", keywordStr);
            parentObj.put("first_name", user.firstName);
            parentObj.put("last_name", user.lastName);
            parentObj.put("email", user.email);
            parentObj.put("password", "");
            parentObj.put("profile_img", "");
            parentObj.put("resume", user.resume);
            parentObj.put("company_id", "staffmax");
            parentObj.put("location_id", locationId);
            parentObj.put("platform", "android");
            parentObj.put("firebase_token", refreshedToken);
            parentObj.put("user_id", user.userID);
            parentObj.put("latitude", geoLat);
            parentObj.put("longitude", geoLong);
            parentObj.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
            // users_meta is added only when the metadata object exists and has at least one key.
            JSONObject meta = AppController.getInstance().profileMetaObject;
            if (meta != null && meta.length() > 0) {
                parentObj.put("users_meta", meta);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(mediaType,
                String.valueOf(parentObj));

        String address = "https://api.example/app/updatemember/";
        address += user.userID;
        Request registerRequest = new Request.Builder()
                .url(address)
                .post(body)
                .build();
        Response response;

        String stringResponse = "";

        try {
            // execute() blocks until the server answers, which is why this method only runs from
            // updateUser's background task.
            response = httpClient.newCall(registerRequest).execute();
            // The reply body is read and parsed only for a 2xx status; other statuses and
            // IOExceptions are logged or ignored, with no retry.
            if (response.isSuccessful()) {
                stringResponse = response.body().string();
                JSONObject json = null;
                try {
                    json = new JSONObject(stringResponse);
                    json.getBoolean("success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
