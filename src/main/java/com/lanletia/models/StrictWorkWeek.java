/*
 * Holds an enabled value and a list of WorkWeekRange entries, both read by Gson.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StrictWorkWeek implements Serializable{

    /**
     * enabled is a String, unlike StrictClockIn's boolean, so callers compare text rather than
     * test a flag; range stays null if its key is absent.
     */
    @SerializedName("enabled")
    @Expose
    private String enabled;
    @SerializedName("range")
    @Expose
    private List<WorkWeekRange> range = null;

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public List<WorkWeekRange> getRange() {
        return range;
    }

    public void setRange(List<WorkWeekRange> range) {
        this.range = range;
    }

}
