/*
 * Uploads the analytics logs stored on the device for the current user, then clears them. All the
 * work runs in onCreate. The logs and the user are read from the app database, and an AsyncTask
 * posts them through the API class off the main thread. Its completion callback logs the outcome,
 * deletes the stored logs and stops the service. With no logs the service stops at once, and
 * handling an intent only prints a line.
 */
package com.lanletia.helpers;

import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.database.DBAccess;
import com.lanletia.models.User;
import com.lanletia.network.APIConnections;

import java.util.List;

public class AnalyticsRequestService extends IntentService {

    public AnalyticsRequestService() {
        super("AnalyticsRequestService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DBAccess dbAccess = AppController.getInstance().getDBAccess();

        List analyticLogs = dbAccess.getAnalyticLogs();
        User user = AppController.getInstance().getDBAccess().getUser();

        if (analyticLogs != null && analyticLogs.size() > 0) {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... voids) {
                    return APIConnections.analyticsForJobListAlertsAndMatches(user.userID, analyticLogs);
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    Log.d("analytics", aBoolean.toString() + " // LOG DATA SENT = " + analyticLogs.size() + " // USER ID = " + user.userID);
                    // Deletion runs whatever flag the upload returned, so the logs read in
                    // onCreate are removed in either case.
                    dbAccess.deleteAnalyticLogs();
                    stopSelf();
                }
            }.execute();
        }
        else {
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_REDELIVER_INTENT asks the system to restart the service and resend the last intent
        // if the process is killed before the service stops itself.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        System.out.println("ANALYTICS SERVICE STOPPED.");
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        System.out.println("ANALYTICS SERVICE HANDLE INTENT.");
    }
}
