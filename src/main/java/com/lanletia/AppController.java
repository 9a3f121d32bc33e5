/*
 * Holds the process-wide objects that screens reach through the static getInstance. onCreate
 * builds one preferences helper, one local database access and one HTTP client, and the getters
 * hand out those same objects. Static flags and a public profile JSON field are shared state that
 * other code reads and writes. getInstance returns null until onCreate has run.
 */
package com.lanletia;

import android.app.Application;

import com.lanletia.database.DBAccess;
import com.lanletia.helpers.PreferenceHelper;
import com.yariksoffice.lingver.Lingver;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The Application: the single database access, HTTP client and preferences, and the app-wide
 * state the screens share.
 */
public class AppController extends Application {

    public static boolean isTimeKeepingRequesting;
    public static boolean isTimeKeepingServiceRunning;
    private static boolean activityVisible;
    private static AppController instance;

    public JSONObject profileMetaObject;
    public PreferenceHelper preferenceHelper;
    private DBAccess dbAccess;
    private OkHttpClient httpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything the following lines trigger can already reach getInstance.
        instance = this;
        // Lingver gets English as its default language before the helpers below are built.
        Lingver.init(this, "en");
        preferenceHelper = PreferenceHelper.getInstance(this);
        dbAccess = new DBAccess(this);
        // Connecting gives up after 30 seconds and reading after 60. Every caller of
        // getMyHttpClient shares this one client.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static AppController getInstance() {
        return instance;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public DBAccess getDBAccess() {
        return dbAccess;
    }

    public OkHttpClient getMyHttpClient() {
        return httpClient;
    }
}
