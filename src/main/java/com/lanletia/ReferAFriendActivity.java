/*
 * Collects a friend's first name, last name, phone and email, checks them, and submits a referral
 * through ReferAFriendPresenter, either for a Job passed in the intent or as a general referral.
 * Two matching sets of input fields exist: the main form and a step-by-step helper overlay shown
 * when the "is_help" extra is true, whose values are copied into the main fields before send()
 * reads them. Picking a contact runs through a runtime permission request, the system picker,
 * several contacts-provider queries, and, when the contact has emails, a chooser dialog opened
 * from onResumeFragments. When the stored user has no email, sending waits behind a profile-edit
 * flow that runs its network calls on a single background executor, posts results to the main
 * thread, and calls send() again after a successful update started from the send button.
 */
package com.lanletia;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanletia.applynow.ApplyJobResponse;
import com.lanletia.applynow.ApplyNowPresenter;
import com.lanletia.contacts.ContactsEmailAdapter;
import com.lanletia.databinding.DialogContactsBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.EditProfileDialog;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.TextUtils;
import com.lanletia.interfaces.ReferAFriendView;
import com.lanletia.models.ContactsAndEmails;
import com.lanletia.models.Job;
import com.lanletia.models.MobileContacts;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.ReferAFriend;
import com.lanletia.models.User;
import com.lanletia.network.APIConnections;
import com.lanletia.presenter.ProfileSettingsPresenter;
import com.lanletia.presenter.ReferAFriendAnalyticsPresenter;
import com.lanletia.presenter.ReferAFriendData;
import com.lanletia.presenter.ReferAFriendPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReferAFriendActivity extends AppCompatActivity implements View.OnClickListener, ApplyNowPresenter.ApplyNowView {

    public static final String MOBILE_CONTACT = "com.lanletia.ReferAFriendActivity.MOBILE_CONTACT";
    public static final int REFER_FRIEND_CONTACT = 9;

    private MaterialToolbar toolbar;
    private TextView tvSend;
    private TextView tvJobTitle;
    private TextView tvJobDesc;
    private TextView tvIntroTitle;
    private TextView tvIntroMsg;
    private Button btnSelectContacts;
    private TextView tvEmail;
    private TextView tvTextMessage;
    private LinearLayout llJobDesc, llReferIntro, llEmail;
    private EditText etFriendFirstName, etFriendLastName, etFriendContact, etFriendEmail;
    private Job job;
    private User user;
    private PreferenceHelper pref;
    private ApplyNowPresenter presenter;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int CONTACTS_PERMISSION = 12345;
    private final String TAG = "ReferAFriendActivity";
    /**
     * Changed only by switchToPhone and switchToEmail; while false, both validators require a
     * phone number, and while true they require an email.
     */
    private boolean isEmail; // default is text msg
    /**
     * Set in initViews from whether a job was passed in. It picks the success message, the
     * analytics key and, together with isRequiredEmail, whether email is mandatory.
     */
    private boolean isJob;
    ProgressDialog pd;
    /**
     * The most recently picked contact, built in onActivityResult and read later by
     * fillContactFields and the email chooser dialog.
     */
    MobileContacts contact;
    private boolean isSelectedFromContact = false;
    /**
     * Set when send is tapped while the user has no email, so that a successful profile update in
     * updateUser calls send() again.
     */
    private boolean isFromSendBtn = false;
    /**
     * Read by both validators and by the hint switches. While it is false, email is mandatory only
     * in email mode.
     */
    boolean isRequiredEmail = false;
    /**
     * Raised by onActivityResult when the picked contact has emails, and consumed once in
     * onResumeFragments to open the chooser.
     */
    boolean mShowDialog = false;

    /**
     * A single thread, so the user-meta fetch and the user update run one after another, off the
     * main thread.
     */
    private ExecutorService executor;
    /**
     * Bound to the main looper, so the executor's results are applied to views on the UI thread.
     */
    private Handler handler;
    /**
     * Profile form fields from ProfileSettingsPresenter. They are replaced with an empty list when
     * still null before the edit dialog opens.
     */
    private List<ProfileSettingsField> listOfSettingsField;
    /**
     * Written by the update listener on the executor thread and read in the runnable that is
     * posted afterwards, together with errorMsg.
     */
    private boolean success;
    /**
     * Profile answers passed to EditProfileDialog. Fetched user meta is merged into them, the
     * dialog's result replaces them, and updateUser sends them.
     */
    private Map<String, String> answers = new HashMap<>();
    private String errorMsg;

    /*
    helper views
     */
    private boolean isHelp;
    private RelativeLayout rlHelper;
    private TextView tvLastStep;
    private LinearLayout llStep1, llStep1Field, llStep2And3;
    private Button btnHelperSelectContact;
    private TextView tvHelperTextMessage, tvHelperEmailAddress, tvHelperSend;
    private RelativeLayout rlStep2, rlStep3;
    private EditText etHelperFriendFirstName, etHelperFriendLastName,
            etHelperFriendContact, etHelperFriendEmail;
    private Button btnStep1, btnStep2;
    /**
     * User meta set by the getUsersMeta listener, or an empty map on failure. The runnable posted
     * afterwards in initProfileDialog reads it.
     */
    HashMap<String, String> _map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_friend);
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());
        // isHelp must be read before initHelperViews, which shows the overlay only when it is
        // true.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("is_help")) {
            isHelp = getIntent().getExtras().getBoolean("is_help");
        }
        user = AppController.getInstance().getDBAccess().getUser();
        // job must be set before initViews, which chooses between the general layout and the job
        // layout based on whether it is null.
        if(getIntent().hasExtra("job")) job = (Job) getIntent().getSerializableExtra("job");
        initViews();
        initHelperViews();
        // Runs last because it reads user and pref. pref is first assigned inside initViews.
        checkProfile();
    }

    /**
     * Wires the helper overlay as a three-step walk-through: step 1 holds the field copies, step 2
     * the sending-type choice, and step 3 the send button. Its click targets share this activity's
     * onClick with their main-form counterparts.
     */
    private void initHelperViews() {
        rlHelper = findViewById(R.id.rl_helper);
        tvLastStep = findViewById(R.id.tv_last_step);
        llStep1 = findViewById(R.id.ll_step_1);
        llStep1Field = findViewById(R.id.ll_step_1_field);
        llStep2And3 = findViewById(R.id.ll_step_2_3);
        rlStep2 = findViewById(R.id.rl_step_2);
        rlStep3 = findViewById(R.id.rl_step_3);
        tvHelperTextMessage = findViewById(R.id.tv_helper_text_message);
        tvHelperEmailAddress = findViewById(R.id.tv_helper_email_address);
        tvHelperSend = findViewById(R.id.tv_helper_send);
        btnHelperSelectContact = findViewById(R.id.btn_helper_select_contacts);
        btnStep1 = findViewById(R.id.btn_step_1);
        btnStep2 = findViewById(R.id.btn_step_2);
        etHelperFriendFirstName = findViewById(R.id.et_helper_friend_first_name);
        etHelperFriendLastName = findViewById(R.id.et_helper_friend_last_name);
        etHelperFriendContact = findViewById(R.id.et_helper_friend_phone);
        etHelperFriendEmail = findViewById(R.id.et_helper_friend_email);

        if (isHelp) {
            rlHelper.setVisibility(View.VISIBLE);
        }

        // Moving to step 2 copies the helper entries into the main fields, because send() reads
        // only the main fields.
        btnStep1.setOnClickListener(view -> {
            llStep1.setVisibility(View.GONE);
            llStep1Field.setVisibility(View.INVISIBLE);
            rlStep2.setVisibility(View.VISIBLE);
            llStep2And3.setVisibility(View.VISIBLE);
            btnStep2.setVisibility(View.VISIBLE);
            BasicUtils.hideKeyboard();
            etFriendFirstName.setText(etHelperFriendFirstName.getText().toString());
            etFriendLastName.setText(etHelperFriendLastName.getText().toString());
            etFriendContact.setText(etHelperFriendContact.getText().toString());
            etFriendEmail.setText(etHelperFriendEmail.getText().toString());
        });

        // Step 2 to step 3: hides the type choice and reveals the send target.
        btnStep2.setOnClickListener(view -> {
            rlStep2.setVisibility(View.INVISIBLE);
            btnStep2.setVisibility(View.INVISIBLE);
            rlStep3.setVisibility(View.VISIBLE);
            tvLastStep.setText("Lastly, tap the send button");
        });

        // Each of these ids shares a switch case in onClick with the matching main-form view, so
        // both forms behave the same way.
        btnHelperSelectContact.setOnClickListener(this);
        tvHelperSend.setOnClickListener(this);
        tvHelperEmailAddress.setOnClickListener(this);
        tvHelperTextMessage.setOnClickListener(this);
    }

    /**
     * Rewinds the overlay to step 1 so that the error set by the caller is visible on a helper
     * field.
     */
    private void returnToStep1Help() {
        rlStep2.setVisibility(View.INVISIBLE);
        btnStep2.setVisibility(View.INVISIBLE);
        rlStep3.setVisibility(View.INVISIBLE);
        llStep2And3.setVisibility(View.INVISIBLE);
        tvLastStep.setText(getString(R.string.choose_desire_sending_type));
        llStep1.setVisibility(View.VISIBLE);
        llStep1Field.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the same checks as send(), in the same order (first name, last name, phone, email,
     * job id), to the helper fields. On the first failure it rewinds to step 1 and flags the
     * field; on success it copies the values into the main form. It returns nothing, so send()
     * still runs its own checks afterwards.
     */
    private void validateEditTextHelpers() {
        String fName = etHelperFriendFirstName.getText().toString();
        String lName = etHelperFriendLastName.getText().toString();
        String phone = etHelperFriendContact.getText().toString();
        String email = etHelperFriendEmail.getText().toString();
        if (isEmpty(fName)) {
            returnToStep1Help();
            etHelperFriendFirstName.setError(getString(R.string.cannot_be_blank));
            etHelperFriendFirstName.requestFocus();
            return;
        }
        if(isEmpty(lName)){
            returnToStep1Help();
            etHelperFriendLastName.setError(getString(R.string.cannot_be_blank));
            etHelperFriendLastName.requestFocus();
            return;
        }
        // A phone number is required only in text-message mode.
        if(!isEmail) {
            if (isEmpty(phone)) {
                returnToStep1Help();
                showAlertDialog(getString(R.string.phone_required), false);
                return;
            } else {
                phone = phone.replace("[^\\.0123456789]", "");
                // Only digits and dots are kept before counting, and 10 to 12 characters pass. For
                // example, "(555) 123-4567" becomes "5551234567", which has 10 and is accepted,
                // while "123-4567" gives 7 and is rejected.
                String temp = phone.replaceAll("[^\\.0123456789]", "");
                int count = temp.length();
                if (count < 10 || count > 12) {
                    returnToStep1Help();
                    etHelperFriendContact.setError("Invalid Phone Number.");
                    etHelperFriendContact.requestFocus();
                    return;
                }
            }
        }

        // Email is required in email mode, or for a job referral when isRequiredEmail is set. It
        // is trimmed before the format check.
        if (isEmail || (isRequiredEmail && isJob)) {
            if (isEmpty(email)) {
                returnToStep1Help();
                showAlertDialog(getString(R.string.email_required), false);
                return;
            } else {
                if (!TextUtils.isValidEmail(email.trim())) {
                    returnToStep1Help();
                    etHelperFriendEmail.setError("Invalid Email.");
                    etHelperFriendEmail.requestFocus();
                    return;
                }
            }
        }

        // A job referral cannot go out without the job id. General referrals skip this check.
        if(this.job != null){
            if(isEmpty(job.getId())){
                showToast("Job ID is empty.");
                return;
            }
        }

        etFriendFirstName.setText(fName);
        etFriendLastName.setText(lName);
        etFriendContact.setText(phone);
        etFriendEmail.setText(email);
    }

    /**
     * pref and the presenter are created first because checkProfile, which runs after this, uses
     * pref. With no job, the title comes from the "refer_us_menu" preference when present, and the
     * intro panel shows the "refer_now_intro_text" preference rendered as HTML. With a job, the
     * job panel stays visible and shows the job title and location.
     */
    private void initViews() {
        pref = PreferenceHelper.getInstance(this);
        presenter = new ApplyNowPresenter(this, this);

        toolbar = findViewById(R.id.toolbar);
        tvSend = findViewById(R.id.tv_send);
        btnSelectContacts = findViewById(R.id.btn_select_contacts);
        tvEmail = findViewById(R.id.tv_email_address);
        tvTextMessage = findViewById(R.id.tv_text_message);
        tvJobTitle = findViewById(R.id.tv_job_title);
        tvJobDesc = findViewById(R.id.tv_job_desc);
        llJobDesc = findViewById(R.id.ll_job_desc);
        tvIntroTitle = findViewById(R.id.tv_intro_title);
        tvIntroMsg = findViewById(R.id.tv_intro_msg);
        llReferIntro = findViewById(R.id.ll_refer_intro);
        llEmail = findViewById(R.id.ll_email);
        etFriendFirstName = findViewById(R.id.et_friend_first_name);
        etFriendLastName = findViewById(R.id.et_friend_last_name);
        etFriendContact = findViewById(R.id.et_friend_phone);
        etFriendEmail = findViewById(R.id.et_friend_email);
        if(job == null) {
            String strTitle = getString(R.string.refer_a_friend);
            if (pref.contains("refer_us_menu")) {
                strTitle = pref.getString("refer_us_menu");
            }
            toolbar.setTitle(strTitle);
            etFriendEmail.setHint(getResources().getString(R.string.friend_email));
            isJob = false;
            llJobDesc.setVisibility(View.GONE);
            llReferIntro.setVisibility(View.VISIBLE);
            if (pref.contains("refer_now_intro_text")) {
                String strText = pref.getString("refer_now_intro_text");
                tvIntroTitle.setText(Html.fromHtml(strText));
            }
        } else {
            // Job referrals always use the fixed string title and ignore the preference.
            toolbar.setTitle(getString(R.string.refer_a_friend));
            if (!isRequiredEmail) {
                etFriendEmail.setHint(getResources().getString(R.string.friend_email));
            }
            isJob = true;
        }

        // The toolbar's back arrow goes through onBackPressed, so it is also blocked while the
        // helper overlay is active.
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

        btnSelectContacts.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        tvEmail.setOnClickListener(this);
        tvTextMessage.setOnClickListener(this);

        if(job != null) {
            tvJobTitle.setText(job.getJobTitle());
            // The description view shows the job location, not a description.
            tvJobDesc.setText(job.getJobLocation());
        }

        // Shared progress dialog, shown and dismissed by both the referral callbacks and the
        // ApplyNowView loading callbacks.
        pd = BasicUtils.progressDialog(this, getString(R.string.please_wait));
    }

    /**
     * Helper and main views share cases, so either form triggers the same action. Send goes ahead
     * only when the stored user has an email; otherwise it flags isFromSendBtn and restarts the
     * profile check, whose update path calls send() later.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_helper_select_contacts:
            case R.id.btn_select_contacts:
                // From API 23 on, READ_CONTACTS is granted at runtime, so the picker opens from
                // onRequestPermissionsResult. Below that, it is granted at install and the picker
                // opens at once.
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                            CONTACTS_PERMISSION);
                } else {
                    proceedToSelectContact();
                }
                break;
            case R.id.tv_helper_text_message:
            case R.id.tv_text_message:
                switchToPhone();
                break;
            case R.id.tv_helper_email_address:
            case R.id.tv_email_address:
                switchToEmail();
                break;
            case R.id.tv_helper_send:
            case R.id.tv_send:
                Log.d(TAG, "EMAIL: " + user.getEmail());
                if (user.getEmail() != null && !user.getEmail().isEmpty()) {
                    send();
                } else {
                    isFromSendBtn = true;
                    checkProfile();
                }
                break;
        }
    }

    /**
     * Sets text-message mode and mirrors the hints and highlight on both form sets so they stay in
     * step. The email hint changes only when email is not already required.
     */
    private void switchToPhone() {
        isEmail = false;
        etFriendContact.setHint(getResources().getString(R.string.friend_phone_required));
        if (!isRequiredEmail) {
            etFriendEmail.setHint(getResources().getString(R.string.friend_email));
        }
        tvTextMessage.setBackground(getResources().getDrawable(R.drawable.bg_oblong_white));
        tvEmail.setBackground(null);

        etHelperFriendContact.setHint(getResources().getString(R.string.friend_phone_required));
        if (!isRequiredEmail) {
            etHelperFriendEmail.setHint(getResources().getString(R.string.friend_email));
        }
        tvHelperTextMessage.setBackground(getResources().getDrawable(R.drawable.bg_oblong_white));
        tvHelperEmailAddress.setBackground(null);
    }

    /**
     * Sets email mode: the phone hint becomes optional, the email hint becomes required, and the
     * highlight moves to the email tab on both forms.
     */
    private void switchToEmail() {
        isEmail = true;
        etFriendContact.setHint(getResources().getString(R.string.friend_phone));
        if (!isRequiredEmail) {
            etFriendEmail.setHint(getResources().getString(R.string.friend_email_required));
        }
        tvTextMessage.setBackground(null);
        tvEmail.setBackground(getResources().getDrawable(R.drawable.bg_oblong_white));

        etHelperFriendContact.setHint(getResources().getString(R.string.friend_phone));
        if (!isRequiredEmail) {
            etHelperFriendEmail.setHint(getResources().getString(R.string.friend_email_required));
        }
        tvHelperTextMessage.setBackground(null);
        tvHelperEmailAddress.setBackground(getResources().getDrawable(R.drawable.bg_oblong_white));
    }

    private void initBtnsColor() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case CONTACTS_PERMISSION: {
                if (grantResults.length > 0 && grantResults[0] ==  PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        proceedToSelectContact();
                    }
                } else {
                    Toast.makeText(this, "Please grant contacts permission to proceed", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    @Override
    public void onSuccessUpdate(boolean isSuccess) {

    }

    /**
     * Picks from phone data rows, so the returned uri points at a phone row. The result comes back
     * to onActivityResult with REQUEST_CONTACT_PICKER.
     */
    private void proceedToSelectContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, REQUEST_CONTACT_PICKER);
    }

    public static final int REQUEST_CONTACT_PICKER = 1001;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, so a cancelled picker is ignored. Any exception thrown while
        // reading the contact is logged and leaves the fields unchanged.
        if (resultCode == -1 && requestCode == REQUEST_CONTACT_PICKER) {

            try {
                // Cleared first so that only this pick can ask for the email chooser.
                mShowDialog = false;
                contact = fetchAndBuildContact(data.getData());
                // When the contact has at least one email address, the fields are filled once an
                // email is chosen in the dialog that onResumeFragments shows.
                if(contact.getMultipleEmails().size() > 0){
                    mShowDialog = true;
                } else {
                    fillContactFields();
                }
            } catch (Exception e) {
                Log.d("contact_picker", "Failed to pick contact!");
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears old errors before writing the picked number and names into both form sets. Email is
     * left alone; the chooser dialog fills it.
     */
    private void fillContactFields() {
        etFriendContact.setError(null);
        etFriendFirstName.setError(null);
        etFriendLastName.setError(null);
        etFriendContact.setText(contact.getMobileNumber());
        etFriendFirstName.setText(contact.getFirstName());
        etFriendLastName.setText(contact.getLastName());

        etHelperFriendContact.setError(null);
        etHelperFriendFirstName.setError(null);
        etHelperFriendLastName.setError(null);
        etHelperFriendContact.setText(contact.getMobileNumber());
        etHelperFriendFirstName.setText(contact.getFirstName());
        etHelperFriendLastName.setText(contact.getLastName());
    }

    /**
     * In help mode, the helper fields are checked and copied first. After the main-form checks
     * pass, a ReferAFriend is built from the friend's details and the stored user's details, and
     * the request is handed to ReferAFriendPresenter. Its callbacks drive pd, the result message,
     * clearing the form, analytics and closing the overlay.
     */
    private void send() {

        if(isHelp){
            validateEditTextHelpers();
        }
        // These reads come after the helper copy, so in help mode they see the helper values.
        String fName = etFriendFirstName.getText().toString();
        String lName = etFriendLastName.getText().toString();
        String phone = etFriendContact.getText().toString();
        String email = etFriendEmail.getText().toString();

        if (isEmpty(fName)) {
            etFriendFirstName.setError(getString(R.string.cannot_be_blank));
            etFriendFirstName.requestFocus();
            return;
        }

        if(isEmpty(lName)){
            etFriendLastName.setError(getString(R.string.cannot_be_blank));
            etFriendLastName.requestFocus();
            return;
        }

        // Same phone rule as the helper validator: required only in text mode, with 10 to 12
        // digits-and-dots characters.
        if(!isEmail){
            if(isEmpty(phone)){
                showAlertDialog(getString(R.string.phone_required), false);
                return;
            } else {
                phone = phone.replace("[^\\.0123456789]", "");
                String temp = phone.replaceAll("[^\\.0123456789]", "");
                int count = temp.length();
                if(count < 10 || count > 12) {
                    etFriendContact.setError("Invalid Phone Number.");
                    etFriendContact.requestFocus();
                    return;
                }
            }
        }

        // Same email rule as the helper validator.
        if (isEmail || (isRequiredEmail && isJob)) {
            if (isEmpty(email)) {
                showAlertDialog(getString(R.string.email_required), false);
                return;
            } else {
                if (!TextUtils.isValidEmail(email.trim())) {
                    etFriendEmail.setError("Invalid Email.");
                    etFriendEmail.requestFocus();
                    return;
                }
            }
        }

        if(this.job != null){
            if(isEmpty(job.getId())){
                showToast("Job ID is empty.");
                return;
            }
        }
        // General referrals send an empty job id.
        String jobId = "";
        if(job != null)
            jobId = job.getId();
        // Nothing is sent without a network; the toast path also finishes the activity.
        if(BasicUtils.isNetworkAvailable(this)) {
            ReferAFriend referAFriend = new ReferAFriend(fName, lName,
                    user.getFirstName(), user.getLastName(), email, jobId,
                    "staffmax", phone, user.getUserID(), user.getEmail());
            new ReferAFriendPresenter(this, isEmail, isJob, referAFriend, new ReferAFriendView() {
                @Override
                public void isSuccessRefer(boolean isSuccess, ReferAFriendData referAFriendData) {
                    // Built before clearField empties the form, using the friend's first and last
                    // name as the two format arguments. The job and general cases use different
                    // templates.
                    String referMsg = "";
                    if(job != null){
                        referMsg = String.format(getString(R.string.you_just_referred_for_this_position),
                                etFriendFirstName.getText().toString(), etFriendLastName.getText().toString());
                    }
                    else{
                        referMsg = String.format(getString(R.string.you_just_refer),
                                etFriendFirstName.getText().toString(), etFriendLastName.getText().toString());
                    }
                    if(isSuccess){
                        //Show share intent to send SMS

                        if (referAFriendData != null && referAFriendData.getPhone() != null && referAFriendData.getMessage() != null) {
                            // Pins the default SMS app when one is known; otherwise any app that
                            // handles smsto may answer.
                            String packageName = Telephony.Sms.getDefaultSmsPackage(ReferAFriendActivity.this);
                            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                            // The phone is URI-encoded into the smsto data and also passed as the
                            // "address" extra, with the server-provided text as "sms_body".
                            sendIntent.setData(Uri.parse("smsto: " + Uri.encode(referAFriendData.getPhone())));
                            sendIntent.putExtra("address", referAFriendData.getPhone());
                            sendIntent.putExtra("sms_body", referAFriendData.getMessage());
                            if (packageName != null)
                                sendIntent.setPackage(packageName);
                            startActivity(sendIntent);
                        } else {
                            // Without SMS data from the server, the confirmation dialog closes the
                            // activity when dismissed with OK.
                            showAlertDialog(referMsg, true);
                        }
                        // The form is cleared and analytics are logged only on success.
                        clearField();
                        callReferAFriendLog();
                        // The overlay closes after every outcome, and isHelp is cleared so back
                        // navigation works again.
                        if(isHelp){
                            isHelp = false;
                            rlHelper.setVisibility(View.GONE);
                        }
                    } else {
                        showToast("Something went wrong on the server.");
                        if(isHelp){
                            isHelp = false;
                            rlHelper.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onShowLoading() {
                    pd.show();
                }

                @Override
                public void onHideLoading() {
                    pd.dismiss();
                }

                @Override
                public void onErrorRefer(String message) {
                    showToast(message);
                    if(isHelp){
                        isHelp = false;
                        rlHelper.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            showToast(getString(R.string.no_internet_connection));
        }
    }

    /**
     * When isFinish is true, pressing the positive button closes the activity. send() uses this
     * for its success message.
     */
    private void showAlertDialog(String msg, boolean isFinish) {
        new MaterialAlertDialogBuilder(this)
                .setMessage(msg)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    if (isFinish) finish();
                })
                .show();
    }

    @Override
    public void onSuccessApplyJob(ApplyJobResponse applyJobResponse) {

    }

    /**
     * Every call closes the activity right after showing the message.
     */
    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * True for both null and zero-length text.
     */
    private boolean isEmpty(String text){
        return android.text.TextUtils.isEmpty(text);
    }

    /**
     * Reads the picked row's LOOKUP_KEY and builds the contact from it. Returns null when the
     * cursor has no row or the key is null.
     */
    private MobileContacts fetchAndBuildContact(Uri uriContact) {
        MobileContacts mobileContact = null;
        String[] projection = new String[] {
                ContactsContract.Contacts.LOOKUP_KEY,
        };
        Cursor cursor =  getContentResolver().query(uriContact, projection, null, null, null);
        if(cursor.moveToFirst()) {
            String lookupKey = cursor
                    .getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
            if(lookupKey != null) {
                mobileContact = buildConactPhoneDetails(lookupKey, new MobileContacts());
            }
        }
        cursor.close();
        return mobileContact;
    }

    /**
     * Queries the Data table for this lookup key's phone rows. The first row supplies the number
     * and contact id; the emails and the names come from separate queries by contact id. When
     * there is no phone row, the returned object is left unfilled.
     */
    private MobileContacts buildConactPhoneDetails(String lookupKey, MobileContacts mobileContacts) {
        ContentResolver cr = getContentResolver();

        Cursor pCur = cr.query(ContactsContract.Data.CONTENT_URI, null,
                ContactsContract.Data.LOOKUP_KEY + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                new String[] { lookupKey, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE },
                null);
        if (pCur.getCount() > 0) {
            // only the first phone row of the contact is used
            if (pCur.moveToNext()) {
                // HAS_PHONE_NUMBER is read as text and parsed, and it must be above zero before
                // any field is read.
                if (Integer.parseInt(pCur.getString(pCur.getColumnIndex( ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))) > 0) {
                    String contDisplayName = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String familyName = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
                    String middleName = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME));
                    int type = pCur.getInt(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    String data1 = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String contactId = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));

                    mobileContacts.setMobileNumber(data1);
                    mobileContacts.setMultipleEmails(getNameEmailDetails(contactId));

                    //Getting first and last name of contact
                    String[] names = getFirstAndLastName(Long.parseLong(contactId));
                    // names is null when the contact has no structured-name row; first and last
                    // name then stay unset.
                    if (names != null && names.length > 0) {
                        mobileContacts.setFirstName(names[0]);
                        mobileContacts.setLastName(names[1]);
                    }
                }
            }
        }
        pCur.close();
        return mobileContacts;
    }

    /**
     * Returns each email row for the contact id in provider order, keeping duplicates. An empty
     * list makes onActivityResult fill the fields directly without a chooser.
     */
    private List<String> getNameEmailDetails(String id) {
        ArrayList<String> emails = new ArrayList<>();
        Uri uri = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
        String _ID = ContactsContract.CommonDataKinds.Email.CONTACT_ID;
        String DATA = ContactsContract.CommonDataKinds.Email.DATA;

        Cursor emailCur = getContentResolver().
                query( uri,
                        null,
                        _ID+" = ?",
                        new String[]{id}, null);

        while (emailCur.moveToNext()) {
            // This would allow you get several email addresses
            String displayName = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME));

            String strEmail = emailCur.getString(emailCur.getColumnIndex(DATA));
            emails.add(strEmail);
        }
        return emails;
    }

    /**
     * Reads only the first structured-name row under the contact's data path and returns its given
     * name and family name. For contact id 42, the path is the Contacts content uri plus
     * "42/data". Returns null when no such row exists.
     */
    private String[] getFirstAndLastName(long contactId) {
        String[] result = null;
        Uri uri = ContactsContract.Contacts.CONTENT_URI;

        uri = Uri.withAppendedPath(uri, contactId + "/data");

        Cursor cursor = getContentResolver().query(uri, null, ContactsContract.Data.MIMETYPE + "=?", new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE},
                null);

        while (cursor.moveToNext()) {

            String firstName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
            String lastName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));

            // The loop body runs at most once because of the break.
            if (!cursor.isAfterLast())
                result = new String[]{firstName, lastName};
            break;
        }
        cursor.close();
        return result;
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (mShowDialog) {
            mShowDialog = false;
            showContactEmailsDialog();
        }
    }

    /**
     * Wraps each email of the picked contact in a ContactsAndEmails for the adapter. Tapping one
     * fills the names and number, then that email on both form sets, and closes the dialog; the
     * close icon dismisses it without filling anything.
     */
    private void showContactEmailsDialog() {
        DialogContactsBinding binding = DialogContactsBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).setView(binding.getRoot()).show();
        List<ContactsAndEmails> emails = new ArrayList<>();
        for (String email : contact.getMultipleEmails()) {
            ContactsAndEmails contactsAndEmails = new ContactsAndEmails();
            contactsAndEmails.setContactEmail(email);
            emails.add(contactsAndEmails);
        }
        binding.rvContactsEmail.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContactsEmail.setAdapter(new ContactsEmailAdapter(emails, cae -> {
            fillContactFields();
            etFriendEmail.setError(null);
            etFriendEmail.setText(cae.getContactEmail());
            etHelperFriendEmail.setError(null);
            etHelperFriendEmail.setText(cae.getContactEmail());
            dialog.dismiss();
        }));
        binding.ivClose.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * With a user email, only the one-time phone/email hint may appear; without one, the user is
     * asked to complete the profile first.
     */
    private void checkProfile() {
        if(user.getEmail() != null && !user.getEmail().isEmpty()) {
            showReferUsPhoneEmailAlertMsg();
        } else {
            showFillUpProfileDialog();
        }
    }

    /**
     * OK starts the profile-settings load. The dialog has no other button.
     */
    private void showFillUpProfileDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(getString(R.string.dialog_refer_a_friend));
        builder.setMessage(getString(R.string.dialog_apply_job_message_no_details));
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> callProfileSettingsPresenter());
        builder.show();
    }

    private void showReferUsPhoneEmailAlertMsg() {
        // The flag is saved before the dialog shows, so this hint appears only once for as long as
        // the preference is stored.
        boolean isShow = pref.getBoolean("is_phone_number_msg_shown");
        if (!isShow) {
            pref.save("is_phone_number_msg_shown", true);
            showAlertDialog(getString(R.string.refer_us_request_phone_email_msg), false);
        }
    }

    private void showEditProfilePhoneEmailAlertMsg() {
        showAlertDialog(getString(R.string.edit_profile_request_phone_email_msg), false);
    }

    /**
     * The progress dialog opened here is hidden in initProfileDialog. Success and failure both go
     * on to the edit dialog; on failure, the settings list keeps its earlier value or becomes
     * empty.
     */
    private void callProfileSettingsPresenter() {
        Commons.showProgressDialog(this, getString(R.string.please_wait));
        new ProfileSettingsPresenter(this, new ProfileSettingsPresenter.OnGetProfileSettingsListener() {
            @Override
            public void onSuccessGetProfileSettings(List<ProfileSettingsField> listOfField) {
                Log.d(TAG, "onSuccessGetProfileSettings: ");
                listOfSettingsField = listOfField;
                initProfileDialog();
            }

            @Override
            public void onFailedGetProfileSettings(String error) {
                Log.d(TAG, "onFailedGetProfileSettings: " + error);
                initProfileDialog();
            }
        });
    }

    /**
     * Opens the edit dialog with the current fields and answers. On save, the returned answers
     * replace the stored ones and updateUser sends them. The phone/email hint is shown along with
     * the dialog.
     */
    private void initEditDialog(List<ProfileSettingsField> listOfField) {
        EditProfileDialog dialog = new EditProfileDialog();
        dialog.setData(listOfField, answers, (user, answers1) -> {
            this.answers = answers1;
            updateUser(user);
        });
        dialog.show(getSupportFragmentManager(), "edit_profile_dialog");
        showEditProfilePhoneEmailAlertMsg();
    }

    private void initProfileDialog() {
        // The meta fetch runs on the executor. The posted runnable then merges any non-empty meta
        // into answers, hides the progress dialog and opens the edit dialog on the main thread.
        executor.execute(() -> {
            APIConnections.getUsersMeta(user, new APIConnections.OnGetUserMetaListener() {
                @Override
                public void onSuccessGetUserMeta(HashMap<String, String> map) {
                    _map = map;
                }

                @Override
                public void onFailedGetUserMeta() {
                    _map = new HashMap<>();
                }
            });

            handler.post(() -> {
                if (_map.size() > 0) {
                    answers.putAll(_map);
                }
                Commons.hideProgressDialog();
                if (listOfSettingsField == null) listOfSettingsField = new ArrayList<>();
                initEditDialog(listOfSettingsField);
            });
        });
    }

    /**
     * Sends the edited user and answers from the executor and applies the result on the main
     * thread. On success, the local DB row and the user field are replaced, so the email check in
     * onClick now passes. A send that was waiting resumes, and the hint may show when the form is
     * still empty.
     */
    private void updateUser(final User localUser) {
        Commons.showProgressDialog(this, getString(R.string.please_wait));
        executor.execute(() -> {
            APIConnections.updateUserApi(this, localUser, answers, new APIConnections.OnUpdateUserListener() {
                @Override
                public void onSuccessUpdateUser() {
                    success = true;
                }

                @Override
                public void onFailedUpdateUser(String error) {
                    success = false;
                    errorMsg = error;
                }
            });

            handler.post(() -> {
                // Skips dialog and toast work when the activity is already closing.
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    if (success) {
                        user = localUser;
                        AppController.getInstance().getDBAccess().updateUser(user.userID, user.getFirstName(),
                                user.getLastName(), user.getEmail(), user.getPhone());
                        Toast.makeText(this, "Changes saved successfully.", Toast.LENGTH_LONG).show();
                        if (isFromSendBtn) {
                            send();
                        }
                        if(etFriendFirstName.getText().toString().isEmpty()){
                            showReferUsPhoneEmailAlertMsg();
                        }
                    } else {
                        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
                    }
                }
            });
        });
    }

    /**
     * An alert with an empty title and a callback that does nothing.
     */
    public void showMsgDialog(String msg) {
        Commons.displayAlertDialog(this, "", msg, true, () -> {
        });
    }

    /**
     * ApplyNowView error callback: only shows a toast and keeps the activity open.
     */
    @Override
    public void onFailedResponse(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        pd.show();
    }

    /**
     * Dismisses only when pd exists and is showing, so extra calls do nothing.
     */
    @Override
    public void removeLoading() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    /**
     * The analytics key is "Refer-a-Friend" for job referrals and "Refer us" otherwise. Both
     * outcomes are only logged.
     */
    private void callReferAFriendLog() {
        String key = isJob ? "Refer-a-Friend" : "Refer us";
        new ReferAFriendAnalyticsPresenter(this, key, new ReferAFriendAnalyticsPresenter.OnReferAFriendAnalyticListener() {
            @Override
            public void onSuccessCallReferAFriendAnalytic() {
                Log.d("REFER_A_FRIEND", "Success! = " + key);
            }

            @Override
            public void onFailedCallReferAFriendAnalytic(String message) {
                Log.d("REFER_A_FRIEND", message + " = " + key);
            }
        });
    }

    /**
     * Empties only the main form; the helper fields keep their text.
     */
    private void clearField(){
        etFriendFirstName.setText("");
        etFriendLastName.setText("");
        etFriendContact.setText("");
        etFriendEmail.setText("");
    }

    @Override
    public void onBackPressed() {
        if(isHelp)
            return;
        super.onBackPressed();
    }
}
