package com.lanletia.fragments.ondemand.profile.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One "experience" entry of the profile: a sub-category and the experience level chosen for it.
 */
public class IndustryExperienceLevel implements Serializable {

    /**
     * Holds the sub-category name, not an id. The selection screen compares earlier picks by this
     * name.
     */
    @SerializedName("subCategory")
    @Expose
    private String subCategory;
    @SerializedName("level")
    @Expose
    private String level;

    public String getSubCategory() {
        return subCategory;
    }

    public String getLevel() {
        return level;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
