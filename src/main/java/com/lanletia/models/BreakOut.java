/*
 * Gson model for the end of a break, with the same three JSON keys as BreakIn: coordinates, time
 * and submitted.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.timesheet.presenter.BodyCoordinate;

import java.io.Serializable;

public class BreakOut implements Serializable {

    @SerializedName("coordinates")
    @Expose
    private BodyCoordinate coordinate;
    @SerializedName("time")
    @Expose
    private Long time;
    /**
     * An absent key leaves this 0 instead of null, while a missing time stays null and would throw
     * if unboxed to a primitive long.
     */
    @SerializedName("submitted")
    @Expose
    private Long submitted = 0l;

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
