/*
 * Lets the signed-in user apply to one job, with or without an attached resume document, and moves
 * the screen between content, progress, completed and error panels as the request goes on.
 * onCreate reads the resume flags from the intent, loads the success and error texts from the
 * local database, binds the views and presenter, shows the stored user, then fetches profile meta
 * answers. The apply button either sends at once or goes through a dialog that can lead to the
 * permission check and the document picker. A picked document is copied into the cache directory
 * and its path is kept in preferences, so it is offered again on later visits. Presenter callbacks
 * record a successful application locally, and onBackPressed hands the outcome back to the caller.
 */
package com.lanletia.applynow;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.picasso.Picasso;
import com.lanletia.AppController;
import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.database.DBAccess;
import com.lanletia.database.SQLUtilityHelper;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.CircleTransform;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.EditProfileDialog;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.ApplyNowErrorResponse;
import com.lanletia.models.ApplyNowMessageConfig;
import com.lanletia.models.Job;
import com.lanletia.models.JobApplied;
import com.lanletia.models.Match;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.User;
import com.lanletia.network.APIConnections;
import com.lanletia.presenter.ProfileSettingsPresenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

public class ApplyNowActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = "ApplyNowActivity";

    /**
     * Request code for the storage permission prompt, matched again in onRequestPermissionsResult.
     */
    private final int STORAGE_PERMISSION_CODE = 23;
    /**
     * Request code for the document picker, matched again in onActivityResult.
     */
    private final int RESUME_FILE_REQUEST_CODE = 1122;
    private final int JOB_SCREEN = 0;
    private final int MATCH_SCREEN = 1;
    /**
     * Intent extra keys; PARCEABLE_DATA is read in initView as the serialized Job being applied
     * for.
     */
    public static final String APPLY_FROM_WHERE = "fragments.ApplyNowActivity.APPLY_FROM_WHERE";
    public static final String PARCEABLE_DATA = "fragments.ApplyNowActivity.PARCEABLE_DATA";
    public static int fromWhere;

    private Job job;
    private Match match;
    private boolean success;
    private TextView tvCancel;
    private Button btnDone;
    private Button btnApplyJob;
    LinearLayout llApplyContent, llApplyProgress, llApplyCompleted;
    private LinearLayout llEditProfile, rlErrorMsg;
    private ImageView ivProfileImage, ivProfileResume;
    private TextView tvApplyingFor, tvEditProfile, tvEditResume, tvProfileFullName, tvProfileEmail, tvResumeFileName;
    private TextView tvAppliedJobTitle, tvSuccessMsgTitle, tvSuccessMsgBody, tvErrorMsgTitle, tvErrorMsgBody, tvTryAgain;

    private User user;
    private List<ApplyNowMessageConfig> msgConfig;
    private ApplyNowMessageConfig errorMsg, successMsg;
    /**
     * Id of the Job, sent as the job reference in the no-resume request.
     */
    private String JOB_REFERENCE;
    /**
     * Comes from the "JOBID" extra; it keys the local applied-job record and is returned to the
     * caller in onBackPressed.
     */
    private String JOB_ID_TO_UPDATE;
    private Bundle args;
    private ApplyNowPresenter presenter;
    private DBAccess dbAccess;
    private String filename;
    private String currentTempFile;
    /**
     * Preference key under which the cached resume path is stored; it is built in onCreate from
     * the package name and a string resource.
     */
    private String RESUME;
    private ArrayList<String> filePaths;
    /**
     * Absolute path of the cached resume copy; a non-empty value means a resume is on hand, and
     * initFilePicker branches on it.
     */
    private String tempResume;
    private String PDF_PATH;
    private ExecutorService executor;
    private Handler handler;
    /**
     * Returned to the caller as "is_apply_success"; true only after the presenter reports a
     * successful application.
     */
    private boolean isApplySuccess = false;
    /**
     * Stays empty unless an application succeeds, so the caller receives an empty "apply_date"
     * otherwise.
     */
    private String applyDate = "";
    boolean isSuccessGetProfileMeta;
    /**
     * Profile meta answers keyed by field slug; replaced by the server map in getUsersMeta and by
     * the edit dialog's map on save, and used to prefill that dialog.
     */
    private Map<String, String> answers = new HashMap<>();
    private String apiErrorMsg;
    /**
     * Field definitions from ProfileSettingsPresenter; their order drives arrangePosition.
     */
    private List<ProfileSettingsField> listOlistOfSettingsField;
    private LinkedHashMap<String, String> profileMap = new LinkedHashMap<>();
    /**
     * Read from the launching intent; when both are false the apply button skips the resume dialog
     * entirely.
     */
    private boolean isRequiredResume = false, isDisplayResumeReminder = false;
    /**
     * Decides which request applyJobRequest sends; set true when a resume is restored or picked,
     * false when it is removed or skipped.
     */
    boolean withResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_now);

        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());

        BasicUtils.systemBarLollipop(this);

        // Both flags default to false when the extras or keys are absent.
        if (getIntent().getExtras() != null) {
            isRequiredResume = getIntent().getExtras().getBoolean("is_required_resume", false);
            isDisplayResumeReminder = getIntent().getExtras().getBoolean("is_display_resume_reminder", false);
        }

        RESUME = getPackageName() + "." + getResources().getString(R.string.prefs_key_temp_resume);
        filePaths = new ArrayList<>();
        // Order matters: initView needs the views before loadData fills them, and getUsersMeta
        // passes the user that loadData reads from the database.
        initMessages();
        initView();
        loadData();
        getUsersMeta();
    }

    @Override
    public void onClick(View v) {
        // Cancel and done both go through onBackPressed, so every exit from these buttons sets the
        // result intent.
        switch (v.getId()) {
            case R.id.tv_cancel:
            case R.id.btn_done:
                onBackPressed();
                break;
            case R.id.tv_edit_apply_profile:
            case R.id.ll_edit_profile:
                callProfileSettingsPresenter();
                break;
            case R.id.tv_edit_apply_resume:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (checkSelfPermission(
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        initFilePicker();
                    } else {
                        // Asks for read and write storage; onRequestPermissionsResult opens the
                        // picker when the first entry (read) is granted.
                        requestPermissions(
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
                    }
                }
                break;
            case R.id.btn_apply_job:
                // When neither flag is set, the application is sent without a resume even if one
                // was picked earlier, because withResume is forced to false.
                if (isRequiredResume || isDisplayResumeReminder) {
                    processApplyJob();
                } else {
                    withResume = false;
                    applyJobRequest(user);
                }
                break;
            // Resets the screen to the editable content panel so the user can submit again.
            case R.id.tv_try_again:
                rlErrorMsg.setVisibility(View.GONE);
                llApplyProgress.setVisibility(View.GONE);
                llApplyCompleted.setVisibility(View.GONE);
                llApplyContent.setVisibility(View.VISIBLE);
                tvTryAgain.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the system document picker limited to Word and PDF MIME types; the chosen Uri arrives
     * in onActivityResult under RESUME_FILE_REQUEST_CODE.
     */
    private void openFilePicker() {
        String[] supportedTypes =
                {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword", "application/pdf",};

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        /*
        Accept any type and narrow the choice down with the MIME types extra
         */
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, supportedTypes);

        startActivityForResult(intent, RESUME_FILE_REQUEST_CODE);
    }

    /**
     * Loads the configured apply-now texts; if several rows share a type, the last one wins, and
     * rows of other types are ignored. Either message may stay null, which the presenter callbacks
     * check.
     */
    private void initMessages() {
        dbAccess = new DBAccess(this);
        msgConfig = dbAccess.getApplyNowMsgConfig();

        if (msgConfig != null && msgConfig.size() > 0) {
            for (ApplyNowMessageConfig config : msgConfig) {
                if (config.getType().equals(SQLUtilityHelper.APPLY_NOW)) {
                    successMsg = config;
                } else if (config.getType().equals(SQLUtilityHelper.ERROR_MESSAGE)) {
                    errorMsg = config;
                }
            }
        }
    }

    /**
     * A user with an empty or missing first name gets only an explanatory dialog and no request is
     * sent. With a resume attached the request goes out at once; otherwise a dialog asks for one.
     */
    private void processApplyJob() {
        if (user != null && user.getFirstName() != null && !user.getFirstName().isEmpty()) {
            if (withResume) {
                applyJobRequest(user);
            } else {
                String message = getString(R.string.dialog_apply_job_message);
                String positiveText = getString(R.string.dialog_upload_resume);
                // A required resume takes precedence over the reminder when picking the dialog
                // texts.
                if (isRequiredResume) {
                    message = getString(R.string.resume_is_required);
                    positiveText = getString(R.string.select_resume_to_send);
                } else if (isDisplayResumeReminder) {
                    message = getString(R.string.are_you_sure_dont_want_to_upload_resume);
                    positiveText = getString(R.string.select_resume);
                }

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                builder.setTitle(getString(R.string.dialog_apply_job_title));
                builder.setMessage(message);
                // This button only leads to the permission check and picker; picking a file sets
                // withResume, and the user must tap apply again to send.
                builder.setPositiveButton(positiveText, (dialog, which) -> {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        if (checkSelfPermission(
                                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            initFilePicker();
                        } else {
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
                        }
                    }
                });
                // When a resume is required there is no option to send without one.
                if (!isRequiredResume) {
                    builder.setNegativeButton(getString(R.string.yes_im_sure), (dialog, which) -> {
                        withResume = false;
                        applyJobRequest(user);
                    });
                }
                builder.show();
            }
        } else {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(getString(R.string.dialog_apply_job_title));
            builder.setMessage(getString(R.string.dialog_apply_job_message_no_details));
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        }
    }

    /**
     * Binds every view and click listener, restores a previously picked resume, reads the job from
     * the intent and creates the presenter whose callbacks switch the panels.
     */
    private void initView() {
        btnDone = (Button) findViewById(R.id.btn_done);
        tvSuccessMsgTitle = (TextView) findViewById(R.id.tv_success_title);
        tvSuccessMsgBody = (TextView) findViewById(R.id.tv_success_body);
        tvErrorMsgBody = (TextView) findViewById(R.id.tv_error_msg_body);
        tvErrorMsgTitle = (TextView) findViewById(R.id.tv_error_msg_title);
        tvTryAgain = (TextView) findViewById(R.id.tv_try_again);

        rlErrorMsg = findViewById(R.id.rl_error_message);

        //apply job layout
        llApplyContent = findViewById(R.id.ll_apply_content);
        llApplyProgress = findViewById(R.id.ll_apply_progress);
        llApplyCompleted = findViewById(R.id.ll_apply_completed);
        llEditProfile = findViewById(R.id.ll_edit_profile);
        tvEditProfile = findViewById(R.id.tv_edit_apply_profile);
        tvEditResume = findViewById(R.id.tv_edit_apply_resume);
        btnApplyJob = findViewById(R.id.btn_apply_job);
        tvApplyingFor = findViewById(R.id.tv_applying_for);
        tvAppliedJobTitle = llApplyCompleted.findViewById(R.id.tv_applied_job_title);

        ivProfileImage = findViewById(R.id.iv_profile_image);
        ivProfileResume = findViewById(R.id.iv_profile_resume);
        tvProfileFullName = findViewById(R.id.tv_profile_full_name);
        tvProfileEmail = findViewById(R.id.tv_profile_email);
        tvResumeFileName = findViewById(R.id.tv_resume_file_name);
        tvResumeFileName.setText(R.string.no_file);

        // Restores a resume picked on an earlier visit; its saved display name is shown and
        // withResume is set so the next apply sends it.
        tempResume = PreferenceHelper.getInstance(this).getString(RESUME);
        Log.d(TAG, "TEMP RESUME: " + tempResume);

        if (tempResume != null && !tempResume.isEmpty()) {
            currentTempFile = tempResume;
            String originalFilename = PreferenceHelper.getInstance(this).getString("resume_name");
            tvResumeFileName.setText(originalFilename);
            withResume = true;
            tvEditResume.setText(getString(R.string.edit));
        } else {
            tvEditResume.setText(getString(R.string.select));
        }

        llEditProfile.setOnClickListener(this);
        tvEditProfile.setOnClickListener(this);
        tvEditResume.setOnClickListener(this);
        btnApplyJob.setOnClickListener(this);
        tvTryAgain.setOnClickListener(this);
        btnDone.setOnClickListener(this);

        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);

        Picasso.get().load(R.drawable.signup_icon_person).transform(new CircleTransform()).into(ivProfileImage);
        Picasso.get().load(R.drawable.ic_resume).transform(new CircleTransform()).into(ivProfileResume);

        // The launching intent must carry a Job under PARCEABLE_DATA; there is no null check, so a
        // missing extra ends in a NullPointerException here or on the next line.
        args = this.getIntent().getExtras();
        job = (Job) args.getSerializable(PARCEABLE_DATA);

        JOB_REFERENCE = job.getId();
        JOB_ID_TO_UPDATE = args.getString("JOBID");

        // Falls back to an empty string so the label never shows the text null when the job has no
        // city.
        String jobLocation = "";
        if (job.getJobCity() != null) {
            jobLocation = job.getJobCity();
        }

        tvApplyingFor.setText(job.getJobTitle() + "\n" + jobLocation);
        tvAppliedJobTitle.setText(String.valueOf(job.getJobTitle()));

        System.out.println("JOBID JOBS: " + JOB_ID_TO_UPDATE);

        presenter = new ApplyNowPresenter(this, new ApplyNowPresenter.ApplyNowView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void removeLoading() {

            }

            @Override
            public void onSuccessUpdate(boolean success) {

            }

            @Override
            public void onSuccessApplyJob(ApplyJobResponse applyJobResponse) {
                // On success the date is formatted month/day/year with zero padding in the US
                // locale, then stored and updated in the local applied-jobs table under
                // JOB_ID_TO_UPDATE.
                if (applyJobResponse.getSuccess()) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                    applyDate = simpleDateFormat.format(new Date());
                    JobApplied jobApplied = new JobApplied();
                    jobApplied.setJobId(JOB_ID_TO_UPDATE);
                    jobApplied.setApplyDate(applyDate);
                    AppController.getInstance().getDBAccess().storeJobApplied(jobApplied);
                    AppController.getInstance().getDBAccess().updateJobApplied(JOB_ID_TO_UPDATE, applyDate);
                    // Hiding cancel leaves the done button as the way out of the completed panel.
                    tvCancel.setVisibility(View.GONE);
                    llApplyProgress.setVisibility(View.GONE);
                    llApplyCompleted.setVisibility(View.VISIBLE);
                    if (successMsg != null) {
                        tvSuccessMsgTitle.setText(successMsg.getTitle());
                        tvSuccessMsgBody.setText(successMsg.getMessageLine1() + " \n " + successMsg.getMessageLine2());
                    }
                    isApplySuccess = true;
                } else {
                    llApplyProgress.setVisibility(View.GONE);
                    llApplyCompleted.setVisibility(View.GONE);
                    llApplyContent.setVisibility(View.GONE);
                    rlErrorMsg.setVisibility(View.VISIBLE);
                    tvTryAgain.setVisibility(View.VISIBLE);

                    // A configured error text takes precedence over the server's; the second line
                    // is added only when it is non-empty.
                    if (errorMsg != null) {
                        StringBuilder msg = new StringBuilder();
                        tvErrorMsgTitle.setText(errorMsg.getTitle());
                        msg.append(errorMsg.getMessageLine1());

                        if (errorMsg.getMessageLine2() != null && !errorMsg.getMessageLine2().isEmpty()) {
                            msg.append("\n");
                            msg.append(errorMsg.getMessageLine2());
                        }

                        tvErrorMsgBody.setText(msg.toString());
                    } else {
                        // Without a configured error, a retry flag of 1 shows the response
                        // message; otherwise the title comes from the first data item, which must
                        // be an ApplyNowErrorResponse.
                        if (applyJobResponse.getIsRetry() == 1) {
                            tvErrorMsgTitle.setText(applyJobResponse.getMessage());
                        } else {
                            tvErrorMsgTitle.setText(((ApplyNowErrorResponse) applyJobResponse.getData().get(0)).getMsg());
                        }
                    }

                    isApplySuccess = false;
                }
            }

            @Override
            public void onFailedResponse(String msg) {
                llApplyProgress.setVisibility(View.GONE);
                llApplyCompleted.setVisibility(View.GONE);
                llApplyContent.setVisibility(View.GONE);
                rlErrorMsg.setVisibility(View.VISIBLE);
                tvTryAgain.setVisibility(View.VISIBLE);

                // The configured title is used only when it is non-empty; otherwise the title
                // reads "Failed".
                if (errorMsg != null && !errorMsg.getTitle().isEmpty()) {
                    tvErrorMsgTitle.setText(errorMsg.getTitle());
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(errorMsg.getMessageLine1());
                    if (errorMsg.getMessageLine2() != null && !errorMsg.getMessageLine2().isEmpty()) {
                        stringBuilder.append("\n");
                        stringBuilder.append(errorMsg.getMessageLine2());
                    }
                    tvErrorMsgBody.setText(stringBuilder.toString());
                } else {
                    tvErrorMsgTitle.setText("Failed");
                }

                // The body finally shows the message passed in by the presenter.
                tvErrorMsgBody.setText(msg);
                isApplySuccess = false;
            }
        });
    }

    /**
     * Fills the profile header from the locally stored user; a null or empty image URL falls back
     * to the placeholder drawable. It runs again after a profile update to refresh the header.
     */
    private void loadData() {
        user = AppController.getInstance().getDBAccess().getUser();
        if (user != null) {
            if (user.profileImg != null && !user.profileImg.equals("")) {
                Picasso.get().load(user.profileImg).transform(new CircleTransform()).into(ivProfileImage);
            } else {
                Picasso.get().load(R.drawable.temp_profil_pic).transform(new CircleTransform()).into(ivProfileImage);
            }
            tvProfileFullName.setText(user.firstName + " " +user.lastName);
            tvProfileEmail.setText(user.email);
        } else {
            Picasso.get().load(R.drawable.temp_profil_pic).resize(400, 400).transform(new CircleTransform()).into(ivProfileImage);
            tvProfileFullName.setText("");
            tvProfileEmail.setText("");
        }
    }

    /**
     * Checks the network first; without it only a toast is shown and the content panel stays.
     * Otherwise the progress panel is shown before the presenter call, and its callbacks later
     * replace it.
     */
    private void applyJobRequest(User user) {
        if (BasicUtils.isNetworkAvailable(this)) {
            String firstName = String.valueOf(user.firstName);
            String lastName = String.valueOf(user.lastName);
            String email = String.valueOf(user.email);
            String phone = user.phone;
            String jobReference = JOB_REFERENCE;
            String ref = "Name";
            String cellPhone = user.phone;

            if (withResume) {
                try {
                    llApplyContent.setVisibility(View.GONE);
                    llApplyProgress.setVisibility(View.VISIBLE);
                    // Sends the cached resume copy by its file path rather than by the picker Uri.
                    presenter.applyJobWithResume(user, job, tempResume);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                llApplyContent.setVisibility(View.GONE);
                llApplyProgress.setVisibility(View.VISIBLE);
                presenter.callApplyJobNoResume(user.userID, firstName, lastName, email, "recruiter@staffing.example", ref, phone, cellPhone, jobReference, job.getDivision());
            }
        } else {
            Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns result code 1 with the outcome, job id and apply date, whichever way the screen is
     * closed through this method.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("is_apply_success", isApplySuccess);
        data.putExtra("job_id", JOB_ID_TO_UPDATE);
        data.putExtra("apply_date", applyDate);
        setResult(1, data);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result is handled; the MIME type is saved for later use.
        if (resultCode == RESULT_OK && requestCode == RESUME_FILE_REQUEST_CODE) {
            Uri uri = data.getData();
            Log.d(TAG, "URI: " + uri);
            Log.d(TAG, "Uri Path: " + uri.getPath());
            Log.d(TAG, "Uri auth: " + uri.getAuthority());

            String mimeType = getContentResolver().getType(uri);
            PreferenceHelper.getInstance(this).save("resume_file_type", mimeType);

            Log.d(TAG, "FileType: " + mimeType);

            // Must run before setRequestBody: it saves "resume_name", which setRequestBody reads
            // to name the cache file. The RESUME value it writes is overwritten by setRequestBody
            // right after.
            getResumeMetaData(data.getData());

            setRequestBody(uri);
        }
    }

    /**
     * Copies the picked document into the cache directory under its display name and records the
     * copy's absolute path in PDF_PATH, tempResume and preferences. A FileNotFoundException,
     * including a name rejected by resolveCacheFile, is only logged and leaves the previous path
     * in place.
     */
    private void setRequestBody(Uri uri) {
        try {
            ParcelFileDescriptor parcelFileDescriptor = getContentResolver()
                    .openFileDescriptor(uri, "r", null);
            FileInputStream inputStream = new FileInputStream(
                    parcelFileDescriptor.getFileDescriptor());
            String originalFilename = PreferenceHelper.getInstance(this).getString("resume_name");
            // copy file to cache directory with original file name
            File cacheResumeFile = resolveCacheFile(originalFilename);
            FileOutputStream outputStream = new FileOutputStream(cacheResumeFile);

            copyScheme(inputStream, outputStream);

            PDF_PATH = cacheResumeFile.getAbsolutePath();
            tempResume = PDF_PATH;
            PreferenceHelper.getInstance(this).save(RESUME, PDF_PATH);

            Log.d(TAG, "Real Path: " + PDF_PATH);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only the last path segment of the name, so "docs/cv.pdf" becomes "cv.pdf" inside the
     * cache directory; empty, "." and ".." are rejected. Picking a file with the same name
     * overwrites the earlier copy.
     */
    private File resolveCacheFile(String name) throws FileNotFoundException {
        String baseName = new File(name).getName();
        if (baseName.isEmpty() || baseName.equals(".") || baseName.equals("..")) {
            throw new FileNotFoundException(name);
        }
        return new File(getCacheDir(), baseName);
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, writing only the bytes actually read; a
     * 10000-byte file goes as 4096, 4096 and 1808. An IOException stops the copy and is only
     * logged.
     */
    private void copyScheme(InputStream inputStream, FileOutputStream outputStream) {
        try {
            byte[] buffer = new byte[4096];
            int readBytes = 0;

            while ((readBytes = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readBytes);
            }

            outputStream.flush();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the picked document's display name and size from the first cursor row; the name is
     * saved, shown and marks the resume as attached. The size is only logged, as "Unknown" when
     * the provider gives none, and the cursor is closed in finally even if reading throws.
     */
    public void getResumeMetaData(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                Log.d(TAG, "Display Name: " + displayName);

                PreferenceHelper.getInstance(this).save(RESUME, PDF_PATH);
                PreferenceHelper.getInstance(this).save("resume_name", displayName);

                tvResumeFileName.setText(displayName);
                tvEditResume.setText(getString(R.string.edit));
                withResume = true;

                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                String size = null;
                if (!cursor.isNull(sizeIndex)) {
                    size = cursor.getString(sizeIndex);
                } else {
                    size = "Unknown";
                }
                Log.d(TAG, "Size: " + size);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initFilePicker();
            } else {
                for (int i = 0, len = permissions.length; i < len; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (!showRationale) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", ApplyNowActivity.this.getPackageName(), null));
                            startActivity(intent);
                        }
                    }
                }
                Toast.makeText(getApplicationContext(), "Please allow app access to continue.",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * With a resume already cached, the user first chooses between replacing and removing it;
     * otherwise the picker opens directly.
     */
    void initFilePicker() {
        if (tempResume != null && !tempResume.isEmpty()) {
            showYesNoDialog();
        } else {
            openFilePicker();
        }
    }

    /**
     * Update reopens the picker; remove clears the path, the flag, the stored path key and the
     * labels. The saved display name stays, but initView reads it only when the path key holds a
     * value.
     */
    private void showYesNoDialog() {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    openFilePicker();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    // Forget the selected resume
                    tempResume = "";
                    withResume = false;
                    PreferenceHelper.getInstance(this).remove(RESUME);
                    tvResumeFileName.setText(getString(R.string.no_file));
                    tvEditResume.setText(getString(R.string.select));
                    break;
            }
        };

        new MaterialAlertDialogBuilder(this)
                .setMessage(getString(R.string.edit_resume))
                .setPositiveButton(getString(R.string.update), dialogClickListener)
                .setNegativeButton(getString(R.string.remove), dialogClickListener)
                .show();
    }

    /**
     * Fetches the profile field definitions behind a progress dialog and shows the edit dialog in
     * both outcomes; on failure the field list keeps its earlier value, which is null if no fetch
     * has succeeded yet.
     */
    private void callProfileSettingsPresenter() {
        Commons.showProgressDialog(this, getString(R.string.please_wait));
        new ProfileSettingsPresenter(ApplyNowActivity.this, new ProfileSettingsPresenter.OnGetProfileSettingsListener() {
            @Override
            public void onSuccessGetProfileSettings(List<ProfileSettingsField> listOfProfileSettingsFields) {
                Commons.hideProgressDialog();

                listOlistOfSettingsField = listOfProfileSettingsFields;

                showEditProfileDialog();
            }

            @Override
            public void onFailedGetProfileSettings(String response) {
                Commons.hideProgressDialog();
                showEditProfileDialog();
            }
        });
    }

    /**
     * Opens the edit dialog prefilled with the current answers; on save, with network, the new
     * answers replace the old ones and updateUser sends them.
     */
    private void showEditProfileDialog() {
        EditProfileDialog editProfileDialog = new EditProfileDialog();
        editProfileDialog.setData(listOlistOfSettingsField, answers, (user, mapOfAnswers) -> {
            if (BasicUtils.isNetworkAvailable(ApplyNowActivity.this)) {
                answers = mapOfAnswers;
                updateUser(user);
            } else {
                Toast.makeText(ApplyNowActivity.this, "No Internet Connection Available", Toast.LENGTH_LONG).show();
            }
        });
        editProfileDialog.show(getSupportFragmentManager(), "edit_profile_dialog");

        // A user without a first name also gets an alert asking to complete the profile.
        if (user.getFirstName() == null || user.getFirstName().isEmpty()) {
            Commons.displayAlertDialog(ApplyNowActivity.this, "", getString(R.string.edit_profile_request_phone_email_msg), true, () -> {
            });
        }
    }

    /**
     * Sends the edited user and answers to the API in the background; onPostExecute reads success
     * and apiErrorMsg as the listener set them.
     */
    private void updateUser(final User uziser) {
        Commons.showProgressDialog(ApplyNowActivity.this, getString(R.string.please_wait));
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                /*
                 * Call API for updating user.
                 */
                APIConnections.updateUserApi(ApplyNowActivity.this, uziser, answers, new APIConnections.OnUpdateUserListener() {
                    @Override
                    public void onSuccessUpdateUser() {
                        success = true;
                    }

                    @Override
                    public void onFailedUpdateUser(String message) {
                        success = false;
                        apiErrorMsg = message;
                    }
                });
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (success) {
                    Commons.hideProgressDialog();

                    // Update user details in the local database.
                    AppController.getInstance().getDBAccess().updateUser(uziser.userID, uziser.getFirstName(), uziser.getLastName(),
                            uziser.getEmail(), uziser.getPhone());

                    profileMap.clear();
                    for (String key: answers.keySet()) {
                        profileMap.put(key, answers.get(key));
                    }
                    LinkedHashMap<String, String> arrangedMap = arrangePosition(profileMap);
                    profileMap.clear();
                    profileMap.putAll(arrangedMap);
                    Toast.makeText(MainActivity.getInstance(), "Changes saved successfully.", Toast.LENGTH_LONG).show();
                    loadData();
                } else {
                    Commons.hideProgressDialog();
                    Toast.makeText(MainActivity.getInstance(), apiErrorMsg, Toast.LENGTH_LONG).show();
                }
            }
        }.execute();
    }

    /**
     * Loads the user's profile meta answers in the background behind a progress dialog, which
     * either listener callback hides; on success the server map replaces answers and later
     * prefills the edit dialog.
     */
    private void getUsersMeta() {
        Commons.showProgressDialog(ApplyNowActivity.this, getString(R.string.please_wait));
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                APIConnections.getUsersMeta(user, new APIConnections.OnGetUserMetaListener() {

                    @Override
                    public void onSuccessGetUserMeta(HashMap<String, String> map) {

                        Commons.hideProgressDialog();
                        isSuccessGetProfileMeta = true;
                        answers = map;
                    }

                    @Override
                    public void onFailedGetUserMeta() {
                        Commons.hideProgressDialog();
                        isSuccessGetProfileMeta = false;
                    }
                });
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }.execute();
    }

    /**
     * Rebuilds the map in the order of the field definitions, keeping only keys that match a field
     * slug. With fields phone then city and a map holding city, phone and extra, the result holds
     * phone then city and extra is dropped. The field list must be non-null.
     */
    private LinkedHashMap<String, String> arrangePosition(LinkedHashMap<String, String> mapToSort) {
        LinkedHashMap<String, String> sortedMap = new LinkedHashMap<>();

        for (ProfileSettingsField obj: listOlistOfSettingsField) {
            for (String key: mapToSort.keySet()) {
                if (obj.getSlug().equals(key)) {
                    sortedMap.put(obj.getSlug(), mapToSort.get(key));
                }
            }
        }

        return sortedMap;
    }
}
