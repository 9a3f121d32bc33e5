/*
 * Wraps SQLUtilityHelper, opening its writable database on each call, and maps rows to and from
 * the app's models column by column. The user table holds one record that each store replaces.
 * Offices, matches, jobs and applied jobs are written with replace-on-conflict. Analytics and
 * apply-now texts are appended until their delete method empties them. The alert keywords and the
 * job list are written inside a transaction, and clearAllData empties every table that
 * SQLUtilityHelper lists.
 */
package com.lanletia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanletia.models.AnalyticLogs;
import com.lanletia.models.ApplyNowMessageConfig;
import com.lanletia.models.Contact;
import com.lanletia.models.Job;
import com.lanletia.models.JobApplied;
import com.lanletia.models.Match;
import com.lanletia.models.User;

import java.util.ArrayList;
import java.util.List;

import static com.lanletia.database.SQLUtilityHelper.*;

/**
 * Reads and writes the app's local tables: the user, offices, matches, jobs, applied jobs,
 * queued analytics, alert keywords and the apply-now message texts.
 */
public class DBAccess {

    private final SQLUtilityHelper helper;

    public DBAccess(Context context) {
        // The application context keeps the helper from holding on to a screen.
        helper = new SQLUtilityHelper(context.getApplicationContext());
    }

    private SQLiteDatabase db() {
        // SQLiteOpenHelper keeps the database open after the first call, so repeated calls return
        // the same connection.
        return helper.getWritableDatabase();
    }

    /** The stored user; a user with no fields set when none is stored yet. */
    public User getUser() {
        // Its fields stay unset when no row exists, so callers get an empty user rather than null.
        User user = new User();
        try (Cursor c = db().rawQuery("SELECT user_id, first_name, last_name, email, phone, profile_img FROM "
                + TABLE_USER + " LIMIT 1", null)) {
            if (c.moveToFirst()) {
                user.userID = c.getString(0);
                user.firstName = c.getString(1);
                user.lastName = c.getString(2);
                user.email = c.getString(3);
                user.phone = c.getString(4);
                user.profileImg = c.getString(5);
            }
        }
        return user;
    }

    public void storeUser(User user) {
        // The table is emptied first, so after this call it holds only this user.
        clearUser();
        ContentValues cv = new ContentValues();
        cv.put("user_id", user.userID);
        cv.put("first_name", user.firstName);
        cv.put("last_name", user.lastName);
        cv.put("email", user.email);
        cv.put("phone", user.phone);
        cv.put("profile_img", user.profileImg);
        db().insert(TABLE_USER, null, cv);
    }

    public void updateUser(String userID, String firstName, String lastName, String email, String phone) {
        ContentValues cv = new ContentValues();
        cv.put("first_name", firstName);
        cv.put("last_name", lastName);
        cv.put("email", email);
        cv.put("phone", phone);
        // Matches by user_id; if no stored row has that id, nothing changes and nothing is
        // inserted.
        db().update(TABLE_USER, cv, "user_id = ?", new String[]{String.valueOf(userID)});
    }

    public void clearUser() {
        db().delete(TABLE_USER, null, null);
    }

    public void clearAllData() {
        SQLiteDatabase db = db();
        // Each table is emptied; the tables themselves remain.
        for (String table : ALL_TABLES) {
            db.delete(table, null, null);
        }
    }

