/*
 * Reply to adding a user to a notification group: a success flag, the group id from
 * "notification_group_id", and a message string. Absent keys leave false or null.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddUserToOfficeNotifGroupResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("notification_group_id")
    @Expose
    private String notificationGroupId;
    @SerializedName("message")
    @Expose
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getNotificationGroupId() {
        return notificationGroupId;
    }

    public String getMessage() {
        return message;
    }
}
