/*
 * Describes a timesheet login and the locations it covers: an id and password, plus two lists of
 * TimeSheetCompanyLocation read from "timesheet_user_at" and "timesheet_manager_at". isUser and
 * isManager derive roles from whether each list has entries, and the two checks are independent,
 * so one sheet can be both.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TimeSheet implements Serializable {
    @SerializedName("timesheet_user_id")
    @Expose
    private String timesheetUserId;

    @Expose
    @SerializedName("timesheet_user_password")
    private String timesheetUserPassword;

    @Expose
    @SerializedName("timesheet_user_at")
    private List<TimeSheetCompanyLocation> timeSheetUserAt = null;

    @Expose
    @SerializedName("timesheet_manager_at")
    private List<TimeSheetCompanyLocation> timesheetManagerAt = null;

    public String getTimesheetUserId() {
        return timesheetUserId;
    }

    public void setTimesheetUserId(String timesheetUserId) {
        this.timesheetUserId = timesheetUserId;
    }

    public String getTimesheetUserPassword() {
        return timesheetUserPassword;
    }

    public void setTimesheetUserPassword(String timesheetUserPassword) {
        this.timesheetUserPassword = timesheetUserPassword;
    }

    public List<TimeSheetCompanyLocation> getTimeSheetUserAt() {
        return timeSheetUserAt;
    }

    public void setTimeSheetUserAt(List<TimeSheetCompanyLocation> timeSheetCompanyLocationList) {
        this.timeSheetUserAt = timeSheetCompanyLocationList;
    }

    public List<TimeSheetCompanyLocation> getTimesheetManagerAt() {
        return timesheetManagerAt;
    }

    public void setTimesheetManagerAt(List<TimeSheetCompanyLocation> timesheetManagerAt) {
        this.timesheetManagerAt = timesheetManagerAt;
    }

    /**
     * True only for a non-null list with at least one entry: an absent key gives null and false,
     * "[]" gives false, and one location gives true.
     */
    public boolean isUser() {
        return timeSheetUserAt != null && timeSheetUserAt.size() > 0;
    }

    public boolean isManager() {
        return timesheetManagerAt != null && timesheetManagerAt.size() > 0;
    }

}
