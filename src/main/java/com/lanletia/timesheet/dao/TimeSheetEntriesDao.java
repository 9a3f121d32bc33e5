/*
 * Room data-access interface over the timeSheets table, where each row is one punch tied to a time
 * sheet and a time card, and over the deleted_time_card table. Rows carry an isSynced flag and an
 * action code. Unsynced rows are read in insertion order and later flagged synced, either per
 * sheet or all at once. Lookups by time card, type and break index let callers test, update or
 * delete a single punch.
 */
package com.lanletia.timesheet.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TimeSheetEntriesDao {
    /**
     * Observed list of every row, with no filter on action or sync state.
     */
    @Query("SELECT * FROM timeSheets")
    LiveData<List<TimeSheetEntry>> getAllTimeSheetEntries();

    /**
     * Action 2 is TimeSheetEntry.DELETE, so rows flagged for deletion stay stored but are hidden
     * from this observed list.
     */
    @Query("SELECT * FROM timeSheets WHERE timeSheetId = :timeSheetId AND action <> 2")
    LiveData<List<TimeSheetEntry>> timeSheetEntries(String timeSheetId);

    /**
     * REPLACE overwrites a row with the same primary key; the returned long is the row id of the
     * inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertEntry(TimeSheetEntry timeSheetEntry);

    /**
     * An entry is identified by time card, type and break index together; all matching rows are
     * removed.
     */
    @Query("DELETE FROM timeSheets WHERE timeCardId =:timeCardId AND type = :type AND breakIndex = :breakIndex")
    void deleteTimeSheetEntry(String timeCardId, String type, int breakIndex);

    @Query("DELETE FROM timeSheets")
    void deleteAll();

    @Query("DELETE FROM timeSheets WHERE timeCardId =:timeCardId")
    void deleteTimeCard(String timeCardId);

    @Query("UPDATE timeSheets SET isSynced = 1")
    void syncTimeSheet();

    @Query("UPDATE timeSheets SET isSynced = 1 WHERE timeSheetId = :timeSheetId")
    void syncTimeRecords(String timeSheetId);

    @Query("DELETE FROM timeSheets WHERE timeSheetId = :timeSheetId")
    void deleteTimeSheet(String timeSheetId);

    @Query("DELETE FROM timeSheets WHERE timeSheetId = :timeSheetId")
    void deleteTimeRecords(String timeSheetId);

    @Query("SELECT * FROM timeSheets WHERE isSynced = 0 ORDER BY id ASC")
    List<TimeSheetEntry> timeSheets();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertDeletedTimeCard(DeletedTimeCard card);

    @Query("SELECT * FROM deleted_time_card ORDER BY id ASC")
    LiveData<List<DeletedTimeCard>> getDeletedTimeCardAndTimeSheets();

    @Query("DELETE FROM deleted_time_card")
    void deleteAllDeletedTimeCardTable();

    /**
     * Yields 1 if the card has a row with action 0 (TimeSheetEntry.INSERT) and 0 otherwise; rows
     * with other action codes do not count.
     */
    @Query("SELECT EXISTS(SELECT * FROM timeSheets WHERE action = 0 AND timeCardId = :timeCardId)")
    long isTimeCardExist(String timeCardId);

    /**
     * Changes only the time column, and only on rows whose action equals the given code; a
     * matching punch stored with another action is left as it was.
     */
    @Query("UPDATE timeSheets SET time = :time WHERE type = :type AND timeCardId = :timeCardId AND breakIndex = :breakIndex AND action = :action")
    void updateTimeSheetEntry(String timeCardId, String type,long time, int breakIndex, int action);

    @Query("SELECT EXISTS(SELECT * FROM timeSheets WHERE type = :type AND timeCardId = :timeCardId AND breakIndex = :breakIndex)")
    long isTimeCardEntryExist(String timeCardId, String type, int breakIndex);
}
