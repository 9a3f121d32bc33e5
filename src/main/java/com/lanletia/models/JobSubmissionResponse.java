/*
 * Top-level job-submission reply: the success flag plus the JobSubmission under "data", which
 * stays null when the reply has no such key.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobSubmissionResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private JobSubmission data;

    public boolean getSuccess() {
        return success;
    }

    public JobSubmission getData() {
        return data;
    }
}
