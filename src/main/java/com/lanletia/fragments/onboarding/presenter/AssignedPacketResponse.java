/*
 * Reply read by Gson that holds a success flag and a list of AssignedPackets under "data". A
 * missing "success" reads false, and a missing "data" leaves the list null.
 */
package com.lanletia.fragments.onboarding.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.AssignedPackets;

import java.util.List;

public class AssignedPacketResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private List<AssignedPackets> data = null;

    public boolean getSuccess() {
        return success;
    }

    public List<AssignedPackets> getData() {
        return data;
    }
}
