/*
 * Loads job pages through JobListPaginationPresenter into the jobs list, which JobListAdapter
 * reads by reference, and takes the answers in onSuccessGetJobs and onFailedGetJobAlerts. loadPage
 * records requestedPage and sets isLoading; page takes that value only on success, and hasMore
 * decides whether scrolling to the last row asks for page + 1. Each request is built from the
 * current keyword with the ticked checkboxes, and from any advanced search read from the
 * arguments. On resume a JobPresenter count check measures against the DATE_IN_MS time, which is
 * saved, and the banner hidden, by each unfiltered first-page load.
 */
package com.lanletia.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.adapters.JobListAdapter;
import com.lanletia.databinding.FragmentJoblistBinding;
import com.lanletia.fragments.advance_search.AdvancedSearchFragment;
import com.lanletia.fragments.alerts_matches.presenter.JobAlertResponse;
import com.lanletia.fragments.alerts_matches.presenter.JobListPaginationPresenter;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.JobOpenListener;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.interfaces.JobView;
import com.lanletia.jobdetails.JobDetailActivity;
import com.lanletia.models.Job;
import com.lanletia.models.JobAdvanceSearch;
import com.lanletia.models.JobCountUnread;
import com.lanletia.models.JobSearchBody;
import com.lanletia.models.JobSearchIn;
import com.lanletia.presenter.JobPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen's job list: every open job, or the result of a keyword search (in the ticked
 * fields) and of an advanced search, loaded page by page. New jobs since the list was loaded show
 * a banner; tapping a job opens its details.
 */
