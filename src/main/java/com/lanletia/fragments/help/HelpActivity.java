/*
 * Shows a help menu whose actions either open another screen or finish with a result that tells
 * the caller which help topic was chosen. The launch intent must carry extras: a "time_sheet"
 * entry and, optionally, "has_onboarding". The onboarding section is revealed from that flag. When
 * a timesheet is present the user's email verification is checked and the timesheet section
 * appears only if it is verified, with the progress bar hidden once the check ends either way.
 */
package com.lanletia.fragments.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lanletia.R;
import com.lanletia.databinding.ActivityHelperBinding;
import com.lanletia.fragments.SettingsActivity;
import com.lanletia.models.EmailVerified;
import com.lanletia.models.TimeSheet;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.timesheet.TimeSheetActivity;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;

public class HelpActivity extends Activity {

    ActivityHelperBinding binding;
    private TimeSheetPresenter timeSheetPresenter;
    private TimeSheet timeSheet;
    private boolean hasOnBoarding = false;

    /**
     * Values placed under HELP_TYPE in the result intent so the calling activity can tell which
     * action was picked.
     */
    public static final String APPLY_JOB = "apply_job";
    public static final String REFER_A_JOB = "refer_job";
    public static final String ADD_KEYWORD = "add_keyword";
    public static final String EDIT_PROFILE = "edit_profile";

    public static final String HELP_TYPE = "help_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_helper);

        Bundle bundle = getIntent().getExtras();
        // getExtras() is read without a null check, so the starting intent must carry extras; a
        // missing "time_sheet" yields null and skips the email check.
        timeSheet = (TimeSheet) bundle.getSerializable("time_sheet");
        // has_onboarding stays false when the key is absent.
        if(bundle.containsKey("has_onboarding")){
            hasOnBoarding = bundle.getBoolean("has_onboarding");
        }

        binding.topAppBar.setNavigationOnClickListener(view -> finish());
        binding.llCreateTimesheetCard.setOnClickListener(view -> createTimeSheetCard());
        binding.llApplyJob.setOnClickListener(view -> applyJob());
        binding.llReferJob.setOnClickListener(view -> referAJob());
        binding.llAddKeywords.setOnClickListener(view -> addKeywords());
        binding.llEditProfile.setOnClickListener(view -> editProfile());

        if(hasOnBoarding){
            showOnBoarding();
        }

        // Without a timesheet the timesheet section stays hidden and no verification request is
        // made.
        if (timeSheet != null) {
            emailCheckerPresenter();
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    private void createTimeSheetCard() {
        Intent intent = new Intent(HelpActivity.this, TimeSheetActivity.class);
        Bundle bundle = new Bundle();
        // is_help tells TimeSheetActivity it was opened from help; this activity stays open
        // underneath.
        bundle.putBoolean("is_help", true);
        bundle.putSerializable("time_sheet", timeSheet);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void applyJob() {
        // Reuses the launch intent as the result, so its original extras go back with HELP_TYPE
        // added; finish then delivers RESULT_OK to the caller.
        Intent intent = getIntent();
        intent.putExtra(HELP_TYPE, APPLY_JOB);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void referAJob() {
        // Same result pattern as applyJob, with REFER_A_JOB.
        Intent intent = getIntent();
        intent.putExtra(HELP_TYPE, REFER_A_JOB);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void addKeywords() {
        // Same result pattern as applyJob, with ADD_KEYWORD.
        Intent intent = getIntent();
        intent.putExtra(HELP_TYPE, ADD_KEYWORD);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void editProfile() {
        // Opens settings with is_helper set and keeps this screen open, unlike the actions that
        // return a result.
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.putExtra("is_helper", true);
        startActivity(intent);
    }

    private void emailCheckerPresenter() {
        new ProfileInfoPresenter(this).emailVerificationChecker(false,
                new ProfileInfoPresenter.OnEmailVerificationCheckerListener() {
                    @Override
                    public void onSuccessCheckingEmail(EmailVerified emailVerified) {
                        // The isFinishing checks stop late callbacks from updating an activity
                        // that is closing.
                        if (isFinishing()) {
                            return;
                        }
                        // Only a verified email reveals the timesheet section; an unverified email
                        // or a failed check just hides the progress bar.
                        if (emailVerified.getVerified()) {
                            showTimeSheetHelper();
                        }
                        binding.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailedCheckingEmail(String errorMsg) {
                        if (isFinishing()) {
                            return;
                        }
                        binding.progressBar.setVisibility(View.GONE);
                    }
                });
    }

    private void showTimeSheetHelper() {
        binding.divider4.setVisibility(View.VISIBLE);
        binding.divider5.setVisibility(View.VISIBLE);
        binding.tvTimesheet.setVisibility(View.VISIBLE);
        binding.llCreateTimesheetCard.setVisibility(View.VISIBLE);
        binding.llClockInOut.setVisibility(View.VISIBLE);
    }

    private void showOnBoarding() {
        binding.divider7.setVisibility(View.VISIBLE);
        binding.llOnboarding.setVisibility(View.VISIBLE);
        binding.tvOnboarding.setVisibility(View.VISIBLE);
    }

}
