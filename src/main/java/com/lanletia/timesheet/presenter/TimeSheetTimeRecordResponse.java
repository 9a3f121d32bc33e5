/*
 * Gson reply whose data key holds one TimeSheet object, not a list. If the reply omits them,
 * success falls back to false and data to null.
 */
package com.lanletia.timesheet.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.TimeSheet;

public class TimeSheetTimeRecordResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private TimeSheet data;

    public boolean getSuccess() {
        return success;
    }

    public TimeSheet getData() {
        return data;
    }
}
