/*
 * Models the JSON request body sent to create an on-demand profile. Gson maps each field to the
 * JSON key named in its @SerializedName. Two fields carry nested data: fulfilled requirements and
 * industry experience entries, the latter being the same objects the selected-industry list shows.
 * The presenter passes an instance as the body of the create-profile call.
 */
package com.lanletia.fragments.ondemand.profile.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.OnDemandFulFilledRequirement;
import com.lanletia.models.OnDemandLocation;

import java.util.List;

public class ProfileBody {

    /**
     * The JSON key is "_id", not "id". Renaming the Java field does not change the key.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("location")
    @Expose
    private OnDemandLocation location;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Starts as null, not an empty list. With Gson's default settings a null field is left out of
     * the JSON rather than sent as an empty array.
     */
    @SerializedName("fulfilledRequirements")
    @Expose
    private List<OnDemandFulFilledRequirement> fulfilledRequirements = null;
    /**
     * Boxed Integer rather than int, so "not set" (null) can be told apart from zero and, with
     * default Gson settings, is omitted from the request.
     */
    @SerializedName("maxTravelDistance")
    @Expose
    private Integer maxTravelDistance;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Holds the same IndustryExperienceLevel objects the selected-industry list displays, so the
     * list a screen shows can be passed here as is.
     */
    @SerializedName("experience")
    @Expose
    private List<IndustryExperienceLevel> experience = null;
    /**
     * Boxed Double for the same reason as the travel distance: null means not provided, while 0.0
     * would be sent as a real rate.
     */
    @SerializedName("minHourlyRate")
    @Expose
    private Double minHourlyRate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OnDemandLocation getLocation() {
        return location;
    }

    public void setLocation(OnDemandLocation location) {
        this.location = location;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public List<OnDemandFulFilledRequirement> getFulfilledRequirements() {
        return fulfilledRequirements;
    }

    public void setFulfilledRequirements(List<OnDemandFulFilledRequirement> fulfilledRequirements) {
        this.fulfilledRequirements = fulfilledRequirements;
    }

    public Integer getMaxTravelDistance() {
        return maxTravelDistance;
    }

    public void setMaxTravelDistance(Integer maxTravelDistance) {
        this.maxTravelDistance = maxTravelDistance;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<IndustryExperienceLevel> getExperience() {
        return experience;
    }

    public void setExperience(List<IndustryExperienceLevel> experience) {
        this.experience = experience;
    }

    public Double getMinHourlyRate() {
        return minHourlyRate;
    }

    public void setMinHourlyRate(Double minHourlyRate) {
        this.minHourlyRate = minHourlyRate;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
