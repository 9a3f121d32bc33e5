/*
 * Shows the scheduling step of the user journey. It reads the settings held by the hosting
 * UserJourneyActivity, fills the title and description, and offers a schedule-interview button and
 * an interview-now button, each only when its setting is active and has a URL or phone list. A
 * schedule web view that returns RESULT_OK, like the go-to-app button, leads to
 * NearestOfficeActivity and closes the journey activity. Interview now opens a language picker and
 * then the dialer with the chosen number.
 */
package com.lanletia.ui.user_journey.scheduler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lanletia.WebViewActivity;
import com.lanletia.databinding.FragmentInitialScreenSchedulerBinding;
import com.lanletia.models.UserJourneyInterviewNowSetting;
import com.lanletia.models.UserJourneyLandingPageSetting;
import com.lanletia.models.UserJourneyScheduleSetting;
import com.lanletia.models.UserJourneySetting;
import com.lanletia.ui.fragments.NearestOfficeActivity;
import com.lanletia.ui.user_journey.UserJourneyActivity;

public class SchedulerFragment extends Fragment {
    private FragmentInitialScreenSchedulerBinding binding;
    private SchedulerFragmentViewModel viewModel;
    private UserJourneySetting userJourneySetting;
    /**
     * Registered as a field initializer, so the launcher exists before the fragment is started,
     * which the Activity Result API requires. Any result other than RESULT_OK, such as a back
     * press, leaves the user on this screen.
     */
    private final ActivityResultLauncher<Intent> webViewActivityLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    toMainActivity();
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInitialScreenSchedulerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment; it must be assigned before any button can call toMainActivity.
        viewModel = new ViewModelProvider(this).get(SchedulerFragmentViewModel.class);
        binding.btnGoToApp.setOnClickListener(view1 -> {
            toMainActivity();
        });
        initSettings();
    }

    private void toMainActivity() {
        // skipUserJourneyPage is called before leaving, and the next activity is started before
        // the journey activity is finished.
        viewModel.skipUserJourneyPage();
        Intent intent = new Intent(binding.getRoot().getContext(), NearestOfficeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_main", true);
        intent.putExtras(bundle);
        startActivity(intent);
        // Close the user journey screen
        UserJourneyActivity.instance.finish();
    }

    private void initSettings() {
        // Needs UserJourneyActivity.instance to be set and to hold non-null settings, because the
        // next line dereferences them.
        userJourneySetting = UserJourneyActivity.instance.getUserJourneySetting();
        UserJourneyLandingPageSetting landingPageSetting = userJourneySetting.getUserJourneyLandingPageSetting();
        UserJourneyScheduleSetting scheduleSetting = userJourneySetting.getUserJourneyScheduleSetting();
        if (landingPageSetting != null) {
            // A null header or body leaves the text defined in the layout.
            if (landingPageSetting.getHeader() != null) {
                binding.tvTitle.setText(landingPageSetting.getHeader());
            }

            if (landingPageSetting.getBody() != null) {
                binding.tvDescription.setText(landingPageSetting.getBody());
            }
        }

        // The button is shown only for an active schedule setting with a non-null, non-empty URL;
        // in every other case it is hidden.
        if (scheduleSetting != null && scheduleSetting.isActive() && scheduleSetting.getScheduleURL() != null && !scheduleSetting.getScheduleURL().isEmpty()) {
            binding.btnScheduleInterview.setVisibility(View.VISIBLE);
            binding.btnScheduleInterview.setOnClickListener(view -> {
                Intent intent = new Intent(binding.getRoot().getContext(), WebViewActivity.class);
                intent.putExtra("web_url", scheduleSetting.getScheduleURL());
                webViewActivityLauncher.launch(intent);

            });

            // A null or empty label keeps the layout's default button text.
            if (scheduleSetting.getButtonLabel() != null && !scheduleSetting.getButtonLabel().isEmpty()) {
                binding.btnScheduleInterview.setText(scheduleSetting.getButtonLabel());
            }
        } else {
            binding.btnScheduleInterview.setVisibility(View.GONE);
        }

        UserJourneyInterviewNowSetting interviewNowSetting = userJourneySetting.getUserJourneyInterviewNowSetting();

        // When active, the visibility is left as the layout defines it; it is only ever hidden,
        // never made visible, here.
        if (interviewNowSetting != null && interviewNowSetting.isActive() && interviewNowSetting.getInterviewNowLanguageAndPhoneList() != null
                && !interviewNowSetting.getInterviewNowLanguageAndPhoneList().isEmpty()) {
            binding.btnInterviewNow.setOnClickListener(view -> showLanguageSelectionDialog(interviewNowSetting));
        } else {
            binding.btnInterviewNow.setVisibility(View.GONE);
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is involved.
     */
    private void showLanguageSelectionDialog(UserJourneyInterviewNowSetting interviewNowSetting) {
        LanguageSelectionBottomDialog languageSelectionBottomDialog = new LanguageSelectionBottomDialog();
        languageSelectionBottomDialog.initSetting(interviewNowSetting);
        languageSelectionBottomDialog.setListener(languageAndPhone -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + languageAndPhone.getPhone()));
            startActivity(intent);
        });
        // The child fragment manager ties the dialog to this fragment's lifecycle.
        languageSelectionBottomDialog.show(getChildFragmentManager(), LanguageSelectionBottomDialog.class.getSimpleName());
    }
}
