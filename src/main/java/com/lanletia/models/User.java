/*
 * Models a user profile whose public fields can be set directly, through setters, or by Gson. Only
 * seven fields carry @Expose and @SerializedName, so a Gson that requires @Expose fills just those
 * and leaves the rest null. getExtraField turns a JSON object of extra values into a string map
 * without reading or changing the user. Unlike the other model types here, it does not implement
 * Serializable.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class User {
    /**
     * Read from the JSON key "_id", separate from userID, which comes from "user_id".
     */
    @SerializedName("_id")
    @Expose
    public String ID;
    public String memberID;
    @SerializedName("user_id")
    @Expose
    public String userID;
    @SerializedName("first_name")
    @Expose
    public String firstName;
    @SerializedName("last_name")
    @Expose
    public String lastName;
    @SerializedName("email")
    @Expose
    public String email;
    public String profileImg;
    public String resume;
    @SerializedName("company_id")
    @Expose
    public String companyID;
    public String createdAt;
    public String updatedAt;
    public String appToken;
    public String phone;
    @Expose
    @SerializedName("location_id")
    public String locationId;

    /**
     * Leaves every field null; Gson can use it to create an instance before filling the mapped
     * fields.
     */
    public User() {
    }
    
    /**
     * Assigns the thirteen arguments in order, storing userPhone as phone; locationId is not a
     * parameter, so it stays null until setLocationId or Gson sets it.
     */
    public User(String ID, String memberID, String userID, String firstName, String lastName, String email,
                String profileImg, String resume, String companyID, String createdAt, String updatedAt,
                String appToken, String userPhone) {
        this.ID = ID;
        this.memberID = memberID;
        this.userID = userID;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.profileImg = profileImg;
        this.resume = resume;
        this.companyID = companyID;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.appToken = appToken;
        this.phone = userPhone;
    }

    /**
     * Copies each top-level key of the given JSONObject into a new HashMap and turns every value
     * into text with optString, so {"dept":"A","level":3} gives dept="A" and level="3". A null or
     * empty object yields an empty map, never null, and the map's iteration order need not follow
     * the JSON.
     */
    public HashMap<String, String> getExtraField(JSONObject userMetaObj) {
        HashMap<String, String> map = new HashMap<>();

        // The null test comes first, so length() is never called on a null argument.
        if (userMetaObj != null && userMetaObj.length() > 0) {
            Iterator<String> keys = userMetaObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = userMetaObj.optString(key);
                map.put(key, value);
            }
        }

        return map;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public String getResume() {
        return resume;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getPhone() {
        return phone;
    }

    public String getMemberID() {
        return memberID;
    }
}
