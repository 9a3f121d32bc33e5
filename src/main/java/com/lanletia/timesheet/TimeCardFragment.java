/*
 * Shows one time card of a timesheet and lets the worker clock in, start and end breaks, clock
 * out, edit or delete the last entry, and leave a comment; a manager can edit times on a submitted
 * card. The card arrives in the fragment arguments together with its timesheet and position, and
 * its rows come either from the arguments or from entries rebuilt out of the local database. A
 * time change flows from showTimePicker through TimePickerDialog into updateTimeCard (strict clock
 * rules), callUpdateTimeCard (optional device location), sendUpdatedTimeCard (geofence and date
 * adjustment) and callUpdateTimeCardPresenter (local database write), and ends in
 * updateUiOnInsertOrUpdate, which then asks the activity to sync. Three stores are kept in step:
 * timeRecordList with its adapter, the timeCard field, and the activity's currentTsData card at
 * timeCardPosition, which the break index helpers read.
 */
package com.lanletia.timesheet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.R;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.models.Break;
import com.lanletia.models.BreakIn;
import com.lanletia.models.BreakOptions;
import com.lanletia.models.BreakOut;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.StrictClockIn;
import com.lanletia.models.StrictClockOut;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeIn;
import com.lanletia.models.TimeOut;
import com.lanletia.models.TimeRecord;
import com.lanletia.models.TimeSheetEnforceGeoLocationV2;
import com.lanletia.models.TimeSheetRequiredGeoFencingV2;
import com.lanletia.models.TimeSheetStrict;
import com.lanletia.timesheet.adapter.TimeCardAdapter;
import com.lanletia.timesheet.dao.TimeSheetEntry;
import com.lanletia.timesheet.dialog.BreakTimeChoicesDialog;
import com.lanletia.timesheet.dialog.EditDeleteTimeDialog;
import com.lanletia.timesheet.dialog.TimePickerDialog;
import com.lanletia.timesheet.dialog.WriteCommentDialog;
import com.lanletia.timesheet.presenter.BodyCoordinate;
import com.lanletia.timesheet.presenter.BodyUpdateTimeCard;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Handles its own clicks for the back icon, the break button, the clock button and the comment
 * row; every other action starts from the adapter's row callback or from one of the dialogs it
 * opens.
 */
public class TimeCardFragment extends Fragment implements View.OnClickListener {
    public static final String FRAG_TAG = "com.lanletia.timesheet.TimeCardFragment";
   private final String TAG = "TimeCardFragment";
   private NavController navController;

    private RelativeLayout rlBreakBtn, rlClockBtn;
    private TextView tvWorkerName;
    private TextView tvWorkerEmail;
    private TextView tvLocation;
    private TextView tvDate;
    private RecyclerView rvTime;
    private LinearLayoutManager horizontalScroll;
    private GridLayoutManager gridLayoutManager;
    private TimeCardAdapter adapter;
    /**
     * True when the timesheet's account type is 2. A manager stores no device coordinates, gets no
     * edit/delete choice for the last row, and may edit only when the timesheet status is
     * "submitted".
     */
    private boolean isManager = false;
    View v;
    private TextView tvBreaks;
    private TextView tvWorkingHours;

    private GetTimeSheetData timeSheetData;
    /**
     * Index of this card both in timeSheetData.getTimecards() and in the activity's
     * currentTsData.getTimecards(); every write to the activity copy and all three break index
     * helpers rely on it pointing at the same card in both lists.
     */
    private int timeCardPosition;
    TimeCard timeCard;
    /**
     * Rows shown by the adapter, in display order: row 0 holds the time in, each later row holds
     * either one break side or the time out, and the time out, once present, is the last row.
     * Adapter positions passed back in the row callback are indices into this list.
     */
    private List<TimeRecord> timeRecordList;
    WriteCommentDialog writeCommentDialog;

    //clock
    private TextView tvTime, tvClockLabel;
    private String _timeZone;

    //comment
    private LinearLayout llComment;
    private ImageView ivWriteComment;
    TextView tvComment;
    String comment;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_ts_creation, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        // The arguments must hold "time_sheet_data", "time_card" and "time_card_position"; the
        // optional "time_record_list" decides below whether rows are taken as given or rebuilt
        // from the local database.
        timeSheetData = (GetTimeSheetData) getArguments().getSerializable("time_sheet_data");
        _timeZone = timeSheetData.getLocation().getTimeZone();
        timeCard = (TimeCard) getArguments().getSerializable("time_card");
        timeCardPosition = getArguments().getInt("time_card_position");
        // initViews must run before any visibility changes, since the view fields it assigns are
        // still null until then.
        isManager = timeSheetData.getAccountType() == 2;

        initViews();
        // check if time record list is passed
        if (getArguments().containsKey("time_record_list")) {
            // The list comes from the arguments as a Serializable, so this cast is unchecked. The
            // open/closed test just below reads the card from timeSheetData at timeCardPosition
            // rather than the timeCard argument: an open card hides the totals, a finished card
            // hides both action buttons.
            timeRecordList = (List<TimeRecord>) getArguments().getSerializable("time_record_list");

                // check if clock has not yet ended then hide breaks and working hours
                if (timeSheetData.getTimecards().get(timeCardPosition).getTimeOut() == null) {
                    tvBreaks.setVisibility(View.GONE);
                    tvWorkingHours.setVisibility(View.GONE);

                } else {
                    // since the time card is already ended, we will hide the break btn and clock btn
                    rlBreakBtn.setVisibility(View.GONE);
                    rlClockBtn.setVisibility(View.GONE);
                }

        } else {
            // Without a time in there is nothing to break from, so the break button is made
            // invisible; it keeps its layout space, unlike GONE.
            if (timeCard.getTimeIn() == null) {
                rlBreakBtn.setVisibility(View.INVISIBLE);
            }
            // hide breaks and working hours
            tvBreaks.setVisibility(View.GONE);
            tvWorkingHours.setVisibility(View.GONE);
        }


