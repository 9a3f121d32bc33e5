/*
 * The "keywords" block of UserJourneySetting: whether it is active, and its list of Industry
 * objects read from "industries".
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserJourneyKeywordObject {

    @SerializedName("active")
    @Expose
    private boolean active;
    /**
     * Null, not empty, when the "industries" key is missing.
     */
    @SerializedName("industries")
    @Expose
    private List<Industry> industryList = null;

    public boolean isActive() {
        return active;
    }

    public List<Industry> getIndustryList() {
        return industryList;
    }
}
