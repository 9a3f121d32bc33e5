/*
 * Built by the app and written out by Gson: a single job-requirement string under the key
 * "jobRequirement".
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnDemandFulFilledItem {

    @SerializedName("jobRequirement")
    @Expose
    private String jobRequirement;

    public void setJobRequirement(String jobRequirement) {
        this.jobRequirement = jobRequirement;
    }
}
