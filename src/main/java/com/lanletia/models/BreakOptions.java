/*
 * Gson model for break choices: a list of fixed minute values and whether an open break is
 * allowed.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BreakOptions implements Serializable {

    @SerializedName("fixedMinutes")
    @Expose
    private List<Integer> fixedMinutes = null;
    @SerializedName("allowOpen")
    @Expose
    private boolean isAllowOpen;

    public List<Integer> getFixedMinutes() {
        return fixedMinutes;
    }

    public void setFixedMinutes(List<Integer> fixedMinutes) {
        this.fixedMinutes = fixedMinutes;
    }

    public boolean isAllowOpen() {
        return isAllowOpen;
    }

    public void setAllowOpen(boolean allowOpen) {
        isAllowOpen = allowOpen;
    }
}
