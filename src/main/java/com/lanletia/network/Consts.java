/*
 * Holds the server addresses and fixed values the network code uses: absolute URLs made by
 * prefixing DOMAIN, and underscore-prefixed relative paths meant to be joined to a base URL. Some
 * absolute URLs are written out in full instead of being built from DOMAIN, and some relative
 * paths spell out the company identifier instead of using COMPANY_ID, so changing either constant
 * does not update those. Every member is static, and NEW_APP_LAUNCH is the only one that can
 * change at runtime.
 */
package com.lanletia.network;

public class Consts {

    /**
     * Concatenations of constant strings are compile-time constants, so classes using these values
     * have them copied in when compiled and must be recompiled after any change here.
     */
    public static final String DOMAIN = "https://api.jobsapp.example/";

    public static final String COMPANY_ID = "staffmax";

    public static final String API_GET_USER_INFO = DOMAIN + "app/user/info/";

    public static final String API_UPDATE_USER_INFO = DOMAIN + "app/updatemember/";

    public static final String API_JOB_MATCHES = DOMAIN + "app/user/matches/";

    /**
     * Written in full rather than built from DOMAIN, so changing DOMAIN does not move this address
     * or the next one.
     */
    public static final String API_ANALYTICS_JOB_ALERTS_MATCHES = "https://api.jobsapp.example/api/log-action/multiple";

    public static final String API_ANALYTICS_APPLY_EMAIL_CALL = "https://api.jobsapp.example/api/log-action";

    public static final String _API_GET_USER_INFO = "app/user/info/";

    public static final String _API_UPDATE_USER_INFO = "app/updatemember/";

    public static final String _API_JOB_MATCHES = "app/user/matches/";

    public static final String API_TOTAL_NUMBER_OF_JOBS = DOMAIN + "admin/company/count/" + COMPANY_ID;

    /**
     * Relative form of API_TOTAL_NUMBER_OF_JOBS, but with the company identifier written out, so
     * it stays fixed if COMPANY_ID changes.
     */
    public static final String _API_TOTAL_NUMBER_OF_JOBS = "admin/company/count/staffmax";

    /**
     * The trailing slash lets a suffix be appended directly, e.g. adding "42" gives DOMAIN +
     * "app/jobs/isnew/" + COMPANY_ID + "/42".
     */
    public static final String API_GET_JOB_UPDATE = DOMAIN + "app/jobs/isnew/" + COMPANY_ID + "/";

    public static final String _API_GET_JOB_UPDATE = "app/jobs/isnew/staffmax/";

    public static final String API_MESSAGES = DOMAIN + "api/notifications/";

    public static final String API_CAREER_RESOURCES = DOMAIN + "api/career-resources/" + COMPANY_ID;

    public static final String API_GET_JOBS = DOMAIN + "jobs/staffmax/";

    public static final String _API_GET_JOBS = "jobs/staffmax/";

    public static final String API_GET_OFFICES = DOMAIN + "api/getLocations";

    public static final String API_GET_OFFICE_DETAILS = DOMAIN + "api/location/staffmax";

    public static final String API_CREATE_USER = DOMAIN + "app/addmember";

    public static final String API_APPLY_JOB_NO_RESUME = DOMAIN + "v2/mail/send";

    public static final String _API_APPLY_JOB_NO_RESUME = "v2/mail/send";

    public static final String API_APPLY_JOB_RESUME = DOMAIN + "v2/mail/attachment/send";

    public static final String _API_APPLY_JOB_RESUME = "v2/mail/attachment/send";

    public static final String API_GET_SMS_SETTINGS = DOMAIN + "api/sms-settings/" + COMPANY_ID;

    public static final String MAX_HIRE_EMAIL = "applicant@mail.example";

    public static final String API_MARK_JOB_AS_READ = DOMAIN + "app/jobs/read/";

    public static final String EMAIL_SUBJECT = "Sample Agency";

    public static final String EMAIL_CODE = "1983";

    public static final String DATE_CONFIG = DOMAIN + "api/date_config/";

    public static final String REFER_A_FRIEND_SMS = DOMAIN + "api/refer-now/sms";

    public static final String REFER_A_FRIEND_EMAIL = DOMAIN + "api/refer-now";

    public static final String SOCIAL_MEDIA_LINK = DOMAIN + "api/social-media/";

    public static final String APPLY_NOW_MESSAGE_CONFIG = DOMAIN + "api/config-settings/messages/" + COMPANY_ID;

    /**
     * Mutable, unsynchronized global flag shared by the whole process; it starts as false each
     * time the class is loaded.
     */
    public static boolean NEW_APP_LAUNCH = false;

    public static final String API_CONTACT_TEMP = "http://www.devstudio.example/";

}
