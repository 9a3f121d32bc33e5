/*
 * Holds a time-card update that Gson turns into JSON, writing each field under the snake_case key
 * in its SerializedName and the coordinates as a nested BodyCoordinate object. The constructor
 * sets all five fields, and the setters can change them before serialization.
 */
package com.lanletia.timesheet.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BodyUpdateTimeCard {


    @SerializedName("timecard_id")
    @Expose
    private String timecardId;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * As a primitive int, breakIndex is always written, as 0 unless set, while the boxed time is
     * left out when null under Gson's default null handling.
     */
    @SerializedName("break_index")
    @Expose
    private int breakIndex;
    @SerializedName("time")
    @Expose
    private Long time;
    /**
     * Gson reads and writes this field under the key "coordinates", not its Java name.
     */
    @SerializedName("coordinates")
    @Expose
    private BodyCoordinate employeeTimeCoordinate;

    public BodyUpdateTimeCard(String timecardId, String type, int breakIndex, Long time,
                              BodyCoordinate employeeTimeCoordinate) {
        this.timecardId = timecardId;
        this.type = type;
        this.breakIndex = breakIndex;
        this.time = time;
        this.employeeTimeCoordinate = employeeTimeCoordinate;
    }

    public BodyCoordinate getEmployeeTimeCoordinate() {
        return employeeTimeCoordinate;
    }

    public void setEmployeeTimeCoordinate(BodyCoordinate employeeTimeCoordinate) {
        this.employeeTimeCoordinate = employeeTimeCoordinate;
    }

    public String getTimecardId() {
        return timecardId;
    }

    public void setTimecardId(String timecardId) {
        this.timecardId = timecardId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getBreakIndex() {
        return breakIndex;
    }

    public void setBreakIndex(int breakIndex) {
        this.breakIndex = breakIndex;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
