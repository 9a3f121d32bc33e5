/*
 * Gson reply carrying a list of GetTimeSheetData under data. The list is null, not empty, when the
 * key is absent, so it must be null-checked before iterating.
 */
package com.lanletia.timesheet.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.GetTimeSheetData;

import java.util.List;

public class GetTimeSheetResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private List<GetTimeSheetData> data;

    public boolean getSuccess() {
        return success;
    }

    public List<GetTimeSheetData> getData() {
        return data;
    }
}
