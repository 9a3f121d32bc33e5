/*
 * Gson model of a job alert response, holding the list read from the jobs key, which stays null
 * when that key is absent.
 */
package com.lanletia.fragments.alerts_matches.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.JobAlert;

import java.util.List;

public class JobAlertResponse {

    @SerializedName("jobs")
    @Expose
    private List<JobAlert> jobs;

    public List<JobAlert> getJobs() {
        return jobs;
    }
}
