/*
 * Lists the matches of one alert keyword. onCreateView reads the keyword from the arguments,
 * builds the adapter over matchList and creates a JobMatchesPresenter with this fragment as its
 * view. onSuccessRequest then refills matchList with just the matches carrying that keyword.
 * Opening a row sends a mark-as-read request and starts the detail screen.
 */
package com.lanletia.jobmatches;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.AppController;
import com.lanletia.R;
import com.lanletia.adapters.MatchAdapter;
import com.lanletia.fragments.MatchDetailActivity;
import com.lanletia.fragments.alerts_matches.presenter.JobListPaginationPresenter;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.JobOpenListener;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Job;
import com.lanletia.models.Match;

import java.util.ArrayList;
import java.util.List;

/**
 * The matches of one alert keyword (argument ALERT_KEYWORD); opening one marks it read and shows
 * its detail.
 */
public class JobMatchesFragment extends Fragment implements JobMatchesPresenter.JobMatchesView, JobOpenListener {

    /**
     * The same list object is handed to the adapter and refilled in place by onSuccessRequest.
     */
    private final List<Match> matchList = new ArrayList<>();
    private MatchAdapter adapter;
    private View noMatchView, progressBar;
    /**
     * Stays null without arguments; then only a match whose keyword list holds a null passes the
     * filter.
     */
    private String alertKeyword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches, container, false);
        noMatchView = view.findViewById(R.id.view_no_match);
        progressBar = view.findViewById(R.id.pb_matches);
        if (getArguments() != null) {
            alertKeyword = getArguments().getString("ALERT_KEYWORD");
        }

        // Null when no date setting was ever saved.
        String dateConfig = PreferenceHelper.getInstance(getContext()).getString("job_list_date_config");
        adapter = new MatchAdapter(getContext(), dateConfig, matchList, this);
        RecyclerView rvMatches = view.findViewById(R.id.rv_matches);
        rvMatches.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMatches.setAdapter(adapter);

        new JobMatchesPresenter(getContext(), this);
        return view;
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessRequest(List<JobMatches> matches, ArrayList<String> keywordCount, int jobCount, int readCount) {
        matchList.clear();
        for (JobMatches match : matches) {
            if (match.getKeywords() != null && match.getKeywords().contains(alertKeyword)) {
                matchList.add(match);
            }
        }
        adapter.notifyDataSetChanged();
        // The empty view also shows when matches arrive but none carries this keyword.
        noMatchView.setVisibility(matchList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onJobOpen(Job job) {
        // The detail screen is started right after this call, not from its callbacks. On success
        // only the passed Job object is flagged read, and the failure toast uses the application
        // context rather than this fragment.
        new JobListPaginationPresenter(getContext()).callJobMatchToRead(AppController.getInstance().getDBAccess().getUser().userID,
                job.getId(), new JobListPaginationPresenter.OnSetJobMatchToReadListener() {
                    @Override
                    public void onSuccessSetJobMatchToRead() {
                        job.setRead(true);
                    }

                    @Override
                    public void onFailedSetJobMatchToRead(String errorMsg) {
                        Toast.makeText(AppController.getInstance(), errorMsg, Toast.LENGTH_LONG).show();
                    }
                });

        Intent intent = new Intent(getContext(), MatchDetailActivity.class);
        // The detail screen receives the Job, its ID and the alert keyword as extras.
        intent.putExtra("Job", job);
        intent.putExtra("JOBID", job.getId());
        intent.putExtra("Keywords", alertKeyword);
        startActivity(intent);
    }

    @Override
    public void onOpenVideo(String url, String title) {
        Commons.showVideoPlayer(getContext(), url, title);
    }
}
