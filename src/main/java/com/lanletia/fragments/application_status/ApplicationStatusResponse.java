package com.lanletia.fragments.application_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One job application; the server answers with a JSON array of these. status is the id of the
 * current step in statuses, and status_index holds that step's index first.
 */
public class ApplicationStatusResponse {

    @SerializedName("job_title")
    @Expose
    private String jobTitle;
    /**
     * Both dates stay raw strings, and formatting them for display is left to the caller.
     */
    @SerializedName("applied_date")
    @Expose
    private String appliedDate;
    @SerializedName("apply_updated_at")
    @Expose
    private String applyUpdatedAt;
    /**
     * This is a list, so one job can carry several city and state pairs.
     */
    @SerializedName("job_states_city")
    @Expose
    private List<JobStatesCity> jobStatesCity;
    /**
     * Gson leaves this null when the key is absent, so check it before taking the first element.
     */
    @SerializedName("status_index")
    @Expose
    private List<Integer> statusIndex;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("statuses")
    @Expose
    private List<ApplicationStatus> statuses;

    public String getJobTitle() {
        return jobTitle;
    }

    public String getAppliedDate() {
        return appliedDate;
    }

    public String getApplyUpdatedAt() {
        return applyUpdatedAt;
    }

    public List<JobStatesCity> getJobStatesCity() {
        return jobStatesCity;
    }

    public List<Integer> getStatusIndex() {
        return statusIndex;
    }

    public String getStatus() {
        return status;
    }

    public List<ApplicationStatus> getStatuses() {
        return statuses;
    }
}
