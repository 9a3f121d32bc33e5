/*
 * Builds, on first request, one Room database file named room_db that holds TimeSheetEntry and
 * DeletedTimeCard rows, and hands it out together with a shared four-thread executor for writes.
 */
package com.lanletia.database.room_db;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanletia.timesheet.dao.DeletedTimeCard;
import com.lanletia.timesheet.dao.TimeSheetEntriesDao;
import com.lanletia.timesheet.dao.TimeSheetEntry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Database(entities = {TimeSheetEntry.class, DeletedTimeCard.class}, version = 1, exportSchema = false)
public abstract class RoomDb extends RoomDatabase {

    public abstract TimeSheetEntriesDao timeSheetEntriesDao();

    private static volatile RoomDb INSTANCE;

    // Room rejects queries on the main thread unless told otherwise, and this builder does not
    // allow them, so writes are submitted here.
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(4);

    public static RoomDb getDatabase(Application application) {
        // Checked again under the class lock so that racing first callers build only one instance;
        // volatile makes it visible to other threads, and the application from the first call is
        // the one kept.
        if (INSTANCE == null) {
            synchronized (RoomDb.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(application, RoomDb.class, "room_db").build();
                }
            }
        }
        return INSTANCE;
    }
}
