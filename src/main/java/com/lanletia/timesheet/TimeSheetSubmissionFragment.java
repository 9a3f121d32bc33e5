/*
 * Shows one time sheet for review: location name, date range with time zone, total hours and the
 * latest comment. It then sends it as an employee submission or a manager approval or rejection.
 * The mode comes from the arguments. onViewCreated reads the GetTimeSheetData, sets manager flags
 * and fills the views through initViews. onClick checks the signature and comment rules before
 * callSubmitPresenter sends the new status through TimeSheetPresenter. A successful send and a
 * back press both navigate to the time records screen, passing the same GetTimeSheetData under
 * "time_sheet_data".
 */
package com.lanletia.timesheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lanletia.R;
import com.lanletia.helpers.Commons;
import com.lanletia.models.Comment;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeSheetSubmissionData;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeSheetSubmissionFragment extends Fragment implements View.OnClickListener{

    public static final String FRAG_TAG = TimeSheetSubmissionFragment.class.getName();
    private static final String TAG = "TimeSheetSubmissionFrag";
    /**
     * Root view from onCreateView; initViews and callSubmitPresenter find views and take their
     * Context through it, so they only work once onCreateView has run.
     */
    private View v;
    private NavController navController;
    private TextView tvCompanyName, tvDate, tvTotalHour, tvSubmit, tvSignHere, tvClear, tvSubmittedDate, tvComment,
            tvRejectedDate;
    private EditText etComment;
    private ImageView ivBack;
    private GetTimeSheetData timeSheetData;
    /**
     * isManagerAccount and isApprove are set once from the arguments; isSigned follows the
     * signature pad and gates approval when the location requires a signature.
     */
    private boolean isApprove = false, isManagerAccount = false, isSigned = false;
    private SignaturePad signaturePad;
    private RelativeLayout rlSignaturePad;
    private LinearLayout llSubmittedDate, llRejectedDate;


    public TimeSheetSubmissionFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_ts_submission, container, false);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navController = Navigation.findNavController(view);

        // The arguments must carry a GetTimeSheetData under "time_sheet_data"; later code
        // dereferences it with no null check.
        timeSheetData = (GetTimeSheetData) getArguments().getSerializable("time_sheet_data");

        // Tied to the view lifecycle owner, so the callback is removed with the view; instead of a
        // plain pop it navigates to time records and hands the data back.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Bundle bundle = new Bundle();
                bundle.putSerializable("time_sheet_data", timeSheetData);
                navController.navigate(R.id.action_timeSheetSubmissionFragment_to_timeRecordsFragment,
                        bundle);
            }
        });

        // The presence of the key, not its value, switches on manager mode; for example
        // is_approve=false still sets isManagerAccount and selects reject mode.
        if (getArguments().containsKey("is_approve")) {
            isApprove = getArguments().getBoolean("is_approve");
            isManagerAccount = true;
        }

        // Must follow the read of timeSheetData, which initViews fills the views from, and must
        // precede the manager block, which uses tvSubmit and the layouts it finds.
        initViews();

        if (isManagerAccount) {
            if (isApprove) {
                // approve
                tvSubmit.setText(getString(R.string.approve));
                rlSignaturePad.setVisibility(View.VISIBLE);
                tvSignHere.setVisibility(View.VISIBLE);

            } else {
                tvSubmit.setText(getString(R.string.reject));
                // INVISIBLE rather than GONE keeps the pad's space in the layout while rejecting.
                rlSignaturePad.setVisibility(View.INVISIBLE);
                tvSignHere.setVisibility(View.INVISIBLE);
            }
            llSubmittedDate.setVisibility(View.VISIBLE);
            tvSubmittedDate.setText(Commons.millisToMonthDateTime(timeSheetData.getUpdatedAt(),
                    timeSheetData.getLocation().getTimeZone()));
        }

        // isSigned becomes true as soon as drawing starts, not when it ends; onClear, also fired
        // by signaturePad.clear() from tv_clear, resets it and brings the prompt back.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                isSigned = true;
                tvClear.setVisibility(View.VISIBLE);
                tvSignHere.setVisibility(View.GONE);
            }

            @Override
            public void onSigned() {

            }

            @Override
            public void onClear() {
                isSigned = false;
                tvClear.setVisibility(View.GONE);
                tvSignHere.setVisibility(View.VISIBLE);
            }
        });

    }

    private void initViews() {
        tvCompanyName = (TextView)v.findViewById(R.id.tv_company_name);
        tvDate = (TextView)v.findViewById(R.id.tv_date);
        tvTotalHour = (TextView)v.findViewById(R.id.tv_total_hour);
        tvSubmit = (TextView)v.findViewById(R.id.tv_submit);
        etComment = (EditText)v.findViewById(R.id.et_comment);
        ivBack = (ImageView)v.findViewById(R.id.iv_back);
        tvSignHere = (TextView)v.findViewById(R.id.tv_sign_here);
        tvClear = (TextView)v.findViewById(R.id.tv_clear);
        llSubmittedDate = (LinearLayout)v.findViewById(R.id.ll_submitted_date);
        tvSubmittedDate = (TextView)v.findViewById(R.id.tv_submitted_date);
        tvComment = (TextView)v.findViewById(R.id.tv_comment);
        signaturePad = (SignaturePad)v.findViewById(R.id.signature_pad);
        rlSignaturePad = (RelativeLayout)v.findViewById(R.id.rl_signature);
        llRejectedDate = (LinearLayout)v.findViewById(R.id.ll_rejected);
        tvRejectedDate = (TextView)v.findViewById(R.id.tv_rejected_date);

        // Only the last comment in the list is shown, and the rejected date only when that list is
        // non-empty and the status is "denied".
        if (timeSheetData.getComments() != null) {
            if (timeSheetData.getComments().size() > 0) {
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setText(timeSheetData.getComments().get(timeSheetData.getComments().size()-1).getComment());

                if (timeSheetData.getStatus().equals("denied")) {
                    llRejectedDate.setVisibility(View.VISIBLE);
                    // The rejected date uses the same updatedAt value as the manager's submitted
                    // date, shown in the location's time zone.
                    tvRejectedDate.setText(Commons.millisToMonthDateTime(timeSheetData.getUpdatedAt(),
                            timeSheetData.getLocation().getTimeZone()));
                }
            }
        }

        ivBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvClear.setOnClickListener(this);

        tvCompanyName.setText(timeSheetData.getLocation().getLocationName());

        // Total hours are summed by Commons over every timecard and inserted into the total_hours
        // format string.
        tvTotalHour.setText(String.format(getString(R.string.total_hours),
                Commons.getTotalWorkingHours(timeSheetData.getTimecards())));


        String dateVal;

        // At least one timecard is required, since get(0) is read on every path. One card gives
        // "MMM dd, yyyy"; more give the first card as "MMM dd", a dash, then the last card as "MMM
        // dd, yyyy".
        if (timeSheetData.getTimecards().size() == 1) {
            dateVal = millisToMMMDDYYYY(timeSheetData.getTimecards().get(0).getDate());
        }
        else {
            long dateFrom = timeSheetData.getTimecards().get(0).getDate();
            long dateTo = timeSheetData.getTimecards().get(timeSheetData.getTimecards().size() - 1).getDate();

            dateVal = millisToMMMdd(dateFrom) + " - " + millisToMMMDDYYYY(dateTo);
        }

        // The zone name is taken at the first card's date, so it can differ with daylight saving;
        // the date formatters here set no zone and use the device default.
        String timezoneName = Commons.getTimeZoneName(timeSheetData.getTimecards().get(0).getDate(),
                timeSheetData.getLocation().getTimeZone());

        dateVal = dateVal + " (" + timezoneName + ")";

        tvDate.setText(dateVal);


    }


    /**
     * Reads the comment, ids and target status, stores a signature for managers and starts the
     * request; the callbacks then navigate or show the error.
     */
    private void callSubmitPresenter() {
        String comment = etComment.getText().toString();

        String locId = timeSheetData.getLocationId();
        String userId = timeSheetData.getUserId();
        String timeSheetId = timeSheetData.getId();


        // A non-empty comment is appended in place to timeSheetData's existing comment list when
        // it has one, so it travels in the bundle on navigation.
        if (comment != null && !comment.isEmpty()) {
            List<Comment> commentList;
            if (timeSheetData.getComments() != null) {
                commentList = timeSheetData.getComments();
            }
            else {
                commentList = new ArrayList<>();
            }

            Comment newComment = new Comment();
            newComment.setComment(comment);
            commentList.add(newComment);
        }


        // The progress dialog is shown before the request; each callback hides it, but only while
        // the fragment is still added.
        Commons.showProgressDialog(v.getContext(), getString(R.string.please_wait));

        // Employees always send "submitted"; managers send "approved" or "denied", and
        // non-managers send a null signature.
        String status = "submitted";
        String approvalSignature = null;

        if (isManagerAccount) {
            if (isApprove) {
                status = "approved";
            } else {
                status = "denied";
            }
            // The pad's bitmap is saved as "signature.png" in both approve and reject mode, and
            // the returned value is sent as the signature.
            approvalSignature = Commons.storeBitMapImage(v.getContext(), signaturePad.getSignatureBitmap(),
                    "signature.png");
        }

        // The status is set on the local object before the request, so the bundle passed on
        // success carries the new status.
        timeSheetData.setStatus(status);


        TimeSheetPresenter timeSheetPresenter = new TimeSheetPresenter(v.getContext());
        timeSheetPresenter.submitTimeSheetPresenter(comment, locId, userId, timeSheetId, approvalSignature, status,
                new TimeSheetPresenter.OnSubmitTimeSheetListener() {
                    @Override
                    public void onSuccessSubmit(TimeSheetSubmissionData timeSheetSubmissionData) {

                        // The callback can arrive after the fragment is detached; the check avoids
                        // getString and navigation on a fragment with no host.
                        if (isAdded()) {
                            Commons.hideProgressDialog();
                            showSuccessMsg();

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("time_sheet_data", timeSheetData);
                            navController.navigate(R.id.action_timeSheetSubmissionFragment_to_timeRecordsFragment,
                                    bundle);
                        }
                    }

                    @Override
                    public void onFailedSubmitTimeSheet(String errorMsg) {

                        if (isAdded()) {
                            Commons.hideProgressDialog();
                            TimeSheetActivity.getInstance().showMsgDialog(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                // The back icon defers to the activity's own back handling instead of navigating
                // here.
                TimeSheetActivity.getInstance().onBackPressed();
                break;

            case R.id.tv_submit:
                Commons.hideKeyboard();

                if (isManagerAccount) {
                    // A signature is needed only when approving and the location's
                    // getManagerSignature flag is true; rejecting never needs one.
                    if (timeSheetData.getLocation().getManagerSignature() && !isSigned && isApprove) {

                        TimeSheetActivity.getInstance().showMsgDialog(
                                getString(R.string.signature_required));
                        return;
                    }

                    // Rejection needs a comment; isEmpty does not trim, so a comment of only
                    // spaces passes.
                    if (etComment.getText().toString().isEmpty() && !isApprove) {
                        TimeSheetActivity.getInstance().showMsgDialog(
                                getString(R.string.please_write_a_reason_of_rejection_in_comments));
                        return;
                    }
                }

                callSubmitPresenter();

                break;

            case R.id.tv_clear:
                signaturePad.clear();
                break;

        }

    }


    /**
     * Picks the message by mode: submitted for employees, then approved or rejected for managers.
     */
    public void showSuccessMsg() {

        String msg;

        if (!isManagerAccount) {
            msg = getString(R.string.time_sheet_successfully_submitted);
        } else if (isApprove) {
            msg = getString(R.string.time_sheet_successfully_approved);
        } else {
            msg = getString(R.string.time_sheet_successfully_rejected);
        }
        TimeSheetActivity.getInstance().showMaterialDialogNoAlertIcon(msg);
    }

    /**
     * Formats in the device's default time zone, for example "MMM dd, yyyy" with US month names.
     */
    private String millisToMMMDDYYYY(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);

        return dateFormat.format(new Date(millis));
    }

    private String millisToMMMdd(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd", Locale.US);

        return dateFormat.format(new Date(millis));
    }
}
