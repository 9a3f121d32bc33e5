package com.lanletia.timesheet.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * Each item carries "timecard_id", "type" and "break_index" (as a string).
 */
public class SyncDeletedTimeCardsBody {

    /**
     * HashMap keeps no key order, so the keys inside each item may be written in any order.
     */
    @SerializedName("body")
    @Expose
    private List<HashMap<String, String>> body = null;

    public void setBody(List<HashMap<String, String>> body) {
        this.body = body;
    }
}
