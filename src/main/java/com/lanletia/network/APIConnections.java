/*
 * Wraps the app's blocking calls to the job-board backend. Each public static method builds a
 * request on the shared OkHttp client from AppController and runs it with execute() on the calling
 * thread, so on Android these methods must run off the main thread. The JSON reply is parsed with
 * org.json, and the result is returned, stored through DBAccess or PreferenceHelper, or reported
 * through one of the nested listener interfaces. Most failures are printed and swallowed, so
 * callers get an empty or default value rather than an exception. The methods share state:
 * getMatches fills the static counter read by getMatchCount, getKeywords hands keywords to
 * storeAlerts whose table updateUserApi reads back, and getProfileData and updateUserApi set
 * AppController.profileMetaObject, which the keyword updates resend as users_meta.
 */
package com.lanletia.network;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.lanletia.AppController;
import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.database.DBAccess;
import com.lanletia.database.SQLUtilityHelper;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.AboutMenu;
import com.lanletia.models.AnalyticLogs;
import com.lanletia.models.ApplyNowMessageConfig;
import com.lanletia.models.Career;
import com.lanletia.models.Contact;
import com.lanletia.models.Match;
import com.lanletia.models.SmsSettings;
import com.lanletia.models.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has only static members, so every caller shares the one counter below. No method here
 * takes a lock.
 */
public class APIConnections {

    /**
     * Holds the number of unread jobs seen by the last getMatches call. That call resets it to 0
     * at its start, and getMatchCount reads it. Example: a reply with three jobs, one marked read,
     * leaves it at 2.
     */
    private static int matchCount = 0;

