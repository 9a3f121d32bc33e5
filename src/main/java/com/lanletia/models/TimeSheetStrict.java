/*
 * Groups three strict-mode rule objects read from the "workweek", "clockIn" and "clockOut" JSON
 * keys. Each getter returns null when its key was absent, and nothing here checks the three
 * against each other.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeSheetStrict implements Serializable {

    /**
     * TimeSheetCompanyLocation uses the same key "workweek" for its WorkWeek, but here it parses
     * into a StrictWorkWeek.
     */
    @Expose
    @SerializedName("workweek")
    private StrictWorkWeek strictWorkWeek;

    @Expose
    @SerializedName("clockIn")
    private StrictClockIn clockIn;

    @Expose
    @SerializedName("clockOut")
    private StrictClockOut clockOut;

    public StrictWorkWeek getStrictWorkWeek() {
        return strictWorkWeek;
    }

    public void setStrictWorkWeek(StrictWorkWeek strictWorkWeek) {
        this.strictWorkWeek = strictWorkWeek;
    }

    public StrictClockIn getClockIn() {
        return clockIn;
    }

    public void setClockIn(StrictClockIn clockIn) {
        this.clockIn = clockIn;
    }

    public StrictClockOut getClockOut() {
        return clockOut;
    }

    public void setClockOut(StrictClockOut clockOut) {
        this.clockOut = clockOut;
    }
}
