/*
 * Gson reply to a time sheet creation: a success flag plus a CreateTimeSheetData payload. There is
 * no error field, so Gson ignores any error key in the reply.
 */
package com.lanletia.timesheet.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.CreateTimeSheetData;

public class CreateTimeSheetResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private CreateTimeSheetData data;

    public boolean getSuccess() {
        return success;
    }

    public CreateTimeSheetData getData() {
        return data;
    }
}
