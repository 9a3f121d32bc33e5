package com.lanletia.jobmatches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobMatches {

    @SerializedName("read")
    @Expose
    private boolean read;

    public boolean getRead() {
        return read;
    }
}
