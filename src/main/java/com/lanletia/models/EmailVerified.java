/*
 * Gson model of an email check reply; verified is false when the key is missing.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailVerified {

    @SerializedName("verified")
    @Expose
    private boolean verified;

    public boolean getVerified() {
        return verified;
    }
}
