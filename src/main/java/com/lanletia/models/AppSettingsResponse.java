/*
 * Gson model for app settings, mapping a date configuration string and two boolean flags from
 * snake_case JSON keys.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppSettingsResponse {

@SerializedName("date_config")
@Expose
private String dateConfig;
@SerializedName("job_description")
@Expose
private Boolean jobDescription = false;
@SerializedName("application_status")
@Expose
private Boolean applicationStatus = false;

public String getDateConfig() {
return dateConfig;
}

public void setDateConfig(String dateConfig) {
this.dateConfig = dateConfig;
}

public Boolean getJobDescription() {
return jobDescription;
}

public void setJobDescription(Boolean jobDescription) {
this.jobDescription = jobDescription;
}

public Boolean getApplicationStatus() {
return applicationStatus;
}

public void setApplicationStatus(Boolean applicationStatus) {
this.applicationStatus = applicationStatus;
}

}
