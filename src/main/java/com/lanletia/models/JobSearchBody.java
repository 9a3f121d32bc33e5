package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobSearchBody {

    @SerializedName("location_state")
    @Expose
    private String locationState;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("job_search_in")
    @Expose
    private JobSearchIn jobSearchIn;

    public JobSearchIn getJobSearchIn() {
        return jobSearchIn;
    }

    public void setLocationState(String locationState) {
        this.locationState = locationState;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setJobSearchIn(JobSearchIn jobSearchIn) {
        this.jobSearchIn = jobSearchIn;
    }
}
