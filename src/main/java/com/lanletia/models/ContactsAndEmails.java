package com.lanletia.models;

/**
 * Holds an email address together with an int type; the meaning of the type is left to the
 * callers.
 */
public class ContactsAndEmails {

    private String contactEmail;
    private int type;

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
