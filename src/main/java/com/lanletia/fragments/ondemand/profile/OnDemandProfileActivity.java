/*
 * Collects an on-demand work profile (name, email, minimum hourly rate, industry experience
 * entries, and optional qualifications and certifications) and sends it through ProfilePresenter.
 * On creation it loads job categories and then job requirements. Only after both succeed does it
 * hide the progress bar and show the form, so the option lists exist before the pickers use them.
 * Each picker row starts a selection screen with the full option list and the current picks, and
 * appends the returned item to a backing list that a removable RecyclerView adapter shows.
 * Submitting checks the fields in order, builds a ProfileBody from the lists, and keeps a progress
 * dialog up until the presenter answers.
 */
package com.lanletia.fragments.ondemand.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanletia.R;
import com.lanletia.databinding.ActivityOndemandProfileBinding;
import com.lanletia.fragments.ondemand.profile.adapter.SelectedCertificationQualificationAdapter;
import com.lanletia.fragments.ondemand.profile.adapter.SelectedIndustryAdapter;
import com.lanletia.fragments.ondemand.profile.presenter.IndustryExperienceLevel;
import com.lanletia.fragments.ondemand.profile.presenter.ProfileBody;
import com.lanletia.fragments.ondemand.profile.presenter.ProfilePresenter;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.models.OnDemandFulFilledItem;
import com.lanletia.models.OnDemandFulFilledRequirement;
import com.lanletia.models.OnDemandJobCategory;
import com.lanletia.models.OnDemandJobRequirement;
import com.lanletia.models.OnDemandLocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OnDemandProfileActivity extends AppCompatActivity {

    private static final String TAG = "OnDemandProfileActivity";
    /**
     * Experience entries chosen so far. The adapter displays them, the category picker receives
     * them as already selected, and submit refuses to proceed while the list is empty.
     */
    private List<IndustryExperienceLevel> experienceLevelList;
    private SelectedIndustryAdapter selectedIndustryAdapter;

    /**
     * Full option lists for the two pickers. They stay null until callJobRequirementsPresenter
     * succeeds.
     */
    public List<OnDemandJobRequirement> qualificationList;
    public List<OnDemandJobRequirement> certificationList;
    /**
     * These list instances are handed to the adapters, so every change must go through them,
     * followed by an adapter notify. Reassigning a field would disconnect it from the adapter that
     * displays it.
     */
    public List<OnDemandJobRequirement> selectedQualifications;
    public List<OnDemandJobRequirement> selectedCertifications;
    private SelectedCertificationQualificationAdapter qualificationAdapter;
    private SelectedCertificationQualificationAdapter certificationAdapter;
    public List<OnDemandJobCategory> jobCategoryList;
    /**
     * Rebuilt on every picker tap, so extras from an earlier launch never carry over.
     */
    private Bundle bundle;
    /**
     * Used only for createProfile. The two loading calls each create their own presenter.
     */
    private ProfilePresenter profilePresenter;
    ActivityOndemandProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ondemand_profile);
        // The click listeners registered here read the selection lists, which the following init
        // calls create. No click can arrive before onCreate returns, so this order is enough.
        // Loading starts last, once every adapter is attached.
        initView();
        initExperienceAdapter();
        initQualificationAdapter();
        initSelectedCertificationAdapter();
        callJobCategoryPresenter();
    }

    private void initExperienceAdapter() {
        experienceLevelList = new ArrayList<>();
        binding.rvJobCategory.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        // The callback receives the adapter position of the row to remove.
        selectedIndustryAdapter = new SelectedIndustryAdapter(experienceLevelList, position -> {
            Log.d(TAG, "position: " + position);
            // The item is removed before the adapter is notified, so the adapter already sees the
            // smaller size. For example, removing position 1 from three entries leaves two, and
            // itemCount logs 2.
            experienceLevelList.remove(position);
            int itemCount = experienceLevelList.size();
            selectedIndustryAdapter.notifyItemRemoved(position);
            selectedIndustryAdapter.notifyDataSetChanged();
            Log.d(TAG, "initSelectedJobCategoryList: " + itemCount);
        });
        binding.rvJobCategory.setAdapter(selectedIndustryAdapter);
    }

    private void initQualificationAdapter() {
        selectedQualifications = new ArrayList<>();
        // Qualifications are shown from the start. Certifications and categories become visible
        // only when their first result arrives.
        binding.rvQualifications.setVisibility(View.VISIBLE);
        binding.rvQualifications.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        qualificationAdapter = new SelectedCertificationQualificationAdapter(selectedQualifications, position -> {
            selectedQualifications.remove(position);
            qualificationAdapter.notifyItemRemoved(position);
            qualificationAdapter.notifyDataSetChanged();
        });
        binding.rvQualifications.setAdapter(qualificationAdapter);
    }

    private void initSelectedCertificationAdapter() {
        selectedCertifications = new ArrayList<>();
        binding.rvCertification.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        certificationAdapter = new SelectedCertificationQualificationAdapter(selectedCertifications, position -> {
            selectedCertifications.remove(position);
            certificationAdapter.notifyItemRemoved(position);
            certificationAdapter.notifyDataSetChanged();
        });
        binding.rvCertification.setAdapter(certificationAdapter);
    }

    private void initView() {
        profilePresenter = new ProfilePresenter();
        binding.topAppBar.setNavigationOnClickListener(v -> finish());

        binding.topAppBar.setOnMenuItemClickListener(item -> {
            // The menu item with id action_filter acts as the submit button. Other items return
            // false and stay unhandled here.
            if (item.getItemId() == R.id.action_filter) {
                submit();
                return true;
            }
            return false;
        });

        binding.llCategory.setOnClickListener(v -> {
            bundle = new Bundle();
            // The cast works because jobCategoryList, when set, is always an ArrayList, which is
            // Serializable.
            bundle.putSerializable("categories", (Serializable) jobCategoryList);
            // The selected entries are added only when there are some, so on a first visit the
            // selection screen gets no selected_categories key.
            if (experienceLevelList.size() > 0)
                bundle.putSerializable("selected_categories", (Serializable) experienceLevelList);
            Intent intent = new Intent(this, OnDemandIndustrySelectionHostActivity.class);
            intent.putExtras(bundle);
            jobCategoryResultLauncher.launch(intent);
        });

        binding.llCertification.setOnClickListener(v -> {
            bundle = new Bundle();
            bundle.putSerializable("certifications", (Serializable) certificationList);
            if (selectedCertifications.size() > 0)
                bundle.putSerializable("selected_certifications", (Serializable) selectedCertifications);
            // Certifications and qualifications share one selection activity. Only the bundle keys
            // differ, and each row uses its own launcher so the result lands in the matching list.
            Intent intent = new Intent(this, CertificationQualificationSelectionActivity.class);
            intent.putExtras(bundle);
            certificationResultLauncher.launch(intent);
        });

        binding.llQualification.setOnClickListener(v -> {
            bundle = new Bundle();
            bundle.putSerializable("qualifications", (Serializable) qualificationList);
            if (selectedQualifications.size() > 0)
                bundle.putSerializable("selected_qualifications", (Serializable) selectedQualifications);
            Intent intent = new Intent(this, CertificationQualificationSelectionActivity.class);
            intent.putExtras(bundle);
            qualificationResultLauncher.launch(intent);
        });
    }

    /**
     * Validates the form, builds the request body, and sends it. Each check returns early, so
     * nothing is sent while a problem remains.
     */
    private void submit() {
        String firstName = binding.etFirstName.getText().toString();
        String lastName = binding.etLastName.getText().toString();
        String email = binding.etEmail.getText().toString();
        String rate = binding.etRate.getText().toString();

        // Checks run top to bottom and stop at the first failure, which is marked and focused.
        // With a blank last name and a bad email, only the last name is reported.
        if (firstName.isEmpty()) {
            binding.etFirstName.setError(getString(R.string.cannot_be_blank));
            binding.etFirstName.requestFocus();
            return;
        }
        if (lastName.isEmpty()) {
            binding.etLastName.setError(getString(R.string.cannot_be_blank));
            binding.etLastName.requestFocus();
            return;
        }
        if (email.isEmpty()) {
            binding.etEmail.setError(getString(R.string.cannot_be_blank));
            binding.etEmail.requestFocus();
            return;
        }
        // The emptiness check comes first, so a blank email reports cannot_be_blank rather than
        // invalid_email.
        if (!BasicUtils.isValidEmail(email)) {
            binding.etEmail.setError(getString(R.string.invalid_email));
            binding.etEmail.requestFocus();
            return;
        }
        if (rate.isEmpty()) {
            binding.etRate.setError(getString(R.string.cannot_be_blank));
            binding.etRate.requestFocus();
            return;
        }

        // At least one category is required. Qualifications and certifications are optional.
        if (experienceLevelList.size() == 0) {
            showMsgDialog("Must have at least one category");
            return;
        }

        OnDemandLocation location = new OnDemandLocation();
        // Both coordinates are fixed at 0.0 rather than read from anywhere.
        location.setLatitude(0.0);
        location.setLongitude(0.0);

        List<OnDemandFulFilledRequirement> requirements = new ArrayList<>();
        // Each selection list becomes one requirement group, and the whole group carries the type
        // of its first element. Two qualifications with ids A and B give one group holding two
        // items that reference A and B.
        if (selectedQualifications.size() > 0) {
            OnDemandFulFilledRequirement fulFilledReq = new OnDemandFulFilledRequirement();
            fulFilledReq.setRequirementType(selectedQualifications.get(0).getType().getId());
            List<OnDemandFulFilledItem> items = new ArrayList<>();
            for (OnDemandJobRequirement e : selectedQualifications) {
                OnDemandFulFilledItem item = new OnDemandFulFilledItem();
                item.setJobRequirement(e.getId());
                items.add(item);
            }
            fulFilledReq.setItems(items);
            requirements.add(fulFilledReq);
        }

        // After both blocks, requirements holds zero, one or two groups, with qualifications first
        // when both exist.
        if (selectedCertifications.size() > 0) {
            OnDemandFulFilledRequirement fulFilledReq = new OnDemandFulFilledRequirement();
            fulFilledReq.setRequirementType(selectedCertifications.get(0).getType().getId());
            List<OnDemandFulFilledItem> items = new ArrayList<>();
            for (OnDemandJobRequirement e : selectedCertifications) {
                OnDemandFulFilledItem item = new OnDemandFulFilledItem();
                item.setJobRequirement(e.getId());
                items.add(item);
            }
            fulFilledReq.setItems(items);
            requirements.add(fulFilledReq);
        }


        ProfileBody body = new ProfileBody();
        body.setId("");
        body.setLocation(location);
        body.setFirstName(firstName);
        body.setLastName(lastName);
        body.setEmail(email);
        // The rate is parsed only here, after the other checks. Input such as "12a" throws, marks
        // the rate field, and returns before the progress dialog opens or any request is made.
        try {
            body.setMinHourlyRate(Double.parseDouble(rate));
        } catch (NumberFormatException e) {
            binding.etRate.setError(getString(R.string.invalid_rate));
            binding.etRate.requestFocus();
            return;
        }
        body.setExperience(experienceLevelList);
        body.setFulfilledRequirements(requirements);

        // The dialog is opened before the request. Each callback closes it only if the activity is
        // not finishing.
        Commons.showProgressDialog(this, getString(R.string.please_wait));
        profilePresenter.createProfile(body, new ProfilePresenter.OnCreateProfileListener() {
            @Override
            public void onSuccessCreateProfile(String msg) {
                // On success the dialog is closed and the activity stays open with its current
                // form contents.
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                }
            }

            @Override
            public void onFailedCreateProfile(String msg) {
                if (!isFinishing()) {
                    Commons.hideProgressDialog();
                    showMsgDialog(msg);
                }
            }
        });
    }

    /**
     * Loads categories first and chains the requirements load from the success callback. If either
     * load fails, a message is shown, the progress bar is hidden, and the activity finishes.
     */
    private void callJobCategoryPresenter() {
        new ProfilePresenter().getJobCategoryList(new ProfilePresenter.OnGetJobCategoryListListener() {
            @Override
            public void onSuccessGetJobCategory(List<OnDemandJobCategory> categoryList) {
                if (!isFinishing()) {
                    // Copies the categories into a fresh ArrayList, which keeps the field
                    // Serializable for the category picker bundle.
                    jobCategoryList = new ArrayList<>();
                    jobCategoryList.addAll(categoryList);
                    callJobRequirementsPresenter();
                }
            }

            @Override
            public void onFailedGetJobCategory(String errorMsg) {
                if (!isFinishing()) {
                    showMsgDialog(errorMsg);
                    binding.progressBar.setVisibility(View.GONE);
                    finish();
                }
            }
        });
    }

    private void callJobRequirementsPresenter() {
        new ProfilePresenter().getJobRequirements(new ProfilePresenter.OnGetJobRequirementsListener() {
            @Override
            public void onSuccessGetJobRequirements(List<OnDemandJobRequirement> certifications, List<OnDemandJobRequirement> qualifications) {
                // Both lists are replaced and filled before the form is revealed, so the picker
                // rows never see a half-filled list.
                qualificationList = new ArrayList<>();
                certificationList = new ArrayList<>();

                qualificationList.addAll(qualifications);
                certificationList.addAll(certifications);
                binding.progressBar.setVisibility(View.GONE);
                binding.parentView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailedGetJobRequirements(String errorMsg) {
                if (!isFinishing()) {
                    showMsgDialog(errorMsg);
                    binding.progressBar.setVisibility(View.GONE);
                    finish();
                }
            }
        });
    }

    /**
     * Shows a message with an empty title. The closing callback does nothing.
     */
    public void showMsgDialog(String message) {
        Commons.displMaterialAlertDialogPlaceholder(this, "", message, true, () -> {

        });
    }

    /**
     * Launchers are registered as field initializers, so registration happens during construction.
     * That is before the activity starts, which the AndroidX Activity Result API requires.
     */
    ActivityResultLauncher<Intent> jobCategoryResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK is read. A cancelled picker leaves the list unchanged.
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    IndustryExperienceLevel experienceLevel = (IndustryExperienceLevel) data.getSerializableExtra("experience");
                    binding.rvJobCategory.setVisibility(View.VISIBLE);
                    // The returned entry is appended as is. Nothing here compares it with entries
                    // already in the list.
                    experienceLevelList.add(experienceLevel);

                    selectedIndustryAdapter.notifyDataSetChanged();
                }
            });

    ActivityResultLauncher<Intent> qualificationResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    // Both requirement pickers return their choice under the key data.
                    OnDemandJobRequirement jobRequirement = (OnDemandJobRequirement) data.getSerializableExtra("data");
                    binding.rvQualifications.setVisibility(View.VISIBLE);
                    selectedQualifications.add(jobRequirement);

                    qualificationAdapter.notifyDataSetChanged();
                }
            });

    ActivityResultLauncher<Intent> certificationResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    OnDemandJobRequirement jobRequirement = (OnDemandJobRequirement) data.getSerializableExtra("data");
                    // Showing the list here makes it appear on the first successful result.
                    binding.rvCertification.setVisibility(View.VISIBLE);
                    selectedCertifications.add(jobRequirement);

                    certificationAdapter.notifyDataSetChanged();
                }
            });
}