        // With no list in the arguments, the rows are rebuilt once from this card's stored
        // entries. Each entry becomes one TimeRecord; a break entry gets its own Break with only
        // one side set, so a full break takes two rows. An entry of any other type still adds an
        // empty TimeRecord. The adapter, clock and totals are set up inside the callback so they
        // see the filled list; the else branch sets them up at once.
        if (timeRecordList == null) {
            Log.d(TAG, "Empty Time Record");
            LiveDataUtil.observeOnce(TimeSheetActivity.getInstance().timeSheetViewModel.getTimeSheetEntryList(timeCard.getId()), timeSheetEntries -> {
                        timeRecordList = new ArrayList<>();
                        for (TimeSheetEntry entry : timeSheetEntries) {
                            TimeRecord time = new TimeRecord();
                            Break breakTime = new Break();
                            BodyCoordinate coordinate = new BodyCoordinate(entry.getLatitude(), entry.getLongitude());
                            switch (entry.getType()) {
                                case "time_in":
                                    TimeIn timeIn = new TimeIn();
                                    timeIn.setTime(entry.getTime());
                                    timeIn.setCoordinate(coordinate);
                                    time.setTimeIn(timeIn);
                                    break;
                                case "time_out":
                                    TimeOut timeOut = new TimeOut();
                                    timeOut.setTime(entry.getTime());
                                    timeOut.setCoordinate(coordinate);
                                    time.setTimeOut(timeOut);
                                    break;
                                case "break_in":
                                    BreakIn breakIn = new BreakIn();
                                    breakIn.setTime(entry.getTime());
                                    breakIn.setCoordinate(coordinate);
                                    breakTime.setBreakIn(breakIn);
                                    time.setBreakTime(breakTime);
                                    break;
                                case "break_out":
                                    BreakOut breakOut = new BreakOut();
                                    breakOut.setTime(entry.getTime());
                                    breakOut.setCoordinate(coordinate);
                                    breakTime.setBreakOut(breakOut);
                                    time.setBreakTime(breakTime);
                                    break;
                            }
                            // The list keeps the order in which the entries are returned, which is
                            // also the order the adapter and every position based lookup in this
                            // class assume.
                            timeRecordList.add(time);
                        }
                        Log.d(TAG, "Time Record List Size: " + timeRecordList.size());
                        initAdapter();
                        initClock();
                        setTvWorkingHours();
                    }
            );
        } else {
            initAdapter();
            initClock();
            setTvWorkingHours();
        }

    }

    // initialize views
    private void initViews() {
        tvWorkerName = v.findViewById(R.id.tv_worker_name);
        tvWorkerEmail = v.findViewById(R.id.tv_worker_email);
        tvLocation = v.findViewById(R.id.tv_location);
        tvDate = v.findViewById(R.id.tv_date);
        rvTime = v.findViewById(R.id.rv_time_record);

        tvBreaks = v.findViewById(R.id.tv_breaks);
        tvWorkingHours = v.findViewById(R.id.tv_working_hours);
        rlBreakBtn = v.findViewById(R.id.rl_break);
        rlClockBtn = v.findViewById(R.id.rl_clock_button);

        tvClockLabel = v.findViewById(R.id.tv_clock_label);
        tvTime = v.findViewById(R.id.tv_time);

        ivWriteComment = v.findViewById(R.id.iv_write_comment);
        tvComment = v.findViewById(R.id.tv_comment);
        llComment = v.findViewById(R.id.ll_comment);

        ImageView ivBack = v.findViewById(R.id.iv_back);

        // Comments are hidden entirely when the activity flags this card as opened from the
        // archive.
        if (TimeSheetActivity.getInstance().isFromArchive) llComment.setVisibility(View.GONE);

        ivBack.setOnClickListener(this);
        rlBreakBtn.setOnClickListener(this);
        rlClockBtn.setOnClickListener(this);

        llComment.setOnClickListener(this);

        tvLocation.setText(timeSheetData.getLocation().getLocationName());
        // The card date is shown in the location's time zone with that zone's name appended in
        // parentheses, so the day shown matches the location rather than the device.
        tvDate.setText(Commons.millisToFullDate(timeCard.getDate(), timeSheetData.getLocation().getTimeZone()) +
                " ("+ Commons.getTimeZoneName(timeCard.getDate(), timeSheetData.getLocation().getTimeZone()) +")");

        if (timeSheetData.getTimeSheetUser() != null) {
            tvWorkerName.setVisibility(View.VISIBLE);
            tvWorkerEmail.setVisibility(View.VISIBLE);

            tvWorkerName.setText(timeSheetData.getTimeSheetUser().getFullName());
            tvWorkerEmail.setText(timeSheetData.getTimeSheetUser().getEmail());
        }

        if (timeCard.getComment() != null && !timeCard.getComment().isEmpty()) {
            comment = timeCard.getComment();
            tvComment.setText(comment);
        }

        // On back pressed
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            // The callback disables itself before checking for pending entries so that, when that
            // check calls onBackPressed on the activity, the press goes to the next handler
            // instead of looping back here. Being tied to the view lifecycle owner, it is removed
            // when the view is destroyed.
            @Override
            public void handleOnBackPressed() {
                this.setEnabled(false);
                checkIfHasPendingTimeEntries();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);

    }

    // initialize adapter
    private void initAdapter() {
        Log.d(TAG, "initAdapter: ");

        // Guards the case where the database callback found no entries path was skipped, so the
        // adapter always gets a non-null list that later inserts can append to.
        if (timeRecordList == null)
            timeRecordList = new ArrayList<>();

        // Rows are editable for a worker while the status is "new" or "denied", and for a manager
        // only while it is "submitted"; in any other status a row tap does nothing.
        adapter = new TimeCardAdapter(v.getContext(), timeSheetData.getStatus(), isManager, timeRecordList, timeSheetData.getLocation(), (title, type, position, time) -> {

            String status = timeSheetData.getStatus();
            // check if my time card and is NEW or Denied status OR approver and submitted status
            if ((!isManager && (status.equals("new") || status.equals("denied"))) || (isManager && timeSheetData.getStatus().equals("submitted"))) {

                // A worker tapping the last row gets the edit/delete choice, because delete always
                // removes the last row; any other row, and any row tapped by a manager, opens the
                // time picker straight in edit mode with the row's position as breakPosition and
                // -1 as break duration.
                if (timeRecordList.size() -1 == position && !isManager) {
                    showEditDeleteDialog(title, time, position);
                } else {
                    showTimePicker(getTypeByTitle(title), time, position,-1,true);

                }
            }
        });
        gridLayoutManager = new GridLayoutManager(v.getContext(), 2);
        horizontalScroll = new LinearLayoutManager(v.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // An open card scrolls its rows horizontally; a card with a time out shows them in a two
        // column grid. updateUiOnInsertOrUpdate and notifyDeletedItem switch between these same
        // two managers when the time out is added or removed.
        if (timeCard.getTimeOut() == null) {
            rvTime.setLayoutManager(horizontalScroll);
        } else {
            rvTime.setLayoutManager(gridLayoutManager);
        }
        rvTime.setAdapter(adapter);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                TimeSheetActivity.getInstance().onBackPressed();
                break;

            case R.id.rl_break:
                BreakOptions breakOptions = timeSheetData.getLocation().getBreakOptions();
                // With no fixed break lengths configured, the break button opens the picker for an
                // open ended break start ("break_out" starts a break in this code). The start time
                // comes from the clock text view, converted from 12 hour to 24 hour text and then
                // to millis.
                if (breakOptions.getFixedMinutes().size() == 0) {
                    showTimePicker("break_out", Commons.timeToMillis(
                            Commons.time12HrsTo24HrsFormatter(tvTime.getText().toString()))
                            , -1,-1,false);
                } else {
                    showBreakTimeChoicesDialog(breakOptions);
                }

                break;
            // A null type lets setTimePickerType pick clock in, break end or clock out from the
            // card's current state, in the same order initTimeClockLabel uses for the label.
            case R.id.rl_clock_button:
                // open time picker dialog
                showTimePicker(null, Commons.timeToMillis(
                        Commons.time12HrsTo24HrsFormatter(tvTime.getText().toString()))
                        , -1,-1,false);
                break;
            case R.id.ll_comment:
                showWriteCommentDialog();
                break;
        }
    }

    // show write comment dialog
    private void showWriteCommentDialog() {
        // Only one comment dialog is kept: a visible one is dismissed before a new one replaces
        // the field, so the success callback below dismisses the dialog it belongs to.
        if (writeCommentDialog != null && writeCommentDialog.getDialog() != null && writeCommentDialog.getDialog().isShowing())
            writeCommentDialog.dismiss();

        writeCommentDialog = new WriteCommentDialog();
        // The dialog is seeded with the current comment and hands back the new text. The local
        // field, the card and the text view change only after the presenter reports success; on
        // failure the dialog stays open and the error is shown as a toast.
        writeCommentDialog.setWriteCommentDialogListener(comment, comment1 -> {
            Commons.showProgressDialog(v.getContext(), getString(R.string.please_wait));
            HashMap<String, String> commentBody = new HashMap<>();
            commentBody.put("timecard_id", timeCard.getId());
            commentBody.put("comment", comment1);
            TimeSheetPresenter presenter = new TimeSheetPresenter(v.getContext());
            presenter.writeCommentPresenter(commentBody, new TimeSheetPresenter.OnWriteCommentListener() {
                @Override
                public void onSuccessWriteComment() {
                    Commons.hideProgressDialog();
                    comment = comment1;
                    timeCard.setComment(comment1);
                    tvComment.setText(comment1);
                    writeCommentDialog.dismiss();
                }

                @Override
                public void onFailedWriteComment(String error) {
                    Commons.hideProgressDialog();
                    Toast.makeText(v.getContext(), error, Toast.LENGTH_LONG).show();
                }
            });
        });
        writeCommentDialog.show(getChildFragmentManager(), "write_comment_dialog");
    }

    // set time to current time and set time label name and listen to time changes
    private void initClock() {
        // Shows the current time of day in the location's time zone and hands the activity a
        // callback that rewrites it on each time tick. This text is later parsed back as the
        // default time for new clock and break entries.
        tvTime.setText(Commons.getCurrentTime(timeSheetData.getLocation().getTimeZone()));
        TimeSheetActivity.getInstance().setTimeListenerBroadcastReceiver(() ->
                tvTime.setText(Commons.getCurrentTime(timeSheetData.getLocation().getTimeZone()))
        );

        initTimeClockLabel();
    }

    // initialize clock button label
    private void initTimeClockLabel() {
        // check if time_in is null then the label is clock in
        if (timeCard.getTimeIn() == null) {
            // The checks run in priority order: no time in means clock in; a last break with a
            // start but no end means end break, even though the card is not clocked out; otherwise
            // an open card means clock out. A card that is already clocked out with no open break
            // matches no branch and keeps the label it had.
            tvClockLabel.setText(getString(R.string.clock_in));
        } else if (timeCard.getBreaks() != null && timeCard.getBreaks().size() > 0 &&
                timeCard.getBreaks().get(timeCard.getBreaks().size() - 1).getBreakIn() == null) {
            // if the breaks is not null and the size is more that 0 and
            // check if BreakIn is null, then the clock btn label is End Break
            tvClockLabel.setText(getString(R.string.end_break));
            // also we need to hide the break btn
            rlBreakBtn.setVisibility(View.INVISIBLE);
        }
        else if (timeCard.getTimeOut() == null) {
            // time_out is null then the label is clock out
            tvClockLabel.setText(getString(R.string.clock_out));
            // Clock out is the only state in which a new break may start, so the break button is
            // shown again here after an end break state hid it.
            rlBreakBtn.setVisibility(View.VISIBLE);
        }
    }

    // set type for time picker
    private void setTimePickerType(String type, int breakPosition) {
        // Tells the dialog which event it is editing and the neighbouring times that bound it.
        // timePickerDialog must already be the new dialog, which is why showTimePicker calls this
        // only after constructing it.
        Log.d(TAG, "setTimePickerType: type = " + type + "\nbreakPosition = " + breakPosition);
        if (type == null) {
            // check if time_in is null
            if (timeCard.getTimeIn() == null) {
                timePickerDialog.setType("time_in");
            } else if (timeCard.getBreaks() != null && timeCard.getBreaks().size() > 0 &&
                    timeCard.getBreaks().get(timeCard.getBreaks().size() -1).getBreakIn() == null) {
                // check the type if break_in or time_out
                timePickerDialog.setType("break_in");

                Log.d(TAG, "break index last position: " + getBreakIndexLastPosition() + " // break index: " + getBreakIndex());

                // With the last break open, getBreakIndex returns that break's index, so its start
                // time becomes the lower bound for the break end being chosen.
                long breakOut = timeCard.getBreaks().get(getBreakIndex()).getBreakOut().getTime();
                timePickerDialog.setBreakOutTime(breakOut);
            } else {
                // When the last break is closed, getBreakIndex returns the list size, so index
                // minus one is the last break; its start time is passed to the clock out picker.
                // With no breaks getBreakIndex is 0 and no break bound is set.
                if (getBreakIndex() > 0) {
                    long _breakOut = timeCard.getBreaks().get(getBreakIndex() -1).getBreakOut().getTime();
                    timePickerDialog.setBreakOutTime(_breakOut);
                }
                timePickerDialog.setType("time_out");
            }
        } else {
            switch (type) {
                case "time_in":
                        // Editing the time in needs row 0 to hold a time in. The clock out bound
                        // is set only when the last row is a time out, and the next row at
                        // breakPosition + 1 supplies a break start as upper bound; for the time in
                        // row breakPosition is 0, so that is row 1.
                        long timeIn = timeRecordList.get(0).getTimeIn().getTime();
                        timePickerDialog.setClockInTime(timeIn);
                    TimeRecord timeRecord;
                    timeRecord = timeRecordList.get(timeRecordList.size() -1);
                    if (timeRecord.getTimeOut() != null) {
                        long clockOut = timeRecord.getTimeOut().getTime();
                        timePickerDialog.setClockOutTime(clockOut);
                    }
                    // check if the size of timeRecordList is greater than 1
                    if (timeRecordList.size() > 1) {
                        // Example: rows [time in, break start, break end] with breakPosition 0
                        // read row 1, whose break start bounds the new time in. If row 1 is the
                        // time out, getBreakTime is null and no break bound is set.
                        timeRecord = timeRecordList.get(breakPosition + 1);
                        if (timeRecord.getBreakTime() != null) {
                            long breakOut = timeRecord.getBreakTime().getBreakOut().getTime();
                            timePickerDialog.setBreakOutTime(breakOut);
                        }
                    }

                    break;
                case "time_out":
                    // Editing the time out expects the first row to hold the time in, the last row
                    // to hold the time out and at least one row before it.
                    long clockInTime = timeRecordList.get(0).getTimeIn().getTime();
                    long clockOutTime = timeRecordList.get(timeRecordList.size()-1).getTimeOut().getTime();
                    timePickerDialog.setClockInTime(clockInTime);
                    timePickerDialog.setClockOutTime(clockOutTime);

                    // The row just before the time out is used only when it holds a break; its
                    // break end is passed as the earliest allowed clock out.
                    timeRecord = timeRecordList.get(timeRecordList.size()-2);
                    if (timeRecord.getBreakTime() != null) {
                        long breakOut = timeRecord.getBreakTime().getBreakIn().getTime();
                        timePickerDialog.setBreakInTime(breakOut);
                    }

                    break;
                case "break_out":
                    // For a new break start breakPosition is -1 and only the clock in bound is
                    // set; the edit bounds below apply when breakPosition names an existing break
                    // start row.
                    long timeOut = timeRecordList.get(0).getTimeIn().getTime();
                    timePickerDialog.setClockInTime(timeOut);

                    if (breakPosition != -1) {
                        Break _break = timeRecordList.get(breakPosition).getBreakTime();
                        long breakOut = _break.getBreakOut().getTime();
                        timePickerDialog.setBreakOutTime(breakOut);

                        // Passes the previous break's end from the activity's card list, but a
                        // break end found in the next row overwrites this same bound a few steps
                        // later.
                        if (getBreakIndex() > 0) {
                            long _breakIn = timeCard.getBreaks().get(getBreakIndex() -1).getBreakIn().getTime();
                            timePickerDialog.setBreakInTime(_breakIn);
                        }

                        if (timeRecordList.size() > breakPosition + 1) {
                            TimeRecord timeRecord1 = timeRecordList.get(breakPosition + 1);
                            if (timeRecord1.getBreakTime() != null) {
                                long breakIn = timeRecord1.getBreakTime().getBreakIn().getTime();
                                timePickerDialog.setBreakInTime(breakIn);
                            }
                        }

                        // When the card is already clocked out, the time out in the last row caps
                        // the edited break start.
                        TimeRecord timeRecord1 = timeRecordList.get(timeRecordList.size()-1);
                        if (timeRecord1.getTimeOut() != null) {
                            timeOut = timeRecord1.getTimeOut().getTime();
                            timePickerDialog.setClockOutTime(timeOut);
                        }
                    }


                    break;
                case "break_in":
                    Log.d(TAG, "setTimePickerType: BREAK IN");
                    // Editing a break end expects the row before it, at breakPosition - 1, to be
                    // that break's start. Example: rows [time in, break start, break end] with
                    // breakPosition 2 read row 1's start as the lower bound.
                    Break _break = timeRecordList.get(breakPosition).getBreakTime();
                    long breakIn = _break.getBreakIn().getTime();

                    timePickerDialog.setBreakInTime(breakIn);

                    Break _break2 = timeRecordList.get(breakPosition-1).getBreakTime();
                    long breakOut = _break2.getBreakOut().getTime();

                    timePickerDialog.setBreakOutTime(breakOut);

                    TimeRecord timeRecord2 = timeRecordList.get(timeRecordList.size() -1);
                    if (timeRecord2.getTimeOut() != null) {
                        long clockOut = timeRecord2.getTimeOut().getTime();
                        timePickerDialog.setClockOutTime(clockOut);
                    }

                    break;
            }
            // The type is set after the bounds so the dialog ends with the caller's type for every
            // non-null type.
            timePickerDialog.setType(type);
        }
    }

    /**
     * Only the most recent picker is held; showTimePicker dismisses a visible one before replacing
     * it, and setTimePickerType writes its bounds into whatever this field holds.
     */
    private TimePickerDialog timePickerDialog;
    // show time picker dialog
    private void showTimePicker(String _type, long time, int breakPosition, int breakDuration, boolean isEdit) {
        // The given millis are turned into "HH:mm" text and split, so hourMinute[0] is the hour of
        // day (0 to 23) and hourMinute[1] the minute.
        String _time = Commons.millisToTime24Hrs(time);
        String[] hourMinute = _time.split(":");
        String dateOnly;
        Calendar calendar;
        SimpleDateFormat format = new SimpleDateFormat("EEEE, MMMM dd, yyyy hh:mm a", Locale.US);
        format.setTimeZone((TimeZone.getTimeZone(timeSheetData.getLocation().getTimeZone())));

        // For a new entry, the chosen time of day is placed on the card's date in the location's
        // time zone. Formatting and parsing the card date with a minute level pattern drops its
        // seconds and milliseconds; the hour and minute are then replaced. Example: if the clock
        // text reads 2:30 PM, the result is the card's day at 14:30 location time. Edits keep the
        // given time unchanged.
        if (!isEdit) {
            // get date only
            dateOnly = format.format(timeCard.getDate());
            // Stays -1 if parsing fails, which leaves the calendar starting just before the epoch
            // instead of on the card's date.
            long newTime = -1L;

            try {
                newTime = format.parse(dateOnly).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            calendar = Calendar.getInstance();
            calendar.setTimeZone((TimeZone.getTimeZone(timeSheetData.getLocation().getTimeZone())));
            calendar.setTimeInMillis(newTime);

            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(hourMinute[1]));


            time = calendar.getTimeInMillis();
            Log.d(TAG, "TIME PICKER: " + Commons.millisToFullDateTime(time));
            Log.d(TAG, "HOUR MINUTE: " + Integer.parseInt(hourMinute[0]) + " // " + Integer.parseInt(hourMinute[1]));
        }

        // check if time picker dialog is open and it is not null, then dismiss the dialog
        if (timePickerDialog != null && timePickerDialog.getDialog() != null && timePickerDialog.getDialog().isShowing())
            timePickerDialog.dismiss();

        // updateTimeCard is the dialog's result callback, so every confirmed time enters the save
        // path there with the type, time, edit flag, break position and break duration.
        timePickerDialog = new TimePickerDialog(isEdit, timeSheetData.getLocation(), timeCard, time,
                breakPosition, breakDuration, this::updateTimeCard);

        setTimePickerType(_type, breakPosition);
        timePickerDialog.show(getChildFragmentManager(), "time_picker_dialog");
    }


    // send updated time card
    private void sendUpdatedTimeCard(String type, long dateTime, boolean isEdit, int breakPosition, int breakDuration, Double deviceLatitude, Double deviceLongitude) {
        // Chooses which geolocation enforcement flag applies: clock in and break end use the clock
        // in flag, clock out and break start use the clock out flag. Any other type leaves
        // enforcement off.
        TimeSheetEnforceGeoLocationV2 enforceGeoLocationV2 = timeSheetData.getLocation().getEnforceGeoLocationV2();
        boolean isEnforced = false;
        String timeZone  = timeSheetData.getLocation().getTimeZone();


        switch (type) {
            case "time_in":
            case "break_in":
                isEnforced = enforceGeoLocationV2.getClockIn();
                break;
            case "time_out":
            case "break_out":
                isEnforced = enforceGeoLocationV2.getClockOut();
                break;

        }

        BodyCoordinate coordinate = null;
        // Coordinates are attached only for a non-manager with both values present; a manager, or
        // a call made without location, sends a null coordinate and skips the geofence check.
        if (deviceLatitude != null && deviceLongitude != null && !isManager) {
            coordinate = new BodyCoordinate(deviceLatitude, deviceLongitude);

            if (isEnforced) {
                String radius_format =  timeSheetData.getLocation().getGeofencing().getRadiusFormat();
                // The returned map is keyed by distance unit; the loop keeps the last key as the
                // unit, replacing the configured radius format, and the distance is read under
                // that key. A positive distance means the device is outside the fence.
                HashMap<String, Integer> map = Commons.getKmAway(coordinate, timeSheetData.getLocation());
                for (String format : map.keySet()) {
                    radius_format = format;
                }
                int kmAway;
                kmAway = map.get(radius_format);

                Log.d(TAG, "kmAway: " + kmAway + "\nradius format: " + radius_format +
                        "\nlongitude: " + deviceLongitude + "\nlatitude: " + deviceLatitude);

                // not within enforced geolocation, display not within
                if (kmAway > 0) {
                    // The location's own message wins when present; otherwise the shared template
                    // is filled with the fence radius, the location name and the distance outside.
                    // In both cases the function returns after showing the message and nothing is
                    // saved.
                    String textBox;
                    if (timeSheetData.getLocation().getGeolocationMsg() != null && !timeSheetData.getLocation().getGeolocationMsg().isEmpty()) {
                        // use the location's own message
                        textBox = timeSheetData.getLocation().getGeolocationMsg();
                    } else {
                        // get static textbox message

                        Double radius = timeSheetData.getLocation().getGeofencing().getRadius();
                        Log.d(TAG, "RADIUS: " + radius);

                        if (timeSheetData.getLocation().getGeofencing().getRadiusFormat().equals("mi")) {
                            // Rounds the radius to two decimals: a radius of 1.234 becomes 123.4,
                            // rounds to 123 and prints as "1.23 mi".
                            String miles = (double) (Math.round(radius * 100)) / 100 + " mi";
                            textBox = String.format(getString(R.string.out_side_geo_submit),
                                    miles,
                                    timeSheetData.getLocation().getLocationName(), kmAway + " " + radius_format);
                        } else {
                            // The kilometre value is truncated to a whole number by the long cast,
                            // so 2.9 km prints as "2 km".
                            String kilometer = (long) (Commons.getKm(radius)) + " km";
                            textBox = String.format(getString(R.string.out_side_geo_submit),
                                    kilometer,
                                    timeSheetData.getLocation().getLocationName(), kmAway + " " + radius_format);
                        }
                    }

                    TimeSheetActivity.getInstance().showMsgDialog(textBox);
                    return;
                }
            }
        }

        Log.d(TAG, "sendUpdatedTimeCard: Updating Time Card");
        Log.d(TAG, "dateTimeMillis: " + Commons.millisToFullDateTimeWithTimeZone(dateTime, timeZone));

        // The body starts with the requested type, break position, time and coordinate; the
        // branches below may replace its time and break index before it is saved.
        BodyUpdateTimeCard body = new BodyUpdateTimeCard(timeCard.getId(), type, breakPosition, dateTime, coordinate);

        // a fixed break duration also creates the matching break in entry
        if (breakDuration != -1) {

            // get last timeRecord
            TimeRecord timeRecord = timeRecordList.get(timeRecordList.size() -1);
            // A fixed length break saves its start and a matching end. The reference moment is the
            // last row's break end, or its time in when the last row holds none; the last row must
            // hold one of these.
            long lastTime;
            if (timeRecord.getBreakTime() != null) {
                lastTime = timeRecord.getBreakTime().getBreakIn().getTime();
            } else {
                lastTime = timeRecord.getTimeIn().getTime();
            }

            Log.d(TAG, "dateTime: " + Commons.millisToFullDateTimeWithTimeZone(dateTime, timeZone) +
                    " // lastTime: " + Commons.millisToFullDateTimeWithTimeZone(lastTime, timeZone));
            // check if dateTimeMillis is less than lastTime
            if (dateTime <= lastTime) {
                // A chosen start at or before the reference moment is moved one day later with the
                // same hour and minute. Example: clocked in at 22:00, a break chosen at 01:00 on
                // the same date moves to 01:00 the next day.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(dateTime);
                Log.d(TAG, "ADDING 1 DAY!");
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.HOUR_OF_DAY, Commons.millisToHour(dateTime));
                calendar.set(Calendar.MINUTE, Commons.millisToMinute(dateTime));
                dateTime = calendar.getTime().getTime();

                Log.d(TAG, "dateTime: " + Commons.millisToFullDateTimeWithTimeZone(dateTime, timeZone) +
                        " // lastTime: " + Commons.millisToFullDateTimeWithTimeZone(lastTime, timeZone));
            }

            // The break end is the adjusted start plus the chosen minutes and is passed on as
            // breakInTime, which makes updateUiOnInsertOrUpdate save it as a second entry after
            // the start.
            long breakIn = getBreakIn(dateTime, breakDuration);

            // getBreakIndex gives the index for a new break, so the start lands after every
            // existing break.
            body.setBreakIndex(getBreakIndex());
            callUpdateTimeCardPresenter(body, isEdit, breakIn, breakPosition);
        } else {

            switch (type) {
                case "time_in":
                    break;
                case "time_out":
                    // get last timeRecord
                    TimeRecord _timeRecord = timeRecordList.get(timeRecordList.size() -1);
                    // If the last row already holds a time out (an edit), the row before it is the
                    // reference instead, so the time out is compared with the last event before
                    // it.
                    if (_timeRecord.getTimeOut() != null) {
                        _timeRecord = timeRecordList.get(timeRecordList.size() -2);
                    }
                    long _lastTime;
                    if (_timeRecord.getBreakTime() != null) {
                        _lastTime = _timeRecord.getBreakTime().getBreakIn().getTime();
                    } else {
                        _lastTime = _timeRecord.getTimeIn().getTime();
                    }


                    // Times of day without dates, compared only when the full times put the new
                    // clock out at or before the reference moment.
                    long dateTimeOnly = Commons.millisToTimeOnly(dateTime);
                    long lastTimeOnly = Commons.millisToTimeOnly(_lastTime);
                    // This flag is true when the new clock out is at or before the last moment. The
                    // time is then moved onto the last moment's date, plus one day when its time of
                    // day is earlier.
                    boolean isAtOrBeforeLastTime = dateTime <= _lastTime;
                    // Example: reference 23:10, chosen clock out 00:20 on the same date; the full
                    // time is earlier and its time of day is also earlier, so it becomes 00:20 on
                    // the next day. A chosen 23:05 would stay on the reference date.
                    if (isAtOrBeforeLastTime) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(_lastTime);
                        if (dateTimeOnly < lastTimeOnly) {
                            Log.d(TAG, "ADDING 1 DAY!");
                            calendar.add(Calendar.DAY_OF_MONTH, 1);
                        }
                        calendar.set(Calendar.HOUR_OF_DAY, Commons.millisToHour(dateTime));
                        calendar.set(Calendar.MINUTE, Commons.millisToMinute(dateTime));

                        body.setTime(calendar.getTime().getTime());
                    }
                    break;
                case "break_out":
                    // A break start is placed on the date of the event just before it, so a break
                    // start picked with only an hour and minute lands on the right day.
                    long timeIn_1 = 0;

                    TimeRecord _timeRecord_2;
                    long endTime = 0;
                    boolean isEditingTime = false;
                    // When editing, the row before breakPosition is the reference and the break
                    // index comes from the position. If a later row exists, its break end becomes
                    // endTime, an upper bound the edited start must stay below.
                    if (isEdit) {
                        timeIn_1 = timeRecordList.get(0).getTimeIn().getTime();
                        _timeRecord_2 = timeRecordList.get(breakPosition -1);
                        body.setBreakIndex(getBreakIndexUsingBreakPosition(breakPosition));
                        if (timeRecordList.size() -1 > breakPosition) {
                            TimeRecord timeRecord2 = timeRecordList.get(breakPosition+1);
                            if (timeRecord2.getBreakTime().getBreakIn() != null) {
                                endTime = timeRecord2.getBreakTime().getBreakIn().getTime();
                            }
                        }

                    } else {
                        // A new break start follows the last row, and its index comes from
                        // getBreakIndex.
                        _timeRecord_2 = timeRecordList.get(timeRecordList.size() -1);
                        body.setBreakIndex(getBreakIndex());
                    }

                    long _lastTime_2;
                    long breakOutTime;
                    // isEditingTime marks that the reference row holds a break; it only chooses
                    // how an early time is moved below. A non-break reference row must hold a time
                    // in.
                    if (_timeRecord_2.getBreakTime() != null) {
                        _lastTime_2 = _timeRecord_2.getBreakTime().getBreakIn().getTime();
                        isEditingTime = true;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(_lastTime_2);
                        calendar.set(Calendar.HOUR_OF_DAY, Commons.millisToHour(dateTime));
                        calendar.set(Calendar.MINUTE, Commons.millisToMinute(dateTime));

                        breakOutTime = calendar.getTime().getTime();
                    } else {
                        _lastTime_2 = _timeRecord_2.getTimeIn().getTime();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(_lastTime_2);
                        calendar.set(Calendar.HOUR_OF_DAY, Commons.millisToHour(dateTime));
                        calendar.set(Calendar.MINUTE, Commons.millisToMinute(dateTime));

                        breakOutTime = calendar.getTime().getTime();
                    }

                    Log.d(TAG, "dateTime: " + Commons.millisToFullDateTimeWithTimeZone(breakOutTime, timeZone) +
                            "\nlastTime: " + Commons.millisToFullDateTimeWithTimeZone(_lastTime_2, timeZone) +
                            "\ntimeIn: " + Commons.millisToFullDateTimeWithTimeZone(timeIn_1, timeZone));

                    // An edited break start at or after the following break end is refused with a
                    // message showing that end time, and nothing is saved.
                    if (endTime != 0) {
                        if (breakOutTime >= endTime) {
                            TimeSheetActivity.getInstance().showMaterialDialogNoAlertIcon("must be < " + Commons.millisToTimeAmPm(endTime, timeSheetData.getLocation().getTimeZone()));
                            return;
                        }
                    }

                    // if the break out time is less than or equal to the last time
                    if (!isEdit && breakOutTime <= _lastTime_2) {
                        // A new break start at or before the reference is moved: to one minute
                        // after a break end, or to the same time on the next day after a time in.
                        // Example: time in 08:00 and a break chosen at 07:30 becomes 07:30 the
                        // next day. Calendar is lenient by default, so a minute of 60 rolls into
                        // the next hour.
                        Calendar calendar = Calendar.getInstance();

                        if (isEditingTime) {
                            Log.d(TAG,"ADDED TIME THEN ADDING 1 Minute !");
                            calendar.setTimeInMillis(_lastTime_2);
                            calendar.set(Calendar.MINUTE, Commons.millisToMinute(_lastTime_2) + 1);
                        } else { // adding 1 day
                            Log.d(TAG, "ADDED TIME THEN ADDING 1 DAY!");
                            calendar.setTimeInMillis(breakOutTime);
                            calendar.add(Calendar.DAY_OF_MONTH, 1);
                            calendar.set(Calendar.HOUR_OF_DAY, Commons.millisToHour(breakOutTime));
                            calendar.set(Calendar.MINUTE, Commons.millisToMinute(breakOutTime));
                        }

                        breakOutTime = calendar.getTime().getTime();
                    } else if (isEdit && breakOutTime <= timeIn_1) {
                        // An edited break start at or before the time in is moved to one minute
                        // after the time in.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(timeIn_1);
                        Log.d(TAG, "EDITING TIME THEN ADDING 1 Minute !");
                        calendar.set(Calendar.MINUTE, Commons.millisToMinute(timeIn_1) + 1);
                        breakOutTime = calendar.getTime().getTime();
                    }
                    Log.d(TAG, "dateTime: " + Commons.millisToFullDateTimeWithTimeZone(breakOutTime, timeZone));

                    body.setTime(breakOutTime);


                    break;
                case "break_in":
                    // Ending a break: the reference is the break start in the row before (when
                    // editing) or in the last row (when new), and that row must hold a break
                    // start.
                    long endTime_2 = 0;
                    TimeRecord timeRecord_2;
                    long lastBreakOut;
                    // When editing, the next row's break start or, failing that, its time out
                    // becomes endTime_2, the upper bound for the edited break end.
                    if (isEdit) {
                        timeRecord_2 = timeRecordList.get(breakPosition -1);
                        body.setBreakIndex(getBreakIndexUsingBreakPosition(breakPosition));
                        if (timeRecordList.size() -1 > breakPosition) {
                            TimeRecord timeRecord = timeRecordList.get(breakPosition+1);

                            if (timeRecord.getBreakTime() != null) {
                                endTime_2 = timeRecord.getBreakTime().getBreakOut().getTime();
                            } else {
                                endTime_2 = timeRecord.getTimeOut().getTime();
                            }
                        }

                        lastBreakOut = timeRecord_2.getBreakTime().getBreakOut().getTime();
                    } else {
                        timeRecord_2 = timeRecordList.get(timeRecordList.size() -1);
                        body.setBreakIndex(getBreakIndex());
                        lastBreakOut = timeRecord_2.getBreakTime().getBreakOut().getTime();
                    }

                    // The chosen hour and minute are placed on the date of the break start.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(lastBreakOut);
                    calendar.set(Calendar.HOUR_OF_DAY, Commons.millisToHour(dateTime));
                    calendar.set(Calendar.MINUTE, Commons.millisToMinute(dateTime));

                    long breakInTime_2 = calendar.getTime().getTime();

                    Log.d(TAG, "dateTimeMillis: " + Commons.millisToFullDateTimeWithTimeZone(breakInTime_2, timeZone) +
                            "\ntimeAhead: " + Commons.millisToFullDateTimeWithTimeZone(endTime_2, timeZone) +
                            "\nlastTime: " + Commons.millisToFullDateTimeWithTimeZone(lastBreakOut, timeZone));


                    // A break end at or before its start becomes one minute after the start.
                    // Example: start 12:00, chosen 11:50, saved 12:01.
                    if (breakInTime_2 <= lastBreakOut) {
                        Log.d(TAG, "SELECTED TIME = " + Commons.millisToFullDateTimeWithTimeZone(breakInTime_2, timeZone)
                                + "\nEND TIME = " + Commons.millisToFullDateTimeWithTimeZone(lastBreakOut, timeZone)
                                + "\n");
                        calendar.setTimeInMillis(lastBreakOut);
                        Log.d(TAG, "ADDING 1 minute to end break!");
                        calendar.set(Calendar.HOUR_OF_DAY, Commons.millisToHour(lastBreakOut));
                        calendar.set(Calendar.MINUTE, Commons.millisToMinute(lastBreakOut) + 1);
                        breakInTime_2 = calendar.getTime().getTime();
                    } else if (endTime_2 != 0) {
                        // it must be 1 minute less than the next item or if its the end time
                        if (breakInTime_2 >= endTime_2) {
                            // A break end at or after the next event becomes one minute before it;
                            // with a next event at 13:00, minute -1 rolls back to 12:59 because
                            // Calendar is lenient.
                            calendar.setTimeInMillis(endTime_2);
                            Log.d(TAG, "Matching to TimeAhead but deducting 1 minute");
                            calendar.set(Calendar.MINUTE, Commons.millisToMinute(endTime_2) - 1);
                            breakInTime_2 = calendar.getTime().getTime();
                        }
                    }
                    Log.d(TAG, "dateTime: " + Commons.millisToFullDateTimeWithTimeZone(breakInTime_2, timeZone));
                    body.setTime(breakInTime_2);



                    break;
            }

            // breakInTime -1 tells the later steps there is no paired break end to save.
            callUpdateTimeCardPresenter(body, isEdit, -1, breakPosition);
        }
    }

    // update time card
    private void updateTimeCard(String type, long dateTime, boolean isEdit, int breakPosition, int breakDuration) {
        // Applies the location's strict clock rules before any saving. Checks of a finished card
        // come first, then the strict clock in or clock out rule for the matching type; any other
        // type goes straight to callUpdateTimeCard.
        TimeSheetStrict strict = timeSheetData.getLocation().getStrict();

        // if strictly observe time in and time out is enabled, we will compare it with the location strict clock in or clock out
        String timeZone = timeSheetData.getLocation().getTimeZone();

        StrictClockIn clockIn = strict.getClockIn();
        StrictClockOut clockOut = strict.getClockOut();

        long timeIn = 0, timeOut = 0;
        if (timeCard.getTimeIn() != null)
             timeIn = timeCard.getTimeIn().getTime();

        if (timeCard.getTimeOut() != null)
            timeOut = timeCard.getTimeOut().getTime();

        Log.d(TAG, "clockInTime: " + timeIn + " // clockOutTime: " + timeOut);

        // Only a card that already has both a time in and a time out takes these checks, which
        // means an edit of a finished card.
        if (timeIn != 0L && timeOut != 0L) {
            String dateOnly = Commons.millisToFullDate(timeCard.getDate(), timeZone);

            // Compares times of day only: a new time in at or after the existing clock out's time
            // of day returns without saving and without a message. Example: clock out 17:00 and a
            // new time in 18:00 is dropped.
            if (type.equals("time_in")) {

                // check if clock out time is less than clock in time, then don't update clock in time
                long clockIn2 = Commons.millisToTimeOnlyWithTimeZone(dateTime, timeZone);
                long clockOut2 = Commons.millisToTimeOnlyWithTimeZone(timeOut, timeZone);
                boolean isClockOutLessThanClockIn = clockOut2 <= clockIn2;

                Log.d(TAG, "TIME IN = " +
                        "isClockOutLessThanClockIn: " + isClockOutLessThanClockIn + "\n" +
                        "In Time: " + Commons.millisToTimeAmPm(clockIn2, timeZone) + "\n" +
                        "Out Time: " + Commons.millisToTimeAmPm(clockOut2, timeZone));
                if (isClockOutLessThanClockIn) {
                    return;
                }
                Log.d(TAG, "New Clock In Time value: " + Commons.millisToFullDateTimeWithTimeZone(dateTime, timeZone));
            } else if (type.equals("time_out")) {
                // check if clockout time is greater than clock in time, then update the clock out time
                long clockIn2 = Commons.millisToTimeOnlyWithTimeZone(timeIn, timeZone);

                long clockOut2 = Commons.millisToTimeOnlyWithTimeZone(dateTime, timeZone);
                boolean isUpdateClockOutDateValue = clockOut2 > clockIn2;

                String _timein = Commons.millisToTimeAmPm(clockIn2, timeZone);
                String _timeOut = Commons.millisToTimeAmPm(clockOut2, timeZone);

                Log.d(TAG, "TIME IN = " +
                        "isUpdateClockOutDateValue: " + isUpdateClockOutDateValue + "\n" +
                        "In Time: " + _timein + "\n" +
                        "Out Time: " + _timeOut);
                // When the new clock out is later in the day than the time in, it is rebuilt on
                // the card's own date from its 12 hour text, pinning it to that date; otherwise
                // the given time is kept.
                if (isUpdateClockOutDateValue) {
                    dateTime = Commons.fullDateTimeToMillisWith12HrTimeFormat(dateOnly + " " + _timeOut, timeZone);
                    Log.d(TAG, "New Clock Out Time value: " + Commons.millisToFullDateTimeWithTimeZone(dateTime, timeZone));
                }
            }
        }

        // The strict time is built on the same day as the chosen time, in the location's zone,
        // from the "HH:mm" setting.
        if (type.equals("time_in") && clockIn.isEnabled()) {

            String _strictClockIn = Commons.time24HrsTo12HrsFormatter(clockIn.getTime());
            Log.d(TAG, "updateTimeCard: " + Commons.millisToFullDateTimeWithTimeZone(dateTime, timeZone));
            // apply the clock in time instead of date time if enforced and past the time in date
            String[] clockInHrMin = clockIn.getTime().split(":");
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeZone(TimeZone.getTimeZone(timeZone));
            calendar1.setTimeInMillis(dateTime);
            calendar1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(clockInHrMin[0]));
            calendar1.set(Calendar.MINUTE, Integer.parseInt(clockInHrMin[1]));
            long _capturedTime = calendar1.getTimeInMillis();

            Date date1 = new Date(dateTime);
            Date date2 = new Date(_capturedTime);

            Log.d(TAG, "_capturedTime =  " + Commons.millisToFullDateTimeWithTimeZone(date1.getTime(), timeZone) +
                            " // " +
                    "Strict Time = " + Commons.millisToFullDateTimeWithTimeZone(date2.getTime(), timeZone));


            // With early clock in allowed, an earlier time is saved as the strict time and the
            // message explains the change; an on time or late clock in is saved unchanged.
            if (clockIn.isAllowEarly()) {
                // a clock in earlier than the strict time is moved to the strict time
                if (date1.getTime() < _capturedTime) {
                    callUpdateTimeCard(type, calendar1.getTimeInMillis(), isEdit, breakPosition, breakDuration);
                    showMsgDialog(String.format(getString(R.string.strict_clock_in_message), _strictClockIn, _strictClockIn));
                } else {
                    callUpdateTimeCard(type, dateTime, isEdit, breakPosition, breakDuration);
                }
            } else {
                // a clock in earlier than the strict time is only accepted within the grace period
                if (date1.getTime() < _capturedTime) {
                    // Without early clock in, an early time is taken only when it is less than an
                    // hour early and within the grace minutes, and is then saved as the strict
                    // time. Example: strict 09:00, grace 10, clock in 08:52 gives 8 minutes and is
                    // saved as 09:00; 08:45 gives 15 minutes and only shows the grace message.
                    int gracePeriod = clockIn.getGracePeriod();
                    long timeDiff = _capturedTime - date1.getTime();
                    // Integer division: 59 minutes early still gives 0 hours, so the hour test
                    // only rejects gaps of 60 minutes or more.
                    long diffHours =  timeDiff / (60 * 60 * 1000);
                    long min = timeDiff / (60 * 1000);

                    // if time difference exceeds 1 hour, deny clock in
                    if (diffHours <= 0 && gracePeriod >= min) {
                        callUpdateTimeCard(type, calendar1.getTimeInMillis(), isEdit, breakPosition, breakDuration);
                        showMsgDialog(String.format(getString(R.string.strict_clock_in_message), _strictClockIn, _strictClockIn));
                    } else {
                        showMsgDialog(String.format(getString(R.string.strict_grace_period_message), _strictClockIn, _strictClockIn));
                    }

                } else {
                    // on time
                    callUpdateTimeCard(type, dateTime, isEdit, breakPosition, breakDuration);
                }
            }
        } else if (type.equals("time_out") && clockOut.isEnabled()) {

            // The chosen clock out is reduced to its time of day as "hh:mm a" text and parsed back
            // with no date, then compared with the millis Commons.timeToMillis gives for the
            // strict "HH:mm" setting.
            String _strictClockOut = Commons.time24HrsTo12HrsFormatter(clockOut.getTime());
            long clockOutMillis = Commons.timeToMillis(clockOut.getTime());
            String timeOnly = Commons.millisToTimeAmPm(dateTime, timeZone);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
            long currDate;
            try {
                // If parsing fails, currDate is -1, which is never later than the strict time, so
                // the clock out is saved unchanged.
                currDate = simpleDateFormat.parse(timeOnly).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                currDate = -1;
            }
            // if time out is later than the strict time out, display strict
            if (currDate > clockOutMillis) {
                // apply clock out time instead of date time if enforced and past the time out date
                String[] splitTime = clockOut.getTime().split(":");
                // A clock out later than the strict time is saved as the strict hour and minute on
                // the same day in the location's zone. Example: strict 17:00 and a chosen 17:40 is
                // saved as 17:00 with a message.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
                calendar.setTimeInMillis(dateTime);
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(splitTime[0]));
                calendar.set(Calendar.MINUTE, Integer.parseInt(splitTime[1]));

                callUpdateTimeCard(type, calendar.getTimeInMillis(), isEdit, breakPosition, breakDuration);
                showMsgDialog(String.format(getString(R.string.strict_clock_out_message), _strictClockOut));
            } else {
                callUpdateTimeCard(type, dateTime, isEdit, breakPosition, breakDuration);
            }
        } else {
            callUpdateTimeCard(type, dateTime, isEdit, breakPosition, breakDuration);
        }
    }

    // check first the manager settings if enforced to turn on the gps location, then proceed to update time card
    private void callUpdateTimeCard(String type, long dateTime, boolean isEdit, int breakPosition, int breakDuration) {
        // Uses the same type to flag mapping as sendUpdatedTimeCard, but with the required
        // geofencing flags: when set, the device location is fetched before sending.
        TimeSheetRequiredGeoFencingV2 requiredGeoFencingV2 = timeSheetData.getLocation().getRequiredGeoFencingV2();
        boolean isRequiredGeofencing = false;

        switch (type) {
            case "time_in":
            case "break_in":
                isRequiredGeofencing = requiredGeoFencingV2.getClockIn();
                break;
            case "time_out":
            case "break_out":
                isRequiredGeofencing = requiredGeoFencingV2.getClockOut();
                break;

        }

        // get the device location first if required geofencing is enforced
        if (isRequiredGeofencing) {
            // The location arrives later, so the isAdded check drops the result when the fragment
            // has left its activity by then.
            TimeSheetActivity.getInstance().getDeviceLongLat(true, (deviceLatitude, deviceLongitude) -> {
                if (isAdded())
                sendUpdatedTimeCard(type, dateTime, isEdit, breakPosition, breakDuration, deviceLatitude, deviceLongitude);
            });
        } else {
            sendUpdatedTimeCard(type, dateTime, isEdit, breakPosition, breakDuration, null, null);
        }
    }

    // save the time card entry to the local database, then update the ui
    private void callUpdateTimeCardPresenter(BodyUpdateTimeCard body, boolean isEdit, long breakInTime, int breakPosition) {

        // A manager's entry, or one without a coordinate, is stored with 0.0 for both latitude and
        // longitude.
        double coordinateLat = 0.0d;
        double coordinateLong = 0.0d;
        if (!isManager && body.getEmployeeTimeCoordinate() != null) {
            coordinateLat = body.getEmployeeTimeCoordinate().getLatitude();
            coordinateLong = body.getEmployeeTimeCoordinate().getLongitude();
        }
        // Entries start with the INSERT action; an edit switches it to UPDATE before saving.
        TimeSheetEntry entry = new TimeSheetEntry(timeSheetData.getId(), timeCard.getId(), body.getType(), body.getBreakIndex(),
                timeCard.getDate(), body.getTime(), coordinateLat, coordinateLong, TimeSheetEntry.INSERT);

        // check if time out is less than 24 hours
        if (entry.getType().equals("time_out")) {
            Log.d(TAG, "TIME IN: " + Commons.millisToFullDateTimeWithTimeZone(timeCard.getTimeIn().getTime(), timeSheetData.getLocation().getTimeZone()) +
            "\nTIME OUT: " + Commons.millisToFullDateTimeWithTimeZone(entry.getTime(), timeSheetData.getLocation().getTimeZone()));


            // A clock out is refused when the card's working time would exceed 24 hours. The
            // "H:mm" result is split and parsed: 24:00 passes, 24:01 shows a message and nothing
            // is saved. The card must already have a time in.
            String timeCkh = Commons.getWorkingHours(timeCard.getTimeIn().getTime(), entry.getTime(), timeCard.getBreaks());
            String[] time = timeCkh.split(":");
            int hour = Integer.parseInt(time[0]);
            int minute = Integer.parseInt(time[1]);

            Log.d(TAG, "Working Hrs: " + hour + " " + minute);
            if (hour > 24 || (hour >= 24 && minute > 0)) {
                showMsgDialog(getString(R.string.time_entered_is_greater_than_24_hours));
                return;
            }
        }

        // set breakIndex to 0 if type is not break_in or break_out
        switch (entry.getType()) {
            case "time_out":
            case "time_in":
                entry.setBreakIndex(0);
                break;
        }


        String date1 = Commons.millisToMMMdd(entry.getDate(), timeSheetData.getLocation().getTimeZone());

        Log.d(TAG, "TimeSheet entries body: " +
                "\ntime_card_id = " + entry.getTimeCardId() +
                 "\ntype = " + entry.getType() +
                 "\nbreak_index = " + entry.getBreakIndex() +
                 "\ntime = " + Commons.millisToFullDateTimeWithTimeZone(entry.getTime(), timeSheetData.getLocation().getTimeZone()) +
                 "\ndate = " + date1 +
                 "\nlong = " + entry.getLongitude() +
                 "\nlat = " + entry.getLatitude());

        // An update changes the local row and refreshes the UI at once. An insert refreshes the UI
        // when the repository's inserted id LiveData emits, observed with the view lifecycle owner
        // so the observer ends with the view.
        if (isEdit) {
            Log.d(TAG, "Updating Time Card: " +
                    "time_card_id = " + entry.getTimeCardId() +
                    "\ntype = " + entry.getType() +
                    "\nbreak_position = " + entry.getBreakIndex());
            entry.setAction(TimeSheetEntry.UPDATE);
            TimeSheetActivity.getInstance().timeSheetViewModel.updateTimeSheetEntry(entry);
            updateUiOnInsertOrUpdate(body, true, breakInTime, breakPosition);
        } else {
            TimeSheetActivity.getInstance().timeSheetViewModel.insertTimeSheetEntry(entry);
            TimeSheetActivity.getInstance().timeSheetViewModel.timeSheetRepository.timeSheetEntryId.observe(
                    getViewLifecycleOwner(), aLong -> {
                        Log.d(TAG, "Inserted ID: " + aLong);
                        updateUiOnInsertOrUpdate(body, false, breakInTime, breakPosition);
                    }
            );
        }

    }

    // update ui upon inserting or updating of time card entry in the database
    private void updateUiOnInsertOrUpdate(BodyUpdateTimeCard body, boolean isEdit, long breakInTime, int breakPosition) {
        Break breakTime;
        TimeOut timeOut;
        TimeIn timeIn;
        BreakIn breakIn;
        BreakOut breakOut;
        TimeRecord timeRecord;

        // Writes the saved event into timeRecordList (with adapter notifications), into timeCard,
        // and into the activity's currentTsData card, and then updates the buttons and label to
        // the next state.
        switch (body.getType()) {
            case "time_in":
                timeIn = new TimeIn();
                timeIn.setTime(body.getTime());

                // insert or update timeRecordList here
                timeRecord = new TimeRecord();
                timeRecord.setTimeIn(timeIn);

                // An edited time in keeps the previous submitted stamp and, without a new
                // coordinate, the previous coordinate, and replaces row 0 in place.
                if (isEdit) {
                    // we used submitted value from previous
                    long previousSubmitted = timeRecordList.get(0).getTimeIn().getSubmitted();

                    timeRecord.getTimeIn().setSubmitted(previousSubmitted);

                    if (body.getEmployeeTimeCoordinate() != null) {
                        timeRecord.getTimeIn().setCoordinate(body.getEmployeeTimeCoordinate());
                    } else {
                        // else we used previous coordinates
                        timeRecord.getTimeIn().setCoordinate(timeRecordList.get(0).getTimeIn().getCoordinate());
                    }
                    Log.d(TAG, "TimeIn TimeRecord Time: " +
                            Commons.millisToFullDateTimeWithTimeZone(timeRecord.getTimeIn().getTime(), timeSheetData.getLocation().getTimeZone()));
                    timeRecordList.set(0, timeRecord);
                    adapter.notifyItemChanged(0);
                } else {
                    // A new time in is appended as the first row; the break button appears and the
                    // label changes to clock out.
                    timeRecordList.add(timeRecord);
                    adapter.notifyItemInserted(timeRecordList.size() -1);
                    rlBreakBtn.setVisibility(View.VISIBLE);
                    tvClockLabel.setText(getString(R.string.clock_out));
                }


                // insert or update timeCard here
                timeCard.setTimeIn(timeIn);
                Log.d(TAG, "TimeCard Id:" + timeCard.getId() + "\n TimeSheetId: " + timeCard.getTimesheetId());
                // insert or update on the current time sheet data here
                TimeSheetActivity.getInstance().currentTsData.getTimecards().get(timeCardPosition).setTimeIn(timeIn);

                break;
            case "time_out":
                timeOut = new TimeOut();
                timeOut.setTime(body.getTime());

                // insert or update timeRecordList here
                timeRecord = new TimeRecord();
                timeRecord.setTimeOut(timeOut);
                // An edited time out keeps its submitted stamp and coordinate in the same way and
                // replaces the last row.
                if (isEdit) {
                    long submitted = timeRecordList.get(timeRecordList.size() -1).getTimeOut().getSubmitted();
                    timeRecord.getTimeOut().setSubmitted(submitted);
                    if (body.getEmployeeTimeCoordinate() != null) {
                        timeRecord.getTimeOut().setCoordinate(body.getEmployeeTimeCoordinate());
                    } else {
                        timeRecord.getTimeOut().setCoordinate(timeRecordList.get(timeRecordList.size() -1).getTimeOut().getCoordinate());
                    }

                    Log.d(TAG, "TIME OUT VALUE: " + Commons.millisToFullDateTimeWithTimeZone(
                            timeRecord.getTimeOut().getTime(), timeSheetData.getLocation().getTimeZone()));

                    timeRecordList.set(timeRecordList.size() -1, timeRecord);
                    adapter.notifyItemChanged(timeRecordList.size() -1);
                } else {
                    // A new time out becomes the last row; the list switches to the grid and both
                    // action buttons go, since a finished card takes no new events here.
                    timeRecordList.add(timeRecord);

                    adapter.notifyItemInserted(timeRecordList.size() -1);
                    rvTime.setLayoutManager(gridLayoutManager);
                    rvTime.setAdapter(adapter);

                    rlBreakBtn.setVisibility(View.INVISIBLE);
                    rlClockBtn.setVisibility(View.GONE);
                }


                // When the time out equals the time in, the time out object is moved one minute
                // later before it is stored on the card and in currentTsData.
                if (timeCard.getTimeIn().getTime().equals(timeOut.getTime())) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(timeOut.getTime());
                    calendar.add(Calendar.MINUTE, 1);
                    timeOut.setTime(calendar.getTimeInMillis());
                }


                // insert or update timeCard here
                timeCard.setTimeOut(timeOut);

                // insert or update on the current time sheet data here
                TimeSheetActivity.getInstance().currentTsData.getTimecards().get(timeCardPosition).setTimeOut(timeOut);

                break;
            case "break_in":
                breakIn = new BreakIn();
                breakIn.setTime(body.getTime());

                // insert or update timeRecordList here
                breakTime = new Break();
                breakTime.setBreakIn(breakIn);
                timeRecord = new TimeRecord();
                timeRecord.setBreakTime(breakTime);

                // Starts empty and is replaced by the card's own break list when one exists, so
                // new break ends are written into that list rather than a copy.
                List<Break> updateBreaks = new ArrayList<>();
                // update
                if (isEdit) {
                    // Editing a break end updates the Break already held in the row at
                    // breakPosition and the matching Break in currentTsData, found by mapping the
                    // row position to a break index.
                    long previousSubmitted = timeRecordList.get(breakPosition).getBreakTime().getBreakIn().getSubmitted();
                    breakIn.setSubmitted(previousSubmitted);
                    if (body.getEmployeeTimeCoordinate() != null) {
                        breakIn.setCoordinate(body.getEmployeeTimeCoordinate());
                    } else {
                        breakIn.setCoordinate(timeRecordList.get(breakPosition).getBreakTime().getBreakIn().getCoordinate());
                    }


                    // update the time record
                    timeRecordList.get(breakPosition).getBreakTime().setBreakIn(breakIn);
                    adapter.notifyItemChanged(breakPosition);

                    // update the current time sheet data
                    TimeSheetActivity.getInstance().currentTsData.getTimecards().get(timeCardPosition).getBreaks()
                            .get(getBreakIndexUsingBreakPosition(breakPosition)).setBreakIn(breakIn);

                } else {
                    // For a new break end, getBreakIndex points at the open last break, so its end
                    // is filled in; when no open break exists the new Break is appended. The label
                    // returns to clock out.
                    timeRecordList.add(timeRecord);
                    adapter.notifyItemInserted(timeRecordList.size() -1);

                    // insert to timeCard
                    if (timeCard.getBreaks() != null && timeCard.getBreaks().size() > 0) {
                        updateBreaks = timeCard.getBreaks();
                        // getBreakIndex reads currentTsData, so this choice depends on the
                        // activity's copy being current when the entry is saved.
                        if (getBreakIndex() < updateBreaks.size()) {
                            updateBreaks.get(getBreakIndex()).setBreakIn(breakIn);
                        } else {
                            updateBreaks.add(breakTime);
                        }
                    } else {
                        updateBreaks.add(breakTime);
                    }

                    timeCard.setBreaks(updateBreaks);
                    TimeSheetActivity.getInstance().currentTsData.getTimecards().get(timeCardPosition).setBreaks(updateBreaks);
                    rlBreakBtn.setVisibility(View.VISIBLE);
                    tvClockLabel.setText(getString(R.string.clock_out));
                }


                break;
            case "break_out":
                breakOut = new BreakOut();
                breakOut.setTime(body.getTime());

                // insert or update timeRecordList here
                breakTime = new Break();
                breakTime.setBreakOut(breakOut);

                timeRecord = new TimeRecord();
                timeRecord.setBreakTime(breakTime);

                // A break start follows the same pattern; a new one gets getBreakIndex equal to
                // the list size and is appended as an open break, the break button hides and the
                // label changes to end break.
                List<Break> updatedBreaks = new ArrayList<>();
                if (isEdit) {
                    breakOut.setSubmitted(timeRecordList.get(breakPosition).getBreakTime().getBreakOut().getSubmitted());
                    if (body.getEmployeeTimeCoordinate() != null) {
                        breakOut.setCoordinate(body.getEmployeeTimeCoordinate());
                    } else {
                        breakOut.setCoordinate(timeRecordList.get(breakPosition).getBreakTime().getBreakOut().getCoordinate());
                    }

                    // update the time record
                    timeRecordList.get(breakPosition).getBreakTime().setBreakOut(breakOut);
                    adapter.notifyItemChanged(breakPosition);

                    // update the current time sheet data
                    TimeSheetActivity.getInstance().currentTsData.getTimecards().get(timeCardPosition).getBreaks().
                            get(getBreakIndexUsingBreakPosition(breakPosition)).setBreakOut(breakOut);
                } else {
                    timeRecordList.add(timeRecord);
                    adapter.notifyItemInserted(timeRecordList.size() - 1);
                    // insert to timeCard
                    if (timeCard.getBreaks() != null && timeCard.getBreaks().size() > 0) {
                        updatedBreaks = timeCard.getBreaks();
                        if (getBreakIndex() < updatedBreaks.size()) {
                            updatedBreaks.get(getBreakIndex()).setBreakOut(breakOut);
                        } else {
                            updatedBreaks.add(breakTime);
                        }
                    } else {
                        updatedBreaks.add(breakTime);
                    }

                    timeCard.setBreaks(updatedBreaks);


                    //insert to the current time sheet data
                    TimeSheetActivity.getInstance().currentTsData.getTimecards().get(timeCardPosition).setBreaks(updatedBreaks);

                    rlBreakBtn.setVisibility(View.INVISIBLE);
                    tvClockLabel.setText(getString(R.string.end_break));
                }


                // For a fixed length break the same body is reused as a break end at the computed
                // time and saved as a new entry. This runs after the start is recorded, so
                // getBreakIndex then sees the open break, and passing -1 stops any further
                // pairing.
                if (breakInTime != -1) {
                    body.setType("break_in");
                    body.setTime(breakInTime);
                    callUpdateTimeCardPresenter(body, false, -1, breakPosition);
                }
                break;
        }

        // Every saved event triggers a sync request on the activity and a refresh of the totals.
        TimeSheetActivity.getInstance().sendDataToServer();

        setTvWorkingHours();
    }

    // show break time choices dialog
    private void showBreakTimeChoicesDialog(BreakOptions breakOptions) {
        // The break start defaults to the clock text as read when the dialog opens, not when a
        // choice is made.
        String timeClock = Commons.time12HrsTo24HrsFormatter(tvTime.getText().toString());
        // Picking a length saves a fixed break of that many minutes; choosing an open break passes
        // -1 so only the start is saved.
        BreakTimeChoicesDialog breakTimeChoicesDialog = new BreakTimeChoicesDialog(v.getContext(), breakOptions, new BreakTimeChoicesDialog.OnBreakTimeDialogListener() {
            @Override
            public void breakTime(Integer duration) {
                showTimePicker("break_out", Commons.timeToMillis(timeClock), -1, duration, false);
            }

            @Override
            public void onOpenBreak() {
                showTimePicker("break_out", Commons.timeToMillis(timeClock), -1,-1,false);
            }
        });
        breakTimeChoicesDialog.show(getChildFragmentManager(), "break_time_choice_dialog");
    }


    // show edit delete dialog
    private void showEditDeleteDialog(String title, long time, int breakPosition) {
        // Offered only for the last row, so edit keeps the row's position and time, and delete
        // always removes that last row.
        EditDeleteTimeDialog editDeleteTimeDialog = new EditDeleteTimeDialog(title, new EditDeleteTimeDialog.EditDeleteTimeDialogListener() {
            @Override
            public void onEdit() {
                showTimePicker(getTypeByTitle(title), time, breakPosition, -1, true);
            }

            @Override
            public void onDelete() {
                callDeleteTimePresenter(title);
            }
        });
        editDeleteTimeDialog.show(getChildFragmentManager(), "edit_delete_time_dialog");
    }


    // delete the time card entry from the local database, then sync
    private void callDeleteTimePresenter(String title) {
        String type = getTypeByTitle(title);

        // set break index
        int breakIndex = 0;
        // Only break events carry the last break's index; clock events use 0.
        switch (type) {
            case "break_in":
            case "break_out":
                breakIndex = getBreakIndexLastPosition();
                break;
        }

        Log.d(TAG, "DELETE Time card id = " + timeCard.getId() + " // type = " + type + " // break index = " + breakIndex);

        // The delete entry carries only the card, type, break index and date; time and coordinates
        // are zero.
        TimeSheetEntry entry = new TimeSheetEntry(timeSheetData.getId(), timeCard.getId(), type,
                breakIndex, timeCard.getDate(), 0L, 0.0, 0.0, TimeSheetEntry.DELETE);
        TimeSheetActivity.getInstance().timeSheetViewModel.deleteTimeCardEntry(entry);

        notifyDeletedItem(title);

        TimeSheetActivity.getInstance().sendDataToServer();

    }

    // notify the recycler adapter upon deleting time card entry in the database
    private void notifyDeletedItem(String title) {
        // Deleting a break start removes the whole last break from currentTsData and lets a new
        // break start again.
        if (title.equals(getString(R.string.start_break))) {
            TimeSheetActivity.getInstance().currentTsData.getTimecards().get(timeCardPosition).getBreaks().remove(getBreakIndexLastPosition());
            rlBreakBtn.setVisibility(View.VISIBLE);
            tvClockLabel.setText(getString(R.string.clock_out));
        } else if (title.equals(getString(R.string.end_break))) {
            // Deleting a break end reopens the last break by clearing its end, so the clock button
            // becomes end break again.
            Break passBreak = TimeSheetActivity.getInstance().currentTsData.getTimecards().get(timeCardPosition).getBreaks().get(getBreakIndexLastPosition());
            passBreak.setBreakIn(null);
        rlBreakBtn.setVisibility(View.INVISIBLE);
            tvClockLabel.setText(getString(R.string.end_break));
        } else if (title.equals(getString(R.string.clock_in))) {
            // Deleting the time in clears it on both card copies and returns to the clock in
            // state.
            TimeSheetActivity.getInstance().currentTsData.getTimecards().get(timeCardPosition).setTimeIn(null);
            timeCard.setTimeIn(null);
            rlBreakBtn.setVisibility(View.INVISIBLE);
            tvClockLabel.setText(getString(R.string.clock_in));
        } else {
            // Any other title is treated as the time out: it is cleared on both copies, the list
            // returns to horizontal scrolling and both buttons come back.
            TimeSheetActivity.getInstance().currentTsData.getTimecards().get(timeCardPosition).setTimeOut(null);
            timeCard.setTimeOut(null);
            rvTime.setLayoutManager(horizontalScroll);
            rvTime.setAdapter(adapter);
            rlBreakBtn.setVisibility(View.VISIBLE);
            rlClockBtn.setVisibility(View.VISIBLE);
            tvClockLabel.setText(getString(R.string.clock_out));
        }

        // remove last item from timeEntry list
        int lastPosition = timeRecordList.size() -1;
        // Removes the last row whatever the title, which matches the rule that only the last row
        // offers delete.
        timeRecordList.remove(lastPosition);
        adapter.notifyItemRemoved(lastPosition);
        setTvWorkingHours();
    }

    // get break index
    private int getBreakIndex() {
       // Gives the break index the next break event should use. Example: breaks [closed, open]
       // give 1, the open break to finish; [closed, closed] give 2, a new break; no breaks give 0.
       TimeCard passTimeCard = TimeSheetActivity.getInstance().currentTsData.getTimecards().get(timeCardPosition);
        int index;
        if (passTimeCard.getBreaks() != null && passTimeCard.getBreaks().size() > 0) {
            index = passTimeCard.getBreaks().size() - 1;
            if (passTimeCard.getBreaks().get(index).getBreakIn() != null) {
                index = passTimeCard.getBreaks().size();
            } else {
                index = passTimeCard.getBreaks().size() - 1;
            }
        } else {
            index = 0;
        }
        return index;
    }

    // get break index last position
    private int getBreakIndexLastPosition() {
        // Index of the last break, or 0 when there is none; used for the break index of deletes.
        TimeCard passTimeCard = TimeSheetActivity.getInstance().currentTsData.getTimecards().get(timeCardPosition);
        int index;
        if (passTimeCard.getBreaks() != null && passTimeCard.getBreaks().size() > 0) {
            index = passTimeCard.getBreaks().size() - 1;
        } else {
            index = 0;
        }
        return index;
    }

    // get break index using break position
    private int getBreakIndexUsingBreakPosition(int breakPosition) {
        // Maps an adapter row position to an index in the card's break list. Rows after row 0 take
        // each break's start then its end, so position minus one counts break rows before this
        // one. Example: breaks A and B, both closed, rows 1 to 4; position 3 gives count 2,
        // reached at B, so 1 is returned. The break list must not be null.
        TimeCard passTimeCard = TimeSheetActivity.getInstance().currentTsData.getTimecards().get(timeCardPosition);
        int index = 0;
        breakPosition -= 1;
        int breakIndex = 0;

        // Each break adds one for its start and one for its end; a break without an end returns
        // its own index at once.
        for (int i =0; i < passTimeCard.getBreaks().size(); i++) {
            if (breakIndex == breakPosition) {
                return i;
            }
            Break breakTime = passTimeCard.getBreaks().get(i);
            if (breakTime.getBreakOut() != null) {
                breakIndex++;
            }

            if (breakIndex == breakPosition) {
                return i;
            } else {
                if (breakTime.getBreakIn() != null) {
                    breakIndex++;
                    index = i;
                } else {
                    return i;
                }
            }
        }

        // When the count is never matched, the index of the last break that has an end is
        // returned, or 0.
        return index;
    }

    // get type value based by recycler title
    private String getTypeByTitle(String title) {
        // Maps a row title to an event type: start break is "break_out", end break is "break_in",
        // clock in is "time_in", and any other title is taken as "time_out".
        String type;
        if (title.equals(getString(R.string.start_break))) {
            type = "break_out";
        } else if (title.equals(getString(R.string.end_break))) {
            type = "break_in";
        } else if (title.equals(getString(R.string.clock_in))) {
            type = "time_in";
        } else {
            type = "time_out";
        }

        return type;
    }

    // set working hours text view
    private void setTvWorkingHours() {
        // Totals are shown only for a finished card; working hours are computed by
        // Commons.getWorkingHours from the time in, time out and breaks.
        if (timeCard.getTimeIn() != null && timeCard.getTimeOut() != null) {
            tvWorkingHours.setText(String.format(getString(R.string.working_hours), Commons.getWorkingHours(timeCard.getTimeIn().getTime(),
                            timeCard.getTimeOut().getTime(), timeCard.getBreaks())));
            tvWorkingHours.setVisibility(View.VISIBLE);
            tvBreaks.setVisibility(View.VISIBLE);

            setTvBreaks();
        } else {
            tvWorkingHours.setVisibility(View.GONE);
            tvBreaks.setVisibility(View.GONE);
        }
    }

    // set break text view value
    private void setTvBreaks() {
        Log.d(TAG, "setTvBreaks: ");
        // With no breaks the fixed zero text is shown instead of a computed total.
        if (timeCard.getBreaks() != null && timeCard.getBreaks().size() > 0) {
            Log.d(TAG, "Updating break hours");
            tvBreaks.setText(String.format(getString(R.string.breaks), Commons.getBreakTime(timeCard.getBreaks())));
        } else {
            tvBreaks.setText(getString(R.string.breaks_00_00));
        }
    }

    // get break in time
    private long getBreakIn(long time, int breakDuration) {
        // Adds the break length in minutes; calendar arithmetic carries across midnight, so 23:50
        // plus 30 gives 00:20 the next day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.MINUTE, breakDuration);
        return calendar.getTime().getTime();
    }

    // show msg dialog
    private void showMsgDialog(String msg) {
        // The closing callback does nothing; the dialog only informs.
        Commons.displayAlertDialog(v.getContext(), "     ", msg, true, () -> {

        });
    }

    // show offline time entries message
    public void showOfflineTimeEntriesMsgDialog() {
        // The dialog cannot be cancelled, so its only way out is the sync button, which flags the
        // back press on the activity and navigates to the timesheet list.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(v.getContext());
        View v1 = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_timekeeping_offline_msg, null);
        builder.setView(v1).setCancelable(false);
        TextView btnSyncNow = v1.findViewById(R.id.btn_sync_now);

        Dialog dialog = builder.create();

        btnSyncNow.setOnClickListener(v2 -> {
            TimeSheetActivity.getInstance().isTimeCardFragmentBackPress = true;
            navController.navigate(R.id.action_timeCardFragment_to_timeSheetFragment);
            dialog.dismiss();
        });

        dialog.show();
    }

    // check if there are pending timesheet entries that's not yet synced to server
    private void checkIfHasPendingTimeEntries(){
        // Reads every local entry once. Delete entries that are not yet synced are taken out of
        // the list, while synced deletes are counted separately and also stay in it.
        LiveDataUtil.observeOnce(TimeSheetActivity.getInstance().timeSheetViewModel.getAllTimeSheetEntries(), timeSheetEntries -> {
            List<TimeSheetEntry> ts = timeSheetEntries;
            List<TimeSheetEntry> syncTimeSheetEntries = new ArrayList<>();
            List<TimeSheetEntry> syncDeleteTimeSheetEntries = new ArrayList<>();

            // Only DELETE entries are sorted here; all other entries stay in ts and count as
            // pending.
            for (TimeSheetEntry entry : ts) {
                // check status if Delete, then check if synced, then add to syncDeleteTimeSheetEntries
                // otherwise add to syncTimeSheetEntries
                if (entry.getAction() == TimeSheetEntry.DELETE) {
                    if (entry.getIsSynced() == TimeSheetEntry.SYNCED) {
                        syncDeleteTimeSheetEntries.add(entry);
                    } else {
                        syncTimeSheetEntries.add(entry);
                    }
                }
            }

            // remove all syncTimeSheetEntries from ts time entries
            ts.removeAll(syncTimeSheetEntries);

            Log.d(TAG, "timeSheetEntries " + ts.size());
            Log.d(TAG, "syncDeleteTimeSheetEntries: " + syncDeleteTimeSheetEntries.size());

            // Any remaining entry shows the sync dialog; otherwise the flag is set and the back
            // press is passed on to the activity, reaching the next handler since this fragment's
            // callback has disabled itself.
            if (ts.size() > 0 || syncDeleteTimeSheetEntries.size() > 0) {
                showOfflineTimeEntriesMsgDialog();
            } else {
                TimeSheetActivity.getInstance().isTimeCardFragmentBackPress = true;
                requireActivity().onBackPressed();
            }
        });

    }
}
