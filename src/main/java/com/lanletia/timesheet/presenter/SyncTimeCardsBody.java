/*
 * Wraps BodyUpdateTimeCard updates under one body key for Gson. The list stays null until setBody,
 * and a null list is left out of the JSON.
 */
package com.lanletia.timesheet.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyncTimeCardsBody {

    @SerializedName("body")
    @Expose
    private List<BodyUpdateTimeCard> body = null;

    public List<BodyUpdateTimeCard> getBody() {
        return body;
    }

    public void setBody(List<BodyUpdateTimeCard> body) {
        this.body = body;
    }
}
