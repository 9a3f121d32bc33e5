/*
 * Wraps the Room time sheet DAO for the view model. Writes and deletes are queued on RoomDb's
 * shared write executor and return at once, while LiveData queries are handed straight back for
 * observers. Upserting or deleting one time card entry first counts rows matching its time card
 * id, type and break index, with a break index of -1 treated as 0. It then either changes the
 * existing row or inserts the entry marked synced. Ids of inserted rows come back through
 * timeSheetEntryId.
 */
package com.lanletia.timesheet.view_model;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanletia.database.room_db.RoomDb;
import com.lanletia.timesheet.dao.DeletedTimeCard;
import com.lanletia.timesheet.dao.TimeSheetEntriesDao;
import com.lanletia.timesheet.dao.TimeSheetEntry;

import java.util.List;

public class TimeSheetRepository {

    private final TimeSheetEntriesDao mTimeSheetEntriesDao;

    /**
     * Each insert replaces this with a new MutableLiveData, so a caller must read or observe it
     * after calling insertTimeSheetEntry to get that insert's id; observers of an older instance
     * see nothing more.
     */
    public MutableLiveData<Long> timeSheetEntryId;

    private static final String TAG = "TimeSheetRepository";

    public TimeSheetRepository(Application application) {
        RoomDb db = RoomDb.getDatabase(application);
        mTimeSheetEntriesDao = db.timeSheetEntriesDao();
    }

    void insertTimeSheetEntry(TimeSheetEntry timeSheetEntry){
        // Assigned before the task is queued, so the instance already exists when the background
        // task posts the id.
        timeSheetEntryId = new MutableLiveData<>();
        RoomDb.databaseWriteExecutor.execute(() -> {
            // A break index of -1 is stored as 0, the same mapping the existence checks below use,
            // so an entry saved with -1 is later found under 0.
            if (timeSheetEntry.getBreakIndex() == -1){
                timeSheetEntry.setBreakIndex(0);
            }
            long id = mTimeSheetEntriesDao.insertEntry(timeSheetEntry);
            // postValue is required here because the task runs on the executor thread, not the
            // main thread.
            timeSheetEntryId.postValue(id);
        });
    }

    /**
     * Only called from updateOrInsertTimeSheetEntry's task, and it queues a further executor task
     * rather than writing inline.
     */
    private void updateTimeSheetEntry(String timeCardId, String type, long time, int breakIndex){
        RoomDb.databaseWriteExecutor.execute(() -> {
           mTimeSheetEntriesDao.updateTimeSheetEntry(timeCardId, type, time, breakIndex, 1);
        });
    }

    void deleteTimeCard(String timeCardId){
        RoomDb.databaseWriteExecutor.execute(() -> {
            mTimeSheetEntriesDao.deleteTimeCard(timeCardId);
        });
    }

    void deleteTimeSheet(String timeSheetId){
        RoomDb.databaseWriteExecutor.execute(() -> {
            mTimeSheetEntriesDao.deleteTimeSheet(timeSheetId);
        });
    }

    void deleteTimeCardEntry(TimeSheetEntry timeSheetEntry){
        RoomDb.databaseWriteExecutor.execute(() -> {
            String timeCardId = timeSheetEntry.getTimeCardId();
            String type = timeSheetEntry.getType();
            // For example, an entry with break index -1 is looked up and deleted as break index 0.
            int breakIndex = timeSheetEntry.getBreakIndex() == -1 ? 0 : timeSheetEntry.getBreakIndex();
            long count = mTimeSheetEntriesDao.isTimeCardEntryExist(timeCardId, type, breakIndex);
            Log.d(TAG, "timeCardId: "+timeCardId+"\ntype: "+type+"\nbreakIndex: "+breakIndex);
            if (count > 0){// Entry is exist
                Log.d(TAG, "Updating time card to deleted");
                mTimeSheetEntriesDao.deleteTimeSheetEntry(timeCardId, type, breakIndex);
            }else {// Entry is not available in the db
                Log.d(TAG, "Inserted the deleted time card with synced value of 1 ");
                // With no row to mark deleted, the entry is stored with SYNCED set;
                // insertTimeSheetEntry queues another task and replaces timeSheetEntryId.
                timeSheetEntry.setIsSynced(TimeSheetEntry.SYNCED);
                insertTimeSheetEntry(timeSheetEntry);
            }
        });
    }

    void deleteAllTimeSheetEntry(){
        RoomDb.databaseWriteExecutor.execute(() -> {
            // Both tables are cleared inside the same executor task, entries first, then the
            // deleted time card table.
            mTimeSheetEntriesDao.deleteAll();
            mTimeSheetEntriesDao.deleteAllDeletedTimeCardTable();
        });
    }

    /**
     * Queries directly on the caller's thread and returns a plain list, unlike the other reads,
     * which return LiveData.
     */
    public List<TimeSheetEntry> getAllTimeSheet(){
        return mTimeSheetEntriesDao.timeSheets();
    }

    LiveData<List<TimeSheetEntry>> getAllTimeSheetEntries(){
        return mTimeSheetEntriesDao.getAllTimeSheetEntries();
    }

    LiveData<List<TimeSheetEntry>> getTimeSheetEntryList(String timeSheetId){
        return mTimeSheetEntriesDao.timeSheetEntries(timeSheetId);
    }

    void syncTimeRecords(String timeSheetId){
        RoomDb.databaseWriteExecutor.execute(() -> {
            mTimeSheetEntriesDao.syncTimeRecords(timeSheetId);
        });
    }

    void syncTimeSheets(){
        RoomDb.databaseWriteExecutor.execute(mTimeSheetEntriesDao::syncTimeSheet);
    }

    void deleteTimeRecords(String timeSheetId){
        RoomDb.databaseWriteExecutor.execute(() -> {
            mTimeSheetEntriesDao.deleteTimeRecords(timeSheetId);
        });
    }

    /**
     * Upsert keyed by time card id, type and break index. If a row matches, its time is updated;
     * otherwise the whole entry is inserted with SYNCED set.
     */
    void updateOrInsertTimeSheetEntry(TimeSheetEntry timeSheetEntry){
        RoomDb.databaseWriteExecutor.execute(() -> {
            String timeCardId = timeSheetEntry.getTimeCardId();
            String type = timeSheetEntry.getType();
            long timeStamp = timeSheetEntry.getTime();
            // Break indexes -1 and 0 address the same row, matching the normalisation done on
            // insert.
            int breakIndex = timeSheetEntry.getBreakIndex() == -1 ? 0 : timeSheetEntry.getBreakIndex();
            long count = mTimeSheetEntriesDao.isTimeCardEntryExist(timeCardId, type, breakIndex);
            Log.d(TAG, "isTimeCardExist: "+count);
            if (count > 0){// Entry is exist
                Log.d(TAG, "updateTimeSheetEntry: ");
                updateTimeSheetEntry(timeCardId, type, timeStamp, breakIndex);
            }else {// Entry is not available in the db
                Log.d(TAG, "insertTimeSheetEntry: ");
                timeSheetEntry.setIsSynced(TimeSheetEntry.SYNCED);
                insertTimeSheetEntry(timeSheetEntry);
            }
        });
    }

    public LiveData<List<DeletedTimeCard>> getDeletedTimeCardAndTimeSheets(){
        return mTimeSheetEntriesDao.getDeletedTimeCardAndTimeSheets();
    }

}
