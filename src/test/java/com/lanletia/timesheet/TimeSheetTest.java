/*
 * Runs the time-sheet feature end to end against the backend. The tests cover creating a sheet,
 * clocking in and out with a break, offline entries kept in Room and later synced by
 * TimeKeepingService, geofence and grace-period refusals, and the submit, approve and reject flow.
 * Each test seeds two users in setUp and often one sheet through sheet. It opens TimeSheetActivity
 * through open with the profile the presenter fetched. It moves between fragments with on, row and
 * dialog, and enters values with pickDate and pickTime. Results are checked in the backend's JSON
 * through sheetAtBackend or in Room through unsyncedInRoom. until advances the main looper 100 ms
 * per check so delayed posts run. tearDown clears Room and the static flags, which outlive each
 * test's application.
 */
package com.lanletia.timesheet;

import static com.lanletia.AppTestSupport.backendGet;
import static com.lanletia.AppTestSupport.backendState;
import static com.lanletia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.AppController;
import com.lanletia.AppTestSupport;
import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.ShadowLocationServices;
import com.lanletia.database.room_db.RoomDb;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.User;
import com.lanletia.timesheet.dao.TimeSheetEntry;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;
import com.lanletia.timesheet.view_model.TimeSheetViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocationServices.class)
public class TimeSheetTest {

    /** Monday 3 March 2025, midnight in Austin; 08:00 there is 1741010400000. */
    private static final long MONDAY = 1740981600000L;

    @Before
    public void setUp() {
        AppTestSupport.resetBackend();
        // Two verified users, a worker and a manager, whose emails match the ones the tests pass
        // to open.
        backendState("{\"users\":{\"u-worker\":{\"email\":\"worker@staffmax.example\",\"verified\":true},"
                + "\"u-manager\":{\"email\":\"manager@staffmax.example\",\"verified\":true}}}");
    }

    @After
    public void tearDown() throws Exception {
        // Room's database and the app's time-keeping flags are static: they outlive one test's application
        RoomDb.databaseWriteExecutor.submit(() -> RoomDb.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables()).get();
        AppController.isTimeKeepingServiceRunning = false;
        AppController.isTimeKeepingRequesting = false;
        // The static listener is cleared, so a later test cannot reach a view model left behind by
        // this one.
        TimeSheetViewModel.listener = null;
    }

    /** Starts the time sheets as DashboardFragment does: the time-sheet profile fetched first, passed as "time_sheet". */
    private static TimeSheetActivity open(String userId, String email) {
        User user = new User();
        user.userID = userId;
        user.email = email;
        // The user is stored before the presenter call, which takes no user argument of its own.
        AppController.getInstance().getDBAccess().storeUser(user);
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals but must hand back the result.
        TimeSheet[] profile = new TimeSheet[1];
        new TimeSheetPresenter(RuntimeEnvironment.getApplication()).getTimeSheetCompanyLocation(new TimeSheetPresenter.OnGetTimeRecordListener() {
            @Override
            public void onSuccessGetTimeRecord(TimeSheet data) {
                profile[0] = data;
            }

            @Override
            public void onFailedGetTimeRecord(String msg) {
                // A failed profile fetch throws with the presenter's message instead of leaving
                // the wait below to run on.
                throw new AssertionError(msg);
            }
        });
        waitFor("time-sheet profile", () -> profile[0] != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeSheetActivity.class);
        Bundle bundle = new Bundle();
        // The fetched profile travels as a Serializable extra under "time_sheet", the key
        // TimeSheetActivity reads.
        bundle.putSerializable("time_sheet", profile[0]);
        intent.putExtras(bundle);
        // Built without visible(), so lists are measured and laid out by hand in row.
        return Robolectric.buildActivity(TimeSheetActivity.class, intent).setup().get();
    }

