/*
 * Lists job-match groups. It fetches the user's profile for alert keywords, asks the presenter for
 * per-keyword match counts and keeps the groups with matches, optionally only the one named by
 * ALERT_KEYWORD. Opening a group with no loaded jobs searches its keyword, plus any advanced
 * filters, as one page; the result returns through onSuccessGetJobs and is tied to its group by
 * keyword. Tapping a job opens its detail screen and, once the server accepts the read mark,
 * lowers the group's unread count a single time. The match list is shared with the adapter, so
 * each change is followed by a notify call.
 */
package com.lanletia.fragments.alerts_matches;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.fragments.MatchDetailActivity;
import com.lanletia.fragments.alerts_matches.presenter.JobAlertResponse;
import com.lanletia.fragments.alerts_matches.presenter.JobListPaginationPresenter;
import com.lanletia.fragments.alerts_matches.presenter.JobMatchListBody;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Job;
import com.lanletia.models.JobAdvanceSearch;
import com.lanletia.models.JobCountUnread;
import com.lanletia.models.JobSearchBody;
import com.lanletia.models.JobSearchIn;
import com.lanletia.models.Match;
import com.lanletia.models.Matches;
import com.lanletia.models.MemberItem;
import com.lanletia.presenter.ProfileInfoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's job matches grouped by alert keyword, with found and unread counts; a group's jobs
 * are searched when it is first opened. Arguments: ALERT_KEYWORD (one group only) and
 * advance_search (filters of the advanced search).
 */
