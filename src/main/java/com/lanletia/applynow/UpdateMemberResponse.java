/*
 * Gson fills the response's success flag into this object, and the flag stays false when the field
 * is absent.
 */
package com.lanletia.applynow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateMemberResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