    /** One new sheet of the worker at a location with one day (plus the card's extra JSON fields), as the backend's only sheet. */
    private static void sheet(String location, String card) {
        backendState("{\"timekeeping\":{\"timesheets\":[{\"_id\":\"ts-a\",\"location_id\":\"" + location + "\",\"user_id\":\"tsu-worker\","
                + "\"status\":\"new\",\"archived\":false,\"created_at\":" + MONDAY + ",\"updated_at\":" + MONDAY + ",\"comments\":[],"
                + "\"timecards\":[{\"_id\":\"tc-a\",\"timesheet_id\":\"ts-a\",\"date\":" + MONDAY + ",\"comment\":\"\",\"breaks\":[]" + card + "}]}]}}");
    }

    /** waitFor that also lets the app's delayed main-thread posts (the 100 ms sync delay) fall due. */
    private static void until(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            // Each check first moves the paused main looper's clock on by 100 ms. A post delayed
            // 100 ms therefore falls due before the first check runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static Fragment current(TimeSheetActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's primary navigation fragment is the destination currently shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static <T extends Fragment> T on(TimeSheetActivity activity, Class<T> type) {
        // The wait needs both the right fragment type and a created view, so callers can use
        // requireView at once.
        waitFor(type.getSimpleName(), () -> type.isInstance(current(activity)) && current(activity).getView() != null);
        return type.cast(current(activity));
    }

    private static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> {
            // The activity's window is never shown, so the list is measured and laid out at
            // 720×1280 on every check. Only then does it create view holders for its rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            // The holder stays null until the adapter's data has arrived and the row has been
            // bound.
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View dialog(Fragment host, String tag) {
        waitFor(tag, () -> host.getChildFragmentManager().findFragmentByTag(tag) != null);
        // The dialogs are fragments added to the host's child fragment manager under these tags.
        return host.getChildFragmentManager().findFragmentByTag(tag).requireView();
    }

    private static void pickDate(Fragment host, int year, int month, int day) {
        View picker = dialog(host, "date_picker_dialog");
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(year, month, day);
        picker.findViewById(R.id.tv_submit).performClick();
    }

    private static void pickTime(Fragment host, int hour, int minute) {
        View picker = dialog(host, "time_picker_dialog");
        TimePicker timePicker = picker.findViewById(R.id.time_picker);
        // setHour takes the 0-23 hour whatever the picker shows, so 17 means 5 PM.
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
        picker.findViewById(R.id.tv_submit).performClick();
    }

    /** The records screen of the listed sheet with that id. */
    private static TimeRecordsFragment openSheet(TimeSheetActivity activity, String id) {
        TimeSheetFragment list = on(activity, TimeSheetFragment.class);
        // Waits until the activity's loaded sheet list holds that id.
        waitFor("sheet " + id, () -> activity.timeSheetData.stream().anyMatch(d -> d.getId().equals(id)));
        GetTimeSheetData data = activity.timeSheetData.stream().filter(d -> d.getId().equals(id)).findFirst().get();
        // The row position is the sheet's index in timeSheetData, which must match the adapter's
        // order.
        row(list.requireView().findViewById(R.id.rv_time_sheet), activity.timeSheetData.indexOf(data)).findViewById(R.id.parent).performClick();
        return on(activity, TimeRecordsFragment.class);
    }

    private static TimeCardFragment openFirstDay(TimeSheetActivity activity) {
        TimeRecordsFragment records = openSheet(activity, "ts-a");
        // Row 0 of the records list is the sheet's first day; tapping its date opens that day's
        // time card.
        row(records.requireView().findViewById(R.id.rv_date_time), 0).findViewById(R.id.ll_date).performClick();
        return on(activity, TimeCardFragment.class);
    }

    private static String sheetAtBackend(String userId, String id) {
        String all = backendGet("/app/timerecord/timesheets/" + userId);
        // Cuts the response at the start of the sheet's object and keeps everything after it. If
        // the id is missing, indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        return all.substring(all.indexOf("{\"_id\":\"" + id + "\""));
    }

    private static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when there is no dialog, it is not showing, or it has no
        // standard message view. The until conditions can then compare strings without null
        // checks.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    private static List<TimeSheetEntry> unsyncedInRoom() throws Exception {
        // The DAO query runs on Room's write executor and get blocks for the result, since Room
        // does not allow queries on the main thread by default.
        return RoomDb.databaseWriteExecutor.submit(() -> RoomDb.getDatabase(RuntimeEnvironment.getApplication()).timeSheetEntriesDao().timeSheets()).get();
    }

