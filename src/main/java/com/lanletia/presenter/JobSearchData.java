/*
 * Search results under "data": the int "total" and the JobSearch entries from "job_list", which is
 * null when that key is missing.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobSearchData {

    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("job_list")
    @Expose
    private List<JobSearch> jobList;

    public int getTotal() {
        return total;
    }

    public List<JobSearch> getJobList() {
        return jobList;
    }
}
