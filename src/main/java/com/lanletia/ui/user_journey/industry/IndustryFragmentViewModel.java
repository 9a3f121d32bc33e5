/*
 * Drives the industry-selection step of the user journey. It fetches the settings through the
 * repository, uses their active flags to stay on this step, jump to the scheduler or go to the
 * main page, and turns the settings' industries into selectable keywords. Results reach the UI
 * only through the public LiveData fields, all written with postValue so the repository callbacks
 * can post from any thread. The public selectedList holds the chosen keywords, and
 * getSelectedKeywords, hasPosition and getParentList read it.
 */
package com.lanletia.ui.user_journey.industry;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Industry;
import com.lanletia.models.JobPosition;
import com.lanletia.models.UserJourneyKeyword;
import com.lanletia.models.UserJourneyKeywordObject;
import com.lanletia.models.UserJourneySetting;
import com.lanletia.ui.user_journey.UserJourneyRepository;
import com.lanletia.ui.user_journey.listener.UserJourneySettingListener;

import java.util.ArrayList;
import java.util.List;

public class IndustryFragmentViewModel extends AndroidViewModel {
    private static final String TAG = "IndustryViewModel";
    private UserJourneyRepository repository;
    public MutableLiveData<List<UserJourneyKeyword>> keywordListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<UserJourneySetting> userJourneySettingMutableLiveData = new MutableLiveData<>();
    /**
     * Navigation signals; the code only ever posts true to these two.
     */
    public MutableLiveData<Boolean> isRedirectToSchedulerMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isRedirectToMainPageMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Every entry's keyword object must be an Industry, because hasPosition and getParentList cast
     * it without checking.
     */
    public List<UserJourneyKeyword> selectedList;
    private PreferenceHelper preferenceHelper;



    public IndustryFragmentViewModel(@NonNull Application application) {
        super(application);
        this.repository = new UserJourneyRepository(application);
        this.selectedList = new ArrayList<>();
        this.preferenceHelper = PreferenceHelper.getInstance(application);
    }

    /**
     * The contains check makes a missing key count as false, whatever default getBoolean would
     * return.
     */
    public boolean isShowSchedulerPage(){
        Log.d(TAG, "Has Skip keywords page: "+preferenceHelper.contains("skip_journey_keywords_page")
                +"// isSkipKeywordsPage "+preferenceHelper.getBoolean("skip_journey_keywords_page"));
        return preferenceHelper.contains("skip_journey_keywords_page") && preferenceHelper.getBoolean("skip_journey_keywords_page");
    }

