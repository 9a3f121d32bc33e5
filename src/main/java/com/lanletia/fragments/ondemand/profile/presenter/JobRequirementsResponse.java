/*
 * Reply read by Gson that holds a success flag, a message and a list of OnDemandJobRequirement
 * under "data". A missing "data" leaves the list null.
 */
package com.lanletia.fragments.ondemand.profile.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.OnDemandJobRequirement;

import java.util.List;

public class JobRequirementsResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<OnDemandJobRequirement> data = null;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<OnDemandJobRequirement> getData() {
        return data;
    }
}
