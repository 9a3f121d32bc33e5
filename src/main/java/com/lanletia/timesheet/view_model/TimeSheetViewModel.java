/*
 * Lets the UI read and change stored time sheet entries through TimeSheetRepository and sends them
 * to the server through TimeSheetPresenter. A full sync sends deleted time card ids first, if
 * there are any, and sends inserted and updated cards only after that succeeds. The static
 * AppController.isTimeKeepingRequesting flag is set while a request is in flight and cleared on
 * each success and failure path; a syncTimeSheets call made meanwhile gets a please_wait result
 * instead. The outcome is posted to syncingTimeResponse as a one-entry map from success flag to
 * message. After success, local records are marked synced or cleared, and the time keeping service
 * is stopped.
 */
package com.lanletia.timesheet.view_model;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.timesheet.TimeKeepingService;
import com.lanletia.timesheet.dao.DeletedTimeCard;
import com.lanletia.timesheet.dao.TimeSheetEntry;
import com.lanletia.timesheet.presenter.SyncDeletedTimeCardsBody;
import com.lanletia.timesheet.presenter.SyncTimeCardsBody;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;

import java.util.HashMap;
import java.util.List;

/**
 * Exposes the locally stored time sheet entries and syncs them with the server.
 */
public class TimeSheetViewModel extends AndroidViewModel {

    public TimeSheetRepository timeSheetRepository;

    /**
     * Recreated by each sync call, so observers must subscribe to the new instance after calling
     * it. It holds one key: true with "success", or false with an error or wait message.
     */
    public MutableLiveData<HashMap<Boolean, String>> syncingTimeResponse;

    private static final String TAG = "TimeSheetViewModel";
    /**
     * Kept so each sync can build a new TimeSheetPresenter with the application.
     */
    private Application application;

    public TimeSheetViewModel(Application application){
        super(application);
        this.application = application;
        timeSheetRepository = new TimeSheetRepository(application);
    }

    public LiveData<List<TimeSheetEntry>> getAllTimeSheetEntries(){
        return timeSheetRepository.getAllTimeSheetEntries();
    }

    public LiveData<List<TimeSheetEntry>> getTimeSheetEntryList(String timeSheetId){
        return timeSheetRepository.getTimeSheetEntryList(timeSheetId);
    }

    public void insertTimeSheetEntry(TimeSheetEntry timeSheetEntry) { timeSheetRepository.insertTimeSheetEntry(timeSheetEntry); }

    public void deleteTimeSheet(String timeSheetId){
        timeSheetRepository.deleteTimeSheet(timeSheetId);
    }

    public void deleteTimeCard(String timeCardId){
        timeSheetRepository.deleteTimeCard(timeCardId);
    }

    public void deleteAllTimeSheetEntry(){
        timeSheetRepository.deleteAllTimeSheetEntry();
    }

    public void deleteTimeCardEntry(TimeSheetEntry timeSheetEntry){
        timeSheetRepository.deleteTimeCardEntry(timeSheetEntry);
    }

    /**
     * Despite its name, this inserts the entry, marked synced, when no row matches its time card
     * id, type and break index.
     */
    public void updateTimeSheetEntry(TimeSheetEntry timeSheetEntry){ timeSheetRepository.updateOrInsertTimeSheetEntry(timeSheetEntry); }

    /**
     * Sends one sheet's cards without the in-flight check or a deletion step; on success only that
     * sheet's records are marked synced.
     */
    public void syncTimeRecords(String timeSheetId, SyncTimeCardsBody apiBody){
        syncingTimeResponse = new MutableLiveData<>();
        callInsertUpdateSyncPresenter(timeSheetId, apiBody);
    }

    /**
     * deletedRecordsIds must not be null, since its size is read. When it is non-empty,
     * insertUpdateBody.getBody() is also read after the deletion succeeds.
     */
    public void syncTimeSheets(SyncTimeCardsBody insertUpdateBody, List<HashMap<String , String >>  deletedRecordsIds) {
        syncingTimeResponse = new MutableLiveData<>();
        Log.d(TAG, "isTimeKeepingRequesting: "+AppController.isTimeKeepingRequesting);
        // Turns away a second full sync while any sync request is still marked in flight.
        if (!AppController.isTimeKeepingRequesting) {
            // IN case of deleted time card ids are available we need to delete first
            if (deletedRecordsIds.size() > 0){
                SyncDeletedTimeCardsBody body = new SyncDeletedTimeCardsBody();
                body.setBody(deletedRecordsIds);
                // A null time sheet id makes the success path clear every stored entry rather
                // than mark one sheet's records synced.
                callDeleteSyncTimeCardPresenter(null, insertUpdateBody, body);
            } else {
                // With nothing to delete, the inserts and updates go out directly; the null id
                // makes success delete every stored entry.
                callInsertUpdateSyncPresenter(null, insertUpdateBody);
            }
        } else {
            Log.d(TAG, "syncTimeSheets ALREADY REQUESTING");
            // The wait message is posted with success false, on the same new LiveData the caller
            // will observe.
            HashMap<Boolean, String> hashMap = new HashMap<>();
            hashMap.put(false, getApplication().getString(R.string.please_wait));
            syncingTimeResponse.postValue(hashMap);
        }
    }

