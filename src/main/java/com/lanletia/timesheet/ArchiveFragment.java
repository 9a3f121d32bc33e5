/*
 * Shows a paged, pull-to-refresh list of archived timesheets for the one timesheet user passed in
 * the fragment arguments. When the view is created, it marks the hosting activity singleton as
 * showing the archive, builds the list, and requests the first page. Reaching the bottom of the
 * list while it is idle appends a placeholder loading row and requests the next page. The response
 * replaces that row with the new entries, links each entry to a location, and advances pageNumber.
 * Refresh resets the page counter and the list, and an empty page sets isReachedMaxPage so that
 * scrolling stops asking for more.
 */
package com.lanletia.timesheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.databinding.FragmentArchiveBinding;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.TimeSheetCompanyLocation;
import com.lanletia.timesheet.adapter.TimeSheetAdapter;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;

import java.util.ArrayList;
import java.util.List;

public class ArchiveFragment extends Fragment {

    public static final String FRAG_TAG = "com.lanletia.timesheet.ArchiveFragment";

    private FragmentArchiveBinding binding;
    private TimeSheet timeSheetUser;
    private TimeSheetAdapter adapter;
    /**
     * Backing list shared with the adapter; while a later page is loading, its last element is a
     * placeholder row.
     */
    private List<GetTimeSheetData> timeSheetDataList;
    /**
     * Next page to request. It starts at 1 and advances only after a non-empty page arrives.
     */
    private int pageNumber = 1;
    /**
     * Set once the server returns an empty page; stays set until a refresh or a non-empty page
     * clears it.
     */
    private boolean isReachedMaxPage = false;

    public ArchiveFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentArchiveBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here and cleared in onDestroyView, so the flag holds only while this view exists.
        TimeSheetActivity.getInstance().isFromArchive = true;
        Bundle bundle = getArguments();
        // Requires arguments holding a TimeSheet under "time_sheet_user"; its id is used for every
        // page request.
        timeSheetUser = (TimeSheet) bundle.getSerializable("time_sheet_user");

