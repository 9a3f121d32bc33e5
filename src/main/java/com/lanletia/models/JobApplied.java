/*
 * Pairs a job ID with the date it was applied to, both as text filled through setters.
 */
package com.lanletia.models;

public class JobApplied {

    private String jobId;
    private String applyDate;

    public String getJobId() {
        return jobId;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }
}
