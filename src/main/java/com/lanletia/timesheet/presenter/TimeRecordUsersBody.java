/*
 * Request body sending the given ids as a user_ids JSON array. If setUserIds is never called, Gson
 * omits the key.
 */
package com.lanletia.timesheet.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeRecordUsersBody {

    @SerializedName("user_ids")
    @Expose
    private List<String> userIds = null;

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
