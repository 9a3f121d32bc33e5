package com.lanletia.timesheet.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to adding a time card; an absent "success" key reads as false.
 */
public class AddTimeCardResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Despite the name, holds the id of the time card just added (the presenter hands it on as
     * such).
     */
    @SerializedName("timesheet_id")
    @Expose
    private String timeSheetId;

    public boolean getSuccess() {
        return success;
    }

    public String getTimeSheetId() {
        return timeSheetId;
    }
}
