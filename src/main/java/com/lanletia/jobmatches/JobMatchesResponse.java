/*
 * Gson model of the job matches reply: the matched jobs, each with a read flag and keywords, and a
 * match count.
 */
package com.lanletia.jobmatches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobMatchesResponse {

    @SerializedName("jobs")
    @Expose
    private List<JobMatches> jobs;
    @SerializedName("match_count")
    @Expose
    private int matchCount;

    public List<JobMatches> getJobs() {
        return jobs;
    }

    public int getMatchCount() {
        return matchCount;
    }
}
