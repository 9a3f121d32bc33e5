/*
 * Room entity for one row of the timeSheets table: a single punch of a given type and break index
 * on a time card, with a date, a time and optional coordinates. The constructor sets the
 * identifying fields and the action code. id, isSynced, action and breakIndex also have setters,
 * and isSynced starts at 0 (NOT_SYNCED) because the constructor leaves it unset.
 */
package com.lanletia.timesheet.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "timeSheets")
public class TimeSheetEntry {
    /**
     * Values held in isSynced; the DAO's sync queries write 1 and its pending-rows query selects
     * 0.
     */
    public static final int SYNCED = 1;
    public static final int NOT_SYNCED = 0;

    /**
     * Values held in action; DELETE rows are hidden from the per-sheet observed list, and only
     * INSERT rows count in the time card existence check.
     */
    public static final int INSERT = 0;
    public static final int UPDATE = 1;
    public static final int DELETE = 2;

    /**
     * Left at 0 by the constructor, which Room treats as unset and replaces with a generated key
     * on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String timeSheetId;
    private String timeCardId;
    private String type;

    /**
     * Boxed, so date, time and both coordinates may be null and are stored as NULL columns.
     */
    private Long date;

    private Long time;

    /**
     * Distinguishes multiple breaks of one time card; together with timeCardId and type it locates
     * a single entry.
     */
    private int breakIndex;
    private Double latitude;

    private Double longitude;

    /**
     * Holds SYNCED or NOT_SYNCED; the DAO compares it directly with 1 and 0.
     */
    private int isSynced;

    /**
     * Holds INSERT, UPDATE or DELETE.
     */
    private int action;

    /**
     * Has no id or isSynced parameter, so a new entry starts with id 0 and isSynced 0: unsaved and
     * not synced.
     */
    public TimeSheetEntry(String timeSheetId, String timeCardId, String type, int breakIndex, Long date, Long time, Double latitude, Double longitude, int action) {
        this.timeSheetId = timeSheetId;
        this.timeCardId = timeCardId;
        this.type = type;
        this.breakIndex = breakIndex;
        this.date = date;
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.action = action;
    }

    public int getIsSynced() {
        return isSynced;
    }

    public void setIsSynced(int isSynced) {
        this.isSynced = isSynced;
    }

    public void setBreakIndex(int breakIndex) {
        this.breakIndex = breakIndex;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTimeSheetId() {
        return timeSheetId;
    }

    public void setTimeSheetId(String timeSheetId) {
        this.timeSheetId = timeSheetId;
    }

    public String getTimeCardId() {
        return timeCardId;
    }

    public String getType() {
        return type;
    }

    public int getBreakIndex() {
        return breakIndex;
    }

    public Long getDate() {
        return date;
    }

    public Long getTime() {
        return time;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
