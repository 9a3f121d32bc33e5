/*
 * Request body that Gson writes as user_id, location_id and date keys, filled only through
 * setters. Fields stay null until set, and Gson drops null fields by default, so a body with no
 * setDate call carries no date key.
 */
package com.lanletia.timesheet.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateTimeSheetBody {

    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("location_id")
    @Expose
    private String locationId;
    /**
     * One entry per working day, in epoch milliseconds.
     */
    @SerializedName("date")
    @Expose
    private List<Long> date = null;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setDate(List<Long> date) {
        this.date = date;
    }
}
