/*
 * Gson model of a create-timesheet reply, holding just the new timesheet's ID as text.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateTimeSheetData {

    @SerializedName("timesheet_id")
    @Expose
    private String timesheetId;

    public String getTimesheetId() {
        return timesheetId;
    }
}
