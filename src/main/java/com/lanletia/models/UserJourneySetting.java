/*
 * The mobile-app settings: the landing-page block from "landingPage" and the keyword block from
 * "keywords". Each has its own type, and each is null when its key is absent.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserJourneySetting {

    @SerializedName("landingPage")
    @Expose
    private UserJourneyLandingPageSetting userJourneyLandingPageSetting;
    @SerializedName("keywords")
    @Expose
    private UserJourneyKeywordObject userJourneyKeywordObject;

    public UserJourneyLandingPageSetting getUserJourneyLandingPageSetting() {
        return userJourneyLandingPageSetting;
    }

    public UserJourneyKeywordObject getUserJourneyKeywordObject() {
        return userJourneyKeywordObject;
    }
}
