/*
 * Runs as a foreground service that, every five minutes, reads the locally stored timesheet
 * entries and sends pending changes to the server. Each run sorts entries into three groups.
 * Deleted entries already synced are sent as delete requests. Deleted entries never synced are
 * dropped from the upload. All others go as time card updates. A run sends nothing while
 * AppController.isTimeKeepingRequesting is set. onDestroy cancels the timer and clears
 * AppController.isTimeKeepingServiceRunning.
 */
package com.lanletia.timesheet;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.timesheet.dao.TimeSheetEntry;
import com.lanletia.timesheet.presenter.BodyCoordinate;
import com.lanletia.timesheet.presenter.BodyUpdateTimeCard;
import com.lanletia.timesheet.presenter.SyncTimeCardsBody;
import com.lanletia.timesheet.view_model.TimeSheetRepository;
import com.lanletia.timesheet.view_model.TimeSheetViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TimeKeepingService extends Service {

    private final static String TAG = "TimeKeepingService";

    private Handler mHandler = new Handler();
    /**
     * Runs TimeDisplay on its own background thread, so repository reads in run() happen off the
     * main thread. It is cancelled in onDestroy.
     */
    private Timer mTimer = null;

    /**
     * 5 × 60 × 1000 = 300,000 ms between sync runs.
     */
    public static final int SYNC_INTERVAL = 5 * 60 * 1000; // 5 minute

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, "onCreate: ");

        if (mTimer != null) {
            mTimer.cancel();
        } else {
            mTimer = new Timer(); // recreate new
        }

        // The first run happens immediately (delay 0), then every 300,000 ms at a fixed rate.
        mTimer.scheduleAtFixedRate(new TimeDisplay(), 0, SYNC_INTERVAL);

        // Creating notification
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                0,
                new Intent(this, TimeKeepingService.class),
                0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "staff_up_channel")
                .setContentTitle(getString(R.string.clock_in_clock_out_entries_offline))
                .setContentText(getString(R.string.please_sync_your_entries_on_your_timesheet_dashboard))
                .setContentIntent(contentIntent)
                .setTicker(getString(R.string.app_name));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.ic_notif_logo_trans);
        } else {
            builder.setSmallIcon(R.drawable.ic_notif_logo);
        }

        // From API 26 a notification must belong to a channel. The channel id here matches the one
        // given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("staff_up_channel", getString(R.string.clock_in_clock_out_entries_offline), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(notificationChannel.getId());
            builder.setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Shows the notification under id 1 and keeps the service in the foreground, so it is less
        // likely to be stopped while syncing.
        startForeground(1, builder.build());
    }

    class TimeDisplay extends TimerTask {
        @Override
        public void run() {
            Log.d(TAG, "Sending timekeeping request to server!");
            TimeSheetRepository repository = new TimeSheetRepository(AppController.getInstance());
            List<TimeSheetEntry> insertUpdatedEntries, syncedDeletedEntries,
                    unsyncedDeletedEntries;
            syncedDeletedEntries = new ArrayList<>();
            unsyncedDeletedEntries = new ArrayList<>();
            // The returned list is changed below by removeAll, so it must be modifiable.
            insertUpdatedEntries = repository.getAllTimeSheet();
            for (TimeSheetEntry entry : insertUpdatedEntries) {
                // action 2 marks a deleted entry
                if (entry.getAction() == TimeSheetEntry.DELETE) {
                    if (entry.getIsSynced() == TimeSheetEntry.SYNCED) {
                        syncedDeletedEntries.add(entry);
                    } else {
                        unsyncedDeletedEntries.add(entry);
                    }
                }
            }
            // Deleted entries that were never synced are removed from both payloads, so nothing at
            // all is sent for them.
            insertUpdatedEntries.removeAll(unsyncedDeletedEntries);
            Log.d(TAG, "timeSheetEntries: " + insertUpdatedEntries.size());
            Log.d(TAG, "syncedDeletedEntries: " + syncedDeletedEntries.size());

            // Example: three entries, one plain, one synced delete and one unsynced delete. At
            // this point two remain in insertUpdatedEntries and one in syncedDeletedEntries.
            // syncTimeSheet then removes the synced delete, leaving one update and one delete.
            if (insertUpdatedEntries.size() > 0 || syncedDeletedEntries.size() > 0) {
                syncTimeSheet(insertUpdatedEntries, syncedDeletedEntries);
            }
        }

        private void syncTimeSheet(List<TimeSheetEntry> insertUpdatedEntries,
                                   List<TimeSheetEntry> syncedDeletedEntries) {
            // While a request is marked in progress, this run sends nothing. Nothing local is
            // changed here, so the same entries are picked up again on the next run.
            if (!AppController.isTimeKeepingRequesting) {
                // Removing synced deletes ensures each entry appears in only one of the two
                // payloads.
                insertUpdatedEntries.removeAll(syncedDeletedEntries);
                Log.d(TAG, "syncTimeSheet: insertedUpdatedEntries = " + insertUpdatedEntries.size() + "\nsyncedDeletedEntries: " + syncedDeletedEntries.size());
                if (insertUpdatedEntries.size() > 0 || syncedDeletedEntries.size() > 0) {
                    Log.d(TAG, "calling callSyncingTimePresenter");
                    callSyncingTimePresenter(insertUpdatedEntries, syncedDeletedEntries);
                }
            }
        }

        private void callSyncingTimePresenter(List<TimeSheetEntry> timeCardEntry,
                                              List<TimeSheetEntry> syncedDeletedEntries) {
            SyncTimeCardsBody body = new SyncTimeCardsBody();
            List<BodyUpdateTimeCard> timeCards = syncedTimeCardBodyComposer(timeCardEntry);
            body.setBody(timeCards);

            // Each delete is a map with the keys timecard_id, type and break_index. The break
            // index is sent as a string.
            List<HashMap<String, String>> deleteBody = new ArrayList<>();
            for (TimeSheetEntry entry : syncedDeletedEntries) {
                HashMap<String, String> deleteMap = new HashMap<>();
                deleteMap.put("timecard_id", entry.getTimeCardId());
                deleteMap.put("type", entry.getType());
                deleteMap.put("break_index", String.valueOf(entry.getBreakIndex()));
                deleteBody.add(deleteMap);
            }
            // Both payloads go out together in one syncTimeSheets call.
            TimeSheetViewModel viewModel = new TimeSheetViewModel(getApplication());
            viewModel.syncTimeSheets(body, deleteBody);
        }

        private List<BodyUpdateTimeCard> syncedTimeCardBodyComposer(List<TimeSheetEntry> timeSheetEntryList) {
            List<BodyUpdateTimeCard> list = new ArrayList<>();
            for (TimeSheetEntry entry : timeSheetEntryList) {
                BodyCoordinate coordinate = new BodyCoordinate(entry.getLatitude(), entry.getLongitude());
                list.add(new BodyUpdateTimeCard(
                        entry.getTimeCardId(),
                        entry.getType(),
                        entry.getBreakIndex(),
                        entry.getTime(),
                        coordinate
                ));
            }
            return list;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any further runs; a run already in progress is allowed to finish.
        mTimer.cancel(); //For Cancel Timer
        AppController.isTimeKeepingServiceRunning = false;
        stopForeground(true);
        Log.d(TAG, "TimeKeepingService is destroyed");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it. onCreate then
        // schedules the timer again.
        return START_STICKY;
    }
}