    private void callInsertUpdateSyncPresenter(String timeSheetId, SyncTimeCardsBody apiBody) {
        Log.d(TAG, "callInsertUpdateSyncPresenter");
        // Set before the request starts, so a syncTimeSheets call arriving meanwhile gets the wait
        // message.
        AppController.isTimeKeepingRequesting = true;
        TimeSheetPresenter timeSheetPresenter = new TimeSheetPresenter(this.application);
        timeSheetPresenter.syncInsertUpdateTimeCardPresenter(apiBody, new TimeSheetPresenter.OnUpdateTimeCardListener() {
            @Override
            public void onSuccessUpdateTimeCard() {
                Log.d(TAG, "onSuccessUpdateTimeCard: ");
                HashMap<Boolean, String> hashMap = new HashMap<>();
                hashMap.put(true, "success");
                // The result is posted before the local cleanup is queued, and that cleanup
                // finishes later on the repository's executor.
                syncingTimeResponse.postValue(hashMap);
                // A null id means every time sheet was sent, so the stored entries are done with;
                // otherwise only that sheet's records are marked synced.
                if (timeSheetId != null) {
                    timeSheetRepository.syncTimeRecords(timeSheetId);
                } else {
                    timeSheetRepository.deleteAllTimeSheetEntry();
                }
                stopTimeKeepingService();
                // Cleared last, after the cleanup is queued and the service stop is requested.
                AppController.isTimeKeepingRequesting = false;
            }

            @Override
            public void onFailedUpdateTimeCard(String _errorMsg) {
                // On failure the flag is cleared and local records are left untouched, so a later
                // sync can send them again.
                AppController.isTimeKeepingRequesting = false;
                Log.d(TAG, "onFailedUpdateTimeCard: "+_errorMsg);
                HashMap<Boolean, String> hashMap = new HashMap<>();
                hashMap.put(false, _errorMsg);
                syncingTimeResponse.postValue(hashMap);
            }
        });
    }

    /**
     * Chains the two requests. Inserts and updates go out only after the deletions succeed, so a
     * failed deletion sends nothing else.
     */
    private void callDeleteSyncTimeCardPresenter(String timeSheetId, SyncTimeCardsBody insertUpdateBody, SyncDeletedTimeCardsBody deletedRecordsIds) {
        Log.d(TAG, "callDeleteSyncTimeCardPresenter");
        AppController.isTimeKeepingRequesting = true;
        TimeSheetPresenter timeSheetPresenter = new TimeSheetPresenter(this.application);
        timeSheetPresenter.syncDeletedTimeCardPresenter(deletedRecordsIds, new TimeSheetPresenter.OnDeleteTimeCardListener() {
            @Override
            public void onSuccessDeletingTimeCard() {
                Log.d(TAG, "onSuccessDeletingTimeCard: ");
                // When only deletions were pending (an empty body), the sync finishes here with
                // the same cleanup as a successful insert and update.
                if (insertUpdateBody.getBody().size() > 0){
                    callInsertUpdateSyncPresenter(timeSheetId, insertUpdateBody);
                }else {
                    HashMap<Boolean, String> hashMap = new HashMap<>();
                    hashMap.put(true, "success");
                    syncingTimeResponse.postValue(hashMap);
                    if (timeSheetId != null) {
                        timeSheetRepository.syncTimeRecords(timeSheetId);
                    } else {
                        timeSheetRepository.deleteAllTimeSheetEntry();
                    }
                    stopTimeKeepingService();
                    AppController.isTimeKeepingRequesting = false;
                }
            }
            @Override
            public void onFailedDeletingTimeCard(String _errorMsg) {
                // The insert and update body is dropped here; the caller must start a new sync to
                // send it.
                AppController.isTimeKeepingRequesting = false;
                Log.d(TAG, "onFailedUpdateTimeCard: "+_errorMsg);
                HashMap<Boolean, String> hashMap = new HashMap<>();
                hashMap.put(false, _errorMsg);
                syncingTimeResponse.postValue(hashMap);
            }
        });
    }

    /**
     * Stops the service only when the shared running flag is set, clearing the flag first. Only in
     * that case is the registered listener told that sending succeeded.
     */
    private void stopTimeKeepingService(){
        if (AppController.isTimeKeepingServiceRunning){
            AppController.isTimeKeepingServiceRunning = false;
            AppController.getInstance().stopService(new Intent(AppController.getInstance(), TimeKeepingService.class));
            if (listener != null)
                listener.onSuccessSending();
        }
    }

    public void deleteTimeRecords(String timeSheetId){
        timeSheetRepository.deleteTimeRecords(timeSheetId);
    }

    public LiveData<List<DeletedTimeCard>> getDeletedTimeCardAndTimeSheet(){
        return timeSheetRepository.getDeletedTimeCardAndTimeSheets();
    }

    /**
     * Static, so a single listener is shared by every view model instance and stays registered
     * until it is replaced or set to null.
     */
    public static SendingTimeEntryListener listener;
    public interface SendingTimeEntryListener {
        void onSuccessSending();
    }
}
