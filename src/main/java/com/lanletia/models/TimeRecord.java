/*
 * Bundles one submitted value with a TimeIn, a TimeOut and a Break, each replaced only through its
 * setter; unlike the nested types, its fields carry no Gson annotations.
 */
package com.lanletia.models;

import java.io.Serializable;

public class TimeRecord implements Serializable {

    /**
     * Primitive long, so it is 0 until set, while the three nested objects start as null.
     */
    private long submitted;

    private TimeIn timeIn;

    private TimeOut timeOut;

    private Break breakTime;

    public long getSubmitted() {
        return submitted;
    }

    public void setSubmitted(long submitted) {
        this.submitted = submitted;
    }

    public TimeIn getTimeIn() {
        return timeIn;
    }

    public void setTimeIn(TimeIn timeIn) {
        this.timeIn = timeIn;
    }

    public TimeOut getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(TimeOut timeOut) {
        this.timeOut = timeOut;
    }

    public Break getBreakTime() {
        return breakTime;
    }

    public void setBreakTime(Break breakTime) {
        this.breakTime = breakTime;
    }

}
