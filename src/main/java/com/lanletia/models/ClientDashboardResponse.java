/*
 * Gson model of the client dashboard reply: a success flag and the ClientDashboard holding the
 * client's name and company.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientDashboardResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("clientDashboard")
    @Expose
    private ClientDashboard clientDashboard;

    public boolean getSuccess() {
        return success;
    }

    public ClientDashboard getClientDashboard() {
        return clientDashboard;
    }
}
