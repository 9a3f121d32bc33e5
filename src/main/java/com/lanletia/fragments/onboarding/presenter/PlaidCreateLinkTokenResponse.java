/*
 * Reply read by Gson that holds an integer status code under "statusCode" and a token string under
 * "link_token".
 */
package com.lanletia.fragments.onboarding.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaidCreateLinkTokenResponse {

    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("link_token")
    @Expose
    private String linkToken;

    public int getStatusCode() {
        return statusCode;
    }

    public String getLinkToken() {
        return linkToken;
    }
}
