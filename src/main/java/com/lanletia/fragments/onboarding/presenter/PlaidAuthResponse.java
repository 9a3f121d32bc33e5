/*
 * Reply read by Gson that holds an integer status code, an auth object, an identity string and an
 * error message, each under its own key; the class has no setters.
 */
package com.lanletia.fragments.onboarding.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.PlaidAuth;

public class PlaidAuthResponse {

    /**
     * This key is camelCase while "error_message" uses underscores, so each JSON name must match
     * exactly as written.
     */
    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    @SerializedName("auth")
    @Expose
    private PlaidAuth auth;
    @SerializedName("identity")
    @Expose
    private String identity;
    @SerializedName("error_message")
    @Expose
    private String errorMessage;

    public int getStatusCode() {
        return statusCode;
    }

    public PlaidAuth getAuth() {
        return auth;
    }

    public String getIdentity() {
        return identity;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
