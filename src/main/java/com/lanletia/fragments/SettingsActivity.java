/*
 * Shows and edits the profile of the user stored in the local database. That row is drawn at once;
 * then the company's profile fields and the server's answers are fetched, in that order, and
 * merged into the list of extra data lines. Answer fetches and update requests run on a single
 * background thread, and their results are posted back to the main thread before any view or
 * shared field changes. A successful edit writes the local database, refreshes the screen and
 * reloads the answers. The one-shot helper flag opens the edit dialog after the first answers
 * arrive.
 */
package com.lanletia.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.AppController;
import com.lanletia.BuildConfig;
import com.lanletia.R;
import com.lanletia.databinding.ActivityProfileBinding;
import com.lanletia.databinding.ItemOtherProfileDataBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.EditProfileDialog;
import com.lanletia.models.EmailVerified;
import com.lanletia.models.ProfileSettingsField;
import com.lanletia.models.User;
import com.lanletia.network.APIConnections;
import com.lanletia.presenter.ProfileInfoPresenter;
import com.lanletia.presenter.ProfileSettingsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The profile screen: the stored user's name, email and phone, the answers to the company's extra
 * profile fields, editing through EditProfileDialog (in its helper mode when opened from help with
 * "is_helper"), resending the verification email, and changing the office.
 */
public class SettingsActivity extends AppCompatActivity {

    private ActivityProfileBinding binding;
    /**
     * One worker thread, so the answers fetch and the update request run one at a time in the
     * order they were submitted; it is shut down in onDestroy, and after that loadAnswers submits
     * nothing.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts callback results to the main thread, where the binding views and the fields below are
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private User user;
    /**
     * Starts empty, so showOtherData and the edit dialog still work when the field list fails to
     * load.
     */
    private List<ProfileSettingsField> fields = new ArrayList<>();
    /**
     * Answers keyed by field slug; the whole map is replaced after each load or save, never
     * merged.
     */
    private Map<String, String> answers = new HashMap<>();
    /**
     * Formatted lines that back OtherDataAdapter; showOtherData rebuilds them and must notify the
     * adapter after each change.
     */
    private final List<String> otherData = new ArrayList<>();
    /**
     * One-shot request to open the edit dialog in helper mode; it is cleared the first time
     * answers arrive, so later reloads, such as the one after a save, do not reopen it.
     */
    private boolean showHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivProfileEditBtn.setOnClickListener(v -> showEditDialog(false));
        binding.tvResendEmail.setOnClickListener(v -> resendVerification());
        binding.btnOffice.setOnClickListener(v -> startActivity(new Intent(this, NearestOfficeActivity.class)));
        binding.tvAppVersion.setText(BuildConfig.VERSION_NAME);
        binding.rvOtherData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOtherData.setAdapter(new OtherDataAdapter());

