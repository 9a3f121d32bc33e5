/*
 * Top-level reply of the profile settings request: a success flag and the ProfileSettingsData
 * under "data", which is null when absent.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileSettingsResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private ProfileSettingsData data;

    public boolean getSuccess() {
        return success;
    }

    public ProfileSettingsData getData() {
        return data;
    }
}
