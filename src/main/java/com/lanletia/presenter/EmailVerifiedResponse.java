/*
 * Reply with a success flag and an EmailVerified object under "data"; that type comes from the
 * models package and is null if "data" is absent.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.EmailVerified;

public class EmailVerifiedResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private EmailVerified data;

    public boolean getSuccess() {
        return success;
    }

    public EmailVerified getData() {
        return data;
    }
}
