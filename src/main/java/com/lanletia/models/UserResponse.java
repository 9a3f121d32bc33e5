/*
 * A reply carrying a success flag and the member record under "member_item", whose two keyword
 * lists MemberItem exposes.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("member_item")
    @Expose
    private MemberItem memberItem;

    public boolean getSuccess() {
        return success;
    }

    public MemberItem getMemberItem() {
        return memberItem;
    }
}
