/*
 * Static helpers for the app's screens: they build and show dialogs, check input text, turn epoch
 * milliseconds into formatted date or time strings and back, and compute worked hours, lateness
 * and geofence distance for time stamps. The class keeps state only in two static dialog fields.
 * One holds the progress dialog that showProgressDialog and hideProgressDialog share, and the
 * other holds the print-success dialog. Time stamp checks flow from getViolationCount into
 * getTimeSubmittedDiff and getKmAway. Hour totals flow from getTotalWorkingHours through
 * getTimeInOutDiff and getBreakTimeDiff into formatElapsedTime. Formatters that take a zone ID
 * apply it to the formatter, and the others use the device's default zone.
 */
package com.lanletia.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintJob;
import android.print.PrintManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.VideoActivity;
import com.lanletia.adapters.CityAdapter;
import com.lanletia.adapters.StateAdapter;
import com.lanletia.models.Break;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.models.TimeSheetRequiredGeoFencingV2;
import com.lanletia.printer.PdfDocumentAdapter;
import com.lanletia.timesheet.presenter.BodyCoordinate;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class Commons {

    /**
     * Log tag used by getKmAway's debug logging.
     */
    private static final String TAG = "Commons";
    /**
     * Millisecond units for getTimeAgo's buckets; the day value is 86,400,000, which still fits in
     * an int.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    /**
     * Only one progress dialog is tracked at a time; showing a new one dismisses the old one and
     * replaces this reference.
     */
    private static ProgressDialog pDialog;
    /**
     * Used by formatElapsedTime to pad minutes and seconds below ten to two digits.
     */
    private static final char TIME_PADDING = '0';
    private static final char TIME_SEPARATOR = ':';

    /**
     * Held in a field so the OK listener created inside pdfPrint's delayed task can dismiss the
     * dialog it belongs to.
     */
    private static Dialog printerDialog;

    /**
     * Reads at most the first two characters of the release string and parses them as a float, so
     * "12" gives 12.0, "9" gives 9.0 and "5.1" gives "5.", which parses to 5.0. A parse failure is
     * logged.
     */
    private static float getAPIVerison() {
        Float f = null;
        try {
            StringBuilder strBuild = new StringBuilder();
            strBuild.append(android.os.Build.VERSION.RELEASE.substring(0, Math.min(2, android.os.Build.VERSION.RELEASE.length())));
            f = new Float(strBuild.toString());
        } catch (NumberFormatException e) {
            Log.e("", "Error retrieving API version" + e.getMessage());
        }
        return f;
    }


    /**
     * Colours the status bar with colorPrimaryDark; the system-bar-background flag must be set and
     * the translucent flag cleared for setStatusBarColor to take effect.
     */
    public static void systemBarLolipop(Activity act) {
        if (getAPIVerison() >= 5.0) {
            Window window = act.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(act.getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * Scales the resource image to 100 by 100 pixels and fills a blue circle of radius 50, centred
     * in a new bitmap of the same config. It then draws the image on top at the origin, so the
     * circle shows only where the image is transparent.
     */
    public static Bitmap drawCircle(int drawable, Context context) {
        Bitmap circle = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), drawable), 100, 100, false);
        Bitmap bb = Bitmap.createBitmap(100, 100, circle.getConfig());
        Canvas canvas = new Canvas(bb);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#2196F3"));
        canvas.drawCircle(100 / 2f, 100 / 2f, 100 / 2f, paint);
        canvas.drawBitmap(circle, new Matrix(), null);
        return bb;
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline and truncates; for example 16 dp at 480 dpi
     * gives 16 × 3 = 48 pixels. Display metrics come from MainActivity.getInstance(), not from a
     * passed context.
     */
    public static int convertDpToPixel(float dp) {
        DisplayMetrics metrics = MainActivity.getInstance().getResources().getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return (int) px;
    }

    /**
     * Shows the dialog at once. When isWith is true only OK is offered; otherwise a Cancel button
     * with no listener is added, which just closes the dialog. OK calls onYes before dismissing,
     * so onClickDialog must not be null.
     */
    public static void displayAlertDialog(Context context, String title, String body, boolean isWith, OnClickDialogListener onClickDialog) {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(title);
        builder.setMessage(body);
        builder.setIcon(R.drawable.ic_alert_yellow);
        builder.setPositiveButton(android.R.string.ok, (thisDialog, which) -> {
            onClickDialog.onYes();
            thisDialog.dismiss();
        });
        if (!isWith) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }

    /**
     * Same flow as displayAlertDialog, but built with the AppCompat builder and the app's alert
     * style, and without an icon.
     */
    public static void displayMaterialAlertDialog(Context context, String title, String body, boolean isWith, OnClickDialogListener onClickDialog) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MaterialAppCompatAlertDialogStyle);
        builder.setTitle(title);
        builder.setMessage(body);
        builder.setPositiveButton(android.R.string.ok, (thisDialog, which) -> {
            onClickDialog.onYes();
            thisDialog.dismiss();
        });
        if (!isWith) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }

    /**
     * Passes every argument unchanged to displayMaterialAlertDialog.
     */
    public static void displMaterialAlertDialogPlaceholder(Context context, String title, String body, boolean isWith, OnClickDialogListener onClickDialog) {
        displayMaterialAlertDialog(context, title, body, isWith, onClickDialog);
    }

    /**
     * Returns the dialog unshown, so the caller must call show. Back and outside touches cannot
     * cancel it, so onClickOkay is the only way out and must dismiss the dialog itself, as
     * pdfPrint's listener does. The title is fixed text and only the body varies.
     */
    public static Dialog getMessageDialog(Context context, String body, View.OnClickListener onClickOkay) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        builder.setView(view)
                .setCancelable(false);
        view.findViewById(R.id.btn_ok).setOnClickListener(onClickOkay);
        ((TextView) view.findViewById(R.id.tv_dialog_message_title)).setText("Advance Search");
        ((TextView) view.findViewById(R.id.tv_dialog_message_content)).setText(body);
        final Dialog dialog = builder.create();
        // A transparent window background lets the inflated layout's own shape and colour show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Like getMessageDialog, but with the Material builder and a layout that has only a body text.
     * It is returned unshown and non-cancelable, so the OK listener must close it.
     */
    public static Dialog getCustomAlertDialog(Context context, String body, View.OnClickListener onClickOkay) {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_alert_dialog, null);
        builder.setView(view).setCancelable(false);
        view.findViewById(R.id.btn_ok).setOnClickListener(onClickOkay);
         ((TextView) view.findViewById(R.id.tv_content)).setText(body);
        final Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Shows the dialog immediately. Complete timesheet only dismisses, while submit anyway calls
     * listener.submitAnyway() and then dismisses. When hasInCompleteTimeCard is true the
     * submit-anyway button is hidden, leaving dismissal as the only choice.
     */
    public static void getTimesheetNoClockOut(Context context, String body, boolean hasInCompleteTimeCard, TimeSheetNoCockOutDialogListener listener) {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_no_clockout, null);
        builder.setView(view).setCancelable(false);
        // show() comes before the buttons are wired because their listeners need the shown dialog
        // reference to dismiss it.
        final AlertDialog dialog = builder.show();
        Button completeTimesheetButton = view.findViewById(R.id.btn_complete_timesheet);
        Button submitAnywayButton = view.findViewById(R.id.btn_submit_anyway);
        if (hasInCompleteTimeCard) {
            submitAnywayButton.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tv_content)).setText(body);
        completeTimesheetButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        submitAnywayButton.setOnClickListener(v -> {
            listener.submitAnyway();
            dialog.dismiss();
        });
    }

    /**
     * Shown at once and non-cancelable: Cancel only closes it, and Sync calls onSync first and
     * then closes it.
     */
    public static void showSyncDialogMsg(Context context, final SyncTimeSheetDialogListener listener) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sync_timesheet, null);
        builder.setView(view).setCancelable(false);

        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnSync = view.findViewById(R.id.btn_sync);
        final AlertDialog dialog = builder.show();

        btnSync.setOnClickListener(v -> {
            listener.onSync();
            dialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Inserts body into the selected-office-location string with String.format, so that resource
     * must hold one format slot. Both listeners come from the caller and must dismiss the
     * returned, unshown dialog.
     */
    public static Dialog getDialogYesNo(Context context, String body, View.OnClickListener onClickYes, View.OnClickListener onClickNo) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_yes_no, null);
        builder.setView(view)
                .setCancelable(false);
        TextView tvDialogMsg = view.findViewById(R.id.tv_dialog_msg);
        TextView tvYes = view.findViewById(R.id.tv_yes);
        TextView tvNo = view.findViewById(R.id.tv_no);
        tvDialogMsg.setText(String.format(context.getResources().getString(R.string.selected_office_location_msg), body));
        tvYes.setOnClickListener(onClickYes);
        tvNo.setOnClickListener(onClickNo);

        final Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Lists cityList in a vertical RecyclerView and reports a tap as onCityStateSelected(0, city).
     * getStateDialog reuses the same layout and passes 1 instead, so the listener tells the two
     * apart by that first argument. A selection does not dismiss the dialog here.
     */
    public static Dialog getCityDialog(final Context context, final List<String> cityList, SortCityStateSearchListener onSelectLocation, View.OnClickListener onClickCancel) {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_city_selection, null);
        builder.setView(view)
                .setCancelable(false);

        TextView dialogTitle = view.findViewById(R.id.title);
        dialogTitle.setText(context.getText(R.string.city));

        view.findViewById(R.id.tv_cancel).setOnClickListener(onClickCancel);

        RecyclerView rv_city = view.findViewById(R.id.rv_city_state);

        LinearLayoutManager layoutManager = new LinearLayoutManager(rv_city.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip a
        // layout pass.
        rv_city.setHasFixedSize(true);
        rv_city.setLayoutManager(layoutManager);
        CityAdapter adapter = new CityAdapter(cityList, city -> onSelectLocation.onCityStateSelected(0, city));
        rv_city.setAdapter(adapter);

        final Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Same layout and wiring as getCityDialog with the state title; a tap passes 1 and the state
     * code to the listener.
     */
    public static Dialog getStateDialog(final Context context, final List<String> stateList, SortCityStateSearchListener onSelectState, View.OnClickListener onClickCancel) {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_city_selection, null);
        builder.setView(view)
                .setCancelable(false);
        ((TextView) view.findViewById(R.id.title)).setText(context.getString(R.string.state_province));
        view.findViewById(R.id.tv_cancel).setOnClickListener(onClickCancel);
        RecyclerView rvState = view.findViewById(R.id.rv_city_state);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rvState.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvState.setHasFixedSize(true);
        rvState.setLayoutManager(layoutManager);
        StateAdapter adapter = new StateAdapter(stateList, stateCode -> onSelectState.onCityStateSelected(1, stateCode));
        rvState.setAdapter(adapter);
        final Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Fills two messages from string resources: the first with the app name, and the second with
     * the app name and phoneNumber, so each resource needs matching format slots. The grant and
     * no-thanks actions go to the caller's listeners, which must close the unshown dialog.
     */
    public static Dialog getContactPermissionDialog(Context context, String phoneNumber, View.OnClickListener okayClickListener, View.OnClickListener cancelClickListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_request_contact_permission, null);
        builder.setView(view)
                .setCancelable(false);

        TextView tvGrantPermission = view.findViewById(R.id.tv_grant_permission);
        TextView tvNoThanks = view.findViewById(R.id.tv_no_thanks);

        tvGrantPermission.setOnClickListener(okayClickListener);
        tvNoThanks.setOnClickListener(cancelClickListener);

        TextView tvPermissionMsg = view.findViewById(R.id.tv_permission_message);
        tvPermissionMsg.setText(String.format(context.getString(R.string.access_contact_info), context.getString(R.string.app_name)));

        TextView tvNoThanksMsg = view.findViewById(R.id.tv_no_thanks_message);
        tvNoThanksMsg.setText(String.format(context.getString(R.string.no_thanks_msg), context.getString(R.string.app_name), phoneNumber));

        final Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public static boolean isValidEmail(String email) {
        String regex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        return Pattern.compile(regex).matcher(email).matches();
    }

    public static boolean isValidPassword(String password) {
        // Null fails; otherwise five or more characters pass, so "abcd" fails and "abcde" passes.
        return password != null && password.length() > 4;
    }

    /**
     * Returns false as soon as the string has held both a digit and a letter, and true otherwise.
     * "abc1" gives false, while "1234", "abcd", "" and "$%" give true.
     */
    public static boolean isDigitOrLetter(String str) {
        char[] chars = str.toCharArray();
        boolean hasDigit = false, hasLetter = false;
        for (char c : chars) {
            if (Character.isDigit(c)) {
                hasDigit = true;
            }
            if (Character.isLetter(c)) {
                hasLetter = true;
            }
            if (hasDigit && hasLetter) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runtime permissions apply from API level 23 onward.
     */
    public static boolean checkIfMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Dismisses any progress dialog still showing before creating the new one, so the static field
     * always points to the latest dialog and hideProgressDialog can find it.
     */
    public static void showProgressDialog(Context context, String message) {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }

        // The dialog is bound to this context and cannot be cancelled by the user, so
        // hideProgressDialog is the way to remove it.
        pDialog = new ProgressDialog(context);
        pDialog.setMessage(message);
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Does nothing when no progress dialog was shown or it is already gone, so repeated calls have
     * no further effect.
     */
    public static void hideProgressDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Uses the focused view of MainActivity's window for the window token. When nothing has focus,
     * the method returns without action.
     */
    public static void hideKeyboard() {
        View view = MainActivity.getInstance().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) MainActivity.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Writes to standard output instead of the Android log.
     */
    public static void debugPrinter(String tag, String message) {
        System.out.println(tag + ": " + message);
    }

    /**
     * Parses an ISO UTC timestamp and returns a rough English "ago" phrase. It returns null for
     * future times or non-positive epochs. The 'Z' is matched as a literal character, and the text
     * is read as UTC.
     */
    public static String getTimeAgo(String startTime) {
        // Starts as the current time, so if parsing fails, time1 is at or just before now and the
        // result is "just now".
        Date time = new Date();
        try {
            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            time = utcFormat.parse(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long time1 = time.getTime();
        if (time1 < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time1 *= 1000;
        }

        long now = System.currentTimeMillis();
        if (time1 > now || time1 <= 0) {
            return null;
        }

        // TODO: localize
        final long diff = now - time1;
        // Buckets are checked from the smallest up, and counts are truncated. 45 minutes gives "45
        // minutes ago", 50 to 89 minutes give "an hour ago", 130 minutes gives "2 hours ago", 30
        // hours gives "yesterday" and 50 hours gives "2 days ago".
        if (diff < MINUTE_MILLIS) {
            return "just now";
        } else if (diff < 2 * MINUTE_MILLIS) {
            return "a minute ago";
        } else if (diff < 50 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + " minutes ago";
        } else if (diff < 90 * MINUTE_MILLIS) {
            return "an hour ago";
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + " hours ago";
        } else if (diff < 48 * HOUR_MILLIS) {
            return "yesterday";
        } else {
            return diff / DAY_MILLIS + " days ago";
        }
    }

    /**
     * Starts VideoActivity with the URL and title under the "video_url" and "video_title" extras,
     * which that activity must read under the same keys.
     */
    public static void showVideoPlayer(Context context, String url, String title) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("video_url", url);
        intent.putExtra("video_title", title);
        context.startActivity(intent);
    }

    /**
     * Formats the current moment and parses it back, which drops seconds and milliseconds. It then
     * logs that instant's date text and short zone name for two fixed zone IDs. It returns nothing
     * and only logs.
     */
    public static void timeZoneTester() throws ParseException {
        SimpleDateFormat simpleDateFormatTimeZone = new SimpleDateFormat("zzz", Locale.US);
        SimpleDateFormat simpleDateFormatDate = new SimpleDateFormat("EEE MMM dd, yyyy hh:mm a", Locale.US);

        Date date = simpleDateFormatDate.parse(simpleDateFormatDate.format(new Date()));
        simpleDateFormatTimeZone.setTimeZone(TimeZone.getDefault());
        simpleDateFormatDate.setTimeZone(TimeZone.getDefault());

        simpleDateFormatTimeZone.setTimeZone(TimeZone.getTimeZone("America/Whitehorse"));
        simpleDateFormatDate.setTimeZone(TimeZone.getTimeZone("America/Whitehorse"));
        Log.d("asdff", "DATE = " + simpleDateFormatDate.format(date) + " // TIME ZONE = " + simpleDateFormatTimeZone.format(date) + " // Location = " + TimeZone.getTimeZone("America/Whitehorse").getDisplayName() + " // America/Whitehorse");

        simpleDateFormatTimeZone.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        simpleDateFormatDate.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        Log.d("asdff", "DATE = " + simpleDateFormatDate.format(date) + " // TIME ZONE = " + simpleDateFormatTimeZone.format(date) + " // Location = " + TimeZone.getTimeZone("America/Los_Angeles").getDisplayName() + " // America/Los_Angeles");
    }

    /**
     * Gives the short zone name, such as a standard or daylight abbreviation, that the given zone
     * uses at timeSheetDate. The same zone can therefore give different names at different times
     * of year.
     */
    public static String getTimeZoneName(long timeSheetDate, String timeZone) {
        SimpleDateFormat timeZoneFormatter = new SimpleDateFormat("zzz", Locale.US);
        SimpleDateFormat originalFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        originalFormatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        timeZoneFormatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        Date date = new Date(timeSheetDate);
        Date parsed = new Date();
        try {
            parsed = originalFormatter.parse(originalFormatter.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeZoneFormatter.format(parsed);
    }

    /**
     * TimeZone.getTimeZone falls back to GMT for an unknown ID, so a bad zone string here and in
     * the other zone-aware formatters formats in GMT rather than failing.
     */
    public static String millisToMMMDDYYYY(long timeSheetDate, String timeZone) {
        SimpleDateFormat originalFormatter = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        originalFormatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        Date date = new Date(timeSheetDate);
        return originalFormatter.format(date);
    }

    public static String millisToMMMdd(long timeSheetDate, String timeZone) {
        SimpleDateFormat originalFormatter = new SimpleDateFormat("MMM dd", Locale.US);
        originalFormatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        Date date = new Date(timeSheetDate);
        return originalFormatter.format(date);
    }

    /**
     * "EEEE" gives the full English weekday name for the day in the given zone.
     */
    public static String millisToDay(long timeSheetDate, String timeZone) {
        SimpleDateFormat originalFormatter = new SimpleDateFormat("EEEE", Locale.US);
        originalFormatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        Date date = new Date(timeSheetDate);
        return originalFormatter.format(date);
    }

    /**
     * 12-hour clock with a two-digit hour and AM or PM, so 14:05 in that zone becomes "02:05 PM".
     */
    public static String millisToTimeAmPm(long timeSheetTime, String timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
        Date resultdate = new Date(timeSheetTime);
        return sdf.format(resultdate);
    }

    /**
     * Uses the device's default zone.
     */
    public static String millisToTimeAmPmNoTimeZone(long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        Date resultdate = new Date(timeMillis);
        return sdf.format(resultdate);
    }

    /**
     * 24-hour clock in the default zone, such as "14:05".
     */
    public static String millisToTime24Hrs(long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
        Date resultdate = new Date(timeMillis);
        return sdf.format(resultdate);
    }

    /**
     * Parses "HH:mm" and rewrites it as "hh:mm a", so "14:05" becomes "02:05 PM", and input that
     * does not parse gives an empty string. Both formats use the default zone, so the clock time
     * is unchanged.
     */
    public static String time24HrsTo12HrsFormatter(String time) {
        String convertedTime;
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm", Locale.US);
        try {
            Date date = parseFormat.parse(time);
            convertedTime = displayFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            convertedTime = "";
        }

        return convertedTime;
    }

    /**
     * Reverse of time24HrsTo12HrsFormatter: "02:05 PM" becomes "14:05". Input that does not parse,
     * such as text without AM or PM, gives an empty string.
     */
    public static String time12HrsTo24HrsFormatter(String time) {
        String convertedTime;
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm", Locale.US);

        try {
            Date date = displayFormat.parse(time);
            convertedTime = parseFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            convertedTime = "";
        }

        return convertedTime;
    }

    /**
     * Both formatters share the given zone, so parsing and formatting cancel out and the output
     * clock time matches time24HrsTo12HrsFormatter.
     */
    public static String time24HrsTo12HrsFormatterWithTimeZone(String time, String timeZone) {
        String convertedTime;
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        displayFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
        SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm", Locale.US);
        parseFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
        try {
            Date date = parseFormat.parse(time);
            convertedTime = displayFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            convertedTime = "";
        }

        return convertedTime;
    }

    /**
     * Keeps only the hour and minute in the default zone. The round trip through "HH:mm" yields
     * that clock time on the epoch day and drops the date, seconds and milliseconds, so two
     * results compare as times of day. If parsing fails, the input is returned unchanged.
     */
    public static long millisToTimeOnly(long timeSheetTimeOnly) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
        Date resultdate = new Date(timeSheetTimeOnly);
        Date timeOnlyDate = resultdate;
        try {
            timeOnlyDate = sdf.parse(sdf.format(resultdate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeOnlyDate.getTime();
    }

    /**
     * Same as millisToTimeOnly, but the hour and minute are read and rebuilt in the given zone, so
     * the result is that zone's clock time on the epoch day.
     */
    public static long millisToTimeOnlyWithTimeZone(long timeSheetTimeOnly, String timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
        Date resultdate = new Date(timeSheetTimeOnly);
        Date timeOnlyDate = resultdate;
        try {
            timeOnlyDate = sdf.parse(sdf.format(resultdate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeOnlyDate.getTime();
    }

    /**
     * Hour of day, 0 to 23, in the default zone.
     */
    public static int millisToHour(long millis) {
        return Integer.parseInt(new SimpleDateFormat("HH", Locale.US).format(new Date(millis)));
    }

    /**
     * Minute of the hour, 0 to 59, in the default zone.
     */
    public static int millisToMinute(long millis) {
        return Integer.parseInt(new SimpleDateFormat("mm", Locale.US).format(new Date(millis)));
    }

    public static String millisToFullDate(long timeSheetTime, String timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
        Date resultdate = new Date(timeSheetTime);
        return sdf.format(resultdate);
    }

    /**
     * Uses the default zone; millisToFullDateTimeWithTimeZone is the zone-aware form.
     */
    public static String millisToFullDateTime(long timeSheetTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM dd, yyyy hh:mm a", Locale.US);
        Date resultdate = new Date(timeSheetTime);
        return sdf.format(resultdate);
    }

    public static String millisToFullDateTimeWithTimeZone(long timeSheetTime, String timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM dd, yyyy hh:mm a", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
        Date resultdate = new Date(timeSheetTime);
        return sdf.format(resultdate);
    }

    /**
     * The literal word "at" sits between the date and the 12-hour time.
     */
    public static String millisToMonthDateTime(long timeSheetTime, String timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy 'at' hh:mm a", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
        Date resultDate = new Date(timeSheetTime);
        return sdf.format(resultDate);
    }

    /**
     * Parses "MMM dd, yyyy HH:mm" with English month abbreviations in the given zone. It returns
     * -1 when the text does not parse, so callers must check for -1 before using the value.
     */
    public static long dateTimeToMillis(String dateTime, String timeZone) {
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        long millis;
        try {
            Date final_date = formatter.parse(dateTime);
            millis = final_date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            millis = -1;
        }
        return millis;
    }

    /**
     * Uses the same pattern as millisToFullDateTimeWithTimeZone, so strings made by it parse back
     * to the same minute; -1 marks a parse failure.
     */
    public static long fullDateTimeToMillisWith12HrTimeFormat(String dateTime, String timeZone) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE, MMMM dd, yyyy hh:mm a", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        long millis;
        try {
            Date final_date = formatter.parse(dateTime);
            millis = final_date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            millis = -1;
        }
        return millis;
    }

    /**
     * Formats to day, month and two-digit year in the given zone and parses back, giving the start
     * of that calendar day in that zone. SimpleDateFormat resolves two-digit years against a
     * window around the current date. If parsing fails, the original instant is returned.
     */
    public static long millisToDateOnlyMillis(long timeSheetTime, String timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
        Date resultDate = new Date(timeSheetTime);
        try {
            resultDate = sdf.parse(sdf.format(resultDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return resultDate.getTime();
    }

    /**
     * The year, month and day fields are zeroed so that only the hour and minute carry meaning;
     * getDiff reads only those two fields.
     */
    public static Date getDate(int hour, int minute) {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, 0);
        date.set(Calendar.MONTH, 0);
        date.set(Calendar.DATE, 0);
        date.set(Calendar.HOUR_OF_DAY, hour);
        date.set(Calendar.MINUTE, minute);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date.getTime();
    }

    // Get the time difference in minutes
    public static int getDiff(Date date1, Date date2) {
        int minDiff;
        int hrDiff;
        // Borrows an hour when date1's minutes are smaller, and wraps past midnight when date1's
        // hour is earlier, so date1 is taken as later than date2 within 24 hours. For 01:10 and
        // 23:50, minutes give 60 − 50 + 10 = 20 with hrDiff −1. Since 1 − 1 is below 23, hrDiff
        // becomes −1 + 1 + 24 − 23 = 1, for 80 minutes in all.
        if (date1.getMinutes() >= date2.getMinutes()) {
            minDiff = date1.getMinutes() - date2.getMinutes();
            hrDiff = 0;
        } else {
            minDiff = (60 - date2.getMinutes()) + date1.getMinutes();
            hrDiff = -1;
        }

        // For 10:30 and 08:15 there is no borrow: 15 minutes plus (10 − 8) hours gives 135.
        if (date1.getHours() + hrDiff >= date2.getHours())
            hrDiff += date1.getHours() - date2.getHours();
        else
            hrDiff += date1.getHours() + (24 - date2.getHours());

        return minDiff + hrDiff * 60;
    }

    /**
     * Counts up to two flags for one time stamp. The first is a geofence flag when the stamp type
     * requires geofencing and the user is outside the radius. The second is a time flag unless the
     * stamp lies zero to under five minutes after the submit time. Stamp types other than the four
     * listed never check the geofence.
     */
    public static int getViolationCount(String stampType, long timeMillis, long submitMillis, BodyCoordinate userCoordinates, TimeSheetCompanyLocation companyLocation) {
        HashMap<Long, Long> timeSubmitDiff = Commons.getTimeSubmittedDiff(timeMillis, submitMillis);
        int count = 0;
        boolean geoFenceBased = false;
        TimeSheetRequiredGeoFencingV2 requiredGeoFencingV2 = companyLocation.getRequiredGeoFencingV2();
        switch (stampType) {
            case "time_in":
            case "break_in":
                geoFenceBased = requiredGeoFencingV2.getClockIn();
                break;
            case "time_out":
            case "break_out":
                geoFenceBased = requiredGeoFencingV2.getClockOut();
                break;
        }

        if (geoFenceBased) {
            // getKmAway returns a one-entry map whose value is negative inside the radius, so a
            // positive distance in any unit counts as one flag. A null map, as with missing
            // coordinates, adds nothing.
            HashMap<String, Integer> map = Commons.getKmAway(userCoordinates, companyLocation);
            if (map != null) {
                String mapKey = "";
                // The loop picks up the map's only key.
                for (String key : map.keySet()) {
                    mapKey = key;
                }
                if (!mapKey.isEmpty()) {
                    count = map.get(mapKey) > 0 ? 1 : 0;
                }
            }
        }


        // getTimeSubmittedDiff returns one entry mapping whole hours to total minutes. For a stamp
        // at 09:00 submitted at 08:57 the entry is 0 to 3 and adds nothing. If it was submitted at
        // 09:07 the entry is 0 to −7, and at 07:00 it is 2 to 120; each of these adds one.
        for (Long key : timeSubmitDiff.keySet()) {
            Long value = timeSubmitDiff.get(key);
            if (key == 0 && value < 5 && value >= 0) {
                //do nothing for now
            } else {
                count++;
            }
        }

        return count;
    }

    /**
     * Subtracts submitMillis from timeMillis and maps whole hours to total minutes, both truncated
     * toward zero. So 90 minutes gives 1 to 90, not 1 to 30, and −90 minutes gives −1 to −90.
     */
    public static HashMap<Long, Long> getTimeSubmittedDiff(long timeMillis, long submitMillis) {

        Date timeDate = new Date(timeMillis);
        Date submitDate = new Date(submitMillis);

        long diff = timeDate.getTime() - submitDate.getTime();

        long diffHr = diff / (60 * 60 * 1000);
        long diffMinute = diff / (60 * 1000);
        HashMap<Long, Long> list = new HashMap<Long, Long>();
        list.put(diffHr, diffMinute);
        return list;
    }

    /**
     * A Calendar's zone does not change the epoch milliseconds it holds, so this gives the same
     * map as getTimeSubmittedDiff for the same inputs.
     */
    public static HashMap<Long, Long> getTimeSubmittedDiffWithTimeZone(long timeMillis, long submitMillis, String timeZone) {
        Calendar calTime = Calendar.getInstance();
        calTime.setTimeZone(TimeZone.getTimeZone(timeZone));
        calTime.setTimeInMillis(timeMillis);
        Calendar calSubmit = Calendar.getInstance();
        calSubmit.setTimeZone(TimeZone.getTimeZone(timeZone));
        calSubmit.setTimeInMillis(submitMillis);

        long diff = calTime.getTime().getTime() - calSubmit.getTime().getTime();
        long diffHr = diff / (60 * 60 * 1000);
        long diffMinute = diff / (60 * 1000);
        HashMap<Long, Long> list = new HashMap<Long, Long>();
        list.put(diffHr, diffMinute);
        return list;
    }

    /**
     * The day, hour and minute differences are each totals of the same span truncated toward zero,
     * not remainders. A span of zero to under five minutes uses the "none" or min-late text.
     * Otherwise a stamp before the submit time is reported late and one after it early, in the
     * largest whole unit.
     */
    public static String getTimeSubmittedDifference(Context context, long timeMillis, long submitMillis) {

        Date timeDate = new Date(timeMillis);
        Date submitDate = new Date(submitMillis);

        long diff = timeDate.getTime() - submitDate.getTime();

        long diffDay = diff / (24 * 60 * 60 * 1000);
        long diffHr = diff / (60 * 60 * 1000);
        long diffMinute = diff / (60 * 1000);

        StringBuilder sb = new StringBuilder().append(diffDay).append(":").append(diffHr).append(":").append(diffMinute);
        String result = sb.toString();

        // A stamp 2 minutes after the submit time shows min-late with 2, and one 3 minutes before
        // shows min-late with 3. One 150 minutes before shows hr-late with 2, and one 90 minutes
        // after shows hr-early with 1.
        if (diffDay == 0 && diffHr == 0 && diffMinute < 5 && diffMinute >= 0) {
            result = diffMinute == 0 ? context.getString(R.string.none) : String.format(context.getString(R.string.min_late), diffMinute);
        } else if (timeMillis < submitMillis) {
            if (diffDay < 0) {
                result = String.format(context.getString(R.string.day_late), Math.abs(diffDay));
            } else if (diffHr < 0) {
                result = String.format(context.getString(R.string.hr_late), Math.abs(diffHr));
            } else {
                result = String.format(context.getString(R.string.min_late), Math.abs(diffMinute));
            }
        } else if (timeMillis > submitMillis) {
            if (diffDay > 0) {
                result = String.format(context.getString(R.string.day_early), diffDay);
            } else if (diffHr > 0) {
                result = String.format(context.getString(R.string.hr_early), diffHr);
            } else {
                result = String.format(context.getString(R.string.min_early), diffMinute);
            }
        }

        return result;
    }

    /**
     * Returns a single-entry map from a unit to the distance beyond the geofence radius. The unit
     * key is "meter", "km" or "mi". The value is negative when the user is inside the radius, and
     * the method returns null when there are no user coordinates or geofencing settings. When
     * there is no usable radius format, the method uses kilometres.
     */
    public static HashMap<String, Integer> getKmAway(BodyCoordinate userCoordinates, TimeSheetCompanyLocation companyLocation) {
        // The unit defaults to km when the location has no geofencing or an empty radius format;
        // this happens before the null checks below.
        String radiusFormat;
        if (companyLocation.getGeofencing() != null && companyLocation.getGeofencing().getRadiusFormat() != null && !companyLocation.getGeofencing().getRadiusFormat().isEmpty()) {
            radiusFormat = companyLocation.getGeofencing().getRadiusFormat();
        } else {
            radiusFormat = "km";
        }
        Log.d(TAG, "getKmAway: USERCOORD = " + userCoordinates);
        if (userCoordinates == null || companyLocation.getGeofencing() == null) {
            return null;
        }
        Location userLocation = new Location("");
        userLocation.setLatitude(userCoordinates.getLatitude());
        userLocation.setLongitude(userCoordinates.getLongitude());

        Location geofencingLocation = new Location("");
        geofencingLocation.setLatitude(companyLocation.getGeofencing().getLatitude());
        geofencingLocation.setLongitude(companyLocation.getGeofencing().getLongitude());
        //in meters
        float distanceInMeters = userLocation.distanceTo(geofencingLocation);
        double geofencingRadius = companyLocation.getGeofencing().getRadius();

        // Distance beyond the radius in metres, truncated toward zero into whole kilometres and
        // whole metres. 1,300 metres past the edge gives km 1 and meter 1300, and 150 metres
        // inside gives km 0 and meter −150.
        double meterDouble = distanceInMeters - geofencingRadius;
        int km = (int) (meterDouble / 1000);
        int meter = (int) meterDouble;


        Log.d(TAG, "getKmAway: Radius Form = " + radiusFormat + "\nradius: " + geofencingRadius + "\nmeter: " + meter + "\nkm = " + km);
        HashMap<String, Integer> map = new HashMap<>();
        // Miles come from the already truncated kilometres. With km at 0 or below the value is
        // under 0.9 and metres are reported. km 1 gives 0.62 miles and reports 1 km, km 2 gives
        // 1.24 and reports 1 mile, and km 5 gives 3.1 and reports 3 miles.
        if (radiusFormat.equals("mi")) {
            double milesDouble = km * 0.621371;
            Log.d(TAG, "mi: " + milesDouble);
            if (milesDouble < 0.9) {
                Log.d(TAG, "km: " + km);
                if (km < 1) {
                    Log.d(TAG, "meter: " + meter);
                    map.put("meter", meter);
                } else {
                    map.put("km", km);

                }
            } else if (milesDouble < 1) {
                Log.d(TAG, "mi: 1");
                map.put("mi", 1);

            } else {
                int intMiles = (int) milesDouble;
                Log.d(TAG, "mi: " + intMiles);
                map.put("mi", intMiles);

            }
        } else {
            // For km and any other format, less than one whole kilometre, including any distance
            // inside the radius, is reported in metres.
            if (km < 1) {
                map.put("meter", meter);

            } else {
                map.put("km", km);

            }
        }
        return map;
    }

    /**
     * Uses a factor of 1.6 and rounds, so 3 miles gives 4.8 and then 5.
     */
    public static long milesToKm(double miles) {
        return (long) (Math.round(miles * 1.6));
    }

    /**
     * Parses "HH:mm" in the default zone onto the epoch day, so results line up with
     * millisToTimeOnly values for comparison; -1 means the text did not parse.
     */
    public static long timeToMillis(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);

        long millis;
        try {
            Date final_date = formatter.parse(time);
            millis = final_date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            millis = -1;
        }
        return millis;
    }

    /**
     * Current clock time in the given zone, in 12-hour form.
     */
    public static String getCurrentTime(String timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
        return sdf.format(new Date());
    }

    /**
     * Elapsed time from timeIn to timeOut minus the total of the breaks; an 8-hour span with 30
     * minutes of breaks returns 7.5 hours in milliseconds. Subtracting a zero break total would
     * change nothing, so the conditional only skips that step.
     */
    public static long getTimeInOutDiff(long timeIn, long timeOut, List<Break> breakList) {
        Date timeInDate = new Date(timeIn);
        Date timeOutDate = new Date(timeOut);
        long breakDiff = getBreakTimeDiff(breakList);
        long diff = timeOutDate.getTime() - timeInDate.getTime();
        return breakDiff != 0 ? diff - breakDiff : diff;
    }

    /**
     * Converts the net milliseconds to seconds, formats them as H:MM:SS and keeps the first two
     * fields, so 27,000 seconds gives "7:30".
     */
    public static String getWorkingHours(long timeIn, long timeOut, List<Break> breakList) {
        long diff = getTimeInOutDiff(timeIn, timeOut, breakList) / 1000;
        String formattedTime = formatElapsedTime(diff);
        String[] timeMinute = formattedTime.split(":");
        return timeMinute[0] + ":" + timeMinute[1];
    }

    /**
     * Same trimming to hours and minutes as getWorkingHours, applied to the break total alone.
     */
    public static String getBreakTime(List<Break> breakList) {
        long diff = getBreakTimeDiff(breakList) / 1000;
        String formattedTime = formatElapsedTime(diff);
        String[] timeMinute = formattedTime.split(":");
        return timeMinute[0] + ":" + timeMinute[1];
    }

    /**
     * Sums breakIn minus breakOut over the breaks. Every break must have both times set, since
     * both are read without a null check. A null or empty list gives 0.
     */
    public static long getBreakTimeDiff(List<Break> breakList) {
        long breakTime = 0;
        if (breakList != null && breakList.size() > 0) {
            for (Break brk : breakList) {
                Date breakOutDate = new Date(brk.getBreakOut().getTime());
                Date breakInDate = new Date(brk.getBreakIn().getTime());
                breakTime += breakInDate.getTime() - breakOutDate.getTime();
            }
        }
        return breakTime;
    }

    /**
     * Time cards missing either time are skipped, and a null list, an empty list or a zero total
     * all give "0:00". Hours are not wrapped at 24, so totals over a day read like "41:15".
     */
    public static String getTotalWorkingHours(List<TimeCard> timeCardList) {

        if (timeCardList != null && timeCardList.size() > 0) {
            long totalTimeDiff = 0;
            for (TimeCard timeCard : timeCardList) {
                if (timeCard.getTimeIn() != null && timeCard.getTimeOut() != null) {
                    long timeInMillis = timeCard.getTimeIn().getTime();
                    long timeOutMillis = timeCard.getTimeOut().getTime();
                    totalTimeDiff += Commons.getTimeInOutDiff(timeInMillis, timeOutMillis, timeCard.getBreaks());
                }
            }
            if (totalTimeDiff == 0) {
                return "0:00";
            }

            String formattedTime = formatElapsedTime(totalTimeDiff / 1000);
            String[] timeMinute = formattedTime.split(":");

            return timeMinute[0] + ":" + timeMinute[1];
        }
        return "0:00";
    }

    /**
     * Splits whole seconds into hours, minutes and seconds; 3,725 gives 1, 2 and 5, formatted as
     * "1:02:05". Hours are neither padded nor capped.
     */
    public static String formatElapsedTime(final long totalSeconds) {
        long seconds = totalSeconds;
        long minutes = 0;
        long hours = 0;
        if (seconds >= 3600) {
            hours = totalSeconds / 3600;
            seconds -= hours * 3600;
        }
        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds -= minutes * 60;
        }
        return formatElapsedTime(hours, minutes, seconds);
    }

    /**
     * Minutes and seconds are each written as two digits by hand. toDigitChar needs each digit to
     * be 0 to 9, which holds for values 0 to 99; the one-argument overload passes 0 to 59.
     */
    public static String formatElapsedTime(long hours, long minutes, long seconds) {
        final StringBuilder txtTime = new StringBuilder(8);
        txtTime.append(hours);
        txtTime.append(TIME_SEPARATOR);
        if (minutes < 10) {
            txtTime.append(TIME_PADDING);
        } else {
            txtTime.append(toDigitChar(minutes / 10));
        }
        txtTime.append(toDigitChar(minutes % 10));
        txtTime.append(TIME_SEPARATOR);
        if (seconds < 10) {
            txtTime.append(TIME_PADDING);
        } else {
            txtTime.append(toDigitChar(seconds / 10));
        }
        txtTime.append(toDigitChar(seconds % 10));
        return txtTime.toString();
    }

    /**
     * Maps 0 to 9 onto the characters '0' to '9' by offset from '0'.
     */
    private static char toDigitChar(final long digit) {
        return (char) ('0' + digit);
    }

    /**
     * Writes the bitmap as PNG into a signature folder in the app's external cache, creating the
     * folder if needed. It returns the full path, or an empty string when writing fails. The
     * quality argument has no effect on lossless PNG, and a file with the same name is
     * overwritten.
     */
    public static String storeBitMapImage(Context context, Bitmap bitmap, String fileName) {
        String fullPath = "";

        File f = new File(context.getExternalCacheDir() + "/signature/");
        if (!f.exists()) {
            f.mkdirs();
        }
        try {
            fullPath = f + File.separator + fileName;
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fullPath));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
            return fullPath;
        } catch (IOException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
            return "";
        }
    }

    /**
     * Hands the URL to whichever activity handles ACTION_VIEW for it.
     */
    public static void openBrowser(Context context, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

    /**
     * Starts a print job for the PDF through PdfDocumentAdapter and checks once, one second later,
     * whether the job has completed. Only then is a success message dialog shown. The no-argument
     * Handler binds to the calling thread's looper, so this must run on a thread that has one,
     * such as the main thread.
     */
    public static void pdfPrint(final Context context, PrintManager printManager, final String pdfFileName, String pdfFilePath) {
        try {
            PrintJob mPrintJob = printManager.print("Document", new PdfDocumentAdapter(context, pdfFileName, pdfFilePath), new PrintAttributes.Builder().build());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPrintJob.isCompleted()) {
                        printerDialog = Commons.getMessageDialog(context, pdfFileName + " successfully printed.", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                printerDialog.dismiss();
                            }
                        });
                        // printerDialog is assigned before show, so the OK listener finds and
                        // dismisses this same dialog.
                        printerDialog.show();
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Truncates metres to whole kilometres toward zero, so 1,999 gives 1 and −500 gives 0.
     */
    public static int getKm(double meter) {
        return (int) (meter / 1000);
    }

    /**
     * Callback for getTimesheetNoClockOut's submit-anyway button.
     */
    public interface TimeSheetNoCockOutDialogListener {
        void submitAnyway();
    }

    /**
     * Callback for the OK button of displayAlertDialog and displayMaterialAlertDialog.
     */
    public interface OnClickDialogListener {
        void onYes();
    }

    /**
     * Callback for showSyncDialogMsg's sync button.
     */
    public interface SyncTimeSheetDialogListener {
        void onSync();
    }
}
