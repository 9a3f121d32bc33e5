package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobPosition {

    @SerializedName("position_name")
    @Expose
    private String positionName;

    public String getPositionName() {
        return positionName;
    }
}
