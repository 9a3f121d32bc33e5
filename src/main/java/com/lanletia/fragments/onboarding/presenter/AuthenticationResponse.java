/*
 * Reply read by Gson that holds a success flag, a form URL under "form_url" and a message under
 * "msg"; the class has only getters.
 */
package com.lanletia.fragments.onboarding.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticationResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("form_url")
    @Expose
    private String formUrl;
    @SerializedName("msg")
    @Expose
    private String msg;

    public boolean getSuccess() {
        return success;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public String getMsg() {
        return msg;
    }
}
