/*
 * Carries the url and token found under "data" of a job-submission reply; only Gson fills them,
 * since no setter exists.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobSubmission {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("token")
    @Expose
    private String token;

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }
}
