/*
 * Gson model of the messages reply: a success flag and the message list in data, which stays null
 * when the reply has no data.
 */
package com.lanletia.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessagesResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private List<Messages> data = null;

    public boolean getSuccess() {
        return success;
    }

    public List<Messages> getData() {
        return data;
    }
}
