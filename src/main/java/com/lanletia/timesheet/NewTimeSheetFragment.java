/*
 * Lets the user pick an office location and a start/end date range, then creates a timesheet
 * covering every working day of that location inside the range and opens its time records.
 * Locations come from the shared TimeSheetActivity timesheet. Only those with no strict work week,
 * or one marked "user-defined", are offered, and selectedLocation tracks the current choice. The
 * date buttons hold "MMM dd, yyyy" text. The picker writes to both the main buttons and the helper
 * buttons, so the two sets stay in step. getDates later parses that text in the location's time
 * zone to build one millisecond value per working day. After creation the timesheets are fetched
 * again, linked to their locations, and the one with the new id is opened. A guided helper
 * overlay, shown when the activity's isHelp flag is set, walks through the same steps.
 */
package com.lanletia.timesheet;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;
import com.lanletia.helpers.Commons;
import com.lanletia.models.CreateTimeSheetData;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.StrictWorkWeek;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.timesheet.adapter.OfficeLocationAdapter;
import com.lanletia.timesheet.dialog.DatePickerDialog;
import com.lanletia.timesheet.presenter.CreateTimeSheetBody;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NewTimeSheetFragment extends Fragment implements View.OnClickListener {

    public static final String FRAG_TAG = "com.lanletia.timesheet.NewTimeSheetFragment" ;
    private static final String TAG = "NewTimeSheetFragment";

    /**
     * Root view inflated in onCreateView. Every findViewById and context lookup goes through it,
     * so none of the init methods may run before onCreateView.
     */
    private View v;
    private RecyclerView rvLocation;
    private TextView tvSave, tvCancel;
    private NavController navController;
    private OfficeLocationAdapter adapter;
    /**
     * Set to the first eligible location in initAdapter and replaced on each adapter click. It
     * stays null only when no location passes the filter. In that case createTimeSheet shows the
     * not-working-day dialog, and the date pickers show "No time zone found."
     */
    private TimeSheetCompanyLocation selectedLocation;
    private DatePicker datePicker;
    private Button btnStartDate, btnEndDate;

    // helper
    private RelativeLayout rlHelperSelectDate;
    private RecyclerView rvHelperLocation;
    private MaterialCardView cvSave;
    private TextView tvHelperMsg;
    private Button btnHelperNext, btnHelperStartDate, btnHelperEndDate;

    /**
     * Step counter for the helper's Next button. Value 1 moves from location choice to date
     * choice, and 2 moves on to saving. It keeps growing after that, but later values match no
     * case.
     */
    int helperPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        v = inflater.inflate(R.layout.fragment_ts_new_time, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);

        // Order matters here. initViews must run first because initAdapter attaches to rvLocation.
        // initAdapter must run before initHelperViews because the helper list reuses the same
        // adapter instance.
        initViews();
        initAdapter();
        initHelperViews();

        // Both ends start at today, so an untouched screen asks for a single-day timesheet.
        btnStartDate.setText(defaultDate());
        btnEndDate.setText(defaultDate());
    }

    private void initViews() {
        rvLocation = v.findViewById(R.id.rv_location);
        tvSave = v.findViewById(R.id.tv_save);
        tvCancel = v.findViewById(R.id.tv_cancel);
        datePicker = v.findViewById(R.id.date_picker);
        btnStartDate = v.findViewById(R.id.btn_start_date);
        btnEndDate = v.findViewById(R.id.btn_end_date);

        rlHelperSelectDate = v.findViewById(R.id.rl_helper_select_date);
        rvHelperLocation = v.findViewById(R.id.rv_helper_location);
        cvSave = v.findViewById(R.id.tv_helper_save);
        tvHelperMsg = v.findViewById(R.id.tv_helper_message);
        btnHelperNext = v.findViewById(R.id.btn_helper_next);
        btnHelperStartDate = v.findViewById(R.id.btn_helper_start_date);
        btnHelperEndDate = v.findViewById(R.id.btn_helper_end_date);

        tvSave.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        btnStartDate.setOnClickListener(this);
        btnEndDate.setOnClickListener(this);
    }

    private void initHelperViews() {
        // The overlay is only made visible when help mode is on; otherwise it keeps the visibility
        // set in the layout.
        ConstraintLayout clHelper = v.findViewById(R.id.cl_helper);
        if (TimeSheetActivity.getInstance().isHelp) {
            clHelper.setVisibility(View.VISIBLE);
        }

        btnHelperStartDate.setText(defaultDate());
        btnHelperEndDate.setText(defaultDate());

        rvHelperLocation.setLayoutManager(new LinearLayoutManager(v.getContext()));
        rvHelperLocation.setAdapter(adapter);

        // -1 tells showDatePicker that this is the start picker, which has no lower bound. The end
        // picker instead passes the parsed start date as its minimum.
        btnHelperStartDate.setOnClickListener(view -> showDatePicker(-1));
        btnHelperEndDate.setOnClickListener(view -> showDatePicker(dateStringToMillis(btnHelperStartDate.getText().toString())));

        cvSave.setOnClickListener(view -> createTimeSheet());

        btnHelperNext.setOnClickListener(view -> {
            switch (helperPage) {
                case 1:
                    rvHelperLocation.setVisibility(View.INVISIBLE);
                    rlHelperSelectDate.setVisibility(View.VISIBLE);
                    tvHelperMsg.setText("Now select your timesheet date");
                    break;
                case 2:
                    rlHelperSelectDate.setVisibility(View.INVISIBLE);
                    cvSave.setVisibility(View.VISIBLE);
                    btnHelperNext.setVisibility(View.INVISIBLE);
                    tvHelperMsg.setText("Finally save it");
                    break;
            }
            helperPage++;
        });
    }

    /**
     * Formats the current moment in the device's default time zone. Locale.US keeps the month
     * abbreviation in a form that the same pattern in dateStringToMillis can parse back.
     */
    private String defaultDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        return formatter.format(new Date());
    }

    private void initAdapter() {
        // Items are the activity's own location objects, so the setSelected calls below change the
        // shared timesheet in place.
        List<TimeSheetCompanyLocation> locationList = TimeSheetActivity.getInstance().timeSheet.getTimeSheetUserAt();

        Log.d(TAG, "location list: " + locationList.size());
        for (TimeSheetCompanyLocation location : locationList) {
            Log.d(TAG, "Locations: " + location.getLocationName());
        }

        List<TimeSheetCompanyLocation> valueFree = new ArrayList<>();
        for (int i = 0; i < locationList.size(); i++) {
            StrictWorkWeek workWeek = locationList.get(i).getStrict().getStrictWorkWeek();
            // getStrict() is called without a null check, so every location must return one. A
            // null work week counts as eligible; otherwise the enabled value must equal
            // "user-defined".
            if (workWeek == null ? true : workWeek.getEnabled().equals("user-defined")) {
                valueFree.add(locationList.get(i));
            }
        }

        // Exactly one location, the first, starts selected, and it also becomes selectedLocation.
        // An empty list leaves selectedLocation null.
        for (int i = 0; i < valueFree.size(); i++) {
            if (i == 0) {
                selectedLocation = valueFree.get(0);
                valueFree.get(i).setSelected(true);
            } else {
                valueFree.get(i).setSelected(false);
            }
        }

        // On click, all flags are cleared, then only the clicked item is flagged and stored, and
        // the whole list is redrawn. The adapter field is read inside the lambda, which is safe to
        // reach because it is assigned before any click can arrive.
        adapter = new OfficeLocationAdapter(v.getContext(), valueFree, position -> {
            for (int i = 0; i < valueFree.size(); i++) {
                valueFree.get(i).setSelected(false);
            }
            selectedLocation = valueFree.get(position);
            valueFree.get(position).setSelected(true);
            adapter.notifyDataSetChanged();
        });
        rvLocation.setLayoutManager(new LinearLayoutManager(v.getContext()));
        rvLocation.setAdapter(adapter);
    }

    private void createTimeSheet() {
        // getDates is only reached when a location exists. A null from either branch means there
        // is no working day to submit.
        List<Long> d = selectedLocation == null ? null : getDates();
        if (d == null) {
            TimeSheetActivity.getInstance().showMaterialDialog(
                    getString(R.string.selected_date_is_not_working_day)
            );
        } else {
            // Disabled while the request is in flight so repeated taps cannot submit twice. It is
            // re-enabled only on failure outside help mode.
            tvSave.setEnabled(false);
            String userId = TimeSheetActivity.getInstance().timeSheet.getTimesheetUserId();

            CreateTimeSheetBody body = new CreateTimeSheetBody();
            body.setUserId(userId);
            body.setLocationId(selectedLocation.getLocationId());
            // Example: a Friday-to-Monday range at a location whose work week is Monday to Friday
            // sends two values, the Friday and the Monday, each at the location's midnight.
            body.setDate(d);

            // The progress dialog stays up through the follow-up fetch in openTimeRecordFragment,
            // and is hidden there or in the failure callback below.
            Commons.showProgressDialog(v.getContext(), getString(R.string.please_wait));

            TimeSheetPresenter presenter = new TimeSheetPresenter(v.getContext());
            presenter.createTimeSheet(body, new TimeSheetPresenter.OnCreateTimeSheetListener() {
                @Override
                public void onSuccessCreateTimeSheet(CreateTimeSheetData createTimeSheetData) {
                    TimeSheetActivity.getInstance().refreshTimeSheetLocation(false);
                    openTimeRecordFragment(createTimeSheetData);
                    TimeSheetActivity.getInstance().isHelp = false;
                }

                @Override
                public void onFailedCreateTimeSheet(String errorMsg) {
                    Commons.hideProgressDialog();
                    // In help mode a failure leaves the screen and ends help. Otherwise the user
                    // stays here with Save enabled again.
                    if (TimeSheetActivity.getInstance().isHelp) {
                        TimeSheetActivity.getInstance().isHelp = false;
                        TimeSheetActivity.getInstance().onBackPressed();
                    } else {
                        tvSave.setEnabled(true);
                    }
                    TimeSheetActivity.getInstance().showMaterialDialogNoAlertIcon(errorMsg);
                }
            });
        }
    }

    private void openTimeRecordFragment(CreateTimeSheetData createTimeSheetData) {
        TimeSheet timeSheet = TimeSheetActivity.getInstance().timeSheet;
        TimeSheetPresenter tsPresenter = new TimeSheetPresenter(v.getContext());
        tsPresenter.getTimeSheets(timeSheet, new TimeSheetPresenter.OnGetTimeSheetsListener() {
            @Override
            public void onSuccessGetTimeSheets(List<GetTimeSheetData> getTimeSheetDataList) {
                // The callback can arrive after the fragment is removed. navigate and
                // hideProgressDialog on a detached fragment are skipped by this check.
                if (NewTimeSheetFragment.this.isAdded()) {
                    // Links each fetched timesheet to the matching location object by locationId.
                    // The inner loop stops at the first match, and timesheets with no match keep
                    // no location.
                    for (int i = 0; i < getTimeSheetDataList.size(); i++) {
                        GetTimeSheetData data = getTimeSheetDataList.get(i);
                        for (int j = 0; j < timeSheet.getTimeSheetUserAt().size(); j++) {
                            TimeSheetCompanyLocation location = timeSheet.getTimeSheetUserAt().get(j);
                            if (data.getLocationId().equals(location.getLocationId())) {
                                data.setLocation(location);
                                break;
                            }
                        }
                    }
                    for (GetTimeSheetData data : getTimeSheetDataList) {
                        // Only the timesheet whose id equals the one just created is opened. If
                        // none matches, this callback does nothing further.
                        if (createTimeSheetData.getTimesheetId().equals(data.getId())) {
                            TimeSheetActivity.getInstance().isTimeCardFragmentBackPress = false;
                            Commons.hideProgressDialog();

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("time_sheet_data", data);
                            navController.navigate(R.id.action_newTimeSheetFragment_to_timeRecordsFragment, bundle);

                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailedGetTimeSheets(String errorMsg) {
                if (NewTimeSheetFragment.this.isAdded()) {
                    Commons.hideProgressDialog();
                    // The timesheet has already been created at this point, so a failed refresh
                    // just returns to the previous screen.
                    TimeSheetActivity.getInstance().onBackPressed();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                createTimeSheet();
                break;
            case R.id.tv_cancel:
                TimeSheetActivity.getInstance().onBackPressed();
                break;
            case R.id.btn_start_date:
                showDatePicker(-1);
                break;
            case R.id.btn_end_date:
                // The end picker receives the start date parsed in the device zone as its lower
                // bound.
                showDatePicker(dateStringToMillis(btnStartDate.getText().toString()));
                break;
        }
    }

    private void showDatePicker(long startDate) {
        // The dialog and milliToFullDate both need the location's zone, so no picker opens without
        // it.
        if (selectedLocation != null && selectedLocation.getTimeZone() != null) {
            datePickerDialog = new DatePickerDialog(
                    selectedLocation.getTimeZone(),
                    startDate,
                    dateInMillis -> {
                        String dateString = milliToFullDate(dateInMillis);
                        // This is the start picker. If the new start falls after the current end,
                        // the end is moved to the same day, which keeps start no later than end.
                        if (startDate == -1) {
                            if (dateInMillis > dateStringToMillis(btnEndDate.getText().toString())) {
                                btnEndDate.setText(dateString);
                                btnHelperEndDate.setText(dateString);
                            }
                            btnStartDate.setText(dateString);
                            btnHelperStartDate.setText(dateString);
                        } else {
                            btnEndDate.setText(dateString);
                            btnHelperEndDate.setText(dateString);
                        }
                        // The callback reads the field rather than a local variable, which works
                        // because the field is assigned before the dialog is shown.
                        datePickerDialog.dismiss();
                    });
            datePickerDialog.show(getChildFragmentManager(), "date_picker_dialog");
        } else {
            TimeSheetActivity.getInstance().showMaterialDialog("No time zone found.");
        }
    }

    /**
     * Parses in the device's default time zone. It returns -1 when the text does not match the
     * pattern.
     */
    private long dateStringToMillis(String dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        try {
            Date date = simpleDateFormat.parse(dateString);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Same parse, but in the location's zone, so the result is that location's midnight. It needs
     * selectedLocation to be non-null.
     */
    private long dateStringToMillisWithTimeZone(String dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(selectedLocation.getTimeZone()));
        try {
            Date date = simpleDateFormat.parse(dateString);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    DatePickerDialog datePickerDialog;

    private String millisToDay(long dateInMillis) {
        DateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.US);
        return simpleDateFormat.format(new Date(dateInMillis));
    }

    /**
     * Weekday name in the location's zone. Locale.US keeps the names equal to the English labels
     * in the getDates switch.
     */
    private String millisToDayWithTimeZone(long dateInMillis) {
        DateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(selectedLocation.getTimeZone()));
        return simpleDateFormat.format(new Date(dateInMillis));
    }

    private String milliToFullDate(long dateInMillis) {
        DateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(selectedLocation.getTimeZone()));
        return simpleDateFormat.format(dateInMillis);
    }

    /**
     * Walks day by day from start to end inclusive, keeping each day whose weekday flag is on in
     * the location's work week. If the end is before the start, the loop never runs and null is
     * returned.
     */
    private List<Long> getDates() {
        List<Long> datesToEnable = new ArrayList<>();
        long stDate = dateStringToMillisWithTimeZone(btnStartDate.getText().toString());
        long endDate = dateStringToMillisWithTimeZone((btnEndDate.getText().toString()));

        while (stDate <= endDate) {
            String dayString = millisToDayWithTimeZone(stDate);
            switch (dayString) {
                case "Monday":
                    if (selectedLocation.getWorkWeek().getM()) datesToEnable.add(stDate);
                    break;
                case "Tuesday":
                    if (selectedLocation.getWorkWeek().getTu()) datesToEnable.add(stDate);
                    break;
                case "Wednesday":
                    if (selectedLocation.getWorkWeek().getW()) datesToEnable.add(stDate);
                    break;
                case "Thursday":
                    if (selectedLocation.getWorkWeek().getTh()) datesToEnable.add(stDate);
                    break;
                case "Friday":
                    if (selectedLocation.getWorkWeek().getF()) datesToEnable.add(stDate);
                    break;
                case "Saturday":
                    if (selectedLocation.getWorkWeek().getSa()) datesToEnable.add(stDate);
                    break;
                case "Sunday":
                    if (selectedLocation.getWorkWeek().getSu()) datesToEnable.add(stDate);
                    break;
            }
            stDate = addDay(stDate);
        }
        // Returns null rather than an empty list; createTimeSheet treats null as "no working day
        // selected".
        return datesToEnable.size() > 0 ? datesToEnable : null;
    }

    /**
     * Adds one calendar day in the location's time zone, so each step lands on the location's
     * midnight.
     */
    private long addDay(long date) {
        // Calendar.DATE keeps each step on midnight even across daylight-saving changes, where a
        // day lasts 23 or 25 hours and adding a fixed 86,400,000 ms would drift.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(selectedLocation.getTimeZone()));
        calendar.setTimeInMillis(date);
        calendar.add(Calendar.DATE, 1);
        return calendar.getTimeInMillis();
    }
}
