/*
 * Version check reply: a success flag, whether the installed app is current ("hasLatestApp"), a
 * message, and an "appUrl" string.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForceUpdateResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Defaults to false when the key is missing, which reads the same as an outdated app.
     */
    @SerializedName("hasLatestApp")
    @Expose
    private boolean hasLatestApp;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("appUrl")
    @Expose
    private String appUrl;

    public boolean getSuccess() {
        return success;
    }

    public boolean getHasLatestApp() {
        return hasLatestApp;
    }

    public String getMessage() {
        return message;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
