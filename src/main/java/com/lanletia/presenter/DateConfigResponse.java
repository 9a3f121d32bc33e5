/*
 * Gson model for the date configuration reply, mapping date_config to a string and
 * application_status to a boolean.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DateConfigResponse {

    @SerializedName("date_config")
    @Expose
    private String dateConfig;
    /**
     * Because this is a primitive, a missing application_status leaves the field false.
     */
    @SerializedName("application_status")
    @Expose
    private boolean isShowApplicationStatus;

    public String getDateConfig() {
        return dateConfig;
    }

    public void setDateConfig(String dateConfig) {
        this.dateConfig = dateConfig;
    }

    public boolean isShowApplicationStatus() {
        return isShowApplicationStatus;
    }

    public void setShowApplicationStatus(boolean showApplicationStatus) {
        isShowApplicationStatus = showApplicationStatus;
    }
}
