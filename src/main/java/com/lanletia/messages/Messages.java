/*
 * Gson model of one message: its body text and its created_at timestamp, which MessagesAdapter
 * formats through BasicUtils.
 */
package com.lanletia.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Messages {

    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getBody() {
        return body;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
