package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What a push carries beyond its title and body: a link to open or a time sheet to show.
 */
public class NotificationPayload {

    /**
     * Null when the push carries no link.
     */
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * The JSON key is timesheet_id. It is null when the push has no time sheet, so check both
     * fields before choosing what to open.
     */
    @SerializedName("timesheet_id")
    @Expose
    private String timeSheetId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTimeSheetId() {
        return timeSheetId;
    }

    public void setTimeSheetId(String timeSheetId) {
        this.timeSheetId = timeSheetId;
    }
}
