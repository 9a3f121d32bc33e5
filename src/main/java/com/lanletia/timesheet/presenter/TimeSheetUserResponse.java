/*
 * Gson reply holding a list of TimeSheetUserData under data, next to a success flag. With no error
 * field, the flag is all this holder reports about failure.
 */
package com.lanletia.timesheet.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeSheetUserResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private List<TimeSheetUserData> data;

    public boolean getSuccess() {
        return success;
    }

    public List<TimeSheetUserData> getData() {
        return data;
    }
}
