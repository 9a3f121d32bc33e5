/*
 * Serializable Gson model pairing a break-in record and a break-out record under the JSON keys
 * break_in and break_out. The fields are public as well as having accessors, and either one stays
 * null when its key is missing.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Break implements Serializable {

    @SerializedName("break_in")
    @Expose
    public BreakIn breakIn;
    @SerializedName("break_out")
    @Expose
    public BreakOut breakOut;

    public BreakOut getBreakOut() {
        return breakOut;
    }

    public void setBreakOut(BreakOut breakOut) {
        this.breakOut = breakOut;
    }

    public BreakIn getBreakIn() {
        return breakIn;
    }

    public void setBreakIn(BreakIn breakIn) {
        this.breakIn = breakIn;
    }
}