    @Test
    public void workerCreatesATimeSheetForALocationAndRangeAndSeesItsWorkDays() {
        TimeSheetActivity activity = open("u-worker", "worker@staffmax.example");
        TimeSheetFragment list = on(activity, TimeSheetFragment.class);
        // The add button becomes enabled only after the screen has loaded, so the wait comes
        // before the tap.
        waitFor("add enabled", () -> list.requireView().findViewById(R.id.iv_add).isEnabled());
        list.requireView().findViewById(R.id.iv_add).performClick();
        NewTimeSheetFragment create = on(activity, NewTimeSheetFragment.class);
        create.requireView().findViewById(R.id.btn_start_date).performClick();
        // Month 2 is March, so the range runs from Monday 3 to Sunday 9 March 2025.
        pickDate(create, 2025, 2, 3);
        create.requireView().findViewById(R.id.btn_end_date).performClick();
        pickDate(create, 2025, 2, 9);
        create.requireView().findViewById(R.id.tv_save).performClick();

        // Mon 3 to Sun 9 March at the Monday-to-Friday Austin location: five days
        TimeRecordsFragment records = on(activity, TimeRecordsFragment.class);
        RecyclerView days = records.requireView().findViewById(R.id.rv_date_time);
        assertEquals(5, days.getAdapter().getItemCount());
        // Position 4 is the fifth and last work day.
        assertEquals("Friday", ((TextView) row(days, 4).findViewById(R.id.tv_day)).getText().toString());
        String stored = backendGet("/app/timerecord/timesheets/tsu-worker");
        // The last work day's date: MONDAY + 4 × 86 400 000 = 1741327200000, midnight on Friday 7
        // March in Austin.
        assertTrue(stored, stored.contains("\"location_id\":\"ts-loc-austin\"") && stored.contains("\"date\":" + (MONDAY + 4 * 86_400_000L)));
    }

    @Test
    public void workerClocksInTakesAFixedBreakAndClocksOutAndTheBackendHoldsTheCard() {
        // An empty card suffix gives a day with no times yet, so the clock button starts with
        // clocking in.
        sheet("ts-loc-austin", "");
        TimeSheetActivity activity = open("u-worker", "worker@staffmax.example");
        TimeCardFragment card = openFirstDay(activity);
        card.requireView().findViewById(R.id.rl_clock_button).performClick();
        pickTime(card, 8, 0);
        // Polled with until because the app sends the entry after a 100 ms delayed post.
        until("clocked in", () -> sheetAtBackend("tsu-worker", "ts-a").contains("\"time_in\":{\"time\":1741010400000"));

        card.requireView().findViewById(R.id.rl_break).performClick();
        // The second listed break option, the 30-minute break the comment below describes.
        row(dialog(card, "break_time_choice_dialog").findViewById(R.id.rv_break_options), 1).findViewById(R.id.ll_break_option).performClick();
        // 12:00 is MONDAY + 43 200 000 = 1741024800000; the break's automatic end at 12:30 adds 1
        // 800 000, giving 1741026600000.
        pickTime(card, 12, 0);
        // the 30 minutes break ends by itself at 12:30
        until("break", () -> sheetAtBackend("tsu-worker", "ts-a").contains("\"break_out\":{\"time\":1741024800000")
                && sheetAtBackend("tsu-worker", "ts-a").contains("\"break_in\":{\"time\":1741026600000"));

        card.requireView().findViewById(R.id.rl_clock_button).performClick();
        // 17:00 is MONDAY + 61 200 000 = 1741042800000.
        pickTime(card, 17, 0);
        until("clocked out", () -> sheetAtBackend("tsu-worker", "ts-a").contains("\"time_out\":{\"time\":1741042800000"));
        // 08:00 to 17:00 is 9 hours; taking off the 30-minute break leaves the 8:30 shown.
        assertEquals(card.getString(R.string.working_hours, "8:30"), ((TextView) card.requireView().findViewById(R.id.tv_working_hours)).getText().toString());
    }

