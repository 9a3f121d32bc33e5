/*
 * Opens the lanletia.db SQLite file through SQLiteOpenHelper. The first open builds nine tables in
 * onCreate. When DB_VERSION changes, every table named in ALL_TABLES is dropped and onCreate runs
 * again. Table names are package-private so other classes in this package can build queries, while
 * the three string constants above them are public.
 */
package com.lanletia.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite schema: table and column names, and the message-config types.
 */
public class SQLUtilityHelper extends SQLiteOpenHelper {

    /**
     * Public string constants kept beside the schema; nothing in this class reads them.
     */
    public static final String APPLY_NOW = "apply_now";
    public static final String ERROR_MESSAGE = "error_message";
    public static final String GLOBAL_ERROR_MESSAGE = "global_error_message";

    private static final String DB_NAME = "lanletia.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file; raising it makes the
     * next open call onUpgrade, which discards all stored rows.
     */
    private static final int DB_VERSION = 1;

    static final String TABLE_USER = "user";
    static final String TABLE_CONTACTS = "contacts";
    static final String TABLE_APPLY_NOW_MSG = "apply_now_msg_config";
    static final String TABLE_MATCHES = "matches";
    static final String TABLE_JOBS = "jobs";
    static final String TABLE_CITY_STATES = "city_states";
    static final String TABLE_JOB_APPLIED = "job_applied";
    static final String TABLE_ANALYTIC_LOGS = "analytic_logs";
    static final String TABLE_ALERTS = "alerts";

    /**
     * Must name every table onCreate creates, because onUpgrade drops only these; a table left out
     * would still exist when onCreate runs CREATE TABLE again, and the upgrade would fail.
     */
    static final String[] ALL_TABLES = {TABLE_USER, TABLE_CONTACTS, TABLE_APPLY_NOW_MSG, TABLE_MATCHES,
            TABLE_JOBS, TABLE_CITY_STATES, TABLE_JOB_APPLIED, TABLE_ANALYTIC_LOGS, TABLE_ALERTS};

    public SQLUtilityHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The user table has no primary key, so nothing stops several rows with the same user_id.
        db.execSQL("CREATE TABLE " + TABLE_USER + " (user_id TEXT, first_name TEXT, last_name TEXT,"
                + " email TEXT, phone TEXT, profile_img TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_CONTACTS + " (id TEXT PRIMARY KEY, name TEXT, address TEXT,"
                + " address_second TEXT, city TEXT, state TEXT, zip TEXT, phone TEXT, latitude TEXT,"
                + " longitude TEXT, url TEXT, email TEXT, updated_at TEXT, is_corporate_office INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_APPLY_NOW_MSG + " (title TEXT, message_line_1 TEXT,"
                + " message_line_2 TEXT, type TEXT)");
        // Key columns (contacts.id, matches.job_id, jobs.id, job_applied.job_id, alerts.keyword)
        // allow one row per value, and SQLite rejects a second insert with the same value.
        db.execSQL("CREATE TABLE " + TABLE_MATCHES + " (job_id TEXT PRIMARY KEY, is_read INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_JOBS + " (id TEXT PRIMARY KEY, title TEXT, description TEXT,"
                + " city TEXT, state TEXT, term TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_CITY_STATES + " (city TEXT, state TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_JOB_APPLIED + " (job_id TEXT PRIMARY KEY, apply_date TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_ANALYTIC_LOGS + " (time_stamp TEXT, action TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_ALERTS + " (keyword TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : ALL_TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }
}
