/*
 * Gson fills each annotated field from the key named in its SerializedName. Every field, selected
 * included, has a getter and setter, so code can also build or change an office by hand. All
 * values are strings except is_corporate_office and selected.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One office of the company (an element of the location reply's company_details).
 */
public class Contact {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("address_second")
    @Expose
    private String addressTwo;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * zip stays text, so a value sent as the string 02134 keeps its leading zero.
     */
    @SerializedName("zip")
    @Expose
    private String zip;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * Coordinates stay strings, so code that places the office on a map has to parse them, and a
     * missing value is null rather than 0.
     */
    @SerializedName("latitude")
    @Expose
    private String geoLat;
    @SerializedName("longitude")
    @Expose
    private String geoLong;
    @SerializedName("url")
    @Expose
    private String websiteUrl;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * updated_at is kept as the reply's text, unparsed.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * An int rather than a boolean; the reply's value is kept as sent, and a missing key leaves 0.
     */
    @SerializedName("is_corporate_office")
    @Expose
    private int isCorporateOffice;

    /**
     * Carries no JSON annotations and starts false until setSelected changes it.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public void setAddressTwo(String addressTwo) {
        this.addressTwo = addressTwo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGeoLat() {
        return geoLat;
    }

    public void setGeoLat(String geoLat) {
        this.geoLat = geoLat;
    }

    public String getGeoLong() {
        return geoLong;
    }

    public void setGeoLong(String geoLong) {
        this.geoLong = geoLong;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns the raw int; callers decide which values mean a corporate office.
     */
    public int getIsCorporateOffice() {
        return isCorporateOffice;
    }

    public void setIsCorporateOffice(int isCorporateOffice) {
        this.isCorporateOffice = isCorporateOffice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