        // Read before loadProfileData starts, because the answers callback consumes the flag.
        showHelper = getIntent().getBooleanExtra("is_helper", false);
        // The stored user is loaded before showUser and before any request, since both read it.
        user = AppController.getInstance().getDBAccess().getUser();
        showUser();
        loadProfileData();
    }

    private void showUser() {
        binding.tvUserFullName.setText(user.getFirstName() + " " + user.getLastName());
        binding.tvUserEmail.setText(user.getEmail());
        binding.tvUserPhone.setText(user.getPhone());
    }

    /** The company's profile fields, then the user's answers and verified flag from the server. */
    private void loadProfileData() {
        new ProfileSettingsPresenter(this, new ProfileSettingsPresenter.OnGetProfileSettingsListener() {
            @Override
            public void onSuccessGetProfileSettings(List<ProfileSettingsField> list) {
                // Answers are requested only after the fields arrive, so showOtherData can pair
                // each field with its answer.
                fields = list;
                loadAnswers();
            }

            @Override
            public void onFailedGetProfileSettings(String message) {
                // A failure still loads the answers, which keeps the resend link and the helper
                // dialog working; with the field list still empty, no extra lines are shown.
                loadAnswers();
            }
        });
    }

    private void loadAnswers() {
        // After onDestroy the executor is shut down and execute would throw
        // RejectedExecutionException, so the fetch is skipped.
        if (executor.isShutdown()) {
            return;
        }
        executor.execute(() -> APIConnections.getProfileData(this, user.getUserID(), new APIConnections.OnGetProfileDataListener() {
            @Override
            public void onSuccessGetProfileData(HashMap<String, String> extraFieldsToMap, boolean verified) {
                // Every state and view change happens inside the posted task on the main thread,
                // whatever thread the listener is called on.
                handler.post(() -> {
                    answers = extraFieldsToMap;
                    // Verified accounts lose the resend link and unverified ones get it back,
                    // including after an email change saved through the dialog.
                    binding.tvResendEmail.setVisibility(verified ? View.GONE : View.VISIBLE);
                    showOtherData();
                    // The flag is cleared before showing, so the dialog opens at most once; it
                    // opens here rather than in onCreate so that it starts with the loaded
                    // answers.
                    if (showHelper) {
                        showHelper = false;
                        showEditDialog(true);
                    }
                });
            }

            @Override
            public void onFailedGetProfileData(String message) {
                // Errors only show a toast; the answers and the helper dialog are left as they
                // were.
                handler.post(() -> Toast.makeText(SettingsActivity.this, message, Toast.LENGTH_LONG).show());
            }
        }));
    }

    /**
     * Builds one line per field, in field order, for each field whose slug has a non-empty answer;
     * answers with no matching field are dropped. Example: fields Size then Shift with answers
     * {size: "M", shift: ""} give one line, the profile_other_data string filled with Size and M.
     */
    private void showOtherData() {
        otherData.clear();
        for (ProfileSettingsField field : fields) {
            String answer = answers.get(field.getSlug());
            if (answer != null && !answer.isEmpty()) {
                otherData.add(getString(R.string.profile_other_data, field.getName(), answer));
            }
        }
        // The section heading is hidden when no line qualifies.
        binding.textView2.setVisibility(otherData.isEmpty() ? View.GONE : View.VISIBLE);
        binding.rvOtherData.getAdapter().notifyDataSetChanged();
    }

    private void showEditDialog(boolean isHelper) {
        EditProfileDialog dialog = new EditProfileDialog();
        // The dialog gets a copy of the answers, so edits there leave the shown map alone until a
        // save succeeds and updateUser replaces it.
        dialog.setData(fields, new HashMap<>(answers), (editedUser, editedAnswers) -> updateUser(editedUser, editedAnswers));
        dialog.setHelper(isHelper);
        dialog.show(getSupportFragmentManager(), "edit_profile_dialog");
    }

    /**
     * Saves the edited user and answers; the progress dialog stays up until one of the two
     * listener branches hides it.
     */
    private void updateUser(User editedUser, Map<String, String> editedAnswers) {
        Commons.showProgressDialog(this, getString(R.string.please_wait));
        executor.execute(() -> APIConnections.updateUserApi(this, editedUser, editedAnswers, new APIConnections.OnUpdateUserListener() {
            @Override
            public void onSuccessUpdateUser() {
                handler.post(() -> {
                    Commons.hideProgressDialog();
                    // The local row is written so that later reads of the stored user, such as the
                    // one in onCreate, see the edit.
                    AppController.getInstance().getDBAccess().updateUser(editedUser.getUserID(), editedUser.getFirstName(),
                            editedUser.getLastName(), editedUser.getEmail(), editedUser.getPhone());
                    // The fields are set before showUser and showOtherData, which render from
                    // them.
                    user = editedUser;
                    answers = editedAnswers;
                    showUser();
                    showOtherData();
                    Toast.makeText(SettingsActivity.this, R.string.profile_changes_saved, Toast.LENGTH_LONG).show();
                    // Reloads from the server so the answers and the verified flag match what was
                    // stored, for example showing or hiding the resend link after an email change.
                    loadAnswers();
                });
            }

            @Override
            public void onFailedUpdateUser(String message) {
                handler.post(() -> {
                    Commons.hideProgressDialog();
                    Commons.displayMaterialAlertDialog(SettingsActivity.this, "", message, true, () -> { });
                });
            }
        }));
    }

    private void resendVerification() {
        // An account that is already verified only hides the link; otherwise a toast names the
        // stored email address.
        new ProfileInfoPresenter(this).emailVerificationChecker(true, new ProfileInfoPresenter.OnEmailVerificationCheckerListener() {
            @Override
            public void onSuccessCheckingEmail(EmailVerified emailVerified) {
                if (emailVerified.getVerified()) {
                    binding.tvResendEmail.setVisibility(View.GONE);
                } else {
                    Toast.makeText(SettingsActivity.this, getString(R.string.profile_verification_sent, user.getEmail()),
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailedCheckingEmail(String message) {
                Toast.makeText(SettingsActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Tasks already queued still run, but new ones are refused; loadAnswers checks for this.
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Reads otherData directly, so its rows are whatever showOtherData last built.
     */
    private class OtherDataAdapter extends RecyclerView.Adapter<OtherDataAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemOtherProfileDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.b.tvData.setText(otherData.get(position));
        }

        @Override
        public int getItemCount() {
            return otherData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemOtherProfileDataBinding b;

            ViewHolder(ItemOtherProfileDataBinding b) {
                super(b.getRoot());
                this.b = b;
            }
        }
    }
}
