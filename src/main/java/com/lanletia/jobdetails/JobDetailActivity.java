/*
 * Shows one job passed in through the intent, highlights search words in its HTML description, and
 * lets the user apply, contact the office or refer a friend. onCreate wires the views in init and
 * fills them through loadData, while every onResume runs a chain: callApplyConfigSetting shows a
 * progress dialog, its callbacks call getSmsSettings, and that always ends in getOfficeLocation,
 * whose callbacks hide the dialog. The fields set along that chain (isUseApplyLink, the SMS
 * settings and message body, the office email and phone) decide what the click handlers in onClick
 * do. Apply results from ApplyNowActivity update the job, and onBackPressed hands them back to the
 * caller.
 */
package com.lanletia.jobdetails;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.ReferAFriendActivity;
import com.lanletia.applynow.ApplyNowActivity;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Company;
import com.lanletia.models.Contact;
import com.lanletia.models.Job;
import com.lanletia.models.SmsSettings;
import com.lanletia.models.User;
import com.lanletia.network.APIConnections;
import com.lanletia.presenter.ApplyLinkConfigSettingsPresenter;
import com.lanletia.presenter.LocationPresenter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JobDetailActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = JobDetailActivity.class.getName();
    /**
     * Request code used both to start ApplyNowActivity and to match its reply in onActivityResult.
     */
    public static final int JOB_DETAIL_ACTIVITY_REQUEST_CODE = 1212;
    private TextView tvJobTitle;
    private TextView tvJobLocation;
    private TextView tvJobID;
    private TextView tvJobType;
    private TextView tvJobCategory;
    private ProgressDialog pd;
    private WebView wvJobDescription;
    private LinearLayout llHelper;
    private TextView tvHelperApplyNow;
    private TextView tvHelperReferAFriend;
    private TextView tvApplyNow;
    private TextView tvContactUs;
    private TextView tvReferAFriend;
    private TextView tvHelperInstruction;
    protected Job job;
    private String JOB_ID;
    private MaterialToolbar toolbar;
    private PreferenceHelper pref;
    /**
     * Filled first from saved preferences in init, then replaced by the matching office contact in
     * getOfficeLocation, and used as the fallback when the job has no phone or email of its own.
     */
    protected String officeContactNumber = "";
    protected String officeEmail = "";
    private String keywords;
    private String searchTerm;
    private String jobDesc = "";
    /**
     * Words of the "SearchTerm" extra split on single spaces; stays null when that extra is
     * absent, which makes loadData skip highlighting.
     */
    String[] queries;
    private User user;
    /**
     * Job and member fields picked by the SMS settings, joined by ", "; rebuilt on each settings
     * response and appended to the SMS text when the job has no contact number.
     */
    private StringBuilder msgBody = new StringBuilder();
    private SmsSettings smsSettings = new SmsSettings();
    /**
     * Set to true when there is no network, the SMS settings request fails, or all four settings
     * values are empty; passed to DialogContactUs with the contact choices.
     */
    private boolean isTextUsDisabled = false;
    /**
     * Package name joined with the default-phone preference key string; built in onCreate.
     */
    protected String KEY_DEFAULT;
    protected String email;
    private String helpType;
    /**
     * True while the helper overlay is shown; onBackPressed does nothing while it is set, and the
     * first apply or refer click clears it.
     */
    private boolean isHelp = false;
    /**
     * Comes from the apply-link config; when true, Apply opens the job's apply link instead of
     * ApplyNowActivity.
     */
    private boolean isUseApplyLink = false;
    private boolean isRequiredResume = false;
    private boolean isDisplayResumeReminder = false;

    private RelativeLayout rlVideo;

    /**
     * init must run before the extras are read because the toolbar title and the video row are set
     * on views that init looks up. With no extras a toast is shown and the activity finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        BasicUtils.systemBarLollipop(this);
        KEY_DEFAULT = getPackageName() + "." + getResources().getString(R.string.prefs_key_default_phone);

        Bundle bundle = getIntent().getExtras();
        init();
        if (bundle != null) {
            if (bundle.containsKey("is_help")) {
                isHelp = bundle.getBoolean("is_help");
                helpType = bundle.getString("help_type");
            }

            // The "Job" extra is read without a null check, so callers must always pass it
            // together with the bundle.
            job = (Job) bundle.getSerializable("Job");
            JOB_ID = bundle.getString("JOBID");
            if (bundle.containsKey("SearchTerm")) {
                searchTerm = bundle.getString("SearchTerm");
                queries = searchTerm.split(" ");
            }
            // The "Keywords" extra both drives highlighting in loadData and switches the toolbar
            // title to the job-matches title.
            if (bundle.containsKey("Keywords")) {
                keywords = bundle.getString("Keywords");
                toolbar.setTitle(getString(R.string.screen_jobmatches));
            } else {
                toolbar.setTitle(getString(R.string.job_details));
            }

            // The video row stays hidden unless the job has a non-empty video URL; a tap passes
            // that URL and title to Commons.showVideoPlayer.
            if (job.getVideoUrl() != null && !job.getVideoUrl().isEmpty()) {
                rlVideo.setVisibility(View.VISIBLE);
                rlVideo.setOnClickListener((v)-> {
                    Commons.showVideoPlayer(this, job.getVideoUrl(), job.getVideoTitle());
                });
            }

            loadData(job.getReference(), job.getJobTitle(), job.getJobCity(), job.getJobState(), job.getId(), job.getJobEmploymentTerm(), job.getJobCategory(), job.getJobDesc(), queries);
        } else {
            Toast.makeText(this, getString(R.string.job_not_found_error), Toast.LENGTH_LONG).show();
            finish();
        }

        // In help mode the overlay is shown; for help type "refer_job" the refer button is shown
        // and the apply button made INVISIBLE, so it keeps its place in the layout.
        if (isHelp) {
            llHelper.setVisibility(View.VISIBLE);
            tvHelperApplyNow.setOnClickListener(this);
            tvHelperReferAFriend.setOnClickListener(this);
            if (helpType.equals("refer_job")) {
                tvHelperReferAFriend.setVisibility(View.VISIBLE);
                tvHelperApplyNow.setVisibility(View.INVISIBLE);
                tvHelperInstruction.setText(getString(R.string.now_tap_the_refer_button));
            }

        }
    }

    /**
     * Routes the main buttons and their helper-overlay twins to the same branches, so either copy
     * behaves the same apart from the helper state.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply_now:
            case R.id.tv_helper_apply_now:
                if (isHelp) {
                    isHelp = false;
                    llHelper.setVisibility(View.GONE);
                }
                // prevent users from clicking on button for a second
                btnDelay(tvApplyNow);
                // Each action logs an analytics event through callAnalytics, which does nothing
                // when the job has no id.
                callAnalytics("apply_now");
                // isUseApplyLink comes from the config fetched in onResume; when the config call
                // fails it stays false and the in-app apply flow is used.
                if (isUseApplyLink) {
                    Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(job.getApplyLink()));
                    startActivity(browser);
                } else {
                    // The job counts as applied if getJobApplied is set or isApplied is true; only
                    // a job with neither goes to ApplyNowActivity.
                    if (job.getJobApplied() == null && !job.isApplied()) {
                        Bundle extras = new Bundle();
                        extras.putInt("fragments.ApplyNowActivity.APPLY_FROM_WHERE", 0);
                        extras.putSerializable("fragments.ApplyNowActivity.PARCEABLE_DATA", this.job);
                        extras.putString("JOBID", JOB_ID);
                        redirectToApplyNowActivity(extras);
                    } else {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                        builder.setTitle(getString(R.string.dialog_apply_job_title));
                        // The dialog names the apply date when one is known; for example a date of
                        // "Mar 3" fills the format string's placeholder, otherwise the generic
                        // already-applied text is used.
                        if (job.getDateApplied() != null && !job.getDateApplied().isEmpty()) {
                            builder.setMessage(String.format(getString(R.string.dialog_job_already_applied), job.getDateApplied()));
                        } else {
                            builder.setMessage(getString(R.string.already_applied));
                        }

                        builder.setPositiveButton(android.R.string.ok, null);
                        builder.show();
                    }
                }
                break;
            case R.id.tv_contact_us:
                // prevent users from clicking on button for a second
                btnDelay(tvContactUs);
                // Empty job email and phone are filled from the office values before the dialog
                // opens, so the dialog, the email body and the SMS below all see the same
                // contacts.
                final DialogContactUs dialogContactUs = new DialogContactUs();
                if (job.getEmail() == null || job.getEmail().isEmpty()) {
                    job.setEmail(officeEmail);
                }
                if (job.getContactNumber() == null || job.getContactNumber().isEmpty()) {
                    job.setContactNumber(officeContactNumber);
                }
                dialogContactUs.setEmailAndContacts(job.getContactNumber(), job.getEmail(), isTextUsDisabled,
                        new DialogContactUs.OnSelectEmailOrContactListener() {
                            @Override
                            public void onEmail(String email) {
                                callAnalytics("email");
                                // Storing the chosen address lets setEmailIntent and call use what
                                // the user picked in the dialog.
                                JobDetailActivity.this.officeEmail = email;
                                setEmailIntent();
                            }

                            @Override
                            public void onContact(String contact) {
                                callAnalytics("phone");
                                JobDetailActivity.this.officeContactNumber = contact;
                                call();
                            }

                            @Override
                            public void onSms() {
                                // SMS taps are logged under the same "phone" event as calls.
                                callAnalytics("phone");
                                String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(JobDetailActivity.this);

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // Because the contact number was already filled from the office
                                // phone, the settings number and message are used only when both
                                // are empty; the body is then the settings message, a newline and
                                // msgBody.
                                if (job.getContactNumber() != null && !job.getContactNumber().isEmpty()) {
                                    intent.setData(Uri.parse("smsto: " + Uri.encode(job.getContactNumber())));
                                    intent.putExtra("address", job.getContactNumber());
                                    intent.putExtra("sms_body", "");
                                } else {
                                    intent.setData(Uri.parse("smsto: " + Uri.encode(smsSettings.getNumber())));
                                    intent.putExtra("address", smsSettings.getNumber());
                                    intent.putExtra("sms_body", smsSettings.getMessage() + "\n" + msgBody);
                                }

                                // getDefaultSmsPackage can return null, for example when no
                                // default SMS app is set; the package is only pinned when one
                                // exists so the intent can still resolve.
                                if (null != defaultSmsPackage) {
                                    intent.setPackage(defaultSmsPackage);
                                }

                                startActivity(intent);
                            }
                        });
                dialogContactUs.show(getSupportFragmentManager(), "dialog_contact_us");
                break;

            case R.id.tv_refer_friend:
            case R.id.tv_helper_refer_friend:
                Intent intent = new Intent(this, ReferAFriendActivity.class);
                Bundle extras = new Bundle();
                // The helper flag is passed on so ReferAFriendActivity can continue the help flow.
                if (isHelp) {
                    isHelp = false;
                    llHelper.setVisibility(View.GONE);
                    extras.putBoolean("is_help", true);
                }
                extras.putSerializable("job", job);
                intent.putExtras(extras);
                startActivity(intent);
                break;
        }
    }

    /**
     * Adds the resume flags from the apply-link config to the extras and starts ApplyNowActivity
     * for a result handled in onActivityResult.
     */
    private void redirectToApplyNowActivity(Bundle extras) {
        extras.putBoolean("is_required_resume", isRequiredResume);
        extras.putBoolean("is_display_resume_reminder", isDisplayResumeReminder);
        Intent intent = new Intent(JobDetailActivity.this, ApplyNowActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, JOB_DETAIL_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Builds a body of the form "Please contact me, ... \n\nNurse, Austin, TX, 123" from title,
     * shown location and job id, skipping the location when it is empty, and passes it with the
     * job title as subject to BasicUtils.emailIntent.
     */
    protected void setEmailIntent() {

        // The location is read back from the view that loadData filled, so it matches the city and
        // state shown on screen.
        String jobLocation = tvJobLocation.getText().toString();

        StringBuilder jobIdBuilder = new StringBuilder();
        jobIdBuilder.append(job.getJobTitle())
                .append(", ");
        if (jobLocation != null && !jobLocation.isEmpty()) {
            jobIdBuilder.append(jobLocation)
                    .append(", ");
        }
        jobIdBuilder.append(job.getId());
        // build the body of email
        StringBuilder messageBuidler = new StringBuilder("Please contact me, I'm interested in this position \n\n" + jobIdBuilder.toString());

        // The job's own email wins; officeEmail is used only when the job has none.
        if (job.getEmail() != null && !job.getEmail().equals("")) {
            BasicUtils.emailIntent(this, messageBuidler.toString(), job.getEmail(), job.getJobTitle());
        } else {
            BasicUtils.emailIntent(this, messageBuidler.toString(), officeEmail, job.getJobTitle());
        }
    }

    /**
     * Reads the saved office phone and email, looks up every view and routes all five buttons to
     * onClick; it must run before loadData and before any click.
     */
    protected void init() {
        pref = PreferenceHelper.getInstance(this);
        user = AppController.getInstance().getDBAccess().getUser();
        if (pref.contains("selected_office_phone")) {
            officeContactNumber = pref.getString("selected_office_phone");
        }
        if (pref.contains("selected_office_email")) {
            officeEmail = pref.getString("selected_office_email");
        }
        pref = PreferenceHelper.getInstance(this);
        llHelper = findViewById(R.id.ll_helper_job_detail);
        tvHelperApplyNow = findViewById(R.id.tv_helper_apply_now);
        tvHelperReferAFriend = findViewById(R.id.tv_helper_refer_friend);
        tvHelperInstruction = findViewById(R.id.tv_instruction);
        tvJobTitle = findViewById(R.id.tv_job_title);
        tvJobLocation = findViewById(R.id.tv_job_location);
        tvJobID = findViewById(R.id.tv_job_id);
        tvJobType = findViewById(R.id.tv_job_type);
        tvJobCategory = findViewById(R.id.tv_job_category);
        wvJobDescription = findViewById(R.id.wv_job_desc);
        tvApplyNow = findViewById(R.id.tv_apply_now);
        tvContactUs = findViewById(R.id.tv_contact_us);
        tvReferAFriend = findViewById(R.id.tv_refer_friend);

        toolbar = findViewById(R.id.toolbar);
        // The toolbar's back arrow goes through onBackPressed, so it returns the same apply result
        // and is ignored in help mode.
        toolbar.setNavigationOnClickListener(v -> JobDetailActivity.this.onBackPressed());

        rlVideo = findViewById(R.id.rl_video);

        tvHelperApplyNow.setOnClickListener(this);
        tvHelperReferAFriend.setOnClickListener(this);
        tvApplyNow.setOnClickListener(this);
        tvContactUs.setOnClickListener(this);
        tvReferAFriend.setOnClickListener(this);

        wvJobDescription.setVerticalScrollBarEnabled(false);
        wvJobDescription.getSettings();
        // JavaScript is turned on for the description WebView, which renders the job's HTML in
        // loadData.
        wvJobDescription.getSettings().setJavaScriptEnabled(true);
        wvJobDescription.setBackgroundColor(getResources().getColor(R.color.job_detail_web_area));
    }

    /**
     * load data to UI Components and highlight search keywords
     *
     * @param jRef            job reference
     * @param jTitle          job title
     * @param jCity           job city
     * @param jState          job state
     * @param jobID           job id
     * @param jEmploymentType job employment type
     * @param jCategory       job category
     * @param jDescription    job description
     * @param searchQuery     search query
     */
    public void loadData(String jRef, String jTitle, String jCity, String jState, String jobID, String jEmploymentType, String jCategory, String jDescription, String[] searchQuery) {
        // A null description is shown as "No Description" so the regex replacements below always
        // have a string to work on.
        if (jDescription == null) {
            jDescription = "No Description";
        }
        //highlight matches in job description
        if (keywords != null) {
            //set the background color
            String keyword = "<font style=background-color:" + getResources().getString(R.string.search_highlight) + ">" + TextUtils.htmlEncode(keywords) + "</font>";
            // Pattern.quote makes the keywords literal and (?i) makes the match case-insensitive;
            // Matcher.quoteReplacement keeps "$" or "\" in the markup from being read as group
            // references. With keywords "nurse", "Nurse needed" becomes the font-wrapped "nurse"
            // followed by " needed", so a match takes the keyword's own casing.
            jDescription = jDescription.replaceAll("(?i)(" + Pattern.quote(keywords) + ")", Matcher.quoteReplacement(keyword));
        } else if (searchQuery != null) {
            // Search words are applied one after another, each pass working on the output of the
            // one before; "Keywords" takes precedence, so the search words are used only when it
            // is absent.
            for (String query : searchQuery) {
                //set the background color
                String keyword = "<font style=background-color:" + getResources().getString(R.string.search_highlight) + ">" + TextUtils.htmlEncode(query) + "</font>";
                jDescription = jDescription.replaceAll("(?i)(" + Pattern.quote(query) + ")", Matcher.quoteReplacement(keyword));
            }
        }

        tvJobTitle.setTextColor(getResources().getColor(R.color.primary_text));
        tvJobLocation.setTextColor(getResources().getColor(R.color.primary_text));
        tvJobTitle.setText(jTitle);
        StringBuilder jobLocationBuilder = new StringBuilder();
        // City and state are joined with ", " only when both are non-empty: "Austin" and "TX" give
        // "Austin, TX", a null city with "TX" gives "TX", and two empty values give "".
        if (jCity != null) {
            if (!jCity.isEmpty()) {
                jobLocationBuilder.append(jCity);
            }
        }
        if (!jobLocationBuilder.toString().isEmpty()) {
            if (jState != null) {
                if (!jState.isEmpty()) {
                    jobLocationBuilder.append(", ").append(jState);
                }
            }
        } else if (jState != null) {
            if (!jState.isEmpty()) {
                jobLocationBuilder.append(jState);
            }
        }

        if (!jobLocationBuilder.toString().isEmpty()) {
            tvJobLocation.setText(jobLocationBuilder.toString());//location
        } else {
            tvJobLocation.setText("");
        }

        // A null reference shows as "Job ID: null"; type and category keep their label with an
        // empty value when missing.
        tvJobID.setText("Job ID: " + jRef);
        tvJobType.setText("Job Type: ");
        if (jEmploymentType != null) {
            tvJobType.setText("Job Type: " + jEmploymentType);//employment type
        }
        if (jCategory != null && !jCategory.isEmpty()) {
            tvJobCategory.setText("Category: " + jCategory);//category
        } else {
            tvJobCategory.setText("Category: ");
        }
        //html data is loaded to webview
        wvJobDescription.loadDataWithBaseURL("", jDescription, "text/html", "UTF-8", "");
    }

    /**
     * strip the html stuff
     *
     * @param html html string
     * @return formatted text
     */
    @SuppressWarnings("deprecation")
    private Spanned stripHtml(String html) {
        // Android N and later take an explicit flag, where FROM_HTML_MODE_LEGACY keeps the older
        // parsing; earlier versions only have the deprecated one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * make a call to the office contact number,
     * asking for the call permission first if needed
     */
    private void call() {
        // Any open progress dialog is closed before the call or the permission prompt appears.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }

        // On Marshmallow or later CALL_PHONE must be granted at runtime; the request uses code 1,
        // which onRequestPermissionsResult handles by placing the call once granted.
        if (BasicUtils.checkIfMarshmallowOrLater()) {
            if (ContextCompat.checkSelfPermission(JobDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                BasicUtils.callOfficeIntent(this, officeContactNumber);
            }
        } else {
            BasicUtils.callOfficeIntent(this, officeContactNumber);
        }
    }

    /**
     * Loads SMS settings, builds msgBody from them and always goes on to getOfficeLocation, which
     * closes the progress dialog opened in callApplyConfigSetting.
     */
    private void getSmsSettings() {
        if (!BasicUtils.isNetworkAvailable(this)) {
            isTextUsDisabled = true;
            getOfficeLocation();
            return;
        }

        // The network call runs in doInBackground and the result is applied in onPostExecute on
        // the UI thread, where the fields are safe to touch from the view code.
        new AsyncTask<Void, Void, SmsSettings>() {

            @Override
            protected SmsSettings doInBackground(Void... params) {
                return APIConnections.getSmsSettingsFromAPI(JobDetailActivity.this);
            }

            @Override
            protected void onPostExecute(SmsSettings smsSettings) {
                // getOfficeLocation is started before the success check so the dialog is closed
                // even when the settings request fails.
                getOfficeLocation();
                if (!smsSettings.isSuccess()) {
                    isTextUsDisabled = true;
                    return;
                }

                JobDetailActivity.this.smsSettings = smsSettings;

                // Text-us is disabled only when number, message, job fields and member fields are
                // all empty.
                if (smsSettings.getNumber().isEmpty() && smsSettings.getMessage().isEmpty()
                        && smsSettings.getJobFields().isEmpty() && smsSettings.getMemberFields().isEmpty()) {
                    isTextUsDisabled = true;
                }

                // Clearing first matters because this runs on every onResume; without it fields
                // from earlier visits would pile up.
                msgBody.setLength(0);
                String[] jobFields = null;
                String[] memberFields = null;
                if (!smsSettings.getJobFields().isEmpty()) {
                    jobFields = smsSettings.getJobFields().split(",");
                }
                if (!smsSettings.getMemberFields().isEmpty()) {
                    memberFields = smsSettings.getMemberFields().split(",");
                }

                if (jobFields != null) {
                    for (int i = 0; i < jobFields.length; i++) {
                        String fieldName = jobFields[i];
                        // The helpers append to msgBody and return it, so the assignment keeps the
                        // same builder; job fields come first, then member fields, each in the
                        // order given.
                        msgBody = descriptionOfJobFields(fieldName);
                    }
                }
                if (memberFields != null) {
                    for (int i = 0; i < memberFields.length; i++) {
                        String fieldName = memberFields[i];
                        msgBody = descriptionOfProfile(fieldName);
                    }
                }

                // drop the trailing ", "
                if (msgBody.length() > 0) {
                    msgBody = msgBody.replace(msgBody.length() - 2, msgBody.length(), "");
                }
            }
        }.execute();
    }

    /**
     * save apply now, email, or call analytics
     *
     * @param eventName apply now, email, or call
     */
    protected void callAnalytics(final String eventName) {
        // Posts the event name, user and job id in the background and only logs the result; jobs
        // without an id are skipped.
        if (job.getId() == null) return;

        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                return APIConnections.analyticsForApplyEmailCall(user, eventName, job.getId());
            }

            @Override
            protected void onPostExecute(Boolean isSuccess) {
                Log.d("analytics", eventName + "=" + isSuccess.toString());
            }
        }.execute();
    }

    /**
     * Appends the job value named by the field, followed by ", "; names are matched exactly and
     * with case, and an unknown name adds nothing.
     */
    private StringBuilder descriptionOfJobFields(String fieldName) {
        switch (fieldName) {
            case "Reference":
                return msgBody.append(job.getReference() + ", ");
            case "_id":
                return msgBody.append(job.get_id() + ", ");
            case "job_title":
                return msgBody.append(job.getJobTitle() + ", ");
            case "job_desc":
                return msgBody.append(job.getJobDesc() + ", ");
            case "ApplyLink":
                return msgBody.append(job.getApplyLink() + ", ");
            case "Job_Category":
                return msgBody.append(job.getJobCategory() + ", ");
            case "email":
                return msgBody.append(job.getEmail() + ", ");
            case "dateenter":
                return msgBody.append(job.getDateEnter() + ", ");
            case "Jobscity":
                return msgBody.append(job.getJobCity() + ", ");
            case "Jobsstate":
                return msgBody.append(job.getJobState() + ", ");
        }
        return msgBody.append("");
    }

    /**
     * Appends the user's first name, last name, email or phone followed by ", ", skipping empty
     * values so no stray separator is added; unknown names leave msgBody unchanged.
     */
    private StringBuilder descriptionOfProfile(String fieldName) {
        switch (fieldName) {
            case "first_name":
                if (user.firstName.equals("")) {
                    return msgBody.append("");
                } else {
                    return msgBody.append(user.firstName + ", ");
                }
            case "last_name":
                if (user.lastName.equals("")) {
                    return msgBody.append("");
                } else {
                    return msgBody.append(user.lastName + ", ");
                }
            case "email":
                if (user.email.equals("")) {
                    return msgBody.append("");
                } else {
                    return msgBody.append(user.email + ", ");
                }
            case "phone":
                if (user.phone.equals("")) {
                    return msgBody.append("");
                } else {
                    return msgBody.append(user.phone + ", ");
                }
        }
        return msgBody;
    }

    // prevent users from clicking on button for a second
    private void btnDelay(final TextView dv) {
        // The button is disabled and re-enabled 1000 ms later by a Handler on the calling thread's
        // looper, which blocks double taps in that second.
        dv.setEnabled(false);
        // set the delay time here
        int delay = 1000;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dv.setEnabled(true);
            }
        }, delay);
    }

    /**
     * The apply-link config and SMS settings are fetched again on every resume, so returning from
     * the apply screen or the browser refreshes them.
     */
    @Override
    protected void onResume() {
        super.onResume();

        callApplyConfigSetting();
    }

    /**
     * For each denied permission whose rationale is not to be shown, which usually means the user
     * chose not to be asked again, the app's system settings page is opened.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (int i = 0, len = permissions.length; i < len; i++) {
            String permission = permissions[i];

            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                boolean showRationale = shouldShowRequestPermissionRationale(permission);

                if (!showRationale) {
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
            }
        }

        // Code 1 is the CALL_PHONE request from call; on grant the call is placed if an office
        // number is known, otherwise a no-number toast is shown. An empty result array means the
        // request was cancelled.
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (!officeContactNumber.equals("")) {
                        BasicUtils.callOfficeIntent(JobDetailActivity.this, officeContactNumber);
                    } else {
                        Toast.makeText(JobDetailActivity.this, R.string.no_contact_number, Toast.LENGTH_LONG).show();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * ApplyNowActivity reports with result code 1 rather than RESULT_OK; on success the job is
     * marked applied with the returned date, so a later Apply tap shows the already-applied
     * dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == JOB_DETAIL_ACTIVITY_REQUEST_CODE) {
            if (resultCode == 1) {
                boolean isApplySuccess = data.getBooleanExtra("is_apply_success", false);
                data.getStringExtra("job_id");
                String applyDate = data.getStringExtra("apply_date");
                if (isApplySuccess) {
                    job.setJobApplied("true");
                    job.setDateApplied(applyDate);
                }
            }
        }


    }

    /**
     * Returns the job id, apply flag and apply date to the caller with RESULT_OK; while help mode
     * is on the press is ignored and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (!isHelp) {
            Intent output = new Intent();
            output.putExtra("job_id", job.getId());
            output.putExtra("is_apply_success", job.getJobApplied());
            output.putExtra("apply_date", job.getDateApplied());
            setResult(RESULT_OK, output);
            super.onBackPressed();
        }
    }

    /**
     * Shows the progress dialog that getOfficeLocation closes at the end of the chain, then asks
     * for the apply-link config.
     */
    private void callApplyConfigSetting() {
        Commons.showProgressDialog(this, getString(R.string.please_wait));

        new ApplyLinkConfigSettingsPresenter(JobDetailActivity.this).callApplyLinkConfig(new ApplyLinkConfigSettingsPresenter.OnApplyLinkConfigSettingsListener() {
            @Override
            public void onSuccessGetApplyLinkConfigSettings(boolean isUseApplyLink, boolean isRequiredResume, boolean isDisplayResumeReminder) {
                // Callbacks that arrive after the activity has started finishing are dropped.
                if (isFinishing()) return;

                // When apply links are required but this job has none, both Apply buttons are
                // greyed and disabled because there is nothing to open.
                if (isUseApplyLink && (job.getApplyLink() == null || TextUtils.isEmpty(job.getApplyLink()))) {
                    tvApplyNow.setTextColor(ContextCompat.getColor(JobDetailActivity.this, R.color.grey_light));
                    tvApplyNow.setEnabled(false);
                    tvHelperApplyNow.setEnabled(false);
                }

                JobDetailActivity.this.isUseApplyLink = isUseApplyLink;
                // Success and failure both go on to getSmsSettings, so the chain always continues.
                getSmsSettings();
                JobDetailActivity.this.isRequiredResume = isRequiredResume;
                JobDetailActivity.this.isDisplayResumeReminder = isDisplayResumeReminder;
            }

            @Override
            public void onFailedGetApplyLinkConfigSettings(String msg) {
                if (isFinishing()) return;

                JobDetailActivity.this.isUseApplyLink = false;
                getSmsSettings();
            }
        });

    }

    /**
     * Fetches company contacts and takes the email and phone of the first contact whose id equals
     * the saved "selected_nearest_office", overriding the values loaded in init; both callbacks
     * close the progress dialog.
     */
    private void getOfficeLocation() {
        new LocationPresenter().getLocation(new LocationPresenter.LocationPresenterListener() {
            @Override
            public void onSuccessGetLocation(Company mCompany) {
                if (isFinishing()) return;
                Commons.hideProgressDialog();

                List<Contact> contacts = mCompany.getContactList();
                if (contacts != null && contacts.size() != 0) {
                    // When no contact matches, or the list is empty or null, the office values
                    // from preferences are kept.
                    String selectedOfficeId = pref.getString("selected_nearest_office");
                    for (Contact contact : contacts) {
                        if (contact.getId().equals(selectedOfficeId)) {// auto update email and phone number if officeId matched
                            officeEmail = contact.getEmail();
                            officeContactNumber = contact.getPhone();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailedGetLocation(String errorMsg) {
                if (isFinishing()) return;
                Commons.hideProgressDialog();
                Toast.makeText(JobDetailActivity.this, errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
