/*
 * Gson reply with a success flag and a TimeSheetUser list. The list is read from the
 * timesheet_users key rather than from data, as the other reply holders in this package use.
 */
package com.lanletia.timesheet.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.TimeSheetUser;

import java.util.List;

public class TimeRecordUsersResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("timesheet_users")
    @Expose
    private List<TimeSheetUser> timeSheetUsers;

    public boolean getSuccess() {
        return success;
    }

    public List<TimeSheetUser> getTimeSheetUsers() {
        return timeSheetUsers;
    }
}
