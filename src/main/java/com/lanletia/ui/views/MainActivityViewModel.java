/*
 * Backs the main screen with the user's profile and keeps the device's push-topic subscriptions in
 * step with it. callRemoteProfile fetches the profile through ProfilePresenter and posts either
 * the profile or an error message into LiveData, which profileLiveData exposes.
 * jobIndustryLiveData exposes the industry stored by the repository.
 * initTopicSubscriptionController compares a profile with that stored industry, replaces the
 * stored industry and positions when they differ, then subscribes to or unsubscribes from topics
 * according to the profile's published-shifts flag. A saved boolean preference records whether
 * subscription has already been done, so repeated calls do not resubscribe.
 */
package com.lanletia.ui.views;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.ui.fragments.rapid_deployment.model.JobIndustry;
import com.lanletia.ui.fragments.rapid_deployment.model.Profile;
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileRepository;
import com.lanletia.ui.fragments.rapid_deployment.profile.job_title.JobTitle;
import com.lanletia.ui.profile.presenter.ProfilePresenter;

public class MainActivityViewModel extends AndroidViewModel {

    public ProfileRepository profileRepository;
    private Context context;
    private PreferenceHelper preferenceHelper;

    private MutableLiveData<Profile> profileMutableLiveData = new MutableLiveData<>();

    /**
     * Receives the message from a failed remote profile fetch.
     */
    private MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();

    private static final String TAG = "MainActivityViewModel";

    public MainActivityViewModel(@NonNull Application application) {
        super(application);
        // The application context is kept rather than an activity, so this ViewModel, which can
        // outlive an activity, never holds a destroyed one.
        context = application.getApplicationContext();
        profileRepository = new ProfileRepository(application);

        preferenceHelper = PreferenceHelper.getInstance(context);
    }

    public void callRemoteProfile() {
        // A new presenter is built on every call, so two quick calls run two fetches and each may
        // post its own result.
        ProfilePresenter profilePresenter = new ProfilePresenter(context);
        profilePresenter.getProfile(new ProfilePresenter.GetProfileListener() {
            @Override
            public void onSuccessGetProfile(Profile profile) {
                // postValue is used because the callback may run off the main thread; if several
                // values are posted before the main thread runs, observers see only the last.
                profileMutableLiveData.postValue(profile);
            }

            @Override
            public void onFailedGetProfile(String errorMsg) {
                errorMessageLiveData.postValue(errorMsg);
            }
        });
    }

    public LiveData<JobIndustry> jobIndustryLiveData() {
        return profileRepository.getJobIndustry();
    }

