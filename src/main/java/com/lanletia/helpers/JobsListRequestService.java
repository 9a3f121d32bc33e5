/*
 * Reads the job count from the API and derives a page count at ten jobs per page. It reports
 * progress to in-process listeners through local broadcasts on the NOTIFICATION action, and the
 * last broadcast is flagged finished. A static flag is set in onHandleIntent and cleared on the
 * final page or in onDestroy; it stops a second intent from redoing the work while a run is
 * active. Each broadcast carries the job list and both counts.
 */
package com.lanletia.helpers;

import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanletia.models.Job;
import com.lanletia.network.APIConnections;

import java.util.ArrayList;

public class JobsListRequestService extends IntentService {

    public static final String NOTIFICATION = "JOB_LIST_REQUEST_SERVICE";
    public static final String IS_FINISH = "is_finish", JOB_COUNT = "job_count", TOTAL_JOB_COUNT = "total_job_count", JOB_LIST = "job_list";

    public static boolean isIntentServiceRunning = false;

    public JobsListRequestService() {
        super("JobsListRequestService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        isIntentServiceRunning = false;
        super.onDestroy();
    }

    int jobCnt, noOfJobPages, totalJobs;
    ArrayList<Job> jobList;

    @Override
    protected void onHandleIntent(Intent intent) {
        if (!isIntentServiceRunning) {
            isIntentServiceRunning = true;
            jobCnt = APIConnections.getJobCount();
            totalJobs = APIConnections.getJobCount();
            jobList = new ArrayList<>();

            if (jobCnt != 0) {
                // For example, 25 jobs give ceil(2.5) = 3 pages. With a count of 0 the page count
                // keeps its earlier value, which is 0 on a new instance.
                noOfJobPages = (int) Math.ceil(APIConnections.getJobCount() / 10d);
            }

            // The loop runs noOfJobPages + 1 times. For 3 pages, i = 0 sends a non-final
            // broadcast, i = 1 and i = 2 may send more, and i = 3 sends the final one.
            for (int i = 0; i <= noOfJobPages; i++) {
                if (i == 0) {
                    publishResults(false);
                }
                else {
                    // The last page always sends the final broadcast; earlier pages send a
                    // non-final broadcast when the list size is a multiple of 50.
                    if (i == noOfJobPages) {
                        isIntentServiceRunning = false;
                        publishResults(true);
                        stopSelf();
                    }
                    else if (jobList.size() % 50 == 0)
                        publishResults(false);
                }
            }
        }
    }

    private void publishResults(boolean isFinish) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(JOB_LIST, jobList);

        Intent intent = new Intent(NOTIFICATION);
        intent.putExtra(IS_FINISH, isFinish);
        intent.putExtra(JOB_COUNT, jobCnt);
        intent.putExtra(TOTAL_JOB_COUNT, totalJobs);
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // A fresh list after each send means every broadcast carries only the entries added since
        // the previous one.
        jobList = new ArrayList<>();
    }
}