    public List<String> getSelectedKeywords() {
        List<String> stringList = new ArrayList<>();
        for (UserJourneyKeyword keyword: selectedList) {
            stringList.add(keyword.getKeywordTitle());
        }
        return stringList;
    }
    /**
     * Returns true at the first selected industry with a non-empty position list; an empty
     * selection returns false.
     */
    public boolean hasPosition() {
        for (UserJourneyKeyword keyword: selectedList) {
            Industry industry = ((Industry) keyword.getKeywordObject());
            if (industry.getPositions() != null && !industry.getPositions().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flattens the selection into a two-level list: a type 0 header per industry, followed by type
     * 1 children that repeat the parent's id and title and carry a JobPosition as their object.
     * For example, A with positions p1 and p2 plus B with none gives [A(0), A/p1(1), A/p2(1)], and
     * B is left out.
     */
    public List<UserJourneyKeyword> getParentList() {
        List<UserJourneyKeyword> parentList = new ArrayList<>();
        Log.d(TAG, "selectedList size: " + selectedList.size());
        for (UserJourneyKeyword keyword: selectedList) {
            Log.d(TAG, "Adding parent title: " + keyword.getKeywordTitle());
                UserJourneyKeyword parentKeyword = new UserJourneyKeyword();
                parentKeyword.setKeywordTitleId(keyword.getKeywordTitleId());
                parentKeyword.setKeywordTitle(keyword.getKeywordTitle());
                parentKeyword.setType(0);
                Industry industry = ((Industry) keyword.getKeywordObject());
                // A header is added only when there is at least one position, so an industry with
                // an empty list contributes nothing, and the loop below then adds no children.
                if (industry.getPositions() != null && !industry.getPositions().isEmpty()) {
                    parentList.add(parentKeyword);
                }
                // A null position list is skipped here because the for-each below would throw on
                // null.
                if (industry.getPositions() == null) {
                    continue;
                }
                for (JobPosition position : industry.getPositions()) {
                    UserJourneyKeyword childItem = new UserJourneyKeyword();
                    childItem.setType(1);
                    childItem.setKeywordTitleId(keyword.getKeywordTitleId());
                    childItem.setKeywordTitle(keyword.getKeywordTitle());
                    childItem.setKeywordObject(position);
                    parentList.add(childItem);
                }
        }

        // Debug log only; the JobPosition cast holds because only type 1 entries are built with a
        // position object.
        for (UserJourneyKeyword keyword: parentList) {
            if (keyword.getType() == 0) {
                Log.d(TAG, "PARENT TITLE "+keyword.getKeywordTitle());
            } else {
                Log.d(TAG, "Child item: "+ ((JobPosition) keyword.getKeywordObject()).getPositionName());
            }
        }
        return parentList;
    }

    public void getUserJourneyRemoteSettings(boolean isSwipeRefresh) {
        // Fetches only on a swipe refresh or while no keyword list has been posted yet, so
        // returning to the screen reuses the list already held.
        if (isSwipeRefresh || keywordListMutableLiveData.getValue() == null) {
            isLoading.postValue(true);
            repository.getUserJourneyRemoteSettings(new UserJourneySettingListener() {
                @Override
                public void onSettingIsNull() {
                    isRedirectToMainPageMutableLiveData.postValue(true);
                }

                @Override
                public void onSuccessGetSettings(UserJourneySetting userJourneySetting) {
                    isLoading.postValue(false);
                    userJourneySettingMutableLiveData.postValue(userJourneySetting);
                    // initActiveChecker may itself post a redirect; in that case no keyword list
                    // is built.
                    boolean isPageActive = initActiveChecker(userJourneySetting);
                    if (isPageActive) {
                        List<UserJourneyKeyword> list = new ArrayList<>();
                        UserJourneyKeywordObject userJourneyKeywordObject = userJourneySetting.getUserJourneyKeywordObject();
                        if (userJourneyKeywordObject != null && userJourneyKeywordObject.getIndustryList() != null &&
                                !userJourneyKeywordObject.getIndustryList().isEmpty()) {
                            for (Industry industry : userJourneyKeywordObject.getIndustryList()) {
                                UserJourneyKeyword keyword = new UserJourneyKeyword();
                                keyword.setKeywordTitle(industry.getIndustryName());
                                keyword.setKeywordObject(industry);
                                // Each keyword gets type 1 and the Industry itself as its object,
                                // which the casts in hasPosition and getParentList depend on.
                                keyword.setType(1);
                                list.add(keyword);
                            }
                            keywordListMutableLiveData.postValue(list);
                        }else {
                            // If empty industries, need redirect to scheduler page for show scheduler
                            isRedirectToSchedulerMutableLiveData.postValue(true);
                        }
                    }
                }

                @Override
                public void onFailedGetSettings(String errorMsg) {
                    isLoading.postValue(false);
                    errorMessage.postValue(errorMsg);
                }
            });
        }
    }

    /**
     * Checks run in this order: null settings return false with no redirect, an inactive or
     * missing landing page redirects to the main page, and an inactive or missing keyword object
     * redirects to the scheduler. Only when both are active does it return true; for example, an
     * active landing page with a null keyword object goes to the scheduler.
     */
    private boolean initActiveChecker(UserJourneySetting userJourneySetting) {
        if (userJourneySetting == null) {
            return false;
        }
        boolean isLandingPageActive = userJourneySetting.getUserJourneyLandingPageSetting() != null
                && userJourneySetting.getUserJourneyLandingPageSetting().isActive();

        boolean isKeywordObjectActive = userJourneySetting.getUserJourneyKeywordObject() != null
                && userJourneySetting.getUserJourneyKeywordObject().isActive();

        // If landing page not active, go to main page
        if (!isLandingPageActive) {
            isRedirectToMainPageMutableLiveData.postValue(true);
            return false;
        }
        // If first page active and industry not active, go to scheduler page
        if (!isKeywordObjectActive) {
            isRedirectToSchedulerMutableLiveData.postValue(true);
            return false;
        }

        return true;
    }
}
