/*
 * Holds three counts read by Gson from the job_count, match_count and total keys, with no
 * arithmetic relating them here.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobCount {

    /**
     * Integer wrappers mean an absent key leaves null rather than 0, so unboxing a getter result
     * without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("job_count")
    private Integer jobCount;
    @Expose
    @SerializedName("match_count")
    private Integer matchCount;
    @Expose
    @SerializedName("total")
    private Integer total;

    public Integer getJobCount() {
        return jobCount;
    }

    public void setJobCount(Integer jobCount) {
        this.jobCount = jobCount;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(Integer matchCount) {
        this.matchCount = matchCount;
    }


}