    @Test
    public void anEntryMadeOfflineIsKeptInRoomAndSyncedByTheServiceWhenTheNetworkReturns() throws Exception {
        sheet("ts-loc-austin", "");
        TimeSheetActivity activity = open("u-worker", "worker@staffmax.example");
        TimeCardFragment card = openFirstDay(activity);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored once the offline part is done.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the app treats itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        card.requireView().findViewById(R.id.rl_clock_button).performClick();
        pickTime(card, 8, 0);
        // Robolectric records the service start but does not run the service, so the test builds
        // it itself further down.
        until("the service started", () -> shadowOf(activity.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(TimeKeepingService.class.getName(), service.getComponent().getClassName());
        List<TimeSheetEntry> kept = unsyncedInRoom();
        assertEquals(1, kept.size());
        assertEquals("time_in", kept.get(0).getType());
        // While offline, the clock-in exists only in Room and has not reached the backend.
        assertFalse(sheetAtBackend("tsu-worker", "ts-a").contains("time_in"));

        shadowOf(cm).setActiveNetworkInfo(online);
        // startCommand(0, 1) delivers the recorded intent with no flags and start id 1, which
        // begins the service's sync.
        ServiceController<TimeKeepingService> running = Robolectric.buildService(TimeKeepingService.class, service).create().startCommand(0, 1);
        until("synced", () -> sheetAtBackend("tsu-worker", "ts-a").contains("\"time_in\":{\"time\":1741010400000"));
        // After sending the kept entries, the service stops itself.
        until("service stopped", () -> shadowOf(activity.getApplication()).getNextStoppedService() != null);
        assertTrue(unsyncedInRoom().isEmpty());
        // Destroying the controller ends the service, so it does not run on into the next test.
        running.destroy();
    }

    @Test
    public void anEntryMadeAndDeletedOfflineIsNotSentWhenTheServiceSyncs() throws Exception {
        sheet("ts-loc-austin", "");
        TimeSheetActivity activity = open("u-worker", "worker@staffmax.example");
        TimeCardFragment card = openFirstDay(activity);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The cast lets the test compare the executor's task counts to see when its queue has
        // drained.
        ThreadPoolExecutor room = (ThreadPoolExecutor) RoomDb.databaseWriteExecutor;

        card.requireView().findViewById(R.id.rl_clock_button).performClick();
        pickTime(card, 8, 0);
        // Waits until every task submitted to Room's executor has completed, meaning the clock-in
        // has been written.
        waitFor("clock in stored", () -> room.getCompletedTaskCount() == room.getTaskCount());
        // Tapping the new record opens its edit/delete dialog.
        row(card.requireView().findViewById(R.id.rv_time_record), 0).findViewById(R.id.ll_parent).performClick();
        dialog(card, "edit_delete_time_dialog").findViewById(R.id.ll_delete).performClick();
        waitFor("delete stored", () -> room.getCompletedTaskCount() == room.getTaskCount());
        // Deleting an entry that was never sent removes it from Room, so nothing is left to sync.
        assertTrue(unsyncedInRoom().isEmpty());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Created without startCommand; the test runs a single sync tick by hand instead.
        ServiceController<TimeKeepingService> running = Robolectric.buildService(TimeKeepingService.class).create();
        // one sync tick of the service, off the main thread as its timer runs it
        room.submit(running.get().new TimeDisplay()).get();
        // After the tick the requesting flag is back to false.
        assertFalse(AppController.isTimeKeepingRequesting);
        assertFalse(sheetAtBackend("tsu-worker", "ts-a").contains("time_in"));
        running.destroy();
    }

    @Test
    public void aBreakStartedElsewhereAndEndedOfflineShowsEndedWhenTheSheetOpensAgain() throws Exception {
        // the server holds the break's start only, as when it was started on another device
        sheet("ts-loc-austin", ",\"time_in\":{\"time\":1741010400000},\"breaks\":[{\"break_out\":{\"time\":1741024800000}}]");
        TimeSheetActivity activity = open("u-worker", "worker@staffmax.example");
        TimeCardFragment card = openFirstDay(activity);
        // The device goes offline only after the server's card, with its open break, has been
        // loaded.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ThreadPoolExecutor room = (ThreadPoolExecutor) RoomDb.databaseWriteExecutor;

        card.requireView().findViewById(R.id.rl_clock_button).performClick();
        // With the break open, the clock button records the break's end: 12:30 is 1741026600000.
        pickTime(card, 12, 30);
        waitFor("break end stored", () -> room.getCompletedTaskCount() == room.getTaskCount());
        // The offline entry is the break's end, type "break_in".
        assertEquals("break_in", unsyncedInRoom().get(0).getType());
        // Leaving with unsynced entries brings up a notice that offers to sync now.
        activity.onBackPressed();
        waitFor("the offline entries notice", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_sync_now) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sync_now).performClick();

        // Reopening the sheet merges the kept break end into the break the server holds.
        openSheet(activity, "ts-a");
        waitFor("the break's end merged", () -> activity.currentTsData.getTimecards().get(0).getBreaks().get(0).getBreakIn() != null);
        // The end is merged into the existing break and no second break is added.
        assertEquals(1, activity.currentTsData.getTimecards().get(0).getBreaks().size());
        assertEquals(Long.valueOf(1741026600000L), activity.currentTsData.getTimecards().get(0).getBreaks().get(0).getBreakIn().getTime());
    }

    @Test
    public void aClockInOutsideTheRequiredGeofenceIsRefusedWithItsMessage() throws Exception {
        sheet("ts-loc-ny", "");
        // Location permissions are granted and GPS is enabled, so the app can read the simulated
        // position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Times Square, about 1.3 km from the clinic's 200 m fence
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.7580);
        here.setLongitude(-73.9855);
        here.setTime(System.currentTimeMillis());
        // simulateLocation makes this the position the location manager reports.
        shadowOf(lm).simulateLocation(here);

        TimeSheetActivity activity = open("u-worker", "worker@staffmax.example");
        TimeCardFragment card = openFirstDay(activity);
        card.requireView().findViewById(R.id.rl_clock_button).performClick();
        pickTime(card, 7, 0);
        // The refusal names the location whose fence the worker is outside.
        until("refusal", () -> latestDialogText().equals("You are outside the New York Clinic area."));
        assertTrue(unsyncedInRoom().isEmpty());
        // A refused clock-in is neither kept in Room nor sent.
        assertFalse(sheetAtBackend("tsu-worker", "ts-a").contains("time_in"));
    }

