/*
 * Callbacks of a job list screen: loading state, errors, a missing user ID, counts, and pages of
 * jobs.
 */
package com.lanletia.interfaces;

import com.lanletia.models.Job;

import java.util.List;

public interface JobView {
    void showLoading();

    void removeLoading();

    void onFailure(String message);

    void onUserIDisEmpty();

    void onSuccessRequest(int totalJobCount, int newJobsCount, int matchCount, int keywordCount);

    void updateJobDisplay(List<Job> jobs, boolean isLastPage, int page);
}
