/*
 * The "data" of UserJourneyMobileAppSettingsResponse, wrapping the "mobileAppSettings" object as a
 * UserJourneySetting.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserJourneyResponse {

    @SerializedName("mobileAppSettings")
    @Expose
    private UserJourneySetting mobileAppSettings;

    public UserJourneySetting getMobileAppSettings() {
        return mobileAppSettings;
    }
}
