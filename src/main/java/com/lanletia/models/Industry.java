/*
 * Gson model of one industry: its name and its list of JobPosition entries, which stays null when
 * the reply has no positions key.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Industry {

    @SerializedName("industryName")
    @Expose
    private String industryName;
    @SerializedName("positions")
    @Expose
    private List<JobPosition> positions = null;

    public String getIndustryName() {
        return industryName;
    }

    public List<JobPosition> getPositions() {
        return positions;
    }
}
