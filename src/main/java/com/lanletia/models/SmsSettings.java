package com.lanletia.models;

/**
 * The company's SMS settings, parsed by hand in APIConnections from the keys success, number,
 * message, job_fields and member_fields. job_fields and member_fields are comma-separated names.
 */
public class SmsSettings {

    /**
     * These are plain fields without Gson annotations. APIConnections fills them through the
     * setters, so a change of JSON key belongs there.
     */
    private boolean success;
    private String number;
    private String message;
    /**
     * The raw comma-separated text is returned as is. Split it on "," before use, e.g. "a,b" gives
     * a and b. It may be null.
     */
    private String jobFields;
    private String memberFields;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getJobFields() {
        return jobFields;
    }

    public void setJobFields(String jobFields) {
        this.jobFields = jobFields;
    }

    public String getMemberFields() {
        return memberFields;
    }

    public void setMemberFields(String memberFields) {
        this.memberFields = memberFields;
    }
}
