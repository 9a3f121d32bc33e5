/*
 * Shows one timesheet's time cards as a date-sorted list and lets the worker add or delete cards
 * and submit, or lets a manager approve or reject. onViewCreated reads the GetTimeSheetData
 * argument and publishes it as the activity's currentTsData. It then wires the views, hands the
 * sorted card list to DatesAdapter and fills the header and button states. Unless the user is
 * returning from the time card screen, it also merges unsynced local entries into that card list.
 * Adding, deleting and merging all change timeSheetData's card list in place and then notify the
 * adapter, and submitting syncs pending local entries before moving to the submission screen.
 */
package com.lanletia.timesheet;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.models.Break;
import com.lanletia.models.BreakIn;
import com.lanletia.models.BreakOut;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.StrictWorkWeek;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeIn;
import com.lanletia.models.TimeOut;
import com.lanletia.models.TimeRecord;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.WorkWeek;
import com.lanletia.timesheet.adapter.DatesAdapter;
import com.lanletia.timesheet.dao.TimeSheetEntry;
import com.lanletia.timesheet.dialog.DatePickerDialog;
import com.lanletia.timesheet.presenter.BodyCoordinate;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeRecordsFragment extends Fragment {
  public static final String FRAG_TAG = "com.lanletia.timesheet.TimeRecordsFragment";
  private static final String TAG = "TimeRecordsFragment";
  // Views
  private TextView tvCompanyName, tvTotalHour, tvRejectTitle, tvWorkerEmail, tvWorkerName, tvComment;
  private LinearLayout llUserDetail, llRejectionMessage;
  private ImageView ivAdd, ivBack;
  private LinearLayout llCompanyDetail, llApproveReject;
  private RecyclerView rvDateTime;
  private Button btnSubmit, btnApprove, btnReject;

  private View rootView;
  private NavController navController;
  /**
   * The timesheet on screen. Its card list is changed in place by adding, deleting and merging,
   * and it is passed along whole to the time card and submission screens.
   */
  private GetTimeSheetData timeSheetData;
  private TimeSheet timeSheet;
  private DatesAdapter datesAdapter;
  /**
   * Kept so that a picker which is still showing can be dismissed before a new one opens.
   */
  DatePickerDialog datePickerDialog;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_ts_update, container, false);
    return rootView;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    navController = Navigation.findNavController(view);
    // The arguments must carry a serialized GetTimeSheetData under "time_sheet_data", or the cast
    // or the calls that follow will fail.
    timeSheetData = (GetTimeSheetData) getArguments().getSerializable("time_sheet_data");
    timeSheet = TimeSheetActivity.getInstance().timeSheet;
    TimeSheetActivity.getInstance().currentTsData = timeSheetData;


    // Order matters: initAdapter needs rvDateTime from initView, and the merge below calls
    // notifyDataSetChanged on the adapter that initAdapter creates.
    initView();
    initAdapter();
    initData();

    // The activity sets this flag when the user comes back from the time card screen. In that case
    // the merge is skipped and the card list is left as it is.
    if (!TimeSheetActivity.getInstance().isTimeCardFragmentBackPress) {
      // Add local Time Sheet entry to currentTsData (If there is any)
      addTimeSheetLocalEntryToTimeSheetData();
    }
  }

  /** Add local Time Sheet entry to currentTsData (If there is any) */
  private void addTimeSheetLocalEntryToTimeSheetData() {
    String timeSheetId = timeSheetData.getId();
    // Reads the stored entries for this timesheet once. The merge therefore runs against a single
    // snapshot rather than on every database change.
    LiveDataUtil.observeOnce(TimeSheetActivity.getInstance().timeSheetViewModel.getTimeSheetEntryList(timeSheetId), localTimeSheetEntryList -> {
      for (TimeSheetEntry localTimeSheetEntry : localTimeSheetEntryList) {
        // A single unsynced entry is enough to trigger the merge, which rebuilds the local cards
        // from the whole entry list. The merge repeats once for each unsynced entry.
        if (localTimeSheetEntry.getIsSynced() == TimeSheetEntry.NOT_SYNCED) {
          // Replace local data to time sheet data
          List<TimeCard> localTimeCardList = getLocalTimeCardList(localTimeSheetEntryList);
          for (TimeCard localTimeCard : localTimeCardList) {
            // Cards are matched by the day string that Commons.millisToMMMdd gives in the
            // location's time zone, not by id.
            String localEntryDate = Commons.millisToMMMdd(localTimeCard.getDate(), timeSheetData.getLocation().getTimeZone());
            for (int i = 0; i < timeSheetData.getTimecards().size(); i++) {
              TimeCard timeSheetDataTimeCard = timeSheetData.getTimecards().get(i);
              String timeSheetDataTimeCardDate = Commons.millisToMMMdd(timeSheetDataTimeCard.getDate(), timeSheetData.getLocation().getTimeZone());
              Log.d(TAG, "position: " + i + "\nlocalEntryDate: " + timeSheetDataTimeCardDate
                  + "\nlocalTimeCardTimeOut: " + localTimeCard.getTimeOut());
              // Only local cards without a time-out are swapped in here. getLocalTimeCardList
              // already writes a card back into the list at its own index when it applies a
              // time-out.
              if (localEntryDate.equals(timeSheetDataTimeCardDate) && localTimeCard.getTimeOut() == null) {
                timeSheetData.getTimecards().set(i, localTimeCard);
              }
            }
          }
          datesAdapter.notifyDataSetChanged();
        }
      }
    });
  }

  private void initView() {
    tvRejectTitle = rootView.findViewById(R.id.tv_reject_title);
    ivAdd = rootView.findViewById(R.id.iv_add);
    ivBack = rootView.findViewById(R.id.iv_back);
    tvCompanyName = rootView.findViewById(R.id.tv_company_name);
    tvTotalHour = rootView.findViewById(R.id.tv_total_hour);
    rvDateTime = rootView.findViewById(R.id.rv_date_time);
    btnSubmit = rootView.findViewById(R.id.btn_submit);
    btnApprove = rootView.findViewById(R.id.btn_approve);
    btnReject = rootView.findViewById(R.id.btn_reject);
    llApproveReject = rootView.findViewById(R.id.ll_approve_reject);
    tvWorkerEmail = rootView.findViewById(R.id.tv_worker_email);
    tvWorkerName = rootView.findViewById(R.id.tv_worker_name);
    tvComment = rootView.findViewById(R.id.tv_comment);
    llRejectionMessage = rootView.findViewById(R.id.ll_rejection_message);


    ivAdd.setOnClickListener(v -> showDatePicker());
    ivBack.setOnClickListener(v -> {
      TimeSheetActivity.getInstance().onBackPressed();
    });
    // Reject and approve both call submit with isUser false and differ only in isApprove. The
    // worker's submit button is the only caller that passes isUser true.
    btnReject.setOnClickListener(v -> {
      submit(false, false);
    });
    btnApprove.setOnClickListener(v -> {
      submit(false, true);
    });
    btnSubmit.setOnClickListener(v -> {
      submit(true, false);
    });
  }

  private void initAdapter() {
    // Sorts the cards oldest first, in place. showDatePicker relies on this, because it takes the
    // last card as the latest date.
    Collections.sort(timeSheetData.getTimecards(), (o1, o2) -> Long.compare(o1.getDate(), o2.getDate()));
    boolean isManager = timeSheetData.isManager();
    datesAdapter = new DatesAdapter(rootView.getContext(), timeSheetData.getLocation(), isManager, timeSheetData.getStatus(),
        timeSheetData.getTimecards(), new DatesAdapter.OnSelectDateListener() {
      @Override public void onSelectDate(TimeCard timeCard, List<TimeRecord> timeRecord, int timeCardPosition) {
        // Taps on cards of other statuses, such as "approved", are ignored.
        if (timeSheetData.getStatus().equals("new") || timeSheetData.getStatus().equals("denied") || timeSheetData.getStatus().equals("submitted")) {
          // User can open time card if status is 'new', 'denied', 'submitted'
          openTimeCardsFrag(timeCard, timeRecord, timeCardPosition);
        }
      }

      @Override public void onDeleteItem(TimeCard timeCard, int timeCardPosition) {
        // A timesheet must keep at least one card, so deleting the only one shows a message and
        // makes no call.
        if (timeSheetData.getTimecards().size() == 1) {
          TimeSheetActivity.getInstance().showMsgDialog(getString(R.string.time_sheet_must_have_at_least_one_time_entry));
          return;
        }
        callDeleteTimeCardPresenter(timeCard.getId(), timeCardPosition);
      }
    });
    rvDateTime.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
    rvDateTime.setAdapter(datesAdapter);
  }

  private void initData() {
    tvCompanyName.setText(timeSheetData.getLocation().getLocationName());
    // The total is computed from the current card list. It is recomputed after each delete.
    tvTotalHour.setText(String.format(getString(R.string.total_hours), Commons.getTotalWorkingHours(timeSheetData.getTimecards())));

    if (timeSheetData.getTimeSheetUser() != null) {
      tvWorkerName.setVisibility(View.VISIBLE);
      tvWorkerEmail.setVisibility(View.VISIBLE);
      tvWorkerName.setText(timeSheetData.getTimeSheetUser().getFullName());
      tvWorkerEmail.setText(timeSheetData.getTimeSheetUser().getEmail());
    }
    // Display last submit comment if time sheet rejected
    if (timeSheetData.getComments() != null && timeSheetData.getComments().size() > 0) {
      llRejectionMessage.setVisibility(View.VISIBLE);
      // Only the newest comment, the last one in the list, is shown.
      tvComment.setText(timeSheetData.getComments().get(timeSheetData.getComments().size() - 1).getComment());
    }

    if (!timeSheetData.isManager()) {
      // User's timesheet
      btnSubmit.setVisibility(View.VISIBLE);
      // Statuses other than the three listed, such as "new", leave the submit button visible and
      // the add icon as it is.
      switch (timeSheetData.getStatus()) {
        case "submitted":
        case "approved":
          ivAdd.setVisibility(View.GONE);
          btnSubmit.setVisibility(View.GONE);
          break;
        case "denied":
          tvRejectTitle.setVisibility(View.VISIBLE);
          break;
      }
    } else {
      // Manager's timesheet
      btnSubmit.setVisibility(View.GONE);

      // Managers never add cards, so the icon is greyed out and disabled rather than hidden.
      ivAdd.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.grey_light));
      ivAdd.setEnabled(false);

      if (timeSheetData.getStatus().equals("submitted")) {
        llApproveReject.setVisibility(View.VISIBLE);
      } else {
        llApproveReject.setVisibility(View.GONE);
      }
    }

    // This check runs last, so it hides the add icon for any role or status whenever a strict work
    // week exists whose mode is not "user-defined".
    StrictWorkWeek strictWorkWeek = timeSheetData.getLocation().getStrict().getStrictWorkWeek();
    if (strictWorkWeek != null) {
      if (!strictWorkWeek.getEnabled().equals("user-defined"))
        ivAdd.setVisibility(View.GONE);
    }
  }

  private void showDatePicker() {
    // Closes a picker that is still open before a new one is made.
    if (datePickerDialog != null && datePickerDialog.getDialog() != null && datePickerDialog.getDialog().isShowing())
      datePickerDialog.dismiss();

    long minDateInMillis = -1;
    // With no cards the minimum stays -1. Otherwise it is the midnight of the last card's date,
    // which is the latest date because the list was sorted in initAdapter.
    if (timeSheetData.getTimecards() != null && timeSheetData.getTimecards().size() > 0)
      minDateInMillis = millisToDateOnlyMillis(timeSheetData.getTimecards().get(timeSheetData.getTimecards().size() - 1).getDate());

    datePickerDialog = new DatePickerDialog(timeSheetData.getLocation().getTimeZone(), minDateInMillis, selectedDate -> {
      // validation: check selected day is working day or not
      WorkWeek workWeek = timeSheetData.getLocation().getWorkWeek();
      // millisToDay formats with Locale.US, so the English day names in the cases below match
      // whatever the device language is.
      String selectedDay = millisToDay(selectedDate);
      // Stays true when no case matches, so such a day is accepted.
      boolean isWorkingDay = true;
      switch (selectedDay) {
        case "Monday":
          isWorkingDay = workWeek.getM();
          break;
        case "Tuesday":
          isWorkingDay = workWeek.getTu();
          break;
        case "Wednesday":
          isWorkingDay = workWeek.getW();
          break;
        case "Thursday":
          isWorkingDay = workWeek.getTh();
          break;
        case "Friday":
          isWorkingDay = workWeek.getF();
          break;
        case "Saturday":
          isWorkingDay = workWeek.getSa();
          break;
        case "Sunday":
          isWorkingDay = workWeek.getSu();
          break;
      }
      if (!isWorkingDay) {
        TimeSheetActivity.getInstance().showMaterialDialog(getString(R.string.selected_date_is_not_working_day));
        return;
      }

      // check if selectedDate is already added
      if (timeSheetData.getTimecards() != null && timeSheetData.getTimecards().size() > 0) {
        for (TimeCard timeCard : timeSheetData.getTimecards()) {
          // Both sides are reduced to midnight in the location's zone. For example, 09:00 and
          // 17:30 on the same local day compare as equal and the date is refused.
          if (millisToDateOnlyMillis(timeCard.getDate()) == millisToDateOnlyMillis(selectedDate)) {
            TimeSheetActivity.getInstance().showMsgDialog(getString(R.string.timesheet_already_contain_selected_date));
            return;
          }
        }
      }

      // The picker is closed only after both checks pass. On a failed check it stays open so the
      // user can pick another date.
      datePickerDialog.dismiss();
      callAddTimePresenter(selectedDate);
    });
    datePickerDialog.show(getChildFragmentManager(), "date_picker_dialog");
  }

  /** Strips the time of day from the given millis, in the location's time zone */
  private long millisToDateOnlyMillis(long millis) {
    // Formatting to day, month and year and parsing the result back drops the time of day. For
    // example, 23:30 on 5 March in the location's zone becomes 00:00 on 5 March in that zone.
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.US);
    dateFormat.setTimeZone(TimeZone.getTimeZone(timeSheetData.getLocation().getTimeZone()));
    Date date = new Date(millis);
    try {
      date = dateFormat.parse(dateFormat.format(date));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    // If parsing fails, date still holds the original instant, so the input millis come back
    // unchanged.
    return date.getTime();
  }

  /** Adds a time card for the given date to the timesheet */
  private void callAddTimePresenter(long date) {
    // The progress dialog is hidden in either callback, but only while the fragment is still
    // attached.
    Commons.showProgressDialog(rootView.getContext(), getString(R.string.please_wait));
    new TimeSheetPresenter(rootView.getContext()).addTimeCardPresenter(timeSheetData.getId(), date, new TimeSheetPresenter.OnAddTimeCardListener() {
      @Override public void onSuccessAddTimeCard(String timeCardId) {
        if (isAdded()) {
          Commons.hideProgressDialog();
          // The new card holds only its id, timesheet id and date. It has no time-in, time-out or
          // breaks yet.
          TimeCard timeCard = new TimeCard();
          timeCard.setId(timeCardId);
          timeCard.setTimesheetId(timeSheetData.getId());
          timeCard.setDate(date);
          timeSheetData.getTimecards().add(timeCard);
          datesAdapter.notifyItemInserted(timeSheetData.getTimecards().size() - 1);
          // Finds the new card by the id the server returned and opens the time card screen at its
          // position with no record list. The return stops after the first match.
          for (int i = 0; i < timeSheetData.getTimecards().size(); i++) {
            if (timeSheetData.getTimecards().get(i).getId().equals(timeCardId)) {
              TimeCard timeCard2 = timeSheetData.getTimecards().get(i);
              openTimeCardsFrag(timeCard2, null, i);
              return;
            }
          }
        }
      }

      @Override public void onFailedAddTimeCard(String errorMsg) {
        if (isAdded()) {
          Commons.hideProgressDialog();
          TimeSheetActivity.getInstance().showMsgDialog(errorMsg);
        }

      }
    });
  }

  /** Deletes the time card and removes it from the list */
  private void callDeleteTimeCardPresenter(String timeCardId, int timeCardPosition) {
    Log.d(TAG, "Deleting time record with TimeCardId: " + timeCardId);
    Commons.showProgressDialog(rootView.getContext(), getString(R.string.please_wait));
    new TimeSheetPresenter(rootView.getContext()).deleteTimeCardPresenter(timeCardId, new TimeSheetPresenter.OnDeleteTimeCardListener() {
      @Override public void onSuccessDeletingTimeCard() {
        if (isAdded()) {
          // Delete local time card entries
          TimeSheetActivity.getInstance().timeSheetViewModel.deleteTimeCard(timeCardId);

          Commons.hideProgressDialog();
          // timeCardPosition is the position captured when the delete was tapped. The card is
          // removed from the shared list before the adapter is told.
          timeSheetData.getTimecards().remove(timeCardPosition);
          datesAdapter.notifyItemRemoved(timeCardPosition);
          // Rows after the removed one are rebound so that the positions they report back in their
          // callbacks match the shortened list.
          datesAdapter.notifyItemRangeChanged(timeCardPosition, timeSheetData.getTimecards().size());
          tvTotalHour.setText(String.format(getString(R.string.total_hours), Commons.getTotalWorkingHours(timeSheetData.getTimecards())));
        }
      }

      @Override public void onFailedDeletingTimeCard(String errorMsg) {
        if (isAdded()) {
          Commons.hideProgressDialog();
          TimeSheetActivity.getInstance().showMsgDialog(errorMsg);
        }
      }
    });
  }

  private void submit(boolean isUser, boolean isApprove) {
    if (!BasicUtils.isNetworkAvailable(rootView.getContext())) {
      TimeSheetActivity.getInstance().showMaterialDialogNoAlertIcon(getString(R.string.submit_request_timeout_error_msg));
      return;
    }

    // check if any time card no check out
    boolean isAllDataClockedOut = true;
    boolean isHasIncompleteData = false;
    // A card without a time-out makes the timesheet not fully clocked out. A card that also has a
    // time-in counts as incomplete. For example, a card with neither time-in nor time-out clears
    // the first flag only.
    for (TimeCard timeCard : timeSheetData.getTimecards()) {
      Log.d(TAG, "timeCardId: " + timeCard.getId());
      if (timeCard.getTimeOut() == null)
        isAllDataClockedOut = false;
      if (timeCard.getTimeIn() != null && timeCard.getTimeOut() == null)
        isHasIncompleteData = true;
    }
    Log.d(TAG, "isAllDataClockedOut: " + isAllDataClockedOut);
    Log.d(TAG, "hasIncompleteTimeCard: " + isHasIncompleteData);

    // Only the worker's submit is stopped by missing clock-outs. A manager's approve or reject
    // goes straight on.
    if (!isAllDataClockedOut && isUser) {
      String timeSheetNoClockOut = getString(R.string.incomplete_timesheet);
      String message = isHasIncompleteData ? getString(R.string.incomplete_timesheet_2) : timeSheetNoClockOut;

      // The message depends on whether some card was clocked in but never out. submitTimeSheet is
      // passed as the action that the dialog runs.
      Commons.getTimesheetNoClockOut(rootView.getContext(), message, isHasIncompleteData, () -> submitTimeSheet(isUser, isApprove));
    } else {
      submitTimeSheet(isUser, isApprove);
    }
  }

  private void submitTimeSheet(boolean isUser, boolean isApprove) {
    // check if offline cache contain unsynced time entry
    LiveDataUtil.observeOnce(TimeSheetActivity.getInstance().timeSheetViewModel.getAllTimeSheetEntries(), timeSheetEntryList -> {
      // Unsynced delete entries are collected here so that they can be dropped from the list sent
      // for sync. Synced delete entries are gathered into newest and also stay in the list.
      List<TimeSheetEntry> syncingLeave = new ArrayList<>();
      List<TimeSheetEntry> newest = new ArrayList<>();
      for (TimeSheetEntry timeSheetEntry : timeSheetEntryList) {
        // Entries with any other action are all kept in the list.
        if (timeSheetEntry.getAction() == TimeSheetEntry.DELETE) {
          if (timeSheetEntry.getIsSynced() == TimeSheetEntry.SYNCED) {
            newest.add(timeSheetEntry);
          } else {
            syncingLeave.add(timeSheetEntry);
          }
        }
      }
      // Every stored entry is considered here, not only those of this timesheet, so pending
      // entries from any timesheet hold the submission back until they sync.
      timeSheetEntryList.removeAll(syncingLeave);
      Log.d(TAG, "time entries: " + timeSheetEntryList.size());
      // An empty list means there is nothing to sync, and the flow moves straight on to
      // navigation.
      if (timeSheetEntryList.size() > 0) {
        // sync unsynced timesheet data to API
        TimeSheetActivity.getInstance().syncTimeSheet(timeSheetEntryList, newest, false);
        // A fresh MutableLiveData is installed on the activity after syncTimeSheet is called, and
        // the sync result is read from it once.
        TimeSheetActivity.getInstance().syncingTimeResponse = new MutableLiveData<>();
        LiveDataUtil.observeOnce(TimeSheetActivity.getInstance().syncingTimeResponse, integerStringHashMap -> {
          if (isAdded()) {
            // The result map is keyed by success. A true key continues the flow. A false key shows
            // the message stored under false and stays on this screen.
            for (Boolean isSynced : integerStringHashMap.keySet()) {
              if (isSynced) {
                if (isUser) {
                  openNxtPage();
                } else {
                  managerApproveReject(isApprove);
                }
              } else {
                String errorMsg = integerStringHashMap.get(false);
                TimeSheetActivity.getInstance().showMaterialDialog(errorMsg);
              }
            }
          }
        });
      } else {
        // Same branching as after a successful sync: a worker moves to the submission screen,
        // while a manager moves there with the approve or reject choice.
        if (isUser) {
          openNxtPage();
        } else {
          managerApproveReject(isApprove);
        }
      }
    });
  }

  private void openNxtPage() {
    Bundle bundle = new Bundle();
    bundle.putSerializable("time_sheet_data", timeSheetData);
    navController.navigate(R.id.action_timeRecordsFragment_to_timeSheetSubmissionFragment, bundle);
  }

  private void managerApproveReject(boolean isApprove) {
    Bundle bundle = new Bundle();
    // Both the worker path and the manager path navigate to the same destination. Their bundles
    // differ only by this is_approve flag.
    bundle.putBoolean("is_approve", isApprove);
    bundle.putSerializable("time_sheet_data", timeSheetData);
    navController.navigate(R.id.action_timeRecordsFragment_to_timeSheetSubmissionFragment, bundle);
  }

  private void openTimeCardsFrag(TimeCard timeCard, List<TimeRecord> timeRecord, int position) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("time_sheet_data", timeSheetData);
    bundle.putSerializable("time_card", timeCard);
    bundle.putInt("time_card_position", position);
    // The adding path passes null, so the key is absent then. A list that is given must be
    // Serializable at runtime, or the cast fails.
    if (timeRecord != null)
      bundle.putSerializable("time_record_list", (Serializable) timeRecord);
    navController.navigate(R.id.action_timeRecordsFragment_to_timeCardFragment, bundle);
  }

  private String millisToDay(long mills) {
    // Fixing Locale.US keeps the day names in English, and the location's time zone decides which
    // weekday a given instant falls on.
    SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.US);
    dayFormat.setTimeZone(TimeZone.getTimeZone(timeSheetData.getLocation().getTimeZone()));
    return dayFormat.format(new Date(mills));
  }

  private List<TimeCard> getLocalTimeCardList(List<TimeSheetEntry> localTimeSheetEntry) {
    List<TimeCard> localTimeCardList = new ArrayList<>();
    // Goes through the server cards by index, so i is where a card updated by a time-out is
    // written back.
    for (int i = 0; i < timeSheetData.getTimecards().size(); i++) {
      TimeCard timeCard = timeSheetData.getTimecards().get(i);
      List<Break> localBreakList = new ArrayList<>();

      // Entries are applied in the order the list gives them, so a break_in entry has to come
      // after the break_out entry it closes.
      for (TimeSheetEntry timeSheetEntry : localTimeSheetEntry) {
        if (timeCard.getId().equals(timeSheetEntry.getTimeCardId())) {
          TimeCard localTimeCard = null;
          // Check if same time card
          for (TimeCard alrUpdatedTimeCard : localTimeCardList) {
            if (alrUpdatedTimeCard.getId().equals(timeCard.getId())) {
              // Reuse the already updated time card and its breaks
              if (alrUpdatedTimeCard.getBreaks() != null)
                localBreakList = alrUpdatedTimeCard.getBreaks();
              else
                localBreakList = new ArrayList<>();
              localTimeCard = alrUpdatedTimeCard;
              break;
            }
          }
          // If no card with this id was collected yet, the server card object itself is updated,
          // so its changes also show in timeSheetData.
          if (localTimeCard == null)
            localTimeCard = timeCard;

          BodyCoordinate bodyCoordinate = new BodyCoordinate(timeSheetEntry.getLatitude(), timeSheetEntry.getLongitude());
          Break localBreak = new Break();
          // Entry types other than these four change nothing on the card, but the card still goes
          // through the list bookkeeping below.
          switch (timeSheetEntry.getType()) {
            case "time_out":
              TimeOut timeOut = new TimeOut();
              timeOut.setTime(timeSheetEntry.getTime());
              timeOut.setCoordinate(bodyCoordinate);
              localTimeCard.setTimeOut(timeOut);

              // Put updated local time card into the timesheet data
              timeSheetData.getTimecards().set(i, localTimeCard);
              // Only a time-out writes the card back into timeSheetData. The other types change
              // the card object without that write.
              break;
            case "time_in":
              TimeIn timeIn = new TimeIn();
              timeIn.setTime(timeSheetEntry.getTime());
              timeIn.setCoordinate(bodyCoordinate);
              localTimeCard.setTimeIn(timeIn);
              break;
            case "break_out":
              BreakOut breakOut = new BreakOut();
              breakOut.setTime(timeSheetEntry.getTime());
              breakOut.setCoordinate(bodyCoordinate);
              localBreak.setBreakOut(breakOut);
              localBreakList.add(localBreak);

              // Each break_out entry adds a new break with only its break-out time set, and the
              // list is set back on the card.
              localTimeCard.setBreaks(localBreakList);
              break;
            case "break_in":
              BreakIn breakIn = new BreakIn();
              breakIn.setTime(timeSheetEntry.getTime());
              breakIn.setCoordinate(bodyCoordinate);
              // A "break_in" entry closes the last break: one from an earlier "break_out" entry for
              // the same card, or else the card's own last break from the server.
              if (localBreakList.isEmpty() && timeCard.getBreaks() != null)
                localBreakList.addAll(timeCard.getBreaks());
              // The entry's break-in time goes on the last break in the list.
              localBreakList.get(localBreakList.size() - 1).setBreakIn(breakIn);

              localTimeCard.setBreaks(localBreakList);
              break;
          }
          // The current card is appended when the last collected card has no time-in, and
          // otherwise replaces that last card. For example, time_in then time_out entries for the
          // same card leave a single card holding both.
          if (localTimeCardList.size() > 0) {
            if (localTimeCardList.get(localTimeCardList.size() - 1).getTimeIn() == null)
              localTimeCardList.add(localTimeCard);
            else
              localTimeCardList.set(localTimeCardList.size() - 1, localTimeCard);
          } else {
            localTimeCardList.add(localTimeCard);
          }
        }
      }
    }
    return localTimeCardList;
  }
}
