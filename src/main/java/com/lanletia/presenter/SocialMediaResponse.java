/*
 * Gson reply envelope for the social links: a success flag, a SocialMediaData payload and an error
 * text read from the camelCase errorMessage key, unlike the error_msg key ReferAFriendResponse
 * reads.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialMediaResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private SocialMediaData data;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public boolean getSuccess() {
        return success;
    }

    public SocialMediaData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