    @Test
    public void aStrictClockInTooEarlyIsRefused() throws Exception {
        sheet("ts-loc-ny", "");
        TimeSheetActivity activity = open("u-worker", "worker@staffmax.example");
        TimeCardFragment card = openFirstDay(activity);
        card.requireView().findViewById(R.id.rl_clock_button).performClick();
        // clock in is at 07:00 with a 5 minutes grace period
        pickTime(card, 6, 50);
        // 06:50 is 10 minutes before 07:00, outside the 5-minute grace period. Both format
        // arguments are "07:00 AM".
        until("refusal", () -> latestDialogText().equals(activity.getString(R.string.strict_grace_period_message, "07:00 AM", "07:00 AM")));
        assertTrue(unsyncedInRoom().isEmpty());
        // The label still offers clock in, so no clock-in was recorded.
        assertEquals(activity.getString(R.string.clock_in), ((TextView) card.requireView().findViewById(R.id.tv_clock_label)).getText().toString());
    }

    @Test
    public void workerSubmitsAndTheManagerApprovesWithASignature() {
        // A full day from 08:00 to 17:00 whose times are already marked as submitted, so the sheet
        // can be sent for approval.
        sheet("ts-loc-austin", ",\"time_in\":{\"time\":1741010400000,\"submitted\":1741010400000},\"time_out\":{\"time\":1741042800000,\"submitted\":1741042800000}");
        // the main screen hosts the time sheets (the submit button hides its keyboard)
        Robolectric.buildActivity(MainActivity.class).create();
        TimeSheetActivity worker = open("u-worker", "worker@staffmax.example");
        // The worker opens the sheet and starts submitting it, which leads to the submission
        // screen.
        openSheet(worker, "ts-a").requireView().findViewById(R.id.btn_submit).performClick();
        on(worker, TimeSheetSubmissionFragment.class).requireView().findViewById(R.id.tv_submit).performClick();
        until("submitted", () -> sheetAtBackend("tsu-worker", "ts-a").contains("\"status\":\"submitted\""));

        // The same sheet opened by the manager, read back under the manager's time-sheet user id.
        TimeSheetActivity manager = open("u-manager", "manager@staffmax.example");
        openSheet(manager, "ts-a").requireView().findViewById(R.id.btn_approve).performClick();
        TimeSheetSubmissionFragment approve = on(manager, TimeSheetSubmissionFragment.class);
        approve.requireView().findViewById(R.id.tv_submit).performClick();
        // Approving without a signature is refused with this message.
        until("signature asked for", () -> latestDialogText().equals(manager.getString(R.string.signature_required)));
        ShadowDialog.getLatestDialog().dismiss();
        View pad = approve.requireView().findViewById(R.id.signature_pad);
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. Down, move
        // and up draw one stroke so the pad is no longer empty.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 80, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 120, 30, 0));
        approve.requireView().findViewById(R.id.tv_submit).performClick();
        until("approved", () -> sheetAtBackend("tsu-manager", "ts-a").contains("\"status\":\"approved\""));
        // The signature reaches the backend as a file named signature.png.
        assertTrue(sheetAtBackend("tsu-manager", "ts-a").contains("\"manager_signature\":{\"filename\":\"signature.png\""));
    }

