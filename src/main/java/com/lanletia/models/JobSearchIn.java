/*
 * Carries five independent Boolean flags bound by Gson to the keys reference, title, city, state
 * and description, with plain accessors.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobSearchIn {
    /**
     * Each flag is a Boolean object with three states: true, false, and null when the key was
     * absent or null. A null check is needed before unboxing, and when writing, Gson omits null
     * fields by default.
     */
    @Expose
    @SerializedName("reference")
    private Boolean reference;
    @Expose
    @SerializedName("title")
    private Boolean title;
    @Expose
    @SerializedName("city")
    private Boolean city;
    @Expose
    @SerializedName("state")
    private Boolean state;
    @Expose
    @SerializedName("description")
    private Boolean description;

    public Boolean getReference() {
        return reference;
    }

    public void setReference(Boolean reference) {
        this.reference = reference;
    }

    public Boolean getTitle() {
        return title;
    }

    public void setTitle(Boolean title) {
        this.title = title;
    }

    public Boolean getCity() {
        return city;
    }

    public void setCity(Boolean city) {
        this.city = city;
    }

    public Boolean getState() {
        return state;
    }

    public void setState(Boolean state) {
        this.state = state;
    }

    public Boolean getDescription() {
        return description;
    }

    public void setDescription(Boolean description) {
        this.description = description;
    }

}
