/*
 * Gson fills this read-only holder from a JSON reply: a success flag, a ReferAFriendData payload
 * under "data" and an error text under the snake_case error_msg key.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferAFriendResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private ReferAFriendData data;
    @SerializedName("error_msg")
    @Expose
    private String errorMsg;

    public boolean getSuccess() {
        return success;
    }

    public ReferAFriendData getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