public class MainJobListSearchOnly extends Fragment implements JobOpenListener, JobView,
        JobListPaginationPresenter.OnGetJobAlertsListener {

    /** When the unfiltered list was last loaded; new jobs are counted from then. */
    public static final String DATE_IN_MS = "com.lanletia.fragments.DATE_IN_MS";
    /**
     * Page size sent with each request; a page that comes back with exactly this many jobs means
     * more may follow.
     */
    private static final int PER_PAGE = 10;
    /** Advanced search terms (title, description, state, city, sort) that filter nothing. */
    private static final String[] NO_SEARCH = {"", "", "", "", "date"};

    /**
     * Null between onDestroyView and the next onCreateView; presenter callbacks check it before
     * touching views.
     */
    private FragmentJoblistBinding binding;
    private PreferenceHelper pref;
    private JobListPaginationPresenter presenter;
    private JobListAdapter adapter;
    /**
     * Shared with the adapter, so it is changed in place and never replaced; a null entry is
     * appended at the end while a next page loads.
     */
    private final List<Job> jobs = new ArrayList<>();
    private JobAdvanceSearch advanceSearch;
    /**
     * Trimmed text from the search box; empty means no keyword search.
     */
    private String keyword = "";
    /**
     * page is the last page shown, and requestedPage is the one in flight; a failed load of page 3
     * leaves page at 2, so the next scroll asks for 3 again.
     */
    private int page = 1;
    private int requestedPage = 1;
    /**
     * Blocks the scroll listener from starting a second next-page request while one is running.
     */
    private boolean isLoading;
    /**
     * Starts false, so no next-page request can begin before the first page has arrived.
     */
    private boolean hasMore;
    /**
     * The DATE_IN_MS value read when the latest count check started.
     */
    private long newJobsSince;

    /**
     * Registered as a field so it exists before the fragment is created, as
     * registerForActivityResult requires; cancelled results and results without data are ignored.
     */
    private final ActivityResultLauncher<Intent> jobDetailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    showApplied(result.getData());
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which adds the advanced search item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentJoblistBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainActivity.getInstance().setToolbar(false, true, getString(R.string.job_list));
        pref = PreferenceHelper.getInstance(getContext());
        presenter = new JobListPaginationPresenter(getContext());
        presenter.setOnGetJobAlertListener(this);
        // Runs before the first loadPage, so the first request already carries the advanced
        // search.
        readSearchArguments();

        String dateConfig = pref.getString("job_list_date_config");
        adapter = new JobListAdapter(getActivity(), dateConfig != null ? dateConfig : "modify_date", jobs, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: with 10 jobs and hasMore true, row 9 becoming visible requests page 2;
                // isLoading is set at once, so further scroll events do not queue another request.
                if (!isLoading && hasMore && layoutManager.findLastVisibleItemPosition() == jobs.size() - 1) {
                    isLoading = true;
                    // Posted because RecyclerView does not allow adapter changes, here the null
                    // row inserted by loadPage, inside a scroll callback.
                    recyclerView.post(() -> loadPage(page + 1));
                }
            }
        });

        initSearch();
        // Both a pull to refresh and a tap on the banner reload from page 1; if the list is
        // unfiltered, success hides the banner.
        binding.swipeRefresh.setOnRefreshListener(() -> loadPage(1));
        binding.tvJobUpdate.setOnClickListener(v -> loadPage(1));
        BasicUtils.analyticLog("job_list");
        loadPage(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner shows while the stored flag is set; only an unfiltered first-page load clears
        // it.
        if (pref.getBoolean("has_new_jobs")) {
            binding.tvJobUpdate.setVisibility(View.VISIBLE);
        }
        newJobsSince = pref.getLong(DATE_IN_MS);
        // The check is sent with the saved time; onSuccessRequest compares that time with the
        // stored one to judge whether the result is still current.
        new JobPresenter(getContext(), this, newJobsSince).checkJobCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so late callbacks see null and do not touch views of a destroyed layout.
        binding = null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_job_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_advanced_search) {
            Bundle args = new Bundle();
            // Current terms are passed so the advanced search screen opens filled in, along with
            // the full search object when there is one.
            args.putStringArray("KEYTERMS", keyTerms());
            if (advanceSearch != null) {
                args.putSerializable("advance_search", advanceSearch);
            }
            MainActivity.PREVIOUS_TAG = "job_list";
            MainActivity._fragmentManager.switchTo(AdvancedSearchFragment.class, args);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The advanced search comes back as "advance_search", or unchanged as "KEYTERMS" (title, description, state, city, sort). */
    private void readSearchArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // When both keys are present, advance_search wins and KEYTERMS is ignored.
        if (args.containsKey("advance_search")) {
            advanceSearch = (JobAdvanceSearch) args.getSerializable("advance_search");
        } else if (args.getStringArray("KEYTERMS") != null) {
            // Assumes at least 5 entries; a shorter array throws ArrayIndexOutOfBoundsException.
            String[] terms = args.getStringArray("KEYTERMS");
            advanceSearch = new JobAdvanceSearch();
            advanceSearch.setTitle(terms[0]);
            advanceSearch.setDescription(terms[1]);
            advanceSearch.setState(terms[2]);
            advanceSearch.setCity(terms[3]);
            advanceSearch.setSortBy(terms[4]);
        }
    }

    /**
     * Nulls become "" and a null sort becomes "date", so the result can be compared with
     * NO_SEARCH; the clone keeps the constant from being changed by callers.
     */
    private String[] keyTerms() {
        if (advanceSearch == null) {
            return NO_SEARCH.clone();
        }
        return new String[]{orEmpty(advanceSearch.getTitle()), orEmpty(advanceSearch.getDescription()),
                orEmpty(advanceSearch.getState()), orEmpty(advanceSearch.getCity()),
                advanceSearch.getSortBy() != null ? advanceSearch.getSortBy() : "date"};
    }

    private static String orEmpty(String text) {
        return text != null ? text : "";
    }

    private void initSearch() {
        binding.etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.llSearchOption.setVisibility(View.VISIBLE);
            }
        });
        // Only the search key is handled; returning false leaves other actions to the default
        // behaviour.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // A blank entry trims to "" and reloads the unfiltered list.
            keyword = binding.etSearch.getText().toString().trim();
            BasicUtils.hideKeyboard(getActivity(), binding.etSearch);
            loadPage(1);
            return true;
        });
        // Cancel reloads only when a keyword was active; otherwise the list on screen is already
        // unfiltered.
        binding.tvCancel.setOnClickListener(v -> {
            binding.etSearch.setText("");
            binding.etSearch.clearFocus();
            binding.llSearchOption.setVisibility(View.GONE);
            BasicUtils.hideKeyboard(getActivity(), binding.etSearch);
            if (!keyword.isEmpty()) {
                keyword = "";
                loadPage(1);
            }
        });
        binding.tvChangeBtn.setOnClickListener(v -> binding.llCheckbox.setVisibility(
                binding.llCheckbox.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Ticking a box only refreshes the summary text, and the next search uses the new ticks.
        for (CheckBox option : searchOptions()) {
            option.setOnCheckedChangeListener((button, checked) -> showSearchOptions());
        }
        showSearchOptions();
    }

    private CheckBox[] searchOptions() {
        return new CheckBox[]{binding.cbTitle, binding.cbDesc, binding.cbCity, binding.cbState, binding.cbId};
    }

    /**
     * Example: with the Title and City boxes ticked, the summary joins their labels as "Title,
     * City".
     */
    private void showSearchOptions() {
        List<String> checked = new ArrayList<>();
        for (CheckBox option : searchOptions()) {
            if (option.isChecked()) {
                checked.add(option.getText().toString());
            }
        }
        binding.tvSelectedOpt.setText(getString(R.string.search_in_options, android.text.TextUtils.join(", ", checked)));
    }

    /**
     * The parameter hides the page field; the field is updated only in onSuccessGetJobs.
     */
    private void loadPage(int page) {
        requestedPage = page;
        isLoading = true;
        binding.viewOfflineIndicator.getRoot().setVisibility(View.GONE);
        binding.tvNoItemFound.setVisibility(View.GONE);
        if (page == 1) {
            // The full-screen spinner is hidden during a pull to refresh, which shows its own
            // spinner.
            binding.viewLoadingIndicator.getRoot().setVisibility(binding.swipeRefresh.isRefreshing() ? View.GONE : View.VISIBLE);
        } else {
            jobs.add(null);
            adapter.notifyItemInserted(jobs.size() - 1);
        }
        presenter.callJobList(null, searchBody(page), false);
    }

    /**
     * Keyword terms are added only when a keyword is set, and advanced terms whenever an advanced
     * search exists, so both can apply to one request.
     */
    private JobSearchBody searchBody(int page) {
        JobSearchBody body = new JobSearchBody();
        body.setPage(page);
        body.setPerPage(PER_PAGE);
        if (!keyword.isEmpty()) {
            body.setKeyword(keyword);
            JobSearchIn searchIn = new JobSearchIn();
            searchIn.setTitle(binding.cbTitle.isChecked());
            searchIn.setDescription(binding.cbDesc.isChecked());
            searchIn.setCity(binding.cbCity.isChecked());
            searchIn.setState(binding.cbState.isChecked());
            searchIn.setReference(binding.cbId.isChecked());
            body.setJobSearchIn(searchIn);
        }
        if (advanceSearch != null) {
            body.setTitle(advanceSearch.getTitle());
            body.setDescription(advanceSearch.getDescription());
            body.setState(advanceSearch.getState());
            body.setCity(advanceSearch.getCity());
            body.setSortBy(advanceSearch.getSortBy());
        }
        return body;
    }

    /**
     * Example: an advanced search with blank fields and sort "date" matches NO_SEARCH and counts
     * as unfiltered, while any other sort counts as filtered.
     */
    private boolean isFiltered() {
        return !keyword.isEmpty() || !Arrays.equals(keyTerms(), NO_SEARCH);
    }

    private void stopLoading() {
        isLoading = false;
        binding.viewLoadingIndicator.getRoot().setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        // After the removal, jobs.size() is the old index of the null row, which is why it is
        // passed to notifyItemRemoved.
        if (requestedPage > 1 && !jobs.isEmpty() && jobs.get(jobs.size() - 1) == null) {
            jobs.remove(jobs.size() - 1);
            adapter.notifyItemRemoved(jobs.size());
        }
    }

    @Override
    public void onSuccessGetJobs(List<Job> pageJobs, JobAlertResponse jobAlertResponse, JobCountUnread matchesJob) {
        // A response that arrives after the view is destroyed is dropped.
        if (binding == null) {
            return;
        }
        stopLoading();
        page = requestedPage;
        if (page == 1) {
            jobs.clear();
            // Only a full unfiltered list resets the new-jobs baseline and hides the banner; a
            // filtered list does not show every job.
            if (!isFiltered()) {
                pref.save(DATE_IN_MS, System.currentTimeMillis());
                pref.save("has_new_jobs", false);
                binding.tvJobUpdate.setVisibility(View.GONE);
            }
        }
        jobs.addAll(pageJobs);
        // Example: with 25 matching jobs, pages of 10, 10 and 5 stop at page 3; with 20, page 3
        // comes back empty and ends the list.
        hasMore = pageJobs.size() == PER_PAGE;
        adapter.notifyDataSetChanged();
        binding.tvNoItemFound.setVisibility(jobs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSuccessGetJobAlerts(JobAlertResponse jobAlertResponse) {
    }

    @Override
    public void onFailedGetJobAlerts(String errorMsg) {
        if (binding == null) {
            return;
        }
        stopLoading();
        // The offline view appears only when nothing is listed and there is no network; in every
        // other case the error text is shown as a toast.
        if (jobs.isEmpty() && !BasicUtils.isNetworkAvailable(getContext())) {
            binding.viewOfflineIndicator.getRoot().setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onJobOpen(Job job) {
        Intent intent = new Intent(getActivity(), JobDetailActivity.class);
        intent.putExtra("Job", job);
        intent.putExtra("JOBID", job.getId());
        // The search term is sent only while a keyword search is active.
        if (!keyword.isEmpty()) {
            intent.putExtra("SearchTerm", keyword);
        }
        jobDetailLauncher.launch(intent);
    }

    @Override
    public void onOpenVideo(String url, String title) {
        Commons.showVideoPlayer(getActivity(), url, title);
    }

    /** The job detail answers with the job's id and, once applied, "true" and the apply date. */
    private void showApplied(Intent data) {
        if (!"true".equals(data.getStringExtra("is_apply_success"))) {
            return;
        }
        String jobId = data.getStringExtra("job_id");
        // Marks every loaded copy of the job and skips the null loading row.
        for (Job job : jobs) {
            if (job != null && job.getId().equals(jobId)) {
                job.setJobApplied("true");
                job.setDateApplied(data.getStringExtra("apply_date"));
            }
        }
        adapter.notifyDataSetChanged();
    }

    // The count check (JobPresenter) runs beside the list, which shows its own loading.
    @Override
    public void showLoading() {
    }

    @Override
    public void removeLoading() {
    }

    @Override
    public void onFailure(String message) {
        // A failed count check is only logged, and the list is left as it is.
        Log.d("job_list", "Job counts: " + message);
    }

    @Override
    public void onUserIDisEmpty() {
        Log.d("job_list", "Job counts: no user id");
    }

    /** A check started before the shown list was loaded is out of date and shows no banner. */
    @Override
    public void onSuccessRequest(int totalJobCount, int newJobsCount, int matchCount, int keywordCount) {
        // The drawer counts update even after the view is gone; only the banner needs the binding.
        MainActivity.getInstance().updateDrawerAlertCount(keywordCount, matchCount);
        // Example: a check starts with newJobsSince 1000, then a refresh saves 2000; 1000 >= 2000
        // is false, so no banner is shown.
        if (binding != null && newJobsCount > 0 && newJobsSince >= pref.getLong(DATE_IN_MS)) {
            binding.tvJobUpdate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateJobDisplay(List<Job> jobs, boolean isLastPage, int page) {
    }
}
