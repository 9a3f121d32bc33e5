/*
 * Serializable timesheet model. Gson fills the ID, location ID, user ID, status, epoch timestamps,
 * timecards and comments. The location, user details, manager flag and loading flag are
 * unannotated and set through setters. The string constants hold status values and the int
 * constants are the two account types. getTimecards sorts the stored list each time it is called,
 * and getAccountType derives the type from isManager.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class GetTimeSheetData implements Serializable {


    /**
     * Status strings that values from getStatus can be compared against.
     */
    public static final String NEW = "new";
    public static final String SUBMITTED = "submitted";
    public static final String APPROVED = "approved";
    public static final String DENIED = "denied";

    /**
     * Values returned by getAccountType.
     */
    public static final int USER_TYPE = 1;
    public static final int MANAGER_TYPE = 2;

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("location_id")
    @Expose
    private String locationId;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("created_at")
    @Expose
    private Long createdAt;

    @SerializedName("updated_at")
    @Expose
    private Long updatedAt;

    @SerializedName("timecards")
    @Expose
    private List<TimeCard> timecards = null;

    @SerializedName("comments")
    @Expose
    private List<Comment> comments = null;

    /**
     * These four carry no Gson annotations, unlike the fields above, and are filled through their
     * setters.
     */
    private TimeSheetCompanyLocation location;
    private TimeSheetUser timeSheetUser;
    private boolean isManager;
    private boolean isLoadingView;


    public boolean isLoadingView() {
        return isLoadingView;
    }

    public void setLoadingView(boolean loadingView) {
        isLoadingView = loadingView;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    public TimeSheetUser getTimeSheetUser() {
        return timeSheetUser;
    }

    public void setTimeSheetUser(TimeSheetUser timeSheetUser) {
        this.timeSheetUser = timeSheetUser;
    }

    public TimeSheetCompanyLocation getLocation() {
        return location;
    }

    public void setLocation(TimeSheetCompanyLocation location) {
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public List<TimeCard> getTimecards() {
        // Null or empty lists are returned untouched; otherwise the stored list is sorted in place
        // by ascending date, so dates [300, 100, 200] become [100, 200, 300] and stay that way for
        // every holder of the list.
        if(timecards != null && timecards.size() > 0){
            Collections.sort(timecards, (timeCard, t1) -> Long.compare(timeCard.getDate(), t1.getDate()));
        }
        return timecards;
    }

    public void setTimecards(List<TimeCard> timecards) {
        this.timecards = timecards;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public int getAccountType() {
        // isManager true gives MANAGER_TYPE (2); false, including the default, gives USER_TYPE
        // (1).
        if(isManager)
            return MANAGER_TYPE;
        return USER_TYPE;
    }
}