public class MatchesFragment extends Fragment implements ExpandableMatchesAdapter.OnSelectItemListener,
        JobListPaginationPresenter.OnGetJobAlertsListener {

    /**
     * The same list instance handed to the adapter; it is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing it.
     */
    private final List<Matches> matchesList = new ArrayList<>();
    private ExpandableMatchesAdapter adapter;
    /**
     * This fragment is the listener for job lists, so callJobList results land in onSuccessGetJobs
     * or onFailedGetJobAlerts.
     */
    private JobListPaginationPresenter presenter;
    private View noMatchView, progressBar;
    private String alertKeyword;
    private JobAdvanceSearch advanceSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches, container, false);
        noMatchView = view.findViewById(R.id.view_no_match);
        progressBar = view.findViewById(R.id.pb_matches);
        // Without arguments, every group is shown and no advanced filters apply.
        if (getArguments() != null) {
            alertKeyword = getArguments().getString("ALERT_KEYWORD");
            advanceSearch = (JobAdvanceSearch) getArguments().getSerializable("advance_search");
        }

        presenter = new JobListPaginationPresenter(getContext());
        presenter.setOnGetJobAlertListener(this);
        adapter = new ExpandableMatchesAdapter(getContext(),
                PreferenceHelper.getInstance(getContext()).getString("job_list_date_config"), matchesList);
        adapter.setOnSelectItemListener(this);
        RecyclerView rvMatches = view.findViewById(R.id.rv_matches);
        rvMatches.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMatches.setAdapter(adapter);

        loadMatchCounts();
        return view;
    }

    /** The user's alert keywords, then the number of matching jobs per keyword. */
    private void loadMatchCounts() {
        // The spinner stays up until the counts arrive or a failure path hides it.
        progressBar.setVisibility(View.VISIBLE);
        new ProfileInfoPresenter(getContext()).getUserInfo(new ProfileInfoPresenter.OnGetProfileListener() {
            @Override
            public void onSuccessGetProfile(MemberItem memberItem) {
                JobMatchListBody body = new JobMatchListBody();
                body.setCompanyId("staffmax");
                body.setKeywordsV2(memberItem.getKeywordFilterList());
                body.setUserId(AppController.getInstance().getDBAccess().getUser().userID);
                // the same state as the group's list (JobListPaginationPresenter.callJobList)
                String nearestOfficeState = presenter.nearestOfficeState();
                // Example: with no office state and no advanced search, "" is sent; with no office
                // state but an advanced search for Texas, Texas is sent; an office state wins over
                // both.
                body.setLocationState(nearestOfficeState != null ? nearestOfficeState : advanceSearch == null ? "" : advanceSearch.getState());
                presenter.callJobMatchCount(body, new JobListPaginationPresenter.OnJobMatchesCountListener() {
                    @Override
                    public void onSuccessGetJobMatchCount(List<JobCountUnread> jobCountUnreads) {
                        progressBar.setVisibility(View.GONE);
                        matchesList.clear();
                        for (JobCountUnread count : jobCountUnreads) {
                            // Keywords with a count of zero are dropped, and with ALERT_KEYWORD
                            // set only that key is kept. For example, counts {Nurse: 3, Driver: 0,
                            // Cook: 2} give two groups with no keyword, and only the Cook group
                            // with keyword Cook.
                            if (count.getCount() > 0 && (alertKeyword == null || alertKeyword.equals(count.getKey()))) {
                                // The empty job list marks the group as not yet searched, which
                                // onClickTitle uses to decide whether to search.
                                matchesList.add(new Matches(count.getKey(), count.getCount(), count.getUnread(), new ArrayList<>()));
                            }
                        }
                        adapter.notifyDataSetChanged();
                        noMatchView.setVisibility(matchesList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailedGetJobMatchCount(String errorMsg) {
                        onFailedGetJobAlerts(errorMsg);
                    }
                });
            }

            @Override
            public void onFailedGetProfile(String message) {
                onFailedGetJobAlerts(message);
            }
        });
    }

    @Override
    public void onClickTitle(String title, int index, boolean selected) {
        Matches matches = matchesList.get(index);
        matches.setSelected(!selected);
        // selected is the state before the tap. An open group collapses; a closed group with no
        // jobs is searched and expands when the results arrive; a closed group with cached jobs
        // expands at once.
        if (selected) {
            adapter.collapseParent(index);
        } else if (matches.getListOfMatches().isEmpty()) {
            searchMatches(matches);
        } else {
            adapter.expandParent(index);
        }
        adapter.notifyDataSetChanged();
    }

    /** The jobs whose title or description holds the group's keyword. */
    private void searchMatches(Matches matches) {
        JobSearchBody body = new JobSearchBody();
        body.setKeyword(matches.getJobTitle());
        // One page holding all of the group's jobs.
        body.setPage(1);
        // The page size is the group's read count, so a count of 12 asks for page 1 with 12 jobs.
        body.setPerPage(matches.getReadCount());
        JobSearchIn searchIn = new JobSearchIn();
        searchIn.setTitle(true);
        searchIn.setDescription(true);
        body.setJobSearchIn(searchIn);
        // Advanced filters narrow the keyword search further; without them only the keyword is
        // sent.
        if (advanceSearch != null) {
            body.setTitle(advanceSearch.getTitle());
            body.setDescription(advanceSearch.getDescription());
            body.setState(advanceSearch.getState());
            body.setCity(advanceSearch.getCity());
            body.setSortBy(advanceSearch.getSortBy());
        }
        progressBar.setVisibility(View.VISIBLE);
        // The JobCountUnread carries the group key back to onSuccessGetJobs, which finds the group
        // by it.
        presenter.callJobList(new JobCountUnread(matches.getJobTitle(), matches.getReadCount(), matches.getUnreadCount()), body, false);
    }

    @Override
    public void onSuccessGetJobs(List<Job> jobs, JobAlertResponse jobAlertResponse, JobCountUnread matchesJob) {
        progressBar.setVisibility(View.GONE);
        Gson gson = new Gson();
        // Each group whose title equals the returned key has its job list replaced, so a repeated
        // search does not duplicate jobs.
        for (int i = 0; i < matchesList.size(); i++) {
            Matches matches = matchesList.get(i);
            if (matches.getJobTitle().equals(matchesJob.getKey())) {
                matches.getListOfMatches().clear();
                for (Job job : jobs) {
                    // Copies a Job into a Match by turning it into JSON and back, so fields with
                    // matching JSON names carry over and the rest keep their Match defaults.
                    Match match = gson.fromJson(gson.toJson(job), Match.class);
                    match.setRead(job.isRead());
                    matches.getListOfMatches().add(match);
                }
                // Expanding only after the jobs load completes the expand that onClickTitle
                // started.
                adapter.expandParent(i);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Alert lists are not used on this screen.
     */
    @Override
    public void onSuccessGetJobAlerts(JobAlertResponse jobAlertResponse) {
    }

    /**
     * Shared failure path for the profile, count, search and mark-read requests; it hides the
     * spinner and shows the toast with the application context.
     */
    @Override
    public void onFailedGetJobAlerts(String errorMsg) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(AppController.getInstance(), errorMsg, Toast.LENGTH_LONG).show();
    }

    /** Marks the match read (one unread fewer in its group) and opens its detail. */
    @Override
    public void onClickJob(Match match, int index, int position) {
        Matches matches = matchesList.get(index);
        // The detail screen opens without waiting for this request.
        presenter.callJobMatchToRead(AppController.getInstance().getDBAccess().getUser().userID, match.getId(),
                new JobListPaginationPresenter.OnSetJobMatchToReadListener() {
                    @Override
                    public void onSuccessSetJobMatchToRead() {
                        // The count drops only on the first read, for example unread 3 becomes 2,
                        // and opening the same job again leaves it at 2.
                        if (!match.isRead()) {
                            match.setRead(true);
                            matches.setUnreadCount(matches.getUnreadCount() - 1);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailedSetJobMatchToRead(String errorMsg) {
                        onFailedGetJobAlerts(errorMsg);
                    }
                });

        Intent intent = new Intent(getContext(), MatchDetailActivity.class);
        // Passes the match, its id and the group keyword to the detail screen.
        intent.putExtra("Job", match);
        intent.putExtra("JOBID", match.getId());
        intent.putExtra("Keywords", matches.getJobTitle());
        startActivity(intent);
    }

    @Override
    public void onOpenVideo(String videoLink, String videoInstruction) {
        Commons.showVideoPlayer(getContext(), videoLink, videoInstruction);
    }
}
