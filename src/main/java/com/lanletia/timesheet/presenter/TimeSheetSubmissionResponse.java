/*
 * Gson reply to a time sheet submission: a success flag and a TimeSheetSubmissionData object under
 * data. The flag stays false when the reply omits it.
 */
package com.lanletia.timesheet.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.TimeSheetSubmissionData;

public class TimeSheetSubmissionResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private TimeSheetSubmissionData data;

    public boolean getSuccess() {
        return success;
    }

    public TimeSheetSubmissionData getData() {
        return data;
    }
}
