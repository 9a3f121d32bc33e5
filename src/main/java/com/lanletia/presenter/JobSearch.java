/*
 * One job from a search reply, read by Gson with all six fields as strings, including "posted_at",
 * which stays unparsed text.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobSearch {

    /**
     * The JSON key here is "id", not "_id" as in TimeCard or OnDemandJobRequirement.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Kept as the raw string from the reply, so any date handling falls to the caller.
     */
    @SerializedName("posted_at")
    @Expose
    private String postedAt;
    @SerializedName("location")
    @Expose
    private String location;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getPostedAt() {
        return postedAt;
    }

    public String getLocation() {
        return location;
    }
}
