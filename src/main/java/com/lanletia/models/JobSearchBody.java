/*
 * Holds a job search query set field by field; Gson maps each field to the snake_case key in its
 * annotation. When written by a Gson with default settings, null strings are left out, while the
 * int page and perPage are always written, as 0 when unset.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobSearchBody {

    /**
     * location_state and state are separate keys, and setting one does not fill the other.
     */
    @SerializedName("location_state")
    @Expose
    private String locationState;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    /**
     * The only field with a getter, so code can read back the JobSearchIn it set.
     */
    @SerializedName("job_search_in")
    @Expose
    private JobSearchIn jobSearchIn;
    @SerializedName("keyword")
    @Expose
    private String keyword;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("sort_by")
    @Expose
    private String sortBy;
    @SerializedName("page")
    @Expose
    private int page;
    @SerializedName("per_page")
    @Expose
    private int perPage;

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

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }
}