    public void storeContacts(Contact contact) {
        ContentValues cv = new ContentValues();
        cv.put("id", contact.getId());
        cv.put("name", contact.getName());
        cv.put("address", contact.getAddress());
        cv.put("address_second", contact.getAddressTwo());
        cv.put("city", contact.getCity());
        cv.put("state", contact.getState());
        cv.put("zip", contact.getZip());
        cv.put("phone", contact.getPhone());
        cv.put("latitude", contact.getGeoLat());
        cv.put("longitude", contact.getGeoLong());
        cv.put("url", contact.getWebsiteUrl());
        cv.put("email", contact.getEmail());
        cv.put("updated_at", contact.getUpdatedAt());
        cv.put("is_corporate_office", contact.getIsCorporateOffice());
        // A row that clashes on a unique key with a stored office replaces it instead of failing.
        db().insertWithOnConflict(TABLE_CONTACTS, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<Contact> getDBContacts() {
        return queryContacts(null, null);
    }

    /** The stored office with this id, or null. */
    public Contact getSelectedContact(String locationId) {
        // When several rows match, the first in rowid order is returned.
        List<Contact> contacts = queryContacts("id = ?", new String[]{String.valueOf(locationId)});
        return contacts.isEmpty() ? null : contacts.get(0);
    }

    public void deleteContacts() {
        db().delete(TABLE_CONTACTS, null, null);
    }

    private List<Contact> queryContacts(String where, String[] args) {
        List<Contact> contacts = new ArrayList<>();
        // Rows come back ordered by rowid. getColumnIndexOrThrow throws if a named column is
        // missing from the table.
        try (Cursor c = db().query(TABLE_CONTACTS, null, where, args, null, null, "rowid")) {
            while (c.moveToNext()) {
                Contact contact = new Contact();
                contact.setId(c.getString(c.getColumnIndexOrThrow("id")));
                contact.setName(c.getString(c.getColumnIndexOrThrow("name")));
                contact.setAddress(c.getString(c.getColumnIndexOrThrow("address")));
                contact.setAddressTwo(c.getString(c.getColumnIndexOrThrow("address_second")));
                contact.setCity(c.getString(c.getColumnIndexOrThrow("city")));
                contact.setState(c.getString(c.getColumnIndexOrThrow("state")));
                contact.setZip(c.getString(c.getColumnIndexOrThrow("zip")));
                contact.setPhone(c.getString(c.getColumnIndexOrThrow("phone")));
                contact.setGeoLat(c.getString(c.getColumnIndexOrThrow("latitude")));
                contact.setGeoLong(c.getString(c.getColumnIndexOrThrow("longitude")));
                contact.setWebsiteUrl(c.getString(c.getColumnIndexOrThrow("url")));
                contact.setEmail(c.getString(c.getColumnIndexOrThrow("email")));
                contact.setUpdatedAt(c.getString(c.getColumnIndexOrThrow("updated_at")));
                contact.setIsCorporateOffice(c.getInt(c.getColumnIndexOrThrow("is_corporate_office")));
                contacts.add(contact);
            }
        }
        return contacts;
    }

    public ArrayList<String> getAlerts() {
        ArrayList<String> alerts = new ArrayList<>();
        // Returned sorted by keyword.
        try (Cursor c = db().rawQuery("SELECT keyword FROM " + TABLE_ALERTS + " ORDER BY keyword", null)) {
            while (c.moveToNext()) {
                alerts.add(c.getString(0));
            }
        }
        return alerts;
    }

    /** Replaces the stored alert keywords with these. */
    public void storeAlerts(List<String> keywords) {
        SQLiteDatabase db = db();
        // The delete and the inserts land together. If an insert throws, endTransaction runs
        // without success and rolls back, so the old keywords stay.
        db.beginTransaction();
        try {
            db.delete(TABLE_ALERTS, null, null);
            for (String keyword : keywords) {
                ContentValues cv = new ContentValues();
                cv.put("keyword", keyword);
                // A keyword that clashes with a stored row on a unique key is skipped instead of
                // failing the batch.
                db.insertWithOnConflict(TABLE_ALERTS, null, cv, SQLiteDatabase.CONFLICT_IGNORE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void removeMatches() {
        db().delete(TABLE_MATCHES, null, null);
    }

    public void storeMatches(Match match) {
        ContentValues cv = new ContentValues();
        cv.put("job_id", match.getId());
        // The flag is stored as 1 or 0.
        cv.put("is_read", match.isRead() ? 1 : 0);
        db().insertWithOnConflict(TABLE_MATCHES, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void storeJobList(ArrayList<Job> jobs) {
        SQLiteDatabase db = db();
        // storeJobs gets the same open database through db(), so its inserts join this transaction
        // and commit or roll back together.
        db.beginTransaction();
        try {
            for (Job job : jobs) {
                storeJobs(job);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void storeJobs(Job job) {
        ContentValues cv = new ContentValues();
        cv.put("id", job.getId());
        cv.put("title", job.getJobTitle());
        cv.put("description", job.getJobDesc());
        cv.put("city", job.getJobCity());
        cv.put("state", job.getJobState());
        cv.put("term", job.getJobEmploymentTerm());
        db().insertWithOnConflict(TABLE_JOBS, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Deletes the stored job entries. */
    public void deleteEntries() {
        db().delete(TABLE_JOBS, null, null);
    }

    /** Stored jobs whose title, description, city or state holds the given texts. */
    public int getMatchJobsCount(String title, String description, String city, String state) {
        // Each term is wrapped in % wildcards, and the four tests are joined with OR, so a job
        // counts once if any one column holds its term. Example: title "nurse" matches "Registered
        // Nurse", because SQLite's LIKE ignores ASCII case.
        try (Cursor c = db().rawQuery("SELECT COUNT(*) FROM " + TABLE_JOBS + " WHERE title LIKE ? OR description LIKE ?"
                        + " OR city LIKE ? OR state LIKE ?",
                new String[]{"%" + title + "%", "%" + description + "%", "%" + city + "%", "%" + state + "%"})) {
            // COUNT always gives one row; the fallback of 0 covers a cursor that cannot move to
            // it.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /** Rebuilds the city/state pairs from the stored jobs. */
    public void updateCityStates() {
        SQLiteDatabase db = db();
        // The old pairs are deleted first. The INSERT has no column list, so the table's first two
        // columns must be city and state, in that order.
        db.delete(TABLE_CITY_STATES, null, null);
        db.execSQL("INSERT INTO " + TABLE_CITY_STATES + " SELECT DISTINCT city, state FROM " + TABLE_JOBS);
    }

    public void storeJobApplied(JobApplied jobApplied) {
        ContentValues cv = new ContentValues();
        cv.put("job_id", jobApplied.getJobId());
        cv.put("apply_date", jobApplied.getApplyDate());
        db().insertWithOnConflict(TABLE_JOB_APPLIED, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateJobApplied(String jobId, String applyDate) {
        ContentValues cv = new ContentValues();
        cv.put("apply_date", applyDate);
        // Only changes an existing row; a job with no stored application gets nothing.
        db().update(TABLE_JOB_APPLIED, cv, "job_id = ?", new String[]{jobId});
    }

    public List<JobApplied> getJobApplied() {
        List<JobApplied> list = new ArrayList<>();
        try (Cursor c = db().rawQuery("SELECT job_id, apply_date FROM " + TABLE_JOB_APPLIED, null)) {
            while (c.moveToNext()) {
                JobApplied jobApplied = new JobApplied();
                jobApplied.setJobId(c.getString(0));
                jobApplied.setApplyDate(c.getString(1));
                list.add(jobApplied);
            }
        }
        return list;
    }

    public void storeAnalyticLog(AnalyticLogs log) {
        ContentValues cv = new ContentValues();
        cv.put("time_stamp", log.getTimeStamp());
        cv.put("action", log.getAction());
        // Plain insert: every call adds a row until deleteAnalyticLogs empties the table.
        db().insert(TABLE_ANALYTIC_LOGS, null, cv);
    }

    public List<AnalyticLogs> getAnalyticLogs() {
        List<AnalyticLogs> logs = new ArrayList<>();
        try (Cursor c = db().rawQuery("SELECT time_stamp, action FROM " + TABLE_ANALYTIC_LOGS, null)) {
            while (c.moveToNext()) {
                logs.add(new AnalyticLogs(c.getString(0), c.getString(1)));
            }
        }
        return logs;
    }

    public void deleteAnalyticLogs() {
        db().delete(TABLE_ANALYTIC_LOGS, null, null);
    }

    public void storeApplyNowMsgConfig(ApplyNowMessageConfig config) {
        ContentValues cv = new ContentValues();
        cv.put("title", config.getTitle());
        cv.put("message_line_1", config.getMessageLine1());
        cv.put("message_line_2", config.getMessageLine2());
        cv.put("type", config.getType());
        // Plain insert, so repeated stores pile up until deleteApplyNowMsgConfig clears them.
        db().insert(TABLE_APPLY_NOW_MSG, null, cv);
    }

    public List<ApplyNowMessageConfig> getApplyNowMsgConfig() {
        List<ApplyNowMessageConfig> list = new ArrayList<>();
        try (Cursor c = db().rawQuery("SELECT title, message_line_1, message_line_2, type FROM " + TABLE_APPLY_NOW_MSG, null)) {
            while (c.moveToNext()) {
                ApplyNowMessageConfig config = new ApplyNowMessageConfig();
                config.setTitle(c.getString(0));
                config.setMessageLine1(c.getString(1));
                config.setMessageLine2(c.getString(2));
                config.setType(c.getString(3));
                list.add(config);
            }
        }
        return list;
    }

    public void deleteApplyNowMsgConfig() {
        db().delete(TABLE_APPLY_NOW_MSG, null, null);
    }
}
