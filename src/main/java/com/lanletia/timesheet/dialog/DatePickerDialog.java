/*
 * Dialog wrapping a DatePicker that reports the chosen day to a listener as epoch milliseconds.
 * When a starting date is given, the picker opens on the following day in the given time zone, and
 * that moment becomes the minimum. A starting date of -1 leaves the picker unrestricted. Submit
 * reports the date to the listener, and only cancel dismisses.
 */
package com.lanletia.timesheet.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanletia.R;

import java.util.Calendar;
import java.util.TimeZone;

public class DatePickerDialog extends DialogFragment implements View.OnClickListener {

    private View v;
    private String timeZone;
    /**
     * Epoch milliseconds, or -1 for no lower bound.
     */
    private long startingDate;
    private DatePicker datePicker;
    private OnSelectDateListener listener;

    public DatePickerDialog(String timeZone, long startingDate, OnSelectDateListener listener) {
        this.timeZone = timeZone;
        this.startingDate = startingDate;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.dialog_date_picker, container, false);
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
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        TextView tvSubmit = v.findViewById(R.id.tv_submit);
        datePicker = v.findViewById(R.id.date_picker);

        // Only dates after the starting date can be picked
        if (startingDate != -1) {
            Calendar calendar = Calendar.getInstance();
            // The zone is set before the millis so the day fields below are read in that zone,
            // e.g. 23:30 UTC on the 4th in a UTC-5 zone is still the 4th, so the picker opens on
            // the 5th.
            calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
            calendar.setTimeInMillis(startingDate);
            // Adding one calendar day rolls over months and years, e.g. Dec 31 becomes Jan 1 of
            // the next year.
            calendar.add(Calendar.DATE, 1);

            int year = calendar.get(Calendar.YEAR);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based, which matches what DatePicker.updateDate expects.
            int month = calendar.get(Calendar.MONTH);

            datePicker.updateDate(year, month, day);
            // The minimum keeps the time of day of the starting date, moved forward by one day.
            datePicker.setMinDate(calendar.getTimeInMillis());
        }

        tvCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                listener.onSelectDate(getSelectedDate());
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Starts from the device's current moment and overwrites only the day, month and year, so the
     * current hour and minute remain in the returned millis.
     */
    private long getSelectedDate() {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        calendar.set(Calendar.YEAR, datePicker.getYear());
        calendar.setTimeZone(TimeZone.getTimeZone(timeZone));

        return calendar.getTimeInMillis();
    }

    /**
     * Called with epoch milliseconds for the picked day each time submit is tapped.
     */
    public interface OnSelectDateListener {
        void onSelectDate(long date);
    }
}
