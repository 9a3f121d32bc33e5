/*
 * Has the same shape and JSON keys as TimeIn: a boxed Long time, a BodyCoordinate under
 * "coordinates", and a submitted value, all stored as given.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.timesheet.presenter.BodyCoordinate;

import java.io.Serializable;

public class TimeOut implements Serializable {

    @SerializedName("time")
    @Expose
    private Long time;

    @SerializedName("coordinates")
    @Expose
    private BodyCoordinate coordinate;

    /**
     * Defaults to 0L and keeps it when the JSON lacks "submitted", since the implicit no-arg
     * constructor runs the initializer; an absent "time" is left null.
     */
    @SerializedName("submitted")
    @Expose
    private Long submitted = 0L;

    public BodyCoordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(BodyCoordinate coordinate) {
        this.coordinate = coordinate;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Long getSubmitted() {
        return submitted;
    }

    public void setSubmitted(Long submitted) {
        this.submitted = submitted;
    }
}
