package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Text message for the app to hand to the phone's SMS app after an SMS referral.
 */
public class ReferAFriendData {

    /**
     * Both may be null when the reply omits them, so check before handing them to the SMS app.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("message")
    @Expose
    private String message;

    public String getPhone() {
        return phone;
    }

    public String getMessage() {
        return message;
    }
}
