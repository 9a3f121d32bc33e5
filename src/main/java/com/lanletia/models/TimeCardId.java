/*
 * Carries a timecard's string identifier and a long date, bound by Gson to the keys "timecard_id"
 * and "date".
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeCardId implements Serializable {

    @Expose
    @SerializedName("timecard_id")
    private String timecardId;

    /**
     * A primitive long, so an absent "date" key leaves 0, not null.
     */
    @SerializedName("date")
    @Expose
    private long date;

    public String getTimecardId() {
        return timecardId;
    }

    public void setTimecardId(String timecardId) {
        this.timecardId = timecardId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
