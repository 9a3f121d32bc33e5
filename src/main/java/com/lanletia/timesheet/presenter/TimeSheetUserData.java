/*
 * Holds one location's time sheet users. Gson maps the "location_id" and "users" JSON keys onto
 * locationId and userList. The company location object has no annotations and is only set and read
 * through its accessors.
 */
package com.lanletia.timesheet.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.models.TimeSheetUser;

import java.util.List;

public class TimeSheetUserData {

    private TimeSheetCompanyLocation timeSheetCompanyLocation;

    @SerializedName("location_id")
    @Expose
    private String locationId;

    @SerializedName("users")
    @Expose
    private List<TimeSheetUser> userList=null;

    public TimeSheetCompanyLocation getTimeSheetCompanyLocation() {
        return timeSheetCompanyLocation;
    }

    public void setTimeSheetCompanyLocation(TimeSheetCompanyLocation timeSheetCompanyLocation) {
        this.timeSheetCompanyLocation = timeSheetCompanyLocation;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public List<TimeSheetUser> getUserList() {
        return userList;
    }

    public void setUserList(List<TimeSheetUser> userList) {
        this.userList = userList;
    }
}
