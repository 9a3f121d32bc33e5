/*
 * Gson model for a company record: two separate identifiers, the name, channel, creation time as a
 * string, contact details, an SMS number and a nearest-jobs flag. Only getContactList adds logic:
 * it never returns null. It also stores the list it creates, so callers can add contacts to the
 * returned list and have them kept.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Company {

    /**
     * Kept apart from _ID below; each maps its own JSON key and has its own accessors.
     */
    @SerializedName("company_id")
    @Expose
    private String companyID;
    @SerializedName("name")
    @Expose
    private String companyName;
    @SerializedName("channel")
    @Expose
    private String companyChannel;
    @SerializedName("created_at")
    @Expose
    private String companyCreatedAt;
    @SerializedName("_id")
    @Expose
    private String _ID;
    @SerializedName("company_details")
    @Expose
    private ArrayList<Contact> contactList;
    @SerializedName("twilio_sms_number")
    @Expose
    private String twilioSmsNumber;
    @SerializedName("show_nearest_jobs")
    @Expose
    private boolean isShowNearestJob;

    public boolean isShowNearestJob() {
        return isShowNearestJob;
    }

    public void setShowNearestJob(boolean showNearestJob) {
        isShowNearestJob = showNearestJob;
    }

    public ArrayList<Contact> getContactList() {
        // Lazily replaces a missing company_details list with an empty one and keeps it in the
        // field, so repeated calls return the same list.
        if(contactList == null) {
            contactList = new ArrayList<Contact>();
        }
        return contactList;
    }

    public void setContactList(ArrayList<Contact> contactList) {
        this.contactList = contactList;
    }

    public String getTwilioSmsNumber() {
        return twilioSmsNumber;
    }

    public void setTwilioSmsNumber(String twilioSmsNumber) {
        this.twilioSmsNumber = twilioSmsNumber;
    }

    public String get_ID() {
        return _ID;
    }

    public void set_ID(String _ID) {
        this._ID = _ID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanyChannel() {
        return companyChannel;
    }

    public void setCompanyChannel(String companyChannel) {
        this.companyChannel = companyChannel;
    }

    public String getCompanyCreatedAt() {
        return companyCreatedAt;
    }

    public void setCompanyCreatedAt(String companyCreatedAt) {
        this.companyCreatedAt = companyCreatedAt;
    }
}