    /**
     * Expects a non-null profile; jobIndustry may be null, which skips the industry-change step.
     * Example: stored industry "5" and profile industry "7" delete the stored row, insert 7,
     * unsubscribe "5-android", subscribe "7-android", reload the positions and treat the user as
     * unregistered, so a shown-shifts profile then subscribes to every new topic.
     */
    public void initTopicSubscriptionController(Profile profile, JobIndustry jobIndustry) {

        // Read before the shift branch below, so one call sees the flag as it was when the call
        // began (or as cleared by an industry change), even though the branches rewrite it.
        boolean isRegisteredToPositionTopic = preferenceHelper.getBoolean("com.staffmax.staffmaxjobsisUserRegisteredToPositionTopic");

        if (jobIndustry != null) {
            Log.d(TAG, "Profile industry id: " + profile.getIndustry());
            Log.d(TAG, "Profile view model industry id: " + jobIndustry.getId());

            if (!profile.getIndustry().equals(jobIndustry.getId())) {

                Log.d(TAG, "UPDATING TO NEW JOB INDUSTRY");
                // Deleting before inserting leaves a single stored industry row rather than adding
                // a second.
                profileRepository.deleteJobIndustry();
                JobIndustry industry = new JobIndustry();
                industry.setId(profile.getIndustry());
                profileRepository.insertJobIndustry(industry);

                // topics carry an "-android" suffix
                String oldIndustryTopic = jobIndustry.getId() + "-android";
                String newIndustryTopic = profile.getIndustry() + "-android";


                Log.d(TAG, "Unsubscribe to previous topic: " + oldIndustryTopic + "\n Subscribing to new topic:" + newIndustryTopic);

                // The unsubscribe and subscribe are separate asynchronous tasks; this method
                // returns before either completes, and their order of completion is not fixed.
                FirebaseMessaging.getInstance().unsubscribeFromTopic(oldIndustryTopic).addOnCompleteListener(task -> {
                    Log.d(TAG, "Successfully unsubscribed to industry id: " + oldIndustryTopic);
                });

                FirebaseMessaging.getInstance().subscribeToTopic(newIndustryTopic)
                        .addOnCompleteListener(task -> {
                            Log.d(TAG, "Successfully subscribe to industry id: " + newIndustryTopic);
                        });




                Log.d(TAG, "deleting the job positions");
                profileRepository.deleteJobPositions();
                // Resetting the local copy forces the else branch below to subscribe to the new
                // positions and industry, whatever the saved preference says.
                isRegisteredToPositionTopic = false;

                // With null positions the position table is left empty after the delete.
                if (profile.getJobPositions() != null) {
                    for (JobTitle jobTitle: profile.getJobPositions()) {
                        Log.d(TAG, "inserting position: " + jobTitle.getTitle());
                        profileRepository.insertJobPosition(jobTitle);
                    }
                }
            }
        }

        Log.d(TAG, "isShowPublishedShifts: " + profile.isShowPublishedShifts());

        // Hidden shifts unsubscribe every current position topic and the industry topic on each
        // call, whether or not the saved flag says the user was subscribed.
        if (!profile.isShowPublishedShifts()) {
            Log.d(TAG, "Show published shift is false, un-subscribe to job position and industry topic");

            Log.d(TAG, "Un-subscribing to the job position and industry topic");
            if (profile.getJobPositions() != null && profile.getJobPositions().size() > 0) {
                for (JobTitle jobTitle: profile.getJobPositions()) {
                    final String jobPositionID = jobTitle.getJobId() + "-android";
                    Log.d(TAG, "unsubscribe to job topic: " + jobPositionID);
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(jobPositionID)
                            .addOnCompleteListener(task -> {
                                Log.d(TAG, "Successfully un-subscribe to job position " + jobTitle.getTitle() + ": " + jobPositionID);
                            });
                }

            }

            final String industryID = profile.getIndustry() + "-android";

            Log.d(TAG, "hide publish shift, unsubscribe to industry topic: " + industryID );
            FirebaseMessaging.getInstance().unsubscribeFromTopic(industryID)
                    .addOnCompleteListener(task -> {
                        Log.d(TAG, "Successfully un-subscribe to industry id: " + profile.getIndustry());
                    });

            // Clearing the flag lets the next call with shifts shown subscribe again.
            preferenceHelper.save("com.staffmax.staffmaxjobsisUserRegisteredToPositionTopic", false);



        } else {
            // Subscription happens only when the flag is false, so a second call with an unchanged
            // industry does nothing here.
            if (!isRegisteredToPositionTopic) {
                Log.d(TAG, "Subscribing to job position and industry");
                // The flag is saved as soon as the requests are issued, not after the tasks report
                // completion.
                preferenceHelper.save("com.staffmax.staffmaxjobsisUserRegisteredToPositionTopic", true);
                if (profile.getJobPositions() != null && profile.getJobPositions().size() > 0) {
                    for (JobTitle jobTitle: profile.getJobPositions()) {
                        final String jobPositionID = jobTitle.getJobId() + "-android";
                        FirebaseMessaging.getInstance().subscribeToTopic(jobPositionID)
                                .addOnCompleteListener(task -> {
                                    Log.d("industry_id", "Successfully subscribe to job position " + jobTitle.getTitle() + ": " + jobPositionID);
                                });
                    }

                }

                final String industryID = profile.getIndustry() + "-android";
                Log.d(TAG, "Subscribing to industry topic: " + industryID);
                FirebaseMessaging.getInstance().subscribeToTopic(industryID).
                        addOnCompleteListener(task -> {
                            Log.d("industry_id", "Successfully subscribe to industry id: " + industryID);

                        });
            }
        }

    }

    /**
     * Returned as LiveData, so callers can observe the profile but cannot post to it.
     */
    public LiveData<Profile> profileLiveData() {
        return profileMutableLiveData;
    }
}
