/*
 * Loads two menu badge counts, the number of the user's saved keyword filters and the total of job
 * matches for those filters, and delivers both in one listener call. Constructing the presenter
 * starts the work. The profile request fills keywordFilters and keywordCount, and then the job
 * match count request uses those filters and reports both numbers. Any failure along the way still
 * calls the listener, with the job match count set to 0.
 */
package com.lanletia.presenter;

import android.content.Context;
import android.util.Log;

import com.lanletia.models.JobCountUnread;
import com.lanletia.models.KeywordFilter;
import com.lanletia.models.MemberItem;
import com.lanletia.models.User;
import com.lanletia.fragments.alerts_matches.presenter.JobListPaginationPresenter;
import com.lanletia.fragments.alerts_matches.presenter.JobMatchListBody;

import java.util.ArrayList;
import java.util.List;

public class MenuCountersPresenter {
    private static final String TAG = "MenuCountersPresenter";

    private User user;
    private Context context;
    private MenuCountersListener listener;
    /**
     * Stays 0 unless the profile loads, so a profile failure reports 0 for both counters.
     */
    private int keywordCount = 0;
    private int matchJobCount = 0;
    /**
     * Filled by the profile callback before the match request reads it as keywordsV2.
     */
    private List<KeywordFilter> keywordFilters;
    /**
     * Number of entries with a positive count in the latest match response, reset on each success.
     */
    int totalOfValidJobTitle;

    public MenuCountersPresenter(Context context, User user, MenuCountersListener listener) {
        this.user = user;
        this.context = context;
        this.listener = listener;
        getUserInfo(); // get profile info -> filter job titles
    }

    /**
     * Must run after keywordFilters is set; only the profile success callback calls it.
     */
    private void callJobMatchesCountPresenter () {
        JobMatchListBody jobMatchListBody = new JobMatchListBody();
        // Company id is fixed, and an empty location state is sent.
        jobMatchListBody.setCompanyId("staffmax");
        jobMatchListBody.setKeywordsV2(keywordFilters);
        jobMatchListBody.setUserId(user.userID);
        jobMatchListBody.setLocationState("");
        JobListPaginationPresenter jobListPaginationPresenter = new JobListPaginationPresenter(context);
        jobListPaginationPresenter.callJobMatchCount(jobMatchListBody, new JobListPaginationPresenter.OnJobMatchesCountListener() {
            @Override
            public void onSuccessGetJobMatchCount(List<JobCountUnread> jobCountUnreadList) {
                totalOfValidJobTitle = 0;
                matchJobCount = 0;
                for (JobCountUnread jobCountUnread : jobCountUnreadList) {
                    if (jobCountUnread.getCount() > 0) {
                        totalOfValidJobTitle++;
                    }
                }
                // The sum is taken only when some entry is positive; for example, counts 0, 3 and
                // 2 give two valid titles and 5 matches, while all zeros report 0.
                if (totalOfValidJobTitle > 0) {
                    for (JobCountUnread jobCountUnread : jobCountUnreadList) {
                        matchJobCount = matchJobCount + jobCountUnread.getCount();
                    }
                }
                listener.onSuccessGetCounters(keywordCount, matchJobCount);
            }

            @Override
            public void onFailedGetJobMatchCount(String message) {
                Log.d(TAG, "onFailedGetJobMatchCount: " + message);
                // A failed match request keeps the keyword count but reports 0 matches.
                listener.onSuccessGetCounters(keywordCount, 0);
            }
        });
    }
    /**
     * Get profile info and set keyword count value,
     * then call Job match
     * */
    private void getUserInfo() {
        ProfileInfoPresenter presenter = new ProfileInfoPresenter(context);

        presenter.getUserInfo(new ProfileInfoPresenter.OnGetProfileListener() {
            @Override
            public void onSuccessGetProfile(MemberItem memberItem) {
                keywordFilters = new ArrayList<>();
                if (memberItem.getKeywordFilterList() != null) {
                    keywordFilters.addAll(memberItem.getKeywordFilterList());
                }
                // Equals the number of filters, and is 0 when the profile carries no list.
                keywordCount = keywordFilters.size();

                callJobMatchesCountPresenter();
            }

            @Override
            public void onFailedGetProfile(String message) {
                listener.onSuccessGetCounters(keywordCount, 0);
            }
        });
    }

    public interface MenuCountersListener {
        void onSuccessGetCounters(int keyword, int jobMatches);
    }
}