        initViews();
        callArchivePresenter();
    }


    private void initViews() {
        // The list is created before the adapter so that both use the same instance; every later
        // change is signalled through notify calls.
        timeSheetDataList = new ArrayList<>();
        binding.toolbar.setNavigationOnClickListener(v -> TimeSheetActivity.getInstance().onBackPressed());
        // Both selection callbacks are empty, so taps and deletes on archived rows do nothing in
        // this screen.
        adapter = new TimeSheetAdapter(binding.getRoot().getContext(), true, timeSheetDataList, new TimeSheetAdapter.OnSelectTimeSheetListener() {
            @Override
            public void onDeleteTimeSheet(GetTimeSheetData getTimeSheetData, int position) {
            }

            @Override
            public void onSelectTimeSheet(GetTimeSheetData getTimeSheetData) {
            }
        });
        binding.rvArchives.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.rvArchives.setAdapter(adapter);

        // Refresh starts over from page 1 and hides the list until the first page arrives, when
        // onSuccessGetArchives shows it again.
        binding.swipeLayout.setOnRefreshListener(() -> {
            pageNumber = 1;
            isReachedMaxPage = false;
            timeSheetDataList.clear();
            adapter.notifyDataSetChanged();
            binding.rvArchives.setVisibility(View.INVISIBLE);
            callArchivePresenter();
        });
        binding.rvArchives.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // when reach last
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A request is made only if the last row is not already a placeholder, which
                    // stops repeated scrolls from stacking placeholders and duplicate requests.
                    if (!isReachedMaxPage && (timeSheetDataList.isEmpty()
                            || !timeSheetDataList.get(timeSheetDataList.size() - 1).isLoadingView())) {
                        GetTimeSheetData data = new GetTimeSheetData();
                        data.setLoadingView(true);
                        timeSheetDataList.add(data);
                        adapter.notifyItemInserted(timeSheetDataList.size() - 1);
                        // Scrolls to the new placeholder so the loading row is visible.
                        binding.rvArchives.getLayoutManager().scrollToPosition(timeSheetDataList.size() - 1);
                        callArchivePresenter();
                    }
                }
            }
        });
    }

    private void callArchivePresenter() {
        // A new presenter is made for each request; pageNumber is read at the moment of the call.
        new TimeSheetPresenter(binding.getRoot().getContext()).getTimeSheetArchives(timeSheetUser.getTimesheetUserId(), pageNumber, new TimeSheetPresenter.TimeSheetArchivesListener() {
            @Override
            public void onSuccessGetArchives(List<GetTimeSheetData> timeSheetData) {
                // The reply can arrive after the fragment has been detached, so the binding is not
                // touched then.
                if (!isAdded())
                    return;
                binding.rlProgress.setVisibility(View.GONE);
                binding.rvArchives.setVisibility(View.VISIBLE);
                binding.swipeLayout.setRefreshing(false);
                if (timeSheetData.size() > 0) {
                    int scroll = 0;
                    // Beyond page 1 the last row is taken to be the placeholder. For example, with
                    // 10 entries plus the placeholder, scroll becomes 11 and the row at index 10
                    // is removed.
                    if (pageNumber > 1) {
                        scroll = timeSheetDataList.size();
                        int pos = timeSheetDataList.size() - 1;
                        timeSheetDataList.remove(pos);
                        adapter.notifyItemRemoved(pos);
                    }
                    for (int i = 0; i < timeSheetData.size(); i++) {
                        GetTimeSheetData data = timeSheetData.get(i);
                        // Each entry is matched against the user's locations by index j, and the
                        // first match wins because of the break.
                        for (int j = 0; j < timeSheetUser.getTimeSheetUserAt().size(); j++) {
                            TimeSheetCompanyLocation cls = timeSheetUser.getTimeSheetUserAt().get(j);
                            // When manager locations exist, the one at the same index j is
                            // compared first, but a match still stores the user's location cls, so
                            // the two lists are treated as parallel.
                            if (timeSheetUser.getTimesheetManagerAt().size() > 0) {
                                TimeSheetCompanyLocation man = timeSheetUser.getTimesheetManagerAt().get(j);
                                if (man != null) {
                                    if (data.getLocationId().equals(man.getLocationId())) {
                                        data.setLocation(cls);
                                        break;
                                    }
                                }
                            }
                            if (data.getLocationId().equals(cls.getLocationId())) {
                                data.setLocation(cls);
                                break;
                            }
                        }
                    }
                    // Scrolls to the index recorded before the placeholder was removed, which sits
                    // just past the rows that were already shown.
                    if (pageNumber > 1) {
                        binding.rvArchives.getLayoutManager().scrollToPosition(scroll);
                    }
                    timeSheetDataList.addAll(timeSheetData);
                    adapter.notifyDataSetChanged();
                    // Advancing only after a non-empty page means the same number is asked for
                    // again after an empty or failed page.
                    pageNumber++;
                    isReachedMaxPage = false;
                } else {
                    // An empty page stops further paging until a refresh. On page 1 there is no
                    // placeholder to remove, so the list stays empty.
                    isReachedMaxPage = true;
                    if (pageNumber > 1) {
                        int pos = timeSheetDataList.size() - 1;
                        // Unlike the non-empty branch, this checks that the last row really is a
                        // placeholder before removing it.
                        if (timeSheetDataList.get(pos).isLoadingView()) {
                            timeSheetDataList.remove(pos);
                            adapter.notifyItemRemoved(pos);
                        }
                    }
                }
            }

            @Override
            public void onFailedGetArchives(String errorMsg) {
                // On failure the toast shows the error and the placeholder, if present, is
                // removed. pageNumber is unchanged, so the next scroll to the bottom retries the
                // same page.
                if (isAdded()) {
                    Toast.makeText(binding.getRoot().getContext(), errorMsg, Toast.LENGTH_LONG).show();
                    if (!timeSheetDataList.isEmpty()
                            && timeSheetDataList.get(timeSheetDataList.size() - 1).isLoadingView()) {
                        int pos = timeSheetDataList.size() - 1;
                        timeSheetDataList.remove(pos);
                        adapter.notifyItemRemoved(pos);
                    }
                    binding.rlProgress.setVisibility(View.GONE);
                    binding.swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the flag set in onViewCreated.
        TimeSheetActivity.getInstance().isFromArchive = false;
    }
}
