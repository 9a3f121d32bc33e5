/*
 * A phone contact as the app collects it: name parts, one mobile number and any email addresses,
 * filled through setters rather than from JSON.
 */
package com.lanletia.models;

import java.util.List;

public class MobileContacts {

    private String firstName;
    private String lastName;
    private String mobileNumber;
    /**
     * One contact may hold several addresses; this is whatever list the caller passes to
     * setMultipleEmails, and it may be null.
     */
    private List<String> multipleEmails;
    private String name;
    private int viewType;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public List<String> getMultipleEmails() {
        return multipleEmails;
    }

    public String getName() {
        return name;
    }

    public int getViewType() {
        return viewType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMultipleEmails(List<String> multipleEmails) {
        this.multipleEmails = multipleEmails;
    }
}
