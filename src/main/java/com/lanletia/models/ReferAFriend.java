/*
 * A fixed value with no Gson annotations: the constructor takes all ten fields at once and only
 * getters follow, so changing any field means building a new object. The friend's email and phone
 * sit alongside the referring user's id and email.
 */
package com.lanletia.models;

/**
 * One referral as sent to the refer-now form: firstName/lastName name the friend,
 * referalFirstName/referalLastName the member who refers.
 */
public class ReferAFriend {

    private String firstName;
    private String lastName;
    private String referalFirstName;
    private String referalLastName;
    private String email;
    private String jobId;
    private String companyId;
    private String phone;
    private String userId;
    /**
     * The user's own email, kept apart from the friend's email field above.
     */
    private String userEmail;

    /**
     * Argument order matters: all ten parameters are Strings, so swapping two, for example email
     * and phone, still compiles and silently stores each value in the other field.
     */
    public ReferAFriend(String firstName, String lastName, String referalFirstName, String referalLastName,
                        String email, String jobId, String companyId, String phone, String userId, String userEmail) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.referalFirstName = referalFirstName;
        this.referalLastName = referalLastName;
        this.email = email;
        this.jobId = jobId;
        this.companyId = companyId;
        this.phone = phone;
        this.userId = userId;
        this.userEmail = userEmail;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getReferalFirstName() {
        return referalFirstName;
    }

    public String getReferalLastName() {
        return referalLastName;
    }

    public String getEmail() {
        return email;
    }

    public String getJobId() {
        return jobId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserEmail() {
        return userEmail;
    }
}
