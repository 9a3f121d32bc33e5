package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Flags for clock-in and clock-out, each read from its own key. Either one can be true alone, and
 * a missing key leaves that flag false.
 */
public class TimeSheetRequiredGeoFencingV2 implements Serializable {

    @SerializedName("clockIn")
    @Expose
    private boolean clockIn;
    @SerializedName("clockOut")
    @Expose
    private boolean clockOut;

    public boolean getClockIn() {
        return clockIn;
    }

    public boolean getClockOut() {
        return clockOut;
    }
}
