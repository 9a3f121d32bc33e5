/*
 * A time card read through Gson: its own "_id", the timesheet it belongs to, the date, clock-in
 * and clock-out records, breaks and a comment. Every field has a setter, so a card can be changed
 * in place. Because it is Serializable, Java serialization of a card also needs TimeIn, TimeOut
 * and Break to be serializable.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TimeCard implements Serializable {

    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * Links the card to its timesheet; it is stored as given, with no check against any timesheet
     * object.
     */
    @SerializedName("timesheet_id")
    @Expose
    private String timesheetId;
    @SerializedName("date")
    @Expose
    private long date;
    /**
     * Null when the JSON lacks "time_in", and likewise timeOut for "time_out", so check both
     * before reading them.
     */
    @SerializedName("time_in")
    @Expose
    private TimeIn timeIn;
    @SerializedName("time_out")
    @Expose
    private TimeOut timeOut;
    /**
     * Initialized to null, so a card without "breaks" gives null from getBreaks(), not an empty
     * list.
     */
    @SerializedName("breaks")
    @Expose
    private List<Break> breaks = null;
    @SerializedName("comment")
    @Expose
    private String comment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTimesheetId() {
        return timesheetId;
    }

    public void setTimesheetId(String timesheetId) {
        this.timesheetId = timesheetId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public TimeIn getTimeIn() {
        return timeIn;
    }

    public void setTimeIn(TimeIn timeIn) {
        this.timeIn = timeIn;
    }

    public TimeOut getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(TimeOut timeOut) {
        this.timeOut = timeOut;
    }

    public List<Break> getBreaks() {
        return breaks;
    }

    public void setBreaks(List<Break> breaks) {
        this.breaks = breaks;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
