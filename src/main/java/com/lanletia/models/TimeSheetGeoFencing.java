package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeSheetGeoFencing implements Serializable {

    /**
     * These are boxed Doubles, null when their key is absent. Unbox only after a null check.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    /**
     * In metres, as Commons.getKmAway and Commons.getKm read it.
     */
    @SerializedName("radius")
    @Expose
    private Double radius;
    /**
     * Unit the distance is shown in: "mi", "km" or "meter".
     */
    @SerializedName("radiusFormat")
    @Expose
    private String radiusFormat;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * A radius of 1000 is 1 km, or about 0.62 mi, when shown in those units.
     */
    public Double getRadius() {
        return radius;
    }

    public String getRadiusFormat() {
        return radiusFormat;
    }
}
