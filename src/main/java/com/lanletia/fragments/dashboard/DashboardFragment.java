/*
 * Shows the client dashboard: the client's name and company, four shortcut tiles, and badge counts
 * of submitted timesheets and active document packets. The client data, the user and the starting
 * timesheet come from the main activity and the local database once the view exists. Both counters
 * are fetched again on every resume through presenter callbacks, and the tile buttons stay hidden
 * behind a progress bar until the timesheet records arrive. Each callback checks that the fragment
 * is still added before touching views. Clicks route to the job list fragment, the timesheet
 * activity, a browser for job submission, or the onboarding activity.
 */
package com.lanletia.fragments.dashboard;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanletia.AppController;
import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.fragments.MainJobListSearchOnly;
import com.lanletia.fragments.onboarding.OnBoardingHostActivity;
import com.lanletia.fragments.onboarding.presenter.OnBoardingPresenter;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.models.AssignedPackets;
import com.lanletia.models.ClientDashboard;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.JobSubmission;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.models.User;
import com.lanletia.presenter.JobSubmissionPresenter;
import com.lanletia.timesheet.TimeSheetActivity;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;

import java.util.List;

public class DashboardFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private ClientDashboard clientDashboard;
    private TextView tvTimeSheetCounter, tvClientDocumentCounter;
    private LinearLayout llButtons;
    private ProgressBar progressBar;
    private User user;
    /**
     * Starts as the main activity's timesheet and is replaced by the company-location record
     * fetched on resume; the timesheet tile passes whichever value is current.
     */
    private TimeSheet timeSheet;
    /**
     * Kept as a field so the nested callback can make the second request on the same presenter; a
     * new presenter is created on each resume.
     */
    TimeSheetPresenter timeSheetPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The toolbar and action bar are styled through the MainActivity singleton, so this
        // fragment relies on getInstance() returning its host.
        MainActivity.getInstance().setDashboardToolbar();
        rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        BasicUtils.setActionBar(MainActivity.getInstance().getSupportActionBar(), new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fields are filled here, after onCreateView has set rootView, because initViews needs
        // both rootView and a non-null clientDashboard for the name lookups.
        user = AppController.getInstance().getDBAccess().getUser();
        clientDashboard = MainActivity.getInstance().clientDashboard;
        timeSheet = MainActivity.getInstance().timeSheet;
        // Without this call onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);
        initViews();
    }

    private void initViews() {

        tvTimeSheetCounter = (TextView) rootView.findViewById(R.id.tv_time_sheet_counter);
        tvClientDocumentCounter = (TextView) rootView.findViewById(R.id.tv_client_documents);
        llButtons = (LinearLayout) rootView.findViewById(R.id.ll_buttons);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);

        TextView tvClientName = (TextView) rootView.findViewById(R.id.tv_client_name);
        TextView tvCompanyName = (TextView) rootView.findViewById(R.id.tv_company_name);
        LinearLayout llJobList = (LinearLayout) rootView.findViewById(R.id.ll_job_list);
        LinearLayout llTimesheetManagement = (LinearLayout) rootView.findViewById(R.id.ll_timesheet_management);
        LinearLayout llJobSubmission = (LinearLayout) rootView.findViewById(R.id.ll_job_submission);
        LinearLayout llClientDocuments = (LinearLayout) rootView.findViewById(R.id.ll_client_documents);

        tvClientName.setText(clientDashboard.getFirstname() + " " + clientDashboard.getLastname());
        tvCompanyName.setText(clientDashboard.getCompanyName());

        // All four tiles share this fragment as listener; onClick tells them apart by view id.
        llJobList.setOnClickListener(this);
        llTimesheetManagement.setOnClickListener(this);
        llJobSubmission.setOnClickListener(this);
        llClientDocuments.setOnClickListener(this);
    }

    private void initTimeSheetCounter() {

        timeSheetPresenter = new TimeSheetPresenter(rootView.getContext());
        // Two chained requests: first the company-location timesheet, then, using that record, the
        // list of timesheet records.
        timeSheetPresenter.getTimeSheetCompanyLocation(new TimeSheetPresenter.OnGetTimeRecordListener() {
            @Override
            public void onSuccessGetTimeRecord(TimeSheet timeSheetData) {
                if (isAdded()) {
                    // A null result returns early, leaving the progress bar showing and the
                    // buttons hidden.
                    if (timeSheetData == null) {
                        return;
                    }
                    // Replaces the field so the matching loop below and the timesheet tile both
                    // use the fetched record.
                    timeSheet = timeSheetData;
                    timeSheetPresenter.getTimeSheets(timeSheet, new TimeSheetPresenter.OnGetTimeSheetsListener() {
                        @Override
                        public void onSuccessGetTimeSheets(List<GetTimeSheetData> timeSheetDataList) {
                            if (isAdded()) {
                                int counter = 0;
                                // Each record whose location id equals one in timesheetManagerAt
                                // is marked as managed and given that location; the break keeps
                                // only the first match.
                                for (GetTimeSheetData timeSheetData : timeSheetDataList) {
                                    for (TimeSheetCompanyLocation companyLocation : timeSheet.getTimesheetManagerAt()) {
                                        if (timeSheetData.getLocationId().equals(companyLocation.getLocationId())) {
                                            timeSheetData.setManager(true);
                                            timeSheetData.setLocation(companyLocation);
                                            break;
                                        }
                                    }
                                }
                                // Counts records with status "submitted" and account type 2; for
                                // example three records, two submitted with type 2 and one with
                                // another status, give a badge of 2. An empty list leaves the
                                // counter at 0.
                                if (timeSheetDataList.size() > 0) {
                                    for (GetTimeSheetData timeSheetData : timeSheetDataList) {
                                        if (timeSheetData.getStatus().equals("submitted")
                                                && timeSheetData.getAccountType() == 2) {
                                            counter++;
                                        }
                                    }
                                }

                                // A count of zero hides the badge instead of showing 0.
                                if (counter > 0) {
                                    tvTimeSheetCounter.setVisibility(View.VISIBLE);
                                    tvTimeSheetCounter.setText(String.valueOf(counter));
                                } else {
                                    tvTimeSheetCounter.setVisibility(View.GONE);
                                }
                                // Only this success path reveals the tile buttons.
                                progressBar.setVisibility(View.GONE);
                                llButtons.setVisibility(View.VISIBLE);

                            }
                        }

                        @Override
                        public void onFailedGetTimeSheets(String errorMsg) {
                            // On failure the progress bar is hidden but the buttons stay hidden;
                            // the alert's callback does nothing.
                            if (isAdded()) {
                                progressBar.setVisibility(View.GONE);
                                Commons.displayMaterialAlertDialog(rootView.getContext(), "", errorMsg, true, () -> {

                                });
                            }
                        }
                    });
                }
            }

            // A failed location lookup hides the progress bar and shows the error; the buttons
            // stay hidden.
            @Override
            public void onFailedGetTimeRecord(String errorMsg) {
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                    Commons.displayMaterialAlertDialog(rootView.getContext(), "", errorMsg, true, () -> {

                    });
                }
            }
        });
    }

    private void initClientDocumentCounter() {

        new OnBoardingPresenter(rootView.getContext()).getAssignedPackets(new OnBoardingPresenter.GetAssignedPacketsListener() {
            @Override
            public void onSuccessGetAssignedPackets(List<AssignedPackets> packetsList) {
                if (isAdded()) {
                    // The badge shows how many packets have status "active"; for example two
                    // active packets and one with another status give 2. Null, empty or
                    // all-inactive lists and a failed request all hide the badge.
                    if (packetsList != null && packetsList.size() > 0) {
                        int counter = 0;
                        for (AssignedPackets packets : packetsList) {
                            if (packets.getStatus().equals("active")) {
                                counter++;
                            }
                        }
                        if (counter > 0) {
                            tvClientDocumentCounter.setVisibility(View.VISIBLE);
                            tvClientDocumentCounter.setText(String.valueOf(counter));
                        } else {
                            tvClientDocumentCounter.setVisibility(View.GONE);
                        }

                    } else {
                        tvClientDocumentCounter.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailedGetAssignedPackets(String msg) {
                if (isAdded()) {
                    tvClientDocumentCounter.setVisibility(View.GONE);

                }
            }
        });
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the placeholder menu only when the menu has no visible items yet, so repeated
        // calls or items already added by the host do not produce duplicates.
        if (menu.hasVisibleItems()) {
            return;
        }
        inflater.inflate(R.menu.menu_place_holder, menu);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_job_list) {

            // Swaps the main activity's content to the job list fragment with no arguments.
            MainActivity.getInstance()._fragmentManager.switchTo(MainJobListSearchOnly.class, null);

        } else if (view.getId() == R.id.ll_timesheet_management) {
            Intent intent = new Intent(view.getContext(), TimeSheetActivity.class);
            Bundle bundle = new Bundle();
            // Passes the current timeSheet under "time_sheet"; if the fetch started on resume has
            // not returned yet, this is still the main activity's value.
            bundle.putSerializable("time_sheet", timeSheet);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_job_submission) {
            getJobSubmissionUrl();
        } else if (view.getId() == R.id.ll_client_documents) {
            startActivity(new Intent(view.getContext(), OnBoardingHostActivity.class));
        }
    }

    private void getJobSubmissionUrl() {
        // A progress dialog covers the request for the submission URL, which is made with the
        // user's email; both callbacks hide it.
        Commons.showProgressDialog(rootView.getContext(), getString(R.string.please_wait));
        new JobSubmissionPresenter(rootView.getContext(), user.getEmail(), new JobSubmissionPresenter.OnJobSubmissionListener() {
            @Override
            public void onSuccessGetJobSubmission(JobSubmission jobSubmission, String url) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    // The URL from the presenter is opened in a browser through
                    // Commons.openBrowser.
                    Commons.openBrowser(rootView.getContext(), url);
                }
            }

            @Override
            public void onFailedGetJobSubmission(String msg) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    Commons.displayAlertDialog(rootView.getContext(), "", msg, true, () -> {
                    });
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counters are reloaded on every resume, so coming back from the timesheet or onboarding
        // screens refreshes the badges.
        initTimeSheetCounter();
        initClientDocumentCounter();
    }
}
