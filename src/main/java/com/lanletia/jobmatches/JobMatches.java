package com.lanletia.jobmatches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.Match;

import java.util.List;

/**
 * One matched job with the user's read flag and the alert keywords it matches.
 */
public class JobMatches extends Match {

    /**
     * Set from the reply. setRead changes only the local copy.
     */
    @SerializedName("read")
    @Expose
    private boolean read;
    @SerializedName("keywords")
    @Expose
    private List<String> keywords;

    /**
     * Same field as isRead, which overrides Match's.
     */
    public boolean getRead() {
        return read;
    }

    @Override
    public boolean isRead() {
        return read;
    }

    @Override
    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * Null when the reply has no "keywords"; JobMatchesFragment checks for that.
     */
    public List<String> getKeywords() {
        return keywords;
    }
}
