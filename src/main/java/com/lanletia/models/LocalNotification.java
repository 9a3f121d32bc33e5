package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A notification counter kept in preferences as JSON: the count and when it was saved (ms).
 */
public class LocalNotification {

    /**
     * Primitive fields, so a missing key reads back as 0.
     */
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("dateTime")
    @Expose
    private long dateTime;

    /**
     * There are no setters, so a new count means saving a new LocalNotification.
     */
    public LocalNotification(int count, long dateTime) {
        this.count = count;
        this.dateTime = dateTime;
    }

    public int getCount() {
        return count;
    }

    public long getDateTime() {
        return dateTime;
    }
}