    @Test
    public void managerRejectsOnlyWithAReason() {
        Robolectric.buildActivity(MainActivity.class).create();
        TimeSheetActivity manager = open("u-manager", "manager@staffmax.example");
        // ts-seed-2 comes from the backend's reset data, not from sheet.
        openSheet(manager, "ts-seed-2").requireView().findViewById(R.id.btn_reject).performClick();
        TimeSheetSubmissionFragment reject = on(manager, TimeSheetSubmissionFragment.class);
        reject.requireView().findViewById(R.id.tv_submit).performClick();
        // An empty comment is refused with this message before anything is sent.
        until("reason asked for", () -> latestDialogText().equals(manager.getString(R.string.please_write_a_reason_of_rejection_in_comments)));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) reject.requireView().findViewById(R.id.et_comment)).setText("Tuesday is missing");
        reject.requireView().findViewById(R.id.tv_submit).performClick();
        // A rejection is stored with status "denied", together with the comment given.
        until("denied", () -> sheetAtBackend("tsu-manager", "ts-seed-2").contains("\"status\":\"denied\""));
        assertTrue(sheetAtBackend("tsu-manager", "ts-seed-2").contains("\"comment\":\"Tuesday is missing\""));
    }

    @Test
    public void theArchiveListsPastSheets() {
        TimeSheetActivity activity = open("u-worker", "worker@staffmax.example");
        TimeSheetFragment list = on(activity, TimeSheetFragment.class);
        // The archive button becomes enabled only after the screen has loaded.
        waitFor("archive enabled", () -> list.requireView().findViewById(R.id.iv_archive).isEnabled());
        list.requireView().findViewById(R.id.iv_archive).performClick();
        RecyclerView sheets = on(activity, ArchiveFragment.class).requireView().findViewById(R.id.rv_archives);
        View first = row(sheets, 0);
        // The reset data holds exactly one past sheet, at the Austin location with the manager's
        // comment.
        assertEquals(1, sheets.getAdapter().getItemCount());
        assertEquals("Austin Distribution Center", ((TextView) first.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("Approved, thanks.", ((TextView) first.findViewById(R.id.tv_comment)).getText().toString());
    }
}
