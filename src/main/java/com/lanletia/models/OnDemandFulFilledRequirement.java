/*
 * Pairs a requirementType string with a list of OnDemandFulFilledItem entries, both read by Gson
 * from same-named keys.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnDemandFulFilledRequirement {

    @SerializedName("requirementType")
    @Expose
    private String requirementType;
    /**
     * The list starts null and stays null when the items key is absent, so callers must check
     * before iterating.
     */
    @SerializedName("items")
    @Expose
    private List<OnDemandFulFilledItem> items = null;

    public String getRequirementType() {
        return requirementType;
    }

    public void setRequirementType(String requirementType) {
        this.requirementType = requirementType;
    }

    public List<OnDemandFulFilledItem> getItems() {
        return items;
    }

    public void setItems(List<OnDemandFulFilledItem> items) {
        this.items = items;
    }

}
