/*
 * Holds clock-in settings read by Gson: an enabled switch, a time string, an allowEarly switch and
 * a grace period.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StrictClockIn implements Serializable {

    @SerializedName("enabled")
    @Expose
    private boolean enabled;
    /**
     * The time is kept as the raw string from JSON; nothing here parses it.
     */
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("allowEarly")
    @Expose
    private boolean allowEarly;
    /**
     * An Integer, so an absent key leaves null, while the two primitive switches fall back to
     * false; getGracePeriod must be null-checked before unboxing.
     */
    @SerializedName("gracePeriod")
    @Expose
    private Integer gracePeriod;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isAllowEarly() {
        return allowEarly;
    }

    public void setAllowEarly(boolean allowEarly) {
        this.allowEarly = allowEarly;
    }

    public Integer getGracePeriod() {
        return gracePeriod;
    }

    public void setGracePeriod(Integer gracePeriod) {
        this.gracePeriod = gracePeriod;
    }


}
