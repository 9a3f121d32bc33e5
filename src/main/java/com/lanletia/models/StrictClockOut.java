package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Clock-out time rule read from JSON; time is the raw "HH:mm" string.
 */
public class StrictClockOut implements Serializable {

    @SerializedName("enabled")
    @Expose
    private boolean enabled;
    /**
     * Parse as HH:mm, e.g. "17:30" is 17 h 30 min. It is null when the key is absent.
     */
    @SerializedName("time")
    @Expose
    private String time;

    public boolean isEnabled() {
        return enabled;
    }

    public String getTime() {
        return time;
    }
}
