/*
 * The helpers fall into groups: some compute a value directly, some forward to Commons, some build
 * and start an Intent on the given Context, and one queues an analytics record. The three date
 * methods share reformat and differ only in the input pattern and the zone used to read it. Output
 * always uses DISPLAY_DATE with the device's default locale and zone.
 */
package com.lanletia.helpers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.AppController;
import com.lanletia.models.AnalyticLogs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Small static helpers shared by the screens: network state, intents, dates and the action bar.
 */
public class BasicUtils {

    /**
     * Output pattern for every date method: abbreviated month, two-digit day and four-digit year,
     * with month names in the device's default locale.
     */
    private static final String DISPLAY_DATE = "MMM dd, yyyy";

    public static boolean isNetworkAvailable(Context context) {
        // A missing service or no active network both yield false; only a connected active network
        // yields true.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean checkIfJellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean checkIfLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * These helpers forward to Commons, so their results come from there.
     */
    public static boolean checkIfMarshmallowOrLater() {
        return Commons.checkIfMarshmallowOrLater();
    }

    public static void systemBarLollipop(Activity activity) {
        Commons.systemBarLolipop(activity);
    }

    public static int convertDpToPixel(float dp) {
        return Commons.convertDpToPixel(dp);
    }

    /**
     * A null email returns false without calling Commons.
     */
    public static boolean isValidEmail(String email) {
        return email != null && Commons.isValidEmail(email);
    }

    public static void hideKeyboard() {
        Commons.hideKeyboard();
    }

    /**
     * Both arguments must be non-null; the keyboard is hidden for the window that holds the view.
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static TextWatcher defaultPhoneNumberFormattingTextWatcher(EditText editText) {
        // Formats input as US phone numbers; the caller must add the returned watcher to a field
        // itself.
        return new PhoneNumberFormattingTextWatcher("US");
    }

    /**
     * The dialog is returned without being shown, so the caller must call show. Being
     * non-cancelable, it ignores Back and taps outside it.
     */
    public static ProgressDialog progressDialog(Context context, String message) {
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage(message);
        pd.setCancelable(false);
        return pd;
    }

    public static void setActionBar(ActionBar actionBar, Drawable background) {
        // A null action bar is ignored.
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(background);
        }
    }

    public static void callOfficeIntent(Context context, String phoneNumber) {
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
    }

    public static void emailIntent(Context context, String body, String email, String subject) {
        // The mailto scheme limits the targets to email apps, and the chooser uses the subject as
        // its title.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, subject));
    }

    public static void visitWebsiteIntent(Context context, String url) {
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void getDirectionIntent(Context context, LatLng from, LatLng to) {
        // The destination is always set and "to" must not be null; the start point is added only
        // when "from" is non-null.
        String url = "https://maps.google.com/maps?daddr=" + to.latitude + "," + to.longitude;
        if (from != null) {
            url += "&saddr=" + from.latitude + "," + from.longitude;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Queues an action for AnalyticsRequestService, which uploads the queue and clears it. */
    public static void analyticLog(String action) {
        AppController app = AppController.getInstance();
        // The record, stamped with the current time in milliseconds as a string, is stored before
        // the service starts, so the entry already exists when the service runs.
        app.getDBAccess().storeAnalyticLog(new AnalyticLogs(String.valueOf(System.currentTimeMillis()), action));
        app.startService(new Intent(app, AnalyticsRequestService.class));
    }

    /** "2024-03-07T10:15:00Z" (UTC) to the display date in this device's zone. */
    public static String utcToStringDate(String utcDate) {
        // The input is read as UTC and printed in the device's zone, so the displayed day can
        // shift near midnight. Parsing stops after the seconds, so any trailing text is ignored.
        return reformat(utcDate, "yyyy-MM-dd'T'HH:mm:ss", TimeZone.getTimeZone("UTC"));
    }

    /** "2024-03-07" to the display date. */
    public static String dateFormatter(String date) {
        // Read and printed in the device's zone, so the day never shifts.
        return reformat(date, "yyyy-MM-dd", TimeZone.getDefault());
    }

    /** "2024-03-07 10:15:00" to the display date. */
    public static String carrerResDateFormatter(String date) {
        return reformat(date, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault());
    }

    /**
     * Null gives an empty string, and unparseable text comes back unchanged. New formatters are
     * made on every call because SimpleDateFormat is not thread-safe.
     */
    private static String reformat(String value, String pattern, TimeZone zone) {
        if (value == null) {
            return "";
        }
        // Parsing with Locale.US reads the numeric pattern the same way whatever the device's
        // locale.
        SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.US);
        in.setTimeZone(zone);
        try {
            Date date = in.parse(value);
            return new SimpleDateFormat(DISPLAY_DATE, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return value;
        }
    }
}
