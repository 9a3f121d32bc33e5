/*
 * Outermost reply of the mobile-app settings call. The settings are reached through
 * getMobileAppSettingsResponse().getMobileAppSettings(), and either step may be null.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserJourneyMobileAppSettingsResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private UserJourneyResponse mobileAppSettingsResponse;

    public boolean isSuccess() {
        return success;
    }

    public UserJourneyResponse getMobileAppSettingsResponse() {
        return mobileAppSettingsResponse;
    }
}
