/*
 * Dialog for choosing the hour and minute of a clock-in, clock-out or break punch, shown in the
 * company location's time zone. The caller builds it with the card, the location, a reference time
 * and break details, then sets the type before the view is built. The picker starts at the
 * reference time, or at the current time when that is -1. On submit, the chosen hour and minute
 * are joined with the date of the reference time and parsed back to millis in the location's zone.
 * The result goes to the listener together with the type, edit flag, break position and break
 * length.
 */
package com.lanletia.timesheet.dialog;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanletia.R;
import com.lanletia.helpers.Commons;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeSheetCompanyLocation;

import java.util.Calendar;
import java.util.TimeZone;

public class TimePickerDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "TimePickerDialog";

    /**
     * Type keys passed in through setType and back out in onSubmitTime; in initViews they choose
     * the title.
     */
    public static final String TIME_IN = "time_in";
    public static final String TIME_OUT = "time_out";
    public static final String BREAK_OUT = "break_out";
    public static final String BREAK_IN = "break_in";

    /**
     * Only forwarded to the listener; it does not change how the picker behaves.
     */
    private boolean isEdit = false;
    private boolean isTimeOut = false;
    private long clockInTime;
    private long clockOutTime;
    private long breakOutTime;
    private long breakInTime;

    private TimeCard timeCard;
    private TimeSheetCompanyLocation companyLocation;
    private View v;
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvSubmit;
    private TimePicker timePicker;
    private OnSubmitListener listener;
    /**
     * Reference moment in epoch millis whose date the submitted result keeps; -1 means none, and
     * the picker then starts at the current time.
     */
    private long time;
    /**
     * Passed through unchanged to the listener, as is breakTimeMinutes.
     */
    private int breakPosition;
    private int breakTimeMinutes;
    private String type;

    public TimePickerDialog(boolean isEdit, TimeSheetCompanyLocation companyLocation, TimeCard timeCard, long time, int breakPosition, int breakTimeMinutes, OnSubmitListener listener) {
        this.isEdit = isEdit;
        this.companyLocation = companyLocation;
        this.timeCard = timeCard;
        this.listener = listener;
        this.time = time;
        this.breakPosition = breakPosition;
        this.breakTimeMinutes = breakTimeMinutes;
    }

    /**
     * Must be called before the dialog is shown, because initViews switches on this value and a
     * switch on a null String throws NullPointerException.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setClockInTime(long clockInTime) {
        this.clockInTime = clockInTime;
    }

    public void setBreakOutTime(long breakOutTime) {
        this.breakOutTime = breakOutTime;
    }

    public void setClockOutTime(long clockOutTime) {
        this.clockOutTime = clockOutTime;
    }

    public void setBreakInTime(long breakInTime) {
        this.breakInTime = breakInTime;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so the no-title request
        // comes before inflation.
        getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        v = inflater.inflate(R.layout.dialog_time_picker, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppCompatAlertDialogStyle);
    }

    private void initViews() {
        tvTitle = v.findViewById(R.id.tv_title);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvSubmit = v.findViewById(R.id.tv_submit);
        timePicker = v.findViewById(R.id.time_picker);

        tvCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        // Zone label for the title, which Commons derives from the card's date and the location's
        // zone id.
        String timeZone = Commons.getTimeZoneName(timeCard.getDate(), companyLocation.getTimeZone());

        // BREAK_IN ends a break and BREAK_OUT starts one, as their titles show; any other type
        // leaves the title as the layout has it.
        switch (type) {
            case TimePickerDialog.BREAK_IN:
                tvTitle.setText(getString(R.string.end_break) + " (" + timeZone + ")");
                break;
            case TimePickerDialog.BREAK_OUT:
                tvTitle.setText(getString(R.string.start_break) + " (" + timeZone + ")");
                break;
            case TimePickerDialog.TIME_IN:
                tvTitle.setText(getString(R.string.clock_in) + " (" + timeZone + ")");
                break;
            case TimePickerDialog.TIME_OUT:
                isTimeOut = true;
                tvTitle.setText(getString(R.string.clock_out) + " (" + timeZone + ")");
                break;

        }

        // The picker shows the hour and minute read in the location's zone, e.g. 14:05 UTC in a
        // UTC+2 zone shows 16:05.
        if (time != -1) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(java.util.TimeZone.getTimeZone(companyLocation.getTimeZone()));
            calendar.setTimeInMillis(time);
            Log.d(TAG, "initViews: " + Commons.millisToFullDateTime(calendar.getTimeInMillis()));
            // setHour and setMinute exist from API 23 (M); older devices use the deprecated
            // setCurrentHour and setCurrentMinute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setMinute(calendar.get(Calendar.MINUTE));
            } else {
                timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            }
        } else {
            resetTime(time);
        }
    }

    /**
     * Same hour and minute setup as initViews; when time is -1 the calendar keeps the current
     * moment, still read in the location's zone.
     */
    private void resetTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone(companyLocation.getTimeZone()));

        if (time != -1) {
            calendar.setTimeInMillis(time);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(calendar.get(Calendar.MINUTE));
        } else {
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                dismiss();
                // The date string is built from the reference time in the location's zone, the
                // picked time is appended, and Commons parses the combined text back to millis in
                // the same zone.
                String selectedDate = Commons.millisToMMMDDYYYY(time, companyLocation.getTimeZone());
                String selectedTime = getTime();
                String dateTime = selectedDate + " " + selectedTime;
                Log.d(TAG, "onClick: dateTime " + dateTime);
                long actionSelectedTime = Commons.dateTimeToMillis(dateTime, companyLocation.getTimeZone());

                // These strings are used only in the debug log below.
                String clockInTimeString = Commons.millisToFullDateTimeWithTimeZone(clockInTime, companyLocation.getTimeZone());
                String clockOutTimeString = Commons.millisToFullDateTimeWithTimeZone(clockOutTime, companyLocation.getTimeZone());
                Log.d(TAG, "SELECTED TIME = " + Commons.millisToFullDateTimeWithTimeZone(actionSelectedTime, companyLocation.getTimeZone()) + " \n Clock in time: " + clockInTimeString + "\n Clock out time: " + clockOutTimeString);

                // The type set by the caller is reported as the title argument, along with the
                // edit flag, break position and break length given to the constructor.
                listener.onSubmitTime(type, actionSelectedTime, isEdit, breakPosition, breakTimeMinutes);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private void showMsgDialog(String msg) {
        Commons.displayMaterialAlertDialog(v.getContext(), "", msg, true, () -> {
        });
    }

    /**
     * Builds hour:minute from the picker's 24-hour fields without zero padding, e.g. 09:05 becomes
     * "9:5" and 17:30 stays "17:30".
     */
    private String getTime() {
        String time;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            time = timePicker.getHour() + ":" + timePicker.getMinute();
        } else {
            time = timePicker.getCurrentHour() + ":" + timePicker.getCurrentMinute();
        }

        return time;
    }

    /**
     * Receives the punch type as title, the chosen moment in epoch millis, and the values given to
     * the constructor.
     */
    public interface OnSubmitListener {
        void onSubmitTime(String title, long time, boolean isEdit, int breakPosition, int breakTimeMinutes);
    }
}
