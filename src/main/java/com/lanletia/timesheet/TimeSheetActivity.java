/*
 * Hosts the timesheet screens, starting with an email-verification check whose success for a
 * verified account triggers refreshTimeSheetLocation. That refresh loads company locations, then
 * manager user lists, timesheets and archives through chained presenter callbacks, and reports
 * each stage to the OnRefreshTimeSheetLocation listener. Offline clock entries from the view model
 * are overlaid on the server timecards before they are shown. Sync uploads inserted or updated
 * entries plus synced deletions, and starts TimeKeepingService when offline or when sync reports
 * failure. A static _instance set in the constructor lets callbacks reach the activity; the
 * minute-tick receiver and location updates are released in onDestroy.
 */
package com.lanletia.timesheet;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.TransitionInflater;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.models.Break;
import com.lanletia.models.BreakIn;
import com.lanletia.models.BreakOut;
import com.lanletia.models.EmailVerified;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.StrictWorkWeek;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeIn;
import com.lanletia.models.TimeOut;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.models.TimeSheetUser;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.timesheet.dao.TimeSheetEntry;
import com.lanletia.timesheet.presenter.BodyCoordinate;
import com.lanletia.timesheet.presenter.BodyUpdateTimeCard;
import com.lanletia.timesheet.presenter.SyncTimeCardsBody;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;
import com.lanletia.timesheet.presenter.TimeSheetUserData;
import com.lanletia.timesheet.view_model.TimeSheetViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TimeSheetActivity extends AppCompatActivity {

    private static final String TAG = "TimeSheetActivity";

    /**
     * Returns whichever instance was constructed last; callbacks in this class reach the view
     * model, dialogs and the timesheet through it.
     */
    public static TimeSheetActivity getInstance() {
        return _instance;
    }

    /**
     * Copy of all local entries, refilled asynchronously by getAllLocalTimeSheetEntry at the start
     * of each refresh; injectingLocalTimeCardToTimeSheetData iterates it, so it must be filled
     * before the timesheets arrive.
     */
    public List<TimeSheetEntry> localTimeSheetEntry;

    /**
     * Taken from the launching intent; once a loaded timesheet with this id is found, that
     * timesheet is opened in the timecard fragment and the field is set to null so later refreshes
     * don't open it again.
     */
    public String timeSheetIdFromNotification;

    public boolean isFromArchive = false;

    /**
     * Set to true by refreshCompanyTimeSheetInfo when any location needs geofencing for clock in
     * or clock out; nothing in this class sets it back to false.
     */
    public boolean isRequiredGeoFencing = false;

    public boolean isTimeCardFragmentBackPress = false;

    /**
     * Receives every load result; refreshTimeSheetLocation and the presenter callbacks call it
     * without a null check, so it must be assigned before the first refresh runs.
     */
    public OnRefreshTimeSheetLocation onRefreshTimeSheetLocation;

    public GetTimeSheetData currentTsData;

    /**
     * Manager locations stored by getUsersTimeSheet and read by setTimeSheetUsersForManagerType to
     * mark timesheets as managed.
     */
    public List<TimeSheetCompanyLocation> managerLocationList;

    /**
     * Together with isShowArchive and isShowSync, this is reset to false at the start of every
     * refresh; the add-button decision in refreshTimeSheetLocation uses a local variable of the
     * same name instead.
     */
    public boolean isShowAddBtn = false;

    public boolean isShowArchive = false;

    public boolean isShowSync = false;

    public boolean isHelp = false;

    /**
     * Only used when some caller has set it: each sync response map is then forwarded to it, keyed
     * by the success flag.
     */
    MutableLiveData<HashMap<Boolean, String>> syncingTimeResponse;

    /**
     * The list screen's view of the loading chain: loading state, the timesheet list or an error,
     * the archive flag, the add-button state, a deep-linked timesheet to open, and the empty
     * overlay.
     */
    public interface OnRefreshTimeSheetLocation{
        void isShowLoading(boolean isShow);
        void onFailedGetTimeSheetData(String errorMSg);
        void onGetTimeSheetData(List<GetTimeSheetData> timeSheetData);
        void onOpenTimeCardFragment(GetTimeSheetData data);
        void onEnableAddTimeSheet(boolean isEnabled);
        void hasArchives(boolean isHas);
        void showAlertOverlayAndTvNoData();
    }

    /**
     * Answered by getDeviceLongLat with real coordinates when geofencing is required, otherwise
     * with 0.0, 0.0.
     */
    public interface OnGetDeviceCurrentLocationListener{
        void onGetDeviceCurrentLocationListener(Double lat, Double longi);
    }


    public static TimeSheetActivity _instance;

    public TimeSheetViewModel timeSheetViewModel;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private final int ACCESS_LOCATION_CODE = 100;

    private FusedLocationProviderClient  mFusedLocationClient;

    private LocationRequest mLocationRequest;

    /**
     * At most one callback stays registered: initLocationRequest removes the previous one before
     * creating another, and onDestroy removes the last.
     */
    private LocationCallback mLocationCallback;

    /**
     * The list handed to the listener; getTimeSheets clears and refills this same object, so
     * anyone holding it sees the new contents.
     */
    public List<GetTimeSheetData> timeSheetData;

    public TimeSheet timeSheet;

    /**
     * True when any user location has no strict work week or one whose enabled value is
     * "user-defined"; it gates the add button and the empty-data overlay.
     */
    private boolean hasNoStrictWorkWeek = false;

    /**
     * Setting _instance here means getInstance points at the newest activity even before its
     * onCreate has run.
     */
    public TimeSheetActivity() {
        _instance = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any load starts so that every callback can clear and refill it.
        timeSheetData = new ArrayList<>();
        setContentView(R.layout.activity_time_sheet);
        timeSheetViewModel = new ViewModelProvider(this).get(TimeSheetViewModel.class);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this); //initialize Location Provider
        // The extras must exist and hold a TimeSheet under "time_sheet", because the log line
        // below dereferences it straight away.
        timeSheet = (TimeSheet) getIntent().getExtras().getSerializable("time_sheet");
        timeSheetIdFromNotification = getIntent().getStringExtra("time_sheet_id");

        // Only the presence of the key matters, not its value; in help mode the back button is
        // ignored.
        if(getIntent().getExtras().containsKey("is_help")) isHelp = true;

        Log.d(TAG, "Timesheet_user_id: " + timeSheet.getTimesheetUserId());
        initTimeBroadcastReceiver();
        // Starts the whole chain: the email check calls refreshTimeSheetLocation(false) only for a
        // verified account.
        emailCheckerPresenter(false);
    }

    /**
     * After the user confirms, syncs only when a network is available, otherwise shows an error;
     * isClockInOutPage is false, so a successful sync shows a confirmation dialog.
     */
    public void displayingTimeSyncDialog(List<TimeSheetEntry> insertUpdatedEntries,
                                         List<TimeSheetEntry> syncedDeletedEntries){
        Commons.showSyncDialogMsg(this, () -> {
            if(BasicUtils.isNetworkAvailable(this))
                syncTimeSheet(insertUpdatedEntries, syncedDeletedEntries,false);
            else getInstance().showMaterialDialogNoAlertIcon(getString(R.string.something_went_wrong));
        });
    }

    public void syncTimeSheet(List<TimeSheetEntry> insertedUpdatedEntries,
                              List<TimeSheetEntry> syncedDeletedEntries,
                              boolean isClockInOutPage){

        // Without a network, or with nothing to send, the method does nothing and no progress
        // dialog appears.
        if(BasicUtils.isNetworkAvailable(this)) {
            // Relies on TimeSheetEntry equality: any entry that is also in the synced-deleted list
            // is dropped from the caller's insert/update list, so the same entry is never sent as
            // both an update and a delete.
            insertedUpdatedEntries.removeAll(syncedDeletedEntries);

            Log.d(TAG, "syncTimeSheet: insertedUpdatedEntries = "
                    + insertedUpdatedEntries.size() + "\nsyncedDeletedEntries: "
                    + syncedDeletedEntries.size());
            if(insertedUpdatedEntries.size() > 0 || syncedDeletedEntries.size() > 0){
                // The progress dialog shown here is hidden by the response observer in
                // callSyncingTimePresenter.
                Commons.showProgressDialog(this, getString(R.string.syncing));
                callSyncingTimePresenter(insertedUpdatedEntries,
                        syncedDeletedEntries, isClockInOutPage);
            }
        }
    }

    /**
     * Sends the insert/update body and the deletion list through the view model, then handles the
     * next response posted to syncingTimeResponse.
     */
    public void callSyncingTimePresenter(List<TimeSheetEntry> timeSheetEntries,
                                         List<TimeSheetEntry> deletedSyncedEntries,
                                         boolean isClockInOutPage){

        SyncTimeCardsBody syncTimeCardsBody = new SyncTimeCardsBody();
        syncTimeCardsBody.setBody(syncedTimeCardBodyComposer(timeSheetEntries));
        // Each deletion becomes a map of timecard_id, type and break_index, the break index sent
        // as its decimal string.
        List<HashMap<String, String>> deletedEntry = new ArrayList<>();
        for(TimeSheetEntry entry : deletedSyncedEntries){
            HashMap<String, String> _entry = new HashMap<>();
            _entry.put("timecard_id", entry.getTimeCardId());
            _entry.put("type", entry.getType());
            _entry.put("break_index", String.valueOf(entry.getBreakIndex()));
            deletedEntry.add(_entry);
        }
        getInstance().timeSheetViewModel.syncTimeSheets(syncTimeCardsBody, deletedEntry);
        LiveDataUtil.observeOnce(getInstance().timeSheetViewModel.syncingTimeResponse, (response) -> {
            Commons.hideProgressDialog();

            // A false key means the sync failed, and the timekeeping service is started unless it
            // is already flagged as running. A true key shows the success dialog, except on the
            // clock in/out page, where the sync stays silent.
            for (Boolean key : response.keySet()){
                if (!key) {
                    Commons.hideProgressDialog();
                    startTimeKeepingService();
                } else{
                    if(!isClockInOutPage){
                        showMaterialDialogNoAlertIcon(getString(R.string.time_sheet_successfully_synced));
                    }
                }
            }
            if (syncingTimeResponse != null) {
                syncingTimeResponse.postValue(response);
            }
        });
    }

    /**
     * Turns each entry into a BodyUpdateTimeCard carrying its card id, type, break index, time and
     * coordinates, keeping the input order.
     */
    private List<BodyUpdateTimeCard> syncedTimeCardBodyComposer(List<TimeSheetEntry> timeSheetEntries){
        List<BodyUpdateTimeCard> body = new ArrayList<>();

        for(TimeSheetEntry entry : timeSheetEntries){
            BodyCoordinate coordinate = new BodyCoordinate(entry.getLatitude(), entry.getLongitude());
            body.add(new BodyUpdateTimeCard(entry.getTimeCardId(), entry.getType(),
                    entry.getBreakIndex(), entry.getTime(), coordinate));
        }
        return body;
    }


    /**
     * Geofencing counts as required when any manager or user location needs it for clock in or
     * clock out; each loop stops at the first match, and both location lists must be non-null.
     */
    public void refreshCompanyTimeSheetInfo(){
        for(TimeSheetCompanyLocation tsCompanyLocation : timeSheet.getTimesheetManagerAt()){
            if(tsCompanyLocation.getRequiredGeoFencingV2().getClockIn() ||
                    tsCompanyLocation.getRequiredGeoFencingV2().getClockOut()){
                isRequiredGeoFencing = true;
                break;
            }
        }
        for(TimeSheetCompanyLocation tsCompanyLocation : timeSheet.getTimeSheetUserAt()){
            if(tsCompanyLocation.getRequiredGeoFencingV2().getClockIn() ||
                    tsCompanyLocation.getRequiredGeoFencingV2().getClockOut()){
                isRequiredGeoFencing = true;
                break;
            }
        }
        // Only geofenced accounts go on to the permission check and continuous location updates.
        if(isRequiredGeoFencing){
            initLocationPermission();
        }
    }

    public interface OnTimeChangeListener{
        void onTimeChanged();
    }

    private OnTimeChangeListener onTimeChangeListener;

    /**
     * Holds one listener at a time; a later call replaces the earlier one.
     */
    public void setTimeListenerBroadcastReceiver(OnTimeChangeListener _timeChangeListener) {
        this.onTimeChangeListener = _timeChangeListener;
    }

    private BroadcastReceiver timeReceiver;

    /**
     * ACTION_TIME_TICK arrives once a minute and only reaches receivers registered at runtime, so
     * the receiver lives with this activity and forwards each tick to the current time-change
     * listener.
     */
    private void initTimeBroadcastReceiver(){
        IntentFilter filter = new IntentFilter( Intent.ACTION_TIME_TICK );

        // Define the receiver for when the system ticks
        timeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive( Context context, Intent intent ) {
                Log.d(TAG, "TICK TOCK!");
                if(onTimeChangeListener != null){
                    onTimeChangeListener.onTimeChanged();
                }
            }
        };

        registerReceiver( timeReceiver, filter );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both checks match the conditional setup: the receiver is registered in onCreate, and the
        // location callback exists only if initLocationRequest ran with permission.
        if(timeReceiver != null)
            unregisterReceiver(timeReceiver);
        if(mLocationCallback != null)
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    /**
     * Uses the fragment's own context to inflate the slide-in and slide-out transitions, so the
     * fragment needs a context when this is called.
     */
    public void initTransition(Fragment fragment){
        TransitionInflater transitionInflater = TransitionInflater.from(fragment.getContext());
        fragment.setEnterTransition(transitionInflater.inflateTransition(R.transition.slide_in_right));
        fragment.setExitTransition(transitionInflater.inflateTransition(R.transition.slide_out_right));
    }

    /**
     * Same alert helper as showMaterialDialogNoAlertIcon but with a single-space title; the
     * confirm action does nothing.
     */
    public void showMsgDialog(String msg){
        Commons.displayAlertDialog(TimeSheetActivity.this," ",
                msg, true , () -> {});
    }

    public void showMaterialDialog(String msg){
        Commons.displayMaterialAlertDialog(TimeSheetActivity.this,"",
                msg, true , () -> {});
    }

    public void showMaterialDialogNoAlertIcon(String msg){
        Commons.displayAlertDialog(TimeSheetActivity.this,"",
                msg, true , () -> {});
    }


    @Override
    public void onBackPressed() {
        // In help mode the back press is swallowed so the user cannot leave the screen.
        if(!isHelp) super.onBackPressed();
    }


    /***********************************************
    Checking the permission if GPS is granted
    *********************************************/
    private void initLocationPermission(){
        String permissions[] = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // Runtime permission requests exist from API 23 onward; on older versions the location
        // request starts straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                // The request is made only when neither coarse nor fine location is granted.
                requestPermissions(permissions, ACCESS_LOCATION_CODE);
            } else{
                initLocationRequest();
            }
        } else{
            initLocationRequest();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission closes the activity. An empty result array, as from an interrupted
        // request, passes the loop and falls through to initLocationRequest, which checks the
        // permissions again.
        if(requestCode == ACCESS_LOCATION_CODE){
            for(int result : grantResults){
                if(result != PackageManager.PERMISSION_GRANTED){
                    finish();
                    return;
                }
            }
            initLocationRequest();
        }
    }

    private void initLocationRequest(){
        // Requires both fine and coarse location; if either is missing, no request is made and no
        // callback is created.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "Initializing Location Request.");
            mLocationRequest = LocationRequest.create();
            // Asks for an update every 60,000 ms (one minute), accepts them as often as every
            // 5,000 ms, and prefers high accuracy.
            mLocationRequest.setInterval(1000 * 60);
            mLocationRequest.setFastestInterval(1000 * 5);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            if(mLocationCallback != null)
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            mLocationCallback = new LocationCallback(){
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    for (Location location : locationResult.getLocations()) {
                        Double lati = location.getLatitude();
                        Double longi = location.getLongitude();
                    }
                }
            };

            // A null Looper makes the callbacks run on the calling thread's looper, which is the
            // main thread here. A previous callback is removed before registering, and the last one
            // in onDestroy.
            LocationServices.getFusedLocationProviderClient(this).requestLocationUpdates(mLocationRequest,
                    mLocationCallback, null);
        }
    }

    /**
     * With neither GPS nor network location enabled and geofencing required, it only shows the
     * settings prompt and the listener is never called. Without geofencing the listener gets 0.0,
     * 0.0 at once and no location lookup happens; otherwise the last known location is fetched.
     */
    public void getDeviceLongLat(boolean isRequiredGeoFencing, OnGetDeviceCurrentLocationListener onGetDeviceCurrentLocationListener){
        LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if(!gps_enabled && isRequiredGeoFencing){
            dialogWithOpenIntent(getString(R.string.location_is_needed));
        }
        else{

            if(!isRequiredGeoFencing){
                onGetDeviceCurrentLocationListener.onGetDeviceCurrentLocationListener(0.0, 0.0);
            }
            else
                getCurrentLocation(onGetDeviceCurrentLocationListener);

        }
    }


    /**
     * The dialog's confirm action opens the system location settings screen.
     */
    public void dialogWithOpenIntent(String msg){
        Commons.displayAlertDialog(TimeSheetActivity.this,
                " ", msg, true,
                () -> {
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                });
    }

    private void getCurrentLocation(OnGetDeviceCurrentLocationListener  onGetDeviceCurrentLocationListener) {
        Log.d(TAG, "getCurrentLocation: ");
        // Shown before the permission check; on the normal path it is hidden in the success
        // listener.
        Commons.showProgressDialog(this, getString(R.string.please_wait));

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "Denied permission ");
            return ;
        }

        // Uses the cached last known location rather than a fresh fix, and the listener is scoped
        // to this activity's lifecycle; a null location, such as when none is cached, shows an
        // error and the listener is not called.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
            Commons.hideProgressDialog();
            if (location != null) {
                // Logic to handle location object
                Double locationLatitude = location.getLatitude();
                Double locationLongitude = location.getLongitude();
                Log.d(TAG, "long = " + locationLongitude + " // lat = " + locationLatitude);
                onGetDeviceCurrentLocationListener.onGetDeviceCurrentLocationListener(locationLatitude, locationLongitude);
            } else{
                showMsgDialog("Can't get device location.");
            }
        });
    }

    private void getAllLocalTimeSheetEntry(){
        // Stores a fresh copy of the database entries once the view model delivers them, so later
        // edits to the list don't touch the LiveData value.
        LiveDataUtil.observeOnce(getInstance().timeSheetViewModel.getAllTimeSheetEntries(), (result) -> {
            localTimeSheetEntry = new ArrayList<>(result);
        });
    }

    /**
     * Entry point of the loading chain, called after email verification and by swipe-to-refresh; a
     * swipe refresh skips the loading indicator because the refresh gesture shows its own.
     */
    public void refreshTimeSheetLocation(boolean isFromSwipeToRefresh){

        // The chained assignment sets all three flags to false.
        isShowAddBtn =  isShowArchive = isShowSync = false;

        if(!isFromSwipeToRefresh) onRefreshTimeSheetLocation.isShowLoading(true);
        getAllLocalTimeSheetEntry();
        // Cleared before each refresh because the success callback only ever sets it to true.
        hasNoStrictWorkWeek = false;
        new TimeSheetPresenter(this).getTimeSheetCompanyLocation(new TimeSheetPresenter.OnGetTimeRecordListener() {
            @Override
            public void onSuccessGetTimeRecord(TimeSheet _timeSheet) {
                if(!isFinishing()){
                    // A null timesheet ends the chain: loading stops and the current list is shown
                    // again.
                    if(_timeSheet != null) {
                        // Both writes reach the same field when this activity is the latest
                        // instance; the getInstance write also updates the newest activity when it
                        // is not.
                        getInstance().timeSheet = _timeSheet;
                        timeSheet = _timeSheet;
                        getInstance().refreshCompanyTimeSheetInfo();

                        List<TimeSheetCompanyLocation> companyLocations = timeSheet.getTimeSheetUserAt();
                        // Stops at the first location with no strict work week or a "user-defined"
                        // one; for example, with two locations, the first with some other enabled
                        // value and the second with no strict work week, the loop passes the first
                        // and sets true on the second.
                        for (int i = 0; i < companyLocations.size(); i++) {
                            StrictWorkWeek strictWorkWeek = companyLocations.get(i).getStrict().getStrictWorkWeek();
                            if (strictWorkWeek != null) {
                                if (strictWorkWeek.getEnabled().equals("user-defined")) {
                                    hasNoStrictWorkWeek = true;
                                    break;
                                }
                            } else {
                                hasNoStrictWorkWeek = true;
                                break;
                            }

                        }
                        Log.d(TAG, "hasNoStrictWorkWeek: " + hasNoStrictWorkWeek);

                        boolean isShowAddBtn = false;
                        // The add button shows only for an account in the user role whose work
                        // week is not strictly fixed.
                        if (timeSheet.isUser() && hasNoStrictWorkWeek) isShowAddBtn = true;
                        onRefreshTimeSheetLocation.onEnableAddTimeSheet(isShowAddBtn);
                        // Two independent requests start here: the user/timesheet chain and the
                        // archive check, which report back in whichever order they finish.
                        getUsersTimeSheet();
                        callArchivesPresenter();
                    }
                    else{
                        onRefreshTimeSheetLocation.isShowLoading(false);
                        onRefreshTimeSheetLocation.onGetTimeSheetData(timeSheetData);
                    }
                }
            }

            @Override
            public void onFailedGetTimeRecord(String errorMsg) {
                if(!isFinishing()){
                    onRefreshTimeSheetLocation.onFailedGetTimeSheetData(errorMsg);
                    getInstance().showMsgDialog(errorMsg);
                }
            }
        });
    }

    private  void getUsersTimeSheet(){
        // Accounts with manager locations fetch the user lists first; if that request fails,
        // timesheets still load without user details. Accounts without manager locations go
        // straight to the timesheets.
        if(timeSheet.getTimesheetManagerAt() != null && timeSheet.getTimesheetManagerAt().size() > 0){
            String timeSheetUserId = timeSheet.getTimesheetUserId();
            managerLocationList = timeSheet.getTimesheetManagerAt();
            new TimeSheetPresenter(this).getTimeSheetUsers(timeSheetUserId, new TimeSheetPresenter.OnGetTimeSheetUserListener() {
                @Override
                public void onSuccessGetUser(List<TimeSheetUserData> _timeSheetUserData) {
                    if(!isFinishing()){
                        getTimeSheets(_timeSheetUserData);
                    }
                }

                @Override
                public void onFailedGetUser(String errorMsg) {
                    if(!isFinishing()){
                        getTimeSheets(null);
                    }
                }
            });
        } else getTimeSheets(null);


    }

    /**
     * Reads the timesheet through getInstance, so it uses whatever the latest refresh stored.
     */
    private void getTimeSheets(List<TimeSheetUserData> userDataList){
        TimeSheet _timeSheet = getInstance().timeSheet;
        new TimeSheetPresenter(this).getTimeSheets(_timeSheet, new TimeSheetPresenter.OnGetTimeSheetsListener() {
            @Override
            public void onSuccessGetTimeSheets(List<GetTimeSheetData> getTimeSheetData) {
                if(!isFinishing()){
                    if(getTimeSheetData.size() > 0 ) {

                        // Manager mode only: attaches user details and manager locations before
                        // the user-location matching below.
                        if(userDataList != null)
                            setTimeSheetUsersForManagerType(getTimeSheetData, userDataList);

                        for(int i =0; i < getTimeSheetData.size(); i++){

                            GetTimeSheetData data = getTimeSheetData.get(i);
                            // Gives each timesheet the first user location with the same location
                            // id; timesheets with no match keep whatever location they already
                            // had.
                            for(int ii = 0; ii < _timeSheet.getTimeSheetUserAt().size(); ii++){

                                TimeSheetCompanyLocation location = _timeSheet.getTimeSheetUserAt().get(ii);
                                if(data.getLocationId().equals(location.getLocationId())){
                                    data.setLocation(location);
                                    break;
                                }
                            }
                        }

                        // Newest first by the date of each timesheet's first timecard; for
                        // example, first dates 100 (lhs) and 200 (rhs) give Long.compare(200, 100)
                        // = 1, so the 200 one comes first. A pair where either side has no
                        // timecards compares as equal.
                        Collections.sort(getTimeSheetData,  (lhs, rhs) -> {
                            boolean has = false;
                            if(lhs.getTimecards().size() > 0 && rhs.getTimecards().size() > 0){
                                has = true;
                            }
                            return has ? Long.compare(rhs.getTimecards().get(0).getDate(), lhs.getTimecards().get(0).getDate()) : 0;
                        });
                        // Cleared just before refilling, after the overlay of local entries has
                        // changed the API list in place.
                        timeSheetData.clear();

                        /* Injecting Local timecard to the API data
                        * if there is, for offline mode. */
                        injectingLocalTimeCardToTimeSheetData(getTimeSheetData);
                        timeSheetData.addAll(getTimeSheetData);

                        Log.d(TAG, "timeSheetIdFromNotification: " + timeSheetIdFromNotification);
                        // Deep link from a notification: the first timesheet with the matching id
                        // opens once, and the id is then cleared.
                        if(timeSheetIdFromNotification != null){
                            for(GetTimeSheetData data : getTimeSheetData){
                                if(data.getId().equals(timeSheetIdFromNotification)){
                                    timeSheetIdFromNotification = null;
                                    onRefreshTimeSheetLocation.onOpenTimeCardFragment(data);
                                    break;
                                }
                            }
                        }
                        onRefreshTimeSheetLocation.onGetTimeSheetData(timeSheetData);
                    } else{
                        // With no timesheets, a non-manager whose work week is not strictly fixed
                        // gets an emptied list and the no-data overlay; managers and strict-week
                        // users only have the loading indicator hidden.
                        if(!_timeSheet.isManager()){
                            if(hasNoStrictWorkWeek){
                                timeSheetData.clear();
                                onRefreshTimeSheetLocation.showAlertOverlayAndTvNoData();
                            }
                        }
                    }
                    // Runs on both branches; in manager mode, getTimeRecordUserInfo may later hide
                    // loading again and publish a second time.
                    onRefreshTimeSheetLocation.isShowLoading(false);
                }
            }

            @Override
            public void onFailedGetTimeSheets(String errorMsg) {
                if(!isFinishing()){
                    onRefreshTimeSheetLocation.isShowLoading(false);
                    onRefreshTimeSheetLocation.onFailedGetTimeSheetData(errorMsg);
                }
            }
        });
    }

    /**
     * Overlays offline changes onto the server data. Synced entries (isSynced 1) edit fields of
     * existing cards in place, and action 2 means delete. Unsynced entries are added to the card.
     * The rebuiltTimeCards list accumulates cards rebuilt from unsynced entries.
     */
    private void injectingLocalTimeCardToTimeSheetData(List<GetTimeSheetData> getTimeSheetData){
        // Holds the cards rebuilt so far from unsynced entries, so several entries for the same
        // card build on one object.
        List<TimeCard> rebuiltTimeCards = new ArrayList<>();

        // Every local entry is compared with every timecard of every timesheet, so
        // localTimeSheetEntry must already be non-null here.
        for(GetTimeSheetData data : getTimeSheetData){
            for(int ii = 0; ii < data.getTimecards().size(); ii++){

                TimeCard _timeCard = data.getTimecards().get(ii);

                // Reset for each card; in the unsynced branch it holds the breaks list that new
                // break entries are appended to.
                List<Break> _break = new ArrayList<>();
                int index;
                for(TimeSheetEntry timeSheetEntry : localTimeSheetEntry){
                    // Synced entries replace, or null out when deleted, the matching field of the
                    // server card; break entries address breaks by getBreakIndex, which must be a
                    // valid position in the card's existing breaks list.
                    if(timeSheetEntry.getIsSynced() == TimeSheetEntry.SYNCED) {
                        if(timeSheetEntry.getTimeCardId().equals(_timeCard.getId())){

                            BodyCoordinate coordinate = new BodyCoordinate(timeSheetEntry.getLatitude(), timeSheetEntry.getLongitude());
                            switch (timeSheetEntry.getType()) {
                                case "time_out": {
                                    TimeOut timeOut = new TimeOut();
                                    timeOut.setTime(timeSheetEntry.getTime());
                                    timeOut.setCoordinate(coordinate);
                                    if(timeSheetEntry.getAction() == TimeSheetEntry.DELETE) _timeCard.setTimeOut(null); //delete the time out
                                    else _timeCard.setTimeOut(timeOut); //update the time out
                                    break;
                                }
                                case "break_out": {
                                    BreakOut breakOut = new BreakOut();
                                    breakOut.setTime(timeSheetEntry.getTime());
                                    breakOut.setCoordinate(coordinate);
                                    index = timeSheetEntry.getBreakIndex();
                                    if(timeSheetEntry.getBreakIndex() == index){
                                        if(timeSheetEntry.getAction() == TimeSheetEntry.DELETE){
                                            _timeCard.getBreaks().get(index).setBreakOut(null);
                                        } else{
                                            _timeCard.getBreaks().get(index).setBreakOut(breakOut);
                                        }
                                    }
                                    break;
                                }

                                case "time_in": {
                                    TimeIn timeIn = new TimeIn();
                                    timeIn.setTime(timeSheetEntry.getTime());
                                    timeIn.setCoordinate(coordinate);
                                    if(timeSheetEntry.getAction() == TimeSheetEntry.DELETE) _timeCard.setTimeIn(null); //delete the time in
                                    else _timeCard.setTimeIn(timeIn);
                                    break;
                                }
                                case "break_in": {
                                    BreakIn breakIn = new BreakIn();
                                    breakIn.setTime(timeSheetEntry.getTime());
                                    breakIn.setCoordinate(coordinate);

                                    index = timeSheetEntry.getBreakIndex();
                                    if(timeSheetEntry.getBreakIndex() == index){
                                        if(timeSheetEntry.getAction() == TimeSheetEntry.DELETE) _timeCard.getBreaks().get(index).setBreakIn(null);
                                        else _timeCard.getBreaks().get(timeSheetEntry.getBreakIndex()).setBreakIn(breakIn);
                                    }
                                    break;
                                }
                            }
                        }

                    } else{
                        //IsSynced == 0 OR false
                       // adding new shift if no timeIn (change as well the breakOut and breakIn)
                                if(_timeCard.getId().equals(timeSheetEntry.getTimeCardId())) {
                                    // Unsynced deletions are skipped here; syncTimeEntries also
                                    // leaves them out of the upload.
                                    if(timeSheetEntry.getAction() != TimeSheetEntry.DELETE){
                                        TimeCard newTimeCard = null;
                                        // If an earlier entry already rebuilt this card, work
                                        // continues on that object and its breaks, so successive
                                        // entries accumulate.
                                        for(TimeCard rebuiltTimeCard : rebuiltTimeCards) {
                                            if (rebuiltTimeCard.getId().equals(_timeCard.getId())) {
                                                newTimeCard = rebuiltTimeCard;
                                                if (rebuiltTimeCard.getBreaks() != null)
                                                    _break = rebuiltTimeCard.getBreaks();

                                                else
                                                    _break = new ArrayList<>();
                                                break;
                                            }
                                        }

                                        // On first use the server card itself is edited, with its
                                        // breaks copied into a new list; if the card has no
                                        // breaks, the empty list from above is used.
                                        if(newTimeCard == null) {
                                            newTimeCard = _timeCard;
                                            if (_timeCard.getBreaks() != null)
                                                _break = new ArrayList<>(_timeCard.getBreaks());
                                        }

                                        BodyCoordinate coordinate = new BodyCoordinate(timeSheetEntry.getLatitude(), timeSheetEntry.getLongitude());

                                        Break __break = new Break();

                                        // Only time_out writes the card back into the timesheet's
                                        // list at position ii; the other types edit newTimeCard
                                        // directly, which the first time is the same object as the
                                        // server card.
                                        switch (timeSheetEntry.getType()) {
                                            case "time_out": {
                                                TimeOut timeOut = new TimeOut();
                                                timeOut.setTime(timeSheetEntry.getTime());
                                                timeOut.setCoordinate(coordinate);
                                                newTimeCard.setTimeOut(timeOut); //update the time out
                                                data.getTimecards().set(ii, newTimeCard);
                                                break;
                                            }
                                            case "break_out": {
                                                BreakOut breakOut = new BreakOut();
                                                breakOut.setTime(timeSheetEntry.getTime());
                                                breakOut.setCoordinate(coordinate);
                                                // A break_out opens a new Break at the end of the
                                                // list. For example, breaks [] become [{out 10:00}]
                                                // after a break_out, and a following break_in fills
                                                // that same last break.
                                                __break.setBreakOut(breakOut);
                                                _break.add(__break);
                                                newTimeCard.setBreaks(_break);
                                                break;
                                            }

                                            case "time_in": {
                                                TimeIn timeIn = new TimeIn();
                                                timeIn.setTime(timeSheetEntry.getTime());
                                                timeIn.setCoordinate(coordinate);
                                                newTimeCard.setTimeIn(timeIn);
                                                break;
                                            }
                                            case "break_in": {
                                                BreakIn breakIn = new BreakIn();
                                                breakIn.setTime(timeSheetEntry.getTime());
                                                breakIn.setCoordinate(coordinate);
                                                // Needs at least one break already in the list,
                                                // since it fills the break-in of the last break.
                                                _break.get(_break.size() - 1).setBreakIn(breakIn);
                                                newTimeCard.setBreaks(_break);
                                                break;
                                            }
                                        }

                                        // An empty list gets the card appended. Otherwise the card
                                        // is appended when the last rebuilt card has no time in,
                                        // and replaces that last card when it has one.
                                        if(rebuiltTimeCards.size() > 0){
                                            if(rebuiltTimeCards.get(rebuiltTimeCards.size()-1).getTimeIn() == null)
                                            rebuiltTimeCards.add(newTimeCard);
                                            else rebuiltTimeCards.set(rebuiltTimeCards.size()-1, newTimeCard);
                                        }
                                        else rebuiltTimeCards.add(newTimeCard);
                                    }
                                }
                    }
                }
            }
        }
    }

    private void setTimeSheetUsersForManagerType(List<GetTimeSheetData> getTimeSheetData,
                                                 List<TimeSheetUserData> timeSheetUserData){

        // The map keys are user ids that still need details; using a map drops duplicate ids.
        HashMap<String, String> userNoInfoId = new HashMap<>();
        if(getTimeSheetData.size() > 0 ) {

            // The label lets a match jump straight to the next timesheet. An id is recorded after
            // each user group that lacks it, before later groups are checked.
            out:
            for(GetTimeSheetData dataWithNoInfo : getTimeSheetData){
                for(TimeSheetUserData users : timeSheetUserData){
                    for(TimeSheetUser user : users.getUserList()){
                        if(dataWithNoInfo.getUserId().equals(user.getUserId())){
                            dataWithNoInfo.setTimeSheetUser(user);
                            continue out;
                        }
                    }
                    userNoInfoId.put(dataWithNoInfo.getUserId(), dataWithNoInfo.getUserId());
                }

            }

            // Every timesheet at a manager location is marked as managed and given that location.
            // getTimeSheets runs this before its user-location matching, so an id present in both
            // lists ends up with the user location.
            for(GetTimeSheetData _data : getTimeSheetData) {
                for (TimeSheetCompanyLocation tsLocation : managerLocationList) {
                    if (_data.getLocationId().equals(tsLocation.getLocationId())) {
                        _data.setManager(true);
                        _data.setLocation(tsLocation);
                        break;
                    }
                }
            }

            //if it has still userNoId, then fetch the info from api
            if(userNoInfoId.size() > 0){
                // Fetches details for the recorded ids in one request.
                getTimeRecordUserInfo(new ArrayList<>(userNoInfoId.keySet()), getTimeSheetData);
            }
        }
    }

    private void getTimeRecordUserInfo(List<String> usersNoInfoId,
                                       List<GetTimeSheetData> timeSheetData){
        // The list parameter hides the field of the same name, so the listener receives the API
        // list passed in, not the activity's timeSheetData. Every matching user is assigned with
        // no break, so the last match wins.
        new TimeSheetPresenter(this).timeRecordUsers(usersNoInfoId, new TimeSheetPresenter.TimeRecordUserListener() {
            @Override
            public void onSuccessGetTimeRecordUsers(List<TimeSheetUser> users) {
                if(!isFinishing()) {
                    for (GetTimeSheetData data : timeSheetData) {
                        for (TimeSheetUser user : users) {
                            if (data.getUserId().equals(user.getUserId())) {
                                data.setTimeSheetUser(user);
                            }
                        }
                    }
                    onRefreshTimeSheetLocation.isShowLoading(false);
                    onRefreshTimeSheetLocation.onGetTimeSheetData(timeSheetData);
                }
            }

            @Override
            public void onFailedGetTimeRecordUsers(String errorMsg) {
                if(!isFinishing()) {
                    onRefreshTimeSheetLocation.isShowLoading(false);
                    onRefreshTimeSheetLocation.onFailedGetTimeSheetData(errorMsg);
                    getInstance().showMsgDialog("getTimeRecordUserInfo = " +errorMsg);
                }
            }
        });
    }


    private void callArchivesPresenter(){
        // Only reports whether any archive came back; a failure is ignored and the archive state
        // is left as it was.
        new TimeSheetPresenter(this).getTimeSheetArchives(timeSheet.getTimesheetUserId(), 1, new TimeSheetPresenter.TimeSheetArchivesListener() {
            @Override
            public void onSuccessGetArchives(List<GetTimeSheetData> timeSheetArchives) {
                if(!isFinishing()){
                    boolean isHas = false;
                    if(timeSheetArchives.size() > 0) isHas = true;
                    onRefreshTimeSheetLocation.hasArchives(isHas);
                }
            }

            @Override
            public void onFailedGetArchives(String errorMsg) {

            }
        });
    }

    /**
     * With isSendVerification false, a verified account loads the timesheets and an unverified one
     * sees the verification dialog. With true, the activity finishes once the call succeeds. A
     * failure only shows the error, and nothing loads.
     */
    private void emailCheckerPresenter(boolean isSendVerification){
        Commons.showProgressDialog(this, getString(R.string.please_wait));
        new ProfileInfoPresenter(this).emailVerificationChecker(isSendVerification, new ProfileInfoPresenter.OnEmailVerificationCheckerListener() {
            @Override
            public void onSuccessCheckingEmail(EmailVerified emailVerified) {
                if(!isFinishing()){
                    Commons.hideProgressDialog();
                    if(isSendVerification){
                        TimeSheetActivity.getInstance().finish();
                    } else{
                        if (!emailVerified.getVerified())
                            showEmailVerificationDialog();
                        else {
                            refreshTimeSheetLocation(false);
                        }
                    }
                }
            }
            @Override
            public void onFailedCheckingEmail(String errorMsg) {
                if(!isFinishing()) {
                    Commons.hideProgressDialog();
                    TimeSheetActivity.getInstance().showMaterialDialogNoAlertIcon(errorMsg);
                }
            }
        });
    }

    /**
     * Confirming the dialog calls the checker with true, which closes the timesheet screen after
     * success.
     */
    private void showEmailVerificationDialog(){
        Commons.displayAlertDialog(TimeSheetActivity.this,
                " ", getString(R.string.you_need_to_verify_your_email_before_you_can_use_timesheet),
                true, () -> {
                    emailCheckerPresenter(true);
                });
    }

    public void sendDataToServer(){
        if(BasicUtils.isNetworkAvailable(this)) {
            // The 100 ms delay posts the sync to the Handler of the calling thread's looper
            // instead of running it inline; offline, the timekeeping service is started instead.
            new Handler().postDelayed(this::syncTimeEntries, 100);
        } else{
            startTimeKeepingService();
        }
    }

    private void syncTimeEntries(){
        Log.d(TAG, "syncTimeEntries");
        // Splits out deletions (action 2): synced ones are sent as deletes and unsynced ones are
        // dropped from the upload. For example, entries [A unsynced insert, B synced action 2, C
        // unsynced action 2] leave [A, B] with synced deletions [B], and syncTimeSheet then sends
        // A as an update and B as a delete.
        LiveDataUtil.observeOnce(timeSheetViewModel.getAllTimeSheetEntries(), (entries) -> {
            List<TimeSheetEntry> syncedDeletedEntries = new ArrayList<>();
            List<TimeSheetEntry> notSyncedDeletedEntries = new ArrayList<>();
            int action;
            for (TimeSheetEntry tsEntry : entries) {
                action = tsEntry.getAction();
                if (action == 2) {
                    if (tsEntry.getIsSynced() == TimeSheetEntry.SYNCED) {
                        syncedDeletedEntries.add(tsEntry);
                    }
                    else {
                        notSyncedDeletedEntries.add(tsEntry);
                    }
                }
            }
            entries.removeAll(notSyncedDeletedEntries);
            Log.d(TAG, "timeSheetEntries " + entries.size());
            Log.d(TAG, "syncedDeletedEntries: " + syncedDeletedEntries.size());

            if (entries.size() > 0 || syncedDeletedEntries.size() > 0) {
                syncTimeSheet(entries, syncedDeletedEntries, true);
            }

        });
    }

    private void startTimeKeepingService() {
        // The static flag is set before the service starts, so later calls only log while it stays
        // true.
        if(!AppController.isTimeKeepingServiceRunning){
            Log.d(TAG, "Starting the timekeeping service");
            AppController.isTimeKeepingServiceRunning = true;
            Intent serviceIntent = new Intent(this, TimeKeepingService.class);
            this.startService(serviceIntent);
        } else{
            Log.d(TAG, "sendDataToServer: TimeKeepingService is running already!");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
