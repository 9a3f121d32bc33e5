/*
 * Records one time-in entry as a Gson-mapped bean: a boxed Long time, a BodyCoordinate read from
 * the key "coordinates", and a submitted value. Every field is stored exactly as given, with no
 * checks.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.timesheet.presenter.BodyCoordinate;

import java.io.Serializable;

public class TimeIn implements Serializable {

    @SerializedName("time")
    @Expose
    private Long time;

    @SerializedName("coordinates")
    @Expose
    private BodyCoordinate coordinate;

    /**
     * Starts at 0L, and Gson keeps that when "submitted" is absent because it runs the implicit
     * no-arg constructor; time, by contrast, stays null.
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