    /**
     * Fetches the company location record and saves the company name, id and channel, plus the
     * optional nearest-jobs flag, in preferences. Each company_details entry then becomes a
     * Contact that is stored through DBAccess and also returned. The list is empty when the
     * request fails, the status is not 2xx or success is false. If a field is missing partway
     * through, the contacts parsed before it stay stored and are still returned.
     */
    public static ArrayList<Contact> getContactsInfo() {
        ArrayList<Contact> contactArrayList = new ArrayList<>();

        // Both the preference helper and, below, the database are reached through
        // MainActivity.getInstance() rather than through a passed Context.
        PreferenceHelper prefHelper = PreferenceHelper.getInstance(MainActivity.getInstance());
        OkHttpClient client = AppController.getInstance().getMyHttpClient();

        DBAccess dbAccess = ((AppController) MainActivity.getInstance().getApplication()).getDBAccess();

        // This is a plain GET; the company id is written into the path, so the method takes no
        // arguments.
        Request request = new Request.Builder()
                .url("http://jobboard-api.example/api/location/acme")
                .build();

        try {
            Response response = client.newCall(request).execute();

            // A non-2xx status skips parsing entirely and falls through to the empty list.
            if (response.isSuccessful()) {
                String toParse = response.body().string();
                try {
                    JSONObject jsonData = new JSONObject(toParse);
                    // getBoolean throws when success is absent. That lands in the JSONException
                    // handler, and the result is also the empty list.
                    if (jsonData.getBoolean("success")) {
                        JSONObject jsonObj = jsonData.getJSONObject("data");
                        String companyName = jsonObj.getString("name");
                        String cmpyID = jsonObj.getString("company_id");
                        String channel = jsonObj.getString("channel");

                        // show_nearest_jobs is optional. When it is absent, the
                        // IS_SHOW_NEAREST_JOB value saved earlier is left as it was.
                        if (jsonObj.has("show_nearest_jobs"))
                            prefHelper.save("IS_SHOW_NEAREST_JOB", jsonObj.getBoolean("show_nearest_jobs"));

                        prefHelper.save("com.lanletia.COMPANY_NAME", companyName);
                        prefHelper.save("com.lanletia.COMPANY_ID", cmpyID);
                        prefHelper.save("com.lanletia.COMPANY_CHANNEL", channel);

                        JSONArray contactInfos = jsonObj.getJSONArray("company_details");
                        // The required fields use getString, so a contact missing any of them
                        // throws and ends the loop. email alone is optional, and when it is absent
                        // it stays unset on the Contact.
                        for (int i = 0; i < contactInfos.length(); i++) {
                            JSONObject contactObj = contactInfos.getJSONObject(i);

                            Contact contact = new Contact();
                            contact.setId(contactObj.getString("id"));
                            contact.setName(contactObj.getString("name"));
                            contact.setAddress(contactObj.getString("address"));
                            contact.setAddressTwo(contactObj.getString("address_second"));
                            contact.setCity(contactObj.getString("city"));
                            contact.setState(contactObj.getString("state"));
                            contact.setZip(contactObj.getString("zip"));
                            contact.setPhone(contactObj.getString("phone"));
                            contact.setGeoLat(contactObj.getString("latitude"));
                            contact.setGeoLong(contactObj.getString("longitude"));
                            contact.setWebsiteUrl(contactObj.getString("url"));
                            if (contactObj.has("email")) {
                                contact.setEmail(contactObj.getString("email"));
                            }
                            contact.setUpdatedAt(contactObj.getString("updated_at"));

                            // Each contact is stored before it is added to the list, so the
                            // database and the returned list hold the same contacts up to the
                            // point where a parse error stops the loop.
                            dbAccess.storeContacts(contact);
                            contactArrayList.add(contact);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return contactArrayList;
    }

    /**
     * Calls the same location endpoint as getContactsInfo but reads only the email of the first
     * company_details entry, and touches neither preferences nor the database. optString gives an
     * empty string for a missing key, so the result is empty on any failure, on an empty array or
     * when email is missing.
     */
    public static String getEmailFromAPI() {
        String inboxEmail = "";

        OkHttpClient client = AppController.getInstance().getMyHttpClient();
        Request request = new Request.Builder()
                .url("http://jobboard-api.example/api/location/acme")
                .build();

        try {
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String toParse = response.body().string();
                try {
                    JSONObject jsonData = new JSONObject(toParse);
                    if (jsonData.getBoolean("success")) {
                        JSONArray contactInfos = jsonData.getJSONObject("data").getJSONArray("company_details");
                        // The length check keeps getJSONObject(0) from throwing when the company
                        // has no detail entries.
                        if (contactInfos.length() != 0)
                            inboxEmail = contactInfos.getJSONObject(0).optString("email");

                        System.out.println("API EMAIL: "+inboxEmail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return inboxEmail;
    }

    /**
     * Sends the same request as getEmailFromAPI and returns the first entry's phone. The has check
     * keeps a missing phone from throwing and leaves the empty default in place.
     */
    public static String getPhoneFromAPI() {
        String phone = "";

        OkHttpClient client = AppController.getInstance().getMyHttpClient();
        Request request = new Request.Builder()
                .url("http://jobboard-api.example/api/location/acme")
                .build();

        try {
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String toParse = response.body().string();
                try {
                    JSONObject jsonData = new JSONObject(toParse);
                    if (jsonData.getBoolean("success")) {
                        JSONArray contactInfos = jsonData.getJSONObject("data").getJSONArray("company_details");
                        if (contactInfos.length() != 0) {
                            JSONObject contactObj = contactInfos.getJSONObject(0);
                            if (contactObj.has("phone"))
                                phone = contactObj.getString("phone");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return phone;
    }

    /**
     * Returns a fresh SmsSettings whose success flag is set only after a reply parses. When the
     * network is unavailable, the request fails or the body is not JSON, the object comes back
     * with its defaults. The reply may or may not carry a success flag: success false marks
     * failure, while a body with only number and message is taken as the settings themselves.
     */
    public static SmsSettings getSmsSettingsFromAPI(Context context) {
        SmsSettings smsSettings = new SmsSettings();
        // The connectivity check runs before any request is built, so offline callers get the
        // default object without a network call.
        if (BasicUtils.isNetworkAvailable(context) == false) return smsSettings;

        OkHttpClient client = AppController.getInstance().getMyHttpClient();
        Request request = new Request.Builder()
                .url("http://jobboard-api.example/api/sms-settings/acme")
                .build();
        try {
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String toParse = response.body().string();
                try {
                    JSONObject sms_obj_raw = new JSONObject(toParse);
                    if (sms_obj_raw.has("success")) {
                        if (sms_obj_raw.getBoolean("success")) {
                            smsSettings.setSuccess(true);
                            // optString fills any missing field with an empty string, so a success
                            // reply that lacks keys still yields an object with non-null fields.
                            smsSettings.setNumber(sms_obj_raw.optString("number"));
                            smsSettings.setMessage(sms_obj_raw.optString("message"));
                            smsSettings.setJobFields(sms_obj_raw.optString("job_fields"));
                            smsSettings.setMemberFields(sms_obj_raw.optString("member_fields"));
                        } else {
                            smsSettings.setSuccess(false);
                        }
                    } else {
                        // no success flag: the settings are sent directly
                        smsSettings.setSuccess(true);
                        smsSettings.setNumber(sms_obj_raw.optString("number"));
                        smsSettings.setMessage(sms_obj_raw.optString("message"));
                        smsSettings.setJobFields(sms_obj_raw.optString("job_fields"));
                        smsSettings.setMemberFields(sms_obj_raw.optString("member_fields"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return smsSettings;
    }

    /**
     * Reads total from the company count endpoint. A failed request, a non-2xx status or a missing
     * total all return 0, which a caller cannot tell apart from a real count of zero.
     */
    public static int getJobCount() {
        int totalCount = 0;

        OkHttpClient client = AppController.getInstance().getMyHttpClient();
        Request request = new Request.Builder()
                .url("http://jobboard-api.example/admin/company/count/acme")
                .build();

        try {
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String toParse = response.body().string();
                try {
                    JSONObject jsonData = new JSONObject(toParse);
                    totalCount = jsonData.getInt("total");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return totalCount;
    }

    /**
     * Adds one keyword to the member's alert keywords. It reads the current list from the
     * user-info endpoint, appends the keyword if it is not already there, and posts the whole
     * profile back with the joined list. On each path the listener gets one callback: failure when
     * the read or the update fails, success only when the update reply has success true. Example:
     * stored nurse and driver plus welder posts nurse,driver,welder; adding nurse again posts
     * nurse,driver.
     */
    public static void updateUserKeywords(final User user, final String keyword, final String locationId, final UpdateUserKeyWordListener listener) {
        // The push token is read from preferences under this key and sent in the update as the
        // firebase_token field.
        final String firebaseToken = PreferenceHelper.getInstance(MainActivity.getInstance()).getString("com.lanletia.helpers.FIREBASE_TOKEN.staffmax");
        final OkHttpClient client = AppController.getInstance().getMyHttpClient();

        DBAccess dbAccess = AppController.getInstance().getDBAccess();
        // The selected contact supplies the coordinates. A null latitude or longitude becomes an
        // empty string, so both JSON fields always carry a string.
        Contact contact = dbAccess.getSelectedContact(locationId);

        String longitude = "";
        if (contact.getGeoLong() != null)
            longitude = contact.getGeoLong();
        String latitude = "";
        if (contact.getGeoLat() != null)
            latitude = contact.getGeoLat();

        // First get all of the user's keywords to append the new one
        String getUserDataUrl = "http://jobboard-api.example/app/user/info/" + user.userID;
        Request getUserDataRequest = new Request.Builder()
                .url(getUserDataUrl)
                .build();

        // The list is filled from the server rather than from the local alerts table, so the
        // update starts from the server's current keyword list.
        List<String> keywords = new ArrayList<>();

        try {
            Response getUserDataResponse = client.newCall(getUserDataRequest).execute();
            if (getUserDataResponse.isSuccessful()) {
                String toParse = getUserDataResponse.body().string();
                try {
                    JSONObject jsonData = new JSONObject(toParse);
                    boolean success = jsonData.getBoolean("success");
                    if (success) {
                        JSONObject jsonObj = jsonData.getJSONObject("member_item");
                        JSONArray keywordsArray = jsonObj.optJSONArray("keywords");
                        // The null check in the loop condition covers a member with no keywords
                        // array and leaves the list empty.
                        for (int i = 0; keywordsArray != null && i < keywordsArray.length(); i++) {
                            keywords.add(keywordsArray.getString(i));
                        }
                    } else {
                        // Each early return after a failure callback stops the method before the
                        // update request, so a failed read never posts a keyword list.
                        listener.onFailedUpdateKeyWord(AppController.getInstance().getString(R.string.something_went_wrong));
                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailedUpdateKeyWord(e.getMessage());
                    return;
                }
            } else {
                listener.onFailedUpdateKeyWord(AppController.getInstance().getString(R.string.something_went_wrong));
                return;
            }

        } catch (IOException e) {
            e.printStackTrace();
            listener.onFailedUpdateKeyWord(e.getMessage());
            return;
        }

        // contains is case-sensitive, so Nurse and nurse are kept as two separate entries.
        if (!keywords.contains(keyword))
            keywords.add(keyword);

        StringBuilder keywordBuilder = new StringBuilder();
        if (keywords.size() != 0) {
            for (String each : keywords) {
                keywordBuilder.append(each).append(",");
            }
        }

        String keywordStr = keywordBuilder.toString();
        // The list holds at least the new keyword at this point, so the builder ends with exactly
        // one trailing comma and the trim never runs on an empty string. Example: nurse and welder
        // build nurse,welder, and cutting the last character gives nurse,welder.
        keywordStr = keywordStr.substring(0, keywordStr.length() - 1);


        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // A JSONException while filling this object is only printed. The request is still sent
        // with the fields put before the failure.
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("first_name", user.firstName);
            userJson.put("last_name", user.lastName);
            userJson.put("email", user.email);
            userJson.put("password", "");
            userJson.put("profile_img", "");
            userJson.put("resume", user.resume);
            userJson.put("company_id", "acme");
            userJson.put("location_id", locationId);
            userJson.put("platform", "android");
            userJson.put("firebase_token", firebaseToken);
            userJson.put("keywords", keywordStr);
            userJson.put("user_id", user.userID);
            userJson.put("latitude", latitude);
            userJson.put("longitude", longitude);

            // profileMetaObject is set by getProfileData and updateUserApi. When either has stored
            // a non-empty object, it is sent again here as users_meta alongside the keywords.
            JSONObject usersMeta = AppController.getInstance().profileMetaObject;
            if (usersMeta != null && usersMeta.length() > 0) {
                userJson.put("users_meta", usersMeta);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The profile goes as a POST with a JSON body to the HTTPS update endpoint, keyed by the
        // same user id that was used for the read.
        RequestBody putData = RequestBody.create(JSON, String.valueOf(userJson));
        String url = "https://jobboard-api.example/app/updatemember/" + user.userID;

        Request request = new Request.Builder()
                .url(url)
                .post(putData)
                .build();
        try {
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String toParse = response.body().string();
                try {
                    JSONObject jsonData = new JSONObject(toParse);
                    // A 2xx reply still needs success true. Otherwise the server's message is
                    // passed on when it is present, and the generic string resource when it is
                    // not.
                    boolean success = jsonData.getBoolean("success");
                    if (success) {
                        listener.onSuccessUpdateKeyWord();
                    } else {
                        String message = jsonData.has("message") ?
                                jsonData.optString("message") :
                                AppController.getInstance().getString(R.string.something_went_wrong);
                        listener.onFailedUpdateKeyWord(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailedUpdateKeyWord(e.getMessage());
                }
            } else {
                listener.onFailedUpdateKeyWord(AppController.getInstance().getString(R.string.something_went_wrong));
            }
        } catch (IOException e) {
            e.printStackTrace();
            listener.onFailedUpdateKeyWord(e.getMessage());
        }
    }

    /**
     * Removes the given keywords from the member's server-side list and returns whether the update
     * reply reported success. It returns false when there is no network, when the read fails and
     * when the update fails. Unlike updateUserKeywords, it reports by return value and takes the
     * location from the selected_nearest_office preference and the local contacts table. The order
     * matches: read the keywords, remove the given ones, post the rest.
     */
    public static boolean removeKeyword(Context context, final User user, List<String> keywordWordStrings) {
        boolean success = false;

        if (BasicUtils.isNetworkAvailable(context) == false) return success;

        String firebaseToken = PreferenceHelper.getInstance(context).getString("com.lanletia.helpers.FIREBASE_TOKEN.staffmax");

        List<String> decapitalizedKeywords = new ArrayList<>();
        for (String each : keywordWordStrings) {
            // Only the first character is lowercased: Nurse becomes nurse and NURSE becomes nURSE.
            // Removal below matches only server entries equal to that exact form.
            String str = each.substring(0, 1).toLowerCase() + each.substring(1);
            decapitalizedKeywords.add(str);
        }

        // The caller's list is rewritten in place with the lowercased forms, so the caller sees
        // the change after this returns.
        keywordWordStrings.clear();
        keywordWordStrings.addAll(decapitalizedKeywords);

        OkHttpClient client = AppController.getInstance().getMyHttpClient();
        DBAccess dbAccess = AppController.getInstance().getDBAccess();

        // locationId stays empty when the preference is unset. No contact then matches, and the
        // fresh Contact with null coordinates yields empty latitude and longitude.
        String longitude, latitude, locationId = "";
        locationId = PreferenceHelper.getInstance(context).getString("selected_nearest_office");
        if (locationId == null) locationId = "";

        List<Contact> contacts = dbAccess.getDBContacts();
        Contact contact = new Contact();
        for (Contact c : contacts) {
            if (locationId.equals(c.getId())) {
                contact = c;
                break;
            }
        }

        if (contact.getGeoLong() != null)
            longitude = contact.getGeoLong();
        else
            longitude = "";

        if (contact.getGeoLat() != null)
            latitude = contact.getGeoLat();
        else
            latitude = "";

        // First get all of the user's keywords to remove the given ones
        String getUserDataUrl = "http://jobboard-api.example/app/user/info/" + user.userID;
        Request getUserDataRequest = new Request.Builder()
                .url(getUserDataUrl)
                .build();

        List<String> keywords = new ArrayList<>();

        try {
            Response getUserDataResponse = client.newCall(getUserDataRequest).execute();
            if (getUserDataResponse.isSuccessful()) {
                String toParse = getUserDataResponse.body().string();
                try {
                    JSONObject jsonData = new JSONObject(toParse);
                    boolean succ = jsonData.getBoolean("success");
                    if (succ) {
                        JSONObject jsonObj = jsonData.getJSONObject("member_item");
                        JSONArray keywordsArray = jsonObj.optJSONArray("keywords");
                        for (int i = 0; keywordsArray != null && i < keywordsArray.length(); i++) {
                            keywords.add(keywordsArray.getString(i));
                        }
                    } else {
                        return false;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                return false;
            }

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // List.remove(Object) drops only the first equal entry, so a keyword stored twice on the
        // server keeps one copy. Names that are not in the list are ignored.
        for (String each : keywordWordStrings)
            keywords.remove(each);

        StringBuilder keywordBuilder = new StringBuilder();
        if (keywords.size() != 0) {
            for (String each : keywords) {
                keywordBuilder.append(each).append(",");
            }
        }

        String keywordStr = keywordBuilder.toString();
        // Here the list can become empty, so the trim is guarded, and removing every keyword posts
        // an empty string. Example: nurse and driver minus driver posts nurse.
        if (keywordStr.length() != 0)
            keywordStr = keywordStr.substring(0, keywordStr.length() - 1);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("keywords", keywordStr);
            userJson.put("first_name", user.firstName);
            userJson.put("last_name", user.lastName);
            userJson.put("email", user.email);
            userJson.put("password", "");
            userJson.put("profile_img", "");
            userJson.put("resume", user.resume);
            userJson.put("company_id", "acme");
            userJson.put("location_id", locationId);
            userJson.put("platform", "android");
            userJson.put("firebase_token", firebaseToken);
            userJson.put("user_id", user.userID);
            userJson.put("latitude", latitude);
            userJson.put("longitude", longitude);

            JSONObject usersMeta = AppController.getInstance().profileMetaObject;
            if (usersMeta != null && usersMeta.length() > 0) {
                userJson.put("users_meta", usersMeta);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody putData = RequestBody.create(JSON, String.valueOf(userJson));
        // The update URL takes the user id from the stored user in DBAccess, whereas the read
        // above used the id of the user argument.
        String url = "https://jobboard-api.example/app/updatemember/" + dbAccess.getUser().userID;

        Request request = new Request.Builder()
                .url(url)
                .post(putData)
                .build();

        try {
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String toParse = response.body().string();
                try {
                    JSONObject jsonData = new JSONObject(toParse);
                    // Only this line can set success to true. A non-2xx status or an unparsable
                    // body leaves the initial false.
                    success = jsonData.getBoolean("success");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Reads the member's keywords from the user-info endpoint and passes them to storeAlerts, even
     * when the list is empty. storeAlerts is not called when the request fails, the status is not
     * 2xx, success is false or parsing throws. In those cases the method simply returns the empty
     * list.
     */
    public static ArrayList<String> getKeywords(User user) {

        ArrayList<String> keywords = new ArrayList<>();

        OkHttpClient client = AppController.getInstance().getMyHttpClient();
        DBAccess dbAccess = AppController.getInstance().getDBAccess();

        String url = "http://jobboard-api.example/app/user/info/" + user.userID;
        Request request = new Request.Builder()
                .url(url)
                .build();

        try {
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String toParse = response.body().string();

                JSONObject jsonData = new JSONObject(toParse);
                boolean success = jsonData.getBoolean("success");
                if (success) {
                    JSONObject jsonObj = jsonData.getJSONObject("member_item");

                    JSONArray keywordsArray = jsonObj.optJSONArray("keywords");
                    // The empty case still calls storeAlerts with an empty list before returning,
                    // so the local store is told the member has no keywords.
                    if (keywordsArray == null || keywordsArray.length() <= 0) {
                        dbAccess.storeAlerts(keywords);
                        return keywords;
                    }
                    for (int i = 0; i < keywordsArray.length(); i++) {
                        String eachKeyword = keywordsArray.getString(i);
                        keywords.add(eachKeyword);
                    }
                    dbAccess.storeAlerts(keywords);
                }
            }


        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return keywords;
    }

    /**
     * Counts the member's keywords without storing them. getJSONArray throws when keywords is
     * missing or null, so that case returns 0 like any other failure.
     */
    public static int getKeywordCount(User user) {

        ArrayList<String> keywords = new ArrayList<>();

        OkHttpClient client = AppController.getInstance().getMyHttpClient();

        String url = "http://jobboard-api.example/app/user/info/" + user.userID;
        Request request = new Request.Builder()
                .url(url)
                .build();

        try {
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String toParse = response.body().string();

                JSONObject jsonData = new JSONObject(toParse);
                boolean success = jsonData.getBoolean("success");
                if (success) {
                    JSONObject jsonObj = jsonData.getJSONObject("member_item");
                    JSONArray keywordsArray = jsonObj.getJSONArray("keywords");
                    return keywordsArray.length();
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Delivers the member's users_meta object as a string map through the listener and always
     * returns null. A missing or null users_meta, success false, a non-2xx status, an I/O failure
     * or a parse error each end in a single call to onFailedGetUserMeta.
     */
    public static Void getUsersMeta(User user,OnGetUserMetaListener listener) {

        HashMap<String, String> usersMeta = new HashMap<>();

        OkHttpClient client = AppController.getInstance().getMyHttpClient();

        String url = "http://jobboard-api.example/app/user/info/" + user.userID;
        Request request = new Request.Builder()
                .url(url)
                .build();

        try {

            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String toParse = response.body().string();

                try {

                    JSONObject jsonData = new JSONObject(toParse);

                    boolean success = jsonData.getBoolean("success");
                    if (success) {

                        JSONObject jsonObj = jsonData.getJSONObject("member_item");

                        // Both has and isNull are checked because a key present with a JSON null
                        // would make getJSONObject throw. This routes that case to the failure
                        // callback without a stack trace.
                        if(!jsonObj.has("users_meta") || jsonObj.isNull("users_meta")) {
                            listener.onFailedGetUserMeta();
                            return null;
                        }

                        JSONObject usersMetaJson = jsonObj.getJSONObject("users_meta");
                        // toMap may throw partway through. The callback only runs once the whole
                        // map is built, so the listener never receives a partial map.
                        usersMeta.putAll(toMap(usersMetaJson));
                        listener.onSuccessGetUserMeta(usersMeta);
                    } else {
                        listener.onFailedGetUserMeta();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailedGetUserMeta();
                }
            } else {
                listener.onFailedGetUserMeta();
            }
        } catch (IOException e) {
            e.printStackTrace();
            listener.onFailedGetUserMeta();
        }
        return null;
    }

    /**
     * Copies each top-level key of the object into a new map, with its value read by getString.
     * Any JSONException from getString propagates to the caller, which reports failure.
     */
    private static HashMap<String, String> toMap(JSONObject jsonobj)   throws JSONException {
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = jsonobj.keys();
        while(keys.hasNext()) {
            String key = keys.next();
            String value = jsonobj.getString(key) ;
            map.put(key, value);
        }
        return map;
    }

    /**
     * Replaces the locally stored matches with the server's current list. removeMatches runs
     * before the request, so a failed call leaves the table empty and returns an empty list. Each
     * job contributes its id and read flag, is stored through storeMatches and added to the
     * result, and each unread job increments matchCount. Example: jobs read false, true and false
     * store three matches and leave matchCount at 2.
     */
    public static List<Match> getMatches(User user) {

        DBAccess dbAccess = AppController.getInstance().getDBAccess();

        // first remove the existing matches from DB
        dbAccess.removeMatches();
        // The counter is reset before the request rather than after a good reply, so any failure
        // leaves getMatchCount returning 0.
        matchCount = 0;

        List<Match> matches = new ArrayList<>();

        OkHttpClient client = AppController.getInstance().getMyHttpClient();
        Request request = new Request.Builder()
                .url("http://jobboard-api.example/app/user/matches/" + user.userID)
                .build();

        try {
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String toParse = response.body().string();

                try {
                    JSONObject jsonData = new JSONObject(toParse);
                    JSONArray jobsArray = jsonData.getJSONArray("jobs");

                    for (int i = 0; i < jobsArray.length(); i++) {
                        Match match = new Match();
                        JSONObject jsonObject = jobsArray.getJSONObject(i);

                        // check if a match updated as read or not
                        boolean isRead = jsonObject.getBoolean("read");
                        match.setRead(isRead);
                        if (!isRead)
                            matchCount++;

                        // getString throws on a missing job_id and ends the loop. Jobs handled
                        // before that stay stored and in the returned list, and matchCount has
                        // already counted them.
                        match.setId(jsonObject.getString("job_id"));
                        matches.add(match);

                        dbAccess.storeMatches(match);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return matches;
    }

    /**
     * Counts every job in the matches reply, read or unread, and stores nothing. getMatchCount
     * differs: it returns only the unread count from the last getMatches call.
     */
    public static int getMatchesCount(User user) {
        ArrayList<String> keywords = new ArrayList<>();

        OkHttpClient client = AppController.getInstance().getMyHttpClient();
        Request request = new Request.Builder()
                .url("http://jobboard-api.example/app/user/matches/" + user.userID)
                .build();

        try {
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String toParse = response.body().string();

                try {
                    JSONObject jsonData = new JSONObject(toParse);
                    JSONArray jobsArray = jsonData.getJSONArray("jobs");

                    return jobsArray.length();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Reads the static counter without a request. It is 0 until getMatches has run.
     */
    public static int getMatchCount() {
        return matchCount;
    }

    /**
     * Tells the server that the stored user has read the job with this id. It uses a GET with both
     * ids in the path, and the user id comes from DBAccess.getUser rather than from an argument.
     * Returns true only when a 2xx reply parses with success true.
     */
    public static boolean markAsRead(String ID) {
        boolean success = false;
        OkHttpClient client = AppController.getInstance().getMyHttpClient();
        String url = "http://jobboard-api.example/app/jobs/read/" + AppController.getInstance().getDBAccess().getUser().userID + "/" + ID;

        Request request = new Request.Builder()
                .url(url)
                .build();
        try {
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String toParse = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(toParse);
                    success = jsonObject.getBoolean("success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return success;
    }

    //CAREER MODAL

    public static ArrayList<Career> getCareerResources() {
        // Parses a top-level JSON array of career resources into Career objects, reading each key
        // through the constants on Career. updated_at is passed through
        // BasicUtils.carrerResDateFormatter before it is set, and order is optional.
        ArrayList<Career> careers = new ArrayList<>();

        OkHttpClient client = AppController.getInstance().getMyHttpClient();
        Request request = new Request.Builder()
                .url("http://jobboard-api.example/api/career-resources/acme")
                .build();

        try {
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String toParse = response.body().string();
                try {
                    JSONArray toParseArray = new JSONArray(toParse);
                    for (int i = 0; i < toParseArray.length(); i++) {
                        JSONObject jsonObject = toParseArray.getJSONObject(i);

                        Career career = new Career();
                        career.setId(jsonObject.getString(Career._ID));
                        career.setTitle(jsonObject.getString(Career._TITLE));
                        career.setDescription(jsonObject.getString(Career._DESCRIPTION));
                        career.setFilename(jsonObject.getString(Career._FILENAME));
                        career.setCompanyID(jsonObject.getString(Career._COMPANY_ID));
                        career.setCreated_at(jsonObject.getString(Career._CREATED_AT));
                        career.setUpdated_at(BasicUtils.carrerResDateFormatter(jsonObject.getString(Career._UPDATED_AT)));
                        career.setType(jsonObject.getString(Career._TYPE));
                        // order arrives as a string and is converted with Integer.parseInt. A
                        // non-numeric value throws NumberFormatException, which propagates past
                        // both handlers to the caller.
                        if (jsonObject.has(Career._ORDER))
                            career.setOrder(Integer.parseInt(jsonObject.getString(Career._ORDER)));

                        // A JSONException on any entry stops the loop, and the list then holds
                        // only the entries before it.
                        careers.add(career);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return careers;
    }

    //END OF CAREER MODAL

    //NEW MATCH OR ALERT ENDPOINT

    public static int checkLatestJob(Context context, long timeStamp) {
        // Asks how many company jobs are new since timeStamp, which is appended to the path as a
        // decimal long. Returns job_count, or 0 on any failure.
        int jobCount = 0;
        OkHttpClient client = AppController.getInstance().getMyHttpClient();

        Request request = new Request.Builder()
                .url(String.valueOf("http://jobboard-api.example/app/jobs/isnew/acme/" + timeStamp))
                .build();

        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                String toParse = response.body().string();
                try {
                    JSONObject newJobObj = new JSONObject(toParse);
                    jobCount = newJobObj.getInt("job_count");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jobCount;
    }

    //END

    // Analytics Api For Apply Email Link Call

    public static boolean analyticsForApplyEmailCall(User user, String action, String jobID) {
        // Logs one job action as a form-encoded POST and returns true only when a 2xx reply has
        // success true. For the apply_now action, the user's first and last name joined by one
        // space are added as full_name, together with the email.
        boolean success = false;
        OkHttpClient client = AppController.getInstance().getMyHttpClient();

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("action", action);
        builder.add("company_id", "acme");
        builder.add("job_id", jobID);
        builder.add("user_id", user.userID);
        // equals is called on action, so action must not be null.
        if (action.equals("apply_now")) {
            builder.add("full_name", user.getFirstName() + " " + user.getLastName());
            builder.add("email", user.getEmail());
        }

        // FormBody url-encodes each field, so ids and names with spaces or symbols are sent
        // intact.
        RequestBody body = builder.build();

        Request request = new Request.Builder()
                .url("http://jobboard-api.example/api/log-action")
                .post(body)
                .build();
        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                String toParse = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(toParse);
                    success = jsonObject.getBoolean("success");
                    if (success)
                        return true;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Sends a batch of action logs as one JSON document inside the single log_data form field.
     * Example: two logs produce an object with company_id, user_id and an actions array of two
     * timestamp and action pairs. Returns true only when a 2xx reply has success true.
     */
    public static boolean analyticsForJobListAlertsAndMatches(String userId, List<AnalyticLogs> al) {
        boolean success = false;
        String logDataString = "";
        OkHttpClient client = AppController.getInstance().getMyHttpClient();

        JSONObject logObject = new JSONObject();
        JSONArray actions = new JSONArray();

        try {
            logObject.put("company_id", "acme");
            logObject.put("user_id", userId);
            // An empty list still posts a document with an empty actions array.
            for (AnalyticLogs log : al) {
                JSONObject actionObject = new JSONObject();
                actionObject.put("timestamp", log.getTimeStamp());
                actionObject.put("action", log.getAction());
                actions.put(actionObject);
            }

            logObject.put("actions", actions);
            // logDataString is assigned only after every entry is added. A JSONException therefore
            // leaves it empty, and the request still goes out with an empty log_data.
            logDataString = logObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("log_data", logDataString);

        RequestBody body = builder.build();

        Request request = new Request.Builder()
                .url("http://jobboard-api.example/api/log-action/multiple")
                .post(body)
                .build();


        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                String toParse = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(toParse);
                    success = jsonObject.getBoolean("success");
                    if (success)
                        return true;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    // END

    // ABOUT MENU API
    public static List<AboutMenu> aboutMenuList() {
        // Fetches the about-menu entries for the saved language. A missing data or menus object
        // throws before the loop and returns an empty list. Missing fields inside an entry do not
        // abort parsing, because they fall back to defaults.
        List<AboutMenu> menuList = new ArrayList<>();

        PreferenceHelper preferenceHelper = AppController.getInstance().preferenceHelper;
        String language = "en";
        // en is used until a language_key has been saved. The value is appended unencoded as the
        // lang query parameter.
        if (preferenceHelper.contains("language_key")) {
            language = preferenceHelper.getString("language_key");
        }

        String aboutMenuUrl = "http://jobboard-api.example/api/about-menu/acme?lang=" + language;

        OkHttpClient client = AppController.getInstance().getMyHttpClient();
        Request request = new Request.Builder()
                .url(aboutMenuUrl)
                .build();

        try {
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String toParse = response.body().string();
                JSONObject jsonData = new JSONObject(toParse);
                JSONArray menuArray = jsonData.getJSONObject("data").getJSONArray("menus");

                for (int i = 0; i < menuArray.length(); i++) {
                    JSONObject eachMenu = menuArray.getJSONObject(i);
                    String menuName = eachMenu.optString("menu_name");
                    String websiteAddress = eachMenu.optString("website_address");
                    String iconUrl = eachMenu.optString("icon_url");
                    // isSubMenu is read as an int, and an absent or non-numeric value becomes 0.
                    int isSubMenu = eachMenu.optInt("isSubMenu");
                    AboutMenu aboutMenu = new AboutMenu(menuName, websiteAddress, iconUrl, isSubMenu);
                    menuList.add(aboutMenu);
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return menuList;
    }

    // END

    // TWILIO NUMBER API
    public static String getTwilioNumber() {
        // Returns the number field from the company's number endpoint. The result is an empty
        // string when the request fails, the status is not 2xx, the body is not JSON or number is
        // absent.
        String twilioNumber = "";

        OkHttpClient client = AppController.getInstance().getMyHttpClient();
        Request request = new Request.Builder()
                .url("http://jobboard-api.example/api/twilio/acme")
                .build();
        try {
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String toParse = response.body().string();
                JSONObject jsonObject = new JSONObject(toParse);
                twilioNumber = jsonObject.optString("number");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return twilioNumber;
    }
    // END

    // Stores the apply now and error message configs in the DB
    public static void getApplyNowMessageConfig() {
        // Replaces the stored apply-now, error and global-error message configs for the current
        // language. Each of the three sections is optional and, when present, becomes one
        // ApplyNowMessageConfig row tagged with its SQLUtilityHelper type. Missing title or
        // message lines become empty strings through optString.
        PreferenceHelper preferenceHelper = AppController.getInstance().preferenceHelper;
        String language = "en";
        if (preferenceHelper.contains("language_key")) {
            language = preferenceHelper.getString("language_key");
        }
        String urlLang = "http://jobboard-api.example/api/config-settings/messages/acme?lang=" + language;

        OkHttpClient client = AppController.getInstance().getMyHttpClient();
        Request request = new Request.Builder()
                .url(urlLang)
                .build();

        try {
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String toParse = response.body().string();

                JSONObject jsonData = new JSONObject(toParse);
                boolean success = jsonData.getBoolean("success");
                if (success) {
                    DBAccess dbAccess = AppController.getInstance().getDBAccess();
                    // The delete runs only after the reply parses with success true, but before
                    // message_config is read. A success reply without that array, or with an empty
                    // one, therefore leaves no configs stored.
                    dbAccess.deleteApplyNowMsgConfig();

                    JSONArray msgConfigArray = jsonData.getJSONArray("message_config");
                    if (msgConfigArray.length() > 0) {
                        // Only the first element of message_config is read, and later elements are
                        // ignored.
                        JSONObject msgObj = msgConfigArray.getJSONObject(0);
                        if (msgObj.has("apply_now")) {
                            JSONObject applyNowMsgJsonObj = msgObj.getJSONObject("apply_now");
                            ApplyNowMessageConfig applyMsgConfig = new ApplyNowMessageConfig();
                            applyMsgConfig.setTitle(applyNowMsgJsonObj.optString("title"));
                            applyMsgConfig.setMessageLine1(applyNowMsgJsonObj.optString("message_line_1"));
                            applyMsgConfig.setMessageLine2(applyNowMsgJsonObj.optString("message_line_2"));
                            applyMsgConfig.setType(SQLUtilityHelper.APPLY_NOW);
                            dbAccess.storeApplyNowMsgConfig(applyMsgConfig);
                        }
                        if (msgObj.has("error_message")) {
                            JSONObject errorMsgJsonObj = msgObj.getJSONObject("error_message");
                            ApplyNowMessageConfig errorMessageConfig = new ApplyNowMessageConfig();
                            errorMessageConfig.setTitle(errorMsgJsonObj.optString("title"));
                            errorMessageConfig.setMessageLine1(errorMsgJsonObj.optString("message_line_1"));
                            errorMessageConfig.setMessageLine2(errorMsgJsonObj.optString("message_line_2"));
                            errorMessageConfig.setType(SQLUtilityHelper.ERROR_MESSAGE);
                            dbAccess.storeApplyNowMsgConfig(errorMessageConfig);
                        }
                        if (msgObj.has("global_error_message")) {
                            JSONObject errorMsgJsonObj = msgObj.getJSONObject("global_error_message");
                            ApplyNowMessageConfig globalErrorMessageConfig = new ApplyNowMessageConfig();
                            globalErrorMessageConfig.setTitle(errorMsgJsonObj.optString("title"));
                            globalErrorMessageConfig.setMessageLine1(errorMsgJsonObj.optString("message_line_1"));
                            globalErrorMessageConfig.setMessageLine2(errorMsgJsonObj.optString("message_line_2"));
                            globalErrorMessageConfig.setType(SQLUtilityHelper.GLOBAL_ERROR_MESSAGE);
                            dbAccess.storeApplyNowMsgConfig(globalErrorMessageConfig);
                        }
                    }
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    // Fetches the refer-a-friend texts and saves them in the preferences
    public static void getApplyNowReferAFriendConfig(Context context) {
        // Falls back to en like the other language-aware calls. Because of optString, a reply
        // lacking either key saves an empty string over the earlier value, while a failed request
        // leaves both preferences untouched.
        PreferenceHelper prefHelper = PreferenceHelper.getInstance(context);
        String lang = "en";
        if (prefHelper.contains("language_key")) {
            lang = prefHelper.getString("language_key");
        }
        String urlLang = "http://jobboard-api.example/api/config-settings/acme?lang=" + lang;

        OkHttpClient client = AppController.getInstance().getMyHttpClient();
        Request request = new Request.Builder()
                .url(urlLang)
                .build();
        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                String toParse = response.body().string();
                JSONObject jsonVal = new JSONObject(toParse);
                String introText = jsonVal.optString("refer_now_intro_text");
                String referUs = jsonVal.optString("refer_us_menu");

                prefHelper.save("refer_now_intro_text", introText);
                prefHelper.save("refer_us_menu", referUs);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Result callback for getUsersMeta. On success the map holds the users_meta keys, with their
     * values read as strings.
     */
    public interface OnGetUserMetaListener {
        void onSuccessGetUserMeta(HashMap<String, String> usersMeta);

        void onFailedGetUserMeta();
    }

    /**
     * Callback for updateUserKeywords. The failure message is the server's message, an exception
     * message or the generic string resource.
     */
    public interface UpdateUserKeyWordListener {
        void onSuccessUpdateKeyWord();

        void onFailedUpdateKeyWord(String message);
    }

    /**
     * Reads the member record and gives the listener the extra profile fields built by
     * User.getExtraField, plus the verified flag, which optBoolean turns to false when absent. The
     * reply's success flag is not checked, so any 2xx body with a member_item counts as success. A
     * present, non-null users_meta also becomes AppController.profileMetaObject for later keyword
     * updates. Otherwise that shared object keeps its previous value and the listener gets an
     * empty map.
     */
    public static void getProfileData(Context context, String userId,
                                      final OnGetProfileDataListener listener) {
        if (BasicUtils.isNetworkAvailable(context) == false) {
            // Being offline is reported through the listener rather than returned, so callers
            // handle it the same way as a server failure.
            listener.onFailedGetProfileData(context.getString(R.string.no_internet_connection));
            return;
        }

        String getUserDataUrl1 = "http://jobboard-api.example/app/user/info/" + userId;
        OkHttpClient client1 = AppController.getInstance().getMyHttpClient();
        Request request1 = new Request.Builder()
                .url(getUserDataUrl1)
                .build();

        try {
            Response response1 = client1.newCall(request1).execute();
            if (response1.isSuccessful()) {
                String toParse = response1.body().string();
                JSONObject jsonData = new JSONObject(toParse);
                JSONObject userJson = jsonData.getJSONObject("member_item");
                boolean verified = userJson.optBoolean("verified");

                HashMap<String, String> extraFieldsToMap = new HashMap<String, String>();
                if (userJson.has("users_meta") && !userJson.isNull("users_meta")) {
                    JSONObject usersMetaJson = userJson.getJSONObject("users_meta");
                    AppController.getInstance().profileMetaObject = usersMetaJson;
                    extraFieldsToMap = new User().getExtraField(usersMetaJson);
                }
                listener.onSuccessGetProfileData(extraFieldsToMap, verified);
            } else {
                listener.onFailedGetProfileData(context.getString(R.string.something_went_wrong));
            }
            // The body is closed after either branch; in the success branch string() has already
            // read it.
            response1.body().close();
        } catch (IOException | JSONException e) {
            // Unlike the generic message used for a non-2xx status, this message carries the
            // exception text behind a fixed prefix.
            listener.onFailedGetProfileData("Getting Profile Data = " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Callback for getProfileData. On success the map is empty when the member has no users_meta.
     */
    public interface OnGetProfileDataListener {
        void onSuccessGetProfileData(HashMap<String, String> extraFieldsToMap, boolean verified);

        void onFailedGetProfileData(String message);
    }

    /* UPDATE USER PROFILE API */
    public static void updateUserApi(Context context, final User user,
                                     Map<String, String> extraFieldsToUpload,
                                     final OnUpdateUserListener listener) {
        // Posts the profile with the keywords held in the local alerts table rather than the
        // server's list. location_id and the coordinates are sent only when a selected contact
        // exists. Non-empty extra fields are sent as users_meta and also become the shared
        // profileMetaObject. errorMessage starts as the generic string and is replaced by the
        // server message, an exception message or a fixed text, depending on where the call fails.
        String errorMessage = context.getString(R.string.something_went_wrong);
        final OkHttpClient client = ((AppController) MainActivity.getInstance().
                getApplication()).getMyHttpClient();

        String firebaseToken = PreferenceHelper.getInstance(context)
                .getString("com.lanletia.helpers.FIREBASE_TOKEN.staffmax");

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        JSONObject userJson = new JSONObject();
        // When the alerts table is empty, no keywords key is sent at all. This differs from
        // removeKeyword, which can send an empty string.
        List<String> keywordsAsArray = AppController.getInstance().getDBAccess().getAlerts();

        try {
            String locationId = PreferenceHelper.getInstance(context).
                    getString("selected_nearest_office");

            // A null selectedContact result skips location_id and both coordinates below, so the
            // update can go out without a location.
            Contact contact = AppController.getInstance().getDBAccess().getSelectedContact(locationId);
            userJson.put("first_name", user.getFirstName());
            userJson.put("last_name", user.getLastName());
            userJson.put("company_id", "acme");
            userJson.put("email", user.getEmail());
            userJson.put("phone", user.getPhone());
            userJson.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
            userJson.put("platform", "android");
            userJson.put("firebase_token", firebaseToken);

            if (contact != null) {
                userJson.put("location_id", contact.getId());
                userJson.put("latitude", contact.getGeoLat());
                userJson.put("longitude", contact.getGeoLong());
            }

            // Adding extra fields into the post object
            if (extraFieldsToUpload != null && extraFieldsToUpload.size() > 0) {
                JSONObject usersMetaJson = new JSONObject(extraFieldsToUpload);
                userJson.put("users_meta", usersMetaJson);

                // This is set before the request is sent, so the shared object holds the new
                // fields even if the update then fails.
                AppController.getInstance().profileMetaObject = usersMetaJson;
            }

            Log.d("update_user", "keyword size: " + keywordsAsArray.size());
            if (keywordsAsArray.size() > 0) {
                StringBuilder keywordBuilder = new StringBuilder();
                for (String each : keywordsAsArray) {
                    keywordBuilder.append(each).append(",");
                    Log.d("update_user", "Appending keyword: " + each);
                }

                // Each keyword is followed by a comma, and the last one is cut. Example: nurse and
                // driver give nurse,driver.
                String keywordStr = keywordBuilder.toString();
                keywordStr = keywordStr.isEmpty() ?
                        keywordStr :
                        keywordStr.substring(0, keywordStr.length() - 1);

                userJson.put("keywords", keywordStr);
            }
        } catch (JSONException e) {
            Log.d("update_user", "JSONException: " + e);
            e.printStackTrace();
        }

        RequestBody putData = RequestBody.create(JSON, String.valueOf(userJson));
        String url = "https://jobboard-api.example/app/updatemember/" + user.userID;

        Request request = new Request.Builder()
                .url(url)
                .post(putData)
                .build();
        try {
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                String toParse = response.body().string();
                try {
                    JSONObject jsonData = new JSONObject(toParse);
                    boolean success = jsonData.getBoolean("success");
                    // A 2xx reply with success false passes on the server's message when it is
                    // present, and the generic string resource otherwise.
                    if (!success) {
                        if (jsonData.has("message"))
                            errorMessage = jsonData.getString("message");

                        listener.onFailedUpdateUser(errorMessage);
                    } else {
                        listener.onSuccessUpdateUser();
                    }
                } catch (JSONException e) {
                    errorMessage = e.getMessage();
                    listener.onFailedUpdateUser(errorMessage);
                    e.printStackTrace();
                }
            } else {
                // A non-2xx status replaces the generic string resource with a fixed English
                // message.
                errorMessage = "Server error.";
                listener.onFailedUpdateUser(errorMessage);
            }
        } catch (IOException e) {
            // An I/O failure keeps the generic string resource as the message, unlike the JSON
            // case, which passes on the exception text.
            listener.onFailedUpdateUser(errorMessage);
            e.printStackTrace();
        }
    }

    /**
     * Callback for updateUserApi. On each path of that method one of these two methods runs.
     */
    public interface OnUpdateUserListener {
        void onSuccessUpdateUser();

        void onFailedUpdateUser(String message);
    }

    public interface OnCreateUserApiListener {
        void onSuccessCreateUser();

        void onFailedCreateUser(String message);
    }
}
