/*
 * The "landingPage" block of UserJourneySetting, holding one flag; an absent "active" key reads as
 * false.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserJourneyLandingPageSetting {

    @SerializedName("active")
    @Expose
    private boolean active;

    public boolean isActive() {
        return active;
    }
}
