/*
 * Gson model for the apply-job reply: a success flag, a list of error entries, a retry counter and
 * a server message. The presenter reads success first; on failure it uses either the first entry
 * of data or the message, depending on the path.
 */
package com.lanletia.applynow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.ApplyNowErrorResponse;

import java.util.List;

public class ApplyJobResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private List<ApplyNowErrorResponse> data = null;
    @SerializedName("is_retry")
    @Expose
    private int isRetry = 0;

    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<ApplyNowErrorResponse> getData() {
        return data;
    }

    public void setData(List<ApplyNowErrorResponse> data) {
        this.data = data;
    }

    public int getIsRetry() {
        return isRetry;
    }

    public void setIsRetry(int isRetry) {
        this.isRetry = isRetry;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
