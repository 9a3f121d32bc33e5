/*
 * Holds one location's timesheet settings as parsed by Gson: id, name and time zone strings, rule
 * objects for strict timing, break options and the work week, and geolocation settings both as
 * flag-and-message fields and as two V2 objects. Each getter returns the stored value with no
 * defaulting or validation. isSelected is the only field without @Expose or @SerializedName and
 * sits beside the mapped data as a local flag.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeSheetCompanyLocation implements Serializable {
    @Expose
    @SerializedName("strict")
    private TimeSheetStrict strict;

    /**
     * This key is camelCase "breakOptions", unlike the snake_case keys around it, and must match
     * the JSON exactly or the field stays null.
     */
    @Expose
    @SerializedName("breakOptions")
    private BreakOptions breakOptions;

    @Expose
    @SerializedName("location_id")
    private String locationId;

    @Expose
    @SerializedName("location_name")
    private String locationName;

    @Expose
    @SerializedName("manager_signature")
    private Boolean managerSignature;

    @Expose
    @SerializedName("workweek")
    private WorkWeek workWeek;

    /**
     * Kept as the raw string the JSON supplies; nothing here parses it or checks it as a zone id.
     */
    @Expose
    @SerializedName("timezone")
    private String timeZone;

    /**
     * Boxed Boolean: null when "enforce_geolocation" is absent, and unboxing that null in a
     * condition throws NullPointerException.
     */
    @Expose
    @SerializedName("enforce_geolocation")
    private Boolean enforceGeoLocation;

    @Expose
    @SerializedName("geolocation_msg")
    private String geolocationMsg;

    @Expose
    @SerializedName("require_geofencing")
    private Boolean requireGeofencing;

    @Expose
    @SerializedName("geofencing")
    private TimeSheetGeoFencing geofencing;

    /**
     * The V2 settings are separate objects under their own keys; nothing here derives them from,
     * or keeps them in step with, enforceGeoLocation or requireGeofencing, so each pair is set
     * independently.
     */
    @Expose
    @SerializedName("enforce_geolocation_v2")
    private TimeSheetEnforceGeoLocationV2 enforceGeoLocationV2;

    @Expose
    @SerializedName("require_geofencing_v2")
    private TimeSheetRequiredGeoFencingV2 requiredGeoFencingV2;

    private boolean isSelected = false;

    public BreakOptions getBreakOptions() {
        return breakOptions;
    }

    public void setBreakOptions(BreakOptions breakOptions) {
        this.breakOptions = breakOptions;
    }

    public TimeSheetStrict getStrict() {
        return strict;
    }

    public void setStrict(TimeSheetStrict strict) {
        this.strict = strict;
    }

    public WorkWeek getWorkWeek() {
        return workWeek;
    }

    public void setWorkWeek(WorkWeek workWeek) {
        this.workWeek = workWeek;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public Boolean isEnforceGeoLocation() {
        return enforceGeoLocation;
    }

    public void setEnforceGeoLocation(Boolean enforceGeoLocation) {
        this.enforceGeoLocation = enforceGeoLocation;
    }

    public String getGeolocationMsg() {
        return geolocationMsg;
    }

    public void setGeolocationMsg(String geolocationMsg) {
        this.geolocationMsg = geolocationMsg;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public Boolean getManagerSignature() {
        return managerSignature;
    }

    public void setManagerSignature(Boolean managerSignature) {
        this.managerSignature = managerSignature;
    }

    /**
     * Reads requireGeofencing, whose setter is named setRequireGeofencing; like
     * isEnforceGeoLocation, it returns null when the key was absent.
     */
    public Boolean isRequiredGeoFencing() {
        return requireGeofencing;
    }

    public void setRequireGeofencing(Boolean requireGeofencing) {
        this.requireGeofencing = requireGeofencing;
    }

    public TimeSheetGeoFencing getGeofencing() {
        return geofencing;
    }

    public void setGeofencing(TimeSheetGeoFencing geofencing) {
        this.geofencing = geofencing;
    }

    public TimeSheetEnforceGeoLocationV2 getEnforceGeoLocationV2() {
        return enforceGeoLocationV2;
    }

    public void setEnforceGeoLocationV2(TimeSheetEnforceGeoLocationV2 enforceGeoLocationV2) {
        this.enforceGeoLocationV2 = enforceGeoLocationV2;
    }

    public TimeSheetRequiredGeoFencingV2 getRequiredGeoFencingV2() {
        return requiredGeoFencingV2;
    }

    public void setRequiredGeoFencingV2(TimeSheetRequiredGeoFencingV2 requiredGeoFencingV2) {
        this.requiredGeoFencingV2 = requiredGeoFencingV2;
    }
}
