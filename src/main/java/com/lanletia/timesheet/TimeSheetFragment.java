/*
 * Shows a list of time sheets with swipe-to-refresh, add, archive, back and sync controls, and
 * delegates almost all work to the shared TimeSheetActivity instance. onViewCreated installs a
 * callback object on the activity, then binds the views and an adapter over the activity's time
 * sheet list. A refreshTimeSheetLocation request comes back through that callback, which switches
 * between the list, empty-state and progress views. Entries from the view model decide whether
 * sync is offered, and the sync and delete results arrive through LiveData and presenter
 * callbacks. Button states are also written to activity flags so that a recreated view can restore
 * them.
 */
package com.lanletia.timesheet;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.LiveDataUtil;
import com.lanletia.models.GetTimeSheetData;
import com.lanletia.timesheet.adapter.TimeSheetAdapter;
import com.lanletia.timesheet.dao.TimeSheetEntry;
import com.lanletia.timesheet.presenter.TimeSheetPresenter;
import com.lanletia.timesheet.view_model.TimeSheetViewModel;

import java.util.ArrayList;
import java.util.List;

public class TimeSheetFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "TimeSheetFragment";
    /**
     * Holds the fully qualified class name, which is what getName returns for a top-level class.
     */
    public static final String FRAG_TAG = TimeSheetFragment.class.getName();
    /**
     * Root view from onCreateView; every init method uses it for findViewById and as the Context
     * for colors and dialogs.
     */
    private View v;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView ivAdd, ivArchive, ivExclamation,  ivSync;
    private RelativeLayout  llSync, rlAlertOverlay, rlProgress;
    private TextView tvNoData, tvNoTimeSheetYet;
    private RecyclerView rvTimeSheets;
    private TimeSheetAdapter adapter;
    /**
     * Refers to the list object the activity's timeSheetData field held when the view was created,
     * so clearing or removing here changes the activity's list too.
     */
    private List<GetTimeSheetData> timeSheetData;
    private NavController navController;
    private RelativeLayout rlHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_time_sheet, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        // The fragment reuses the activity's list reference instead of keeping its own copy, so
        // data the activity loads into that list appears in the adapter after
        // notifyDataSetChanged.
        this.timeSheetData = TimeSheetActivity.getInstance().timeSheetData;
        Log.d(TAG, "timeSheetDataSize: " + timeSheetData.size());

        if (timeSheetData != null && timeSheetData.size() > 0) {
            // A sync check runs here only when some time sheets are already loaded; otherwise the
            // first successful onGetTimeSheetData triggers it.
            initEnablingSyncingBtn();
        }
        initTimeSheetDataListener();
        // initViews has to run before initTimeSheetAdapter, because the adapter setup uses
        // rvTimeSheets, which initViews assigns.
        initViews();
        initTimeSheetAdapter();
        initHelperViews();
    }

    private void initHelperViews() {
        rlHelper = v.findViewById(R.id.rl_helper);
        MaterialCardView cardAddTimeSheet = v.findViewById(R.id.card_add_time_sheet);
        // The helper card opens the same destination as the add icon.
        cardAddTimeSheet.setOnClickListener(view -> navController.navigate(R.id.action_timeSheetFragment_to_newTimeSheetFragment));
    }

    private void initViews() {
        swipeRefreshLayout = v.findViewById(R.id.swipe_layout);
        ivAdd = v.findViewById(R.id.iv_add);
        ivArchive = v.findViewById(R.id.iv_archive);
        rlAlertOverlay = v.findViewById(R.id.rl_alert_overlay);
        ivSync = v.findViewById(R.id.iv_sync);
        ivExclamation = v.findViewById(R.id.iv_exclamation);
        llSync = v.findViewById(R.id.ll_sync);
        LinearLayout ll_back = v.findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        ivArchive.setOnClickListener(this);

        tvNoData = v.findViewById(R.id.tv_no_data);
        tvNoTimeSheetYet = v.findViewById(R.id.tv_no_time_sheet);
        rvTimeSheets = v.findViewById(R.id.rv_time_sheet);
        rlProgress = v.findViewById(R.id.rl_progress);

        // A pull asks the activity to refresh with flag true only when a network is available;
        // offline it stops the spinner at once and shows a generic error dialog.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (BasicUtils.isNetworkAvailable(v.getContext())) {
                TimeSheetActivity.getInstance().refreshTimeSheetLocation(true);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                TimeSheetActivity.getInstance().showMaterialDialogNoAlertIcon(getString(R.string.something_went_wrong));
            }
        });

        // These flags live on the activity and outlive this view, so a recreated view restores the
        // highlighted sync, add and archive states from them; a false flag leaves the view as the
        // layout defines it.
        if (TimeSheetActivity.getInstance().isShowSync) {
            ivSync.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.accent));
            ivExclamation.setVisibility(View.VISIBLE);
        }
        if (TimeSheetActivity.getInstance().isShowAddBtn) {
            ivAdd.setEnabled(true);
            ivAdd.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.accent));
        }
        if (TimeSheetActivity.getInstance().isShowArchive) {
            ivArchive.setEnabled(true);
            ivArchive.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.accent));
        }


    }

    private void initEnablingSyncingBtn() {
        // Splits DELETE entries by sync state. Example: A is DELETE and synced, B is DELETE and
        // not synced, C has another action; then listAdding is [A], B is removed, and the list
        // becomes [A, C].
        LiveDataUtil.observeOnce(TimeSheetActivity.getInstance().timeSheetViewModel.getAllTimeSheetEntries(), timeSheetEntryList -> {

            List<TimeSheetEntry> listAdding = new ArrayList<>();
            List<TimeSheetEntry> listNotSyncedAdding = new ArrayList<>();
            for (TimeSheetEntry t: timeSheetEntryList) {
                if (t.getAction() == TimeSheetEntry.DELETE) {
                    if (t.getIsSynced() == TimeSheetEntry.SYNCED) {
                        listAdding.add(t);
                    } else {
                        listNotSyncedAdding.add(t);
                    }
                }
            }

            // entries with action 2 that were never synced are left out of the sync
            timeSheetEntryList.removeAll(listNotSyncedAdding);
            Log.d(TAG, "Local time sheet: " + timeSheetEntryList.size());

            // A non-empty remainder starts a sync right away, makes the sync row clickable so the
            // user can open the sync dialog, and highlights the icon; an empty one greys it out
            // and clears the activity flag.
            if (timeSheetEntryList.size() > 0) {

                TimeSheetActivity.getInstance().syncTimeSheet(timeSheetEntryList, listAdding, false);
                // The response listener is installed again after each sync request, both here and
                // after the dialog, because initSyncingListener replaces the activity's LiveData
                // each time it is called.
                initSyncingListener();
                llSync.setEnabled(true);
                llSync.setOnClickListener(view -> {
                    TimeSheetActivity.getInstance().displayingTimeSyncDialog(timeSheetEntryList, listAdding);
                    initSyncingListener();
                });

                ivSync.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.accent));
                ivExclamation.setVisibility(View.VISIBLE);
                TimeSheetActivity.getInstance().isShowSync = true;

            } else {
                llSync.setEnabled(false);
                ivSync.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.grey_light));
                ivExclamation.setVisibility(View.GONE);
                TimeSheetActivity.getInstance().isShowSync = false;
            }
        });

    }

    private void initSyncingListener() {
        // Sets a static hook on TimeSheetViewModel that greys out sync and reloads with the list
        // cleared; it captures this fragment's views, so the latest fragment to call this owns it.
        TimeSheetViewModel.listener = () -> {
            llSync.setEnabled(false);
            ivSync.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.grey_light));
            ivExclamation.setVisibility(View.GONE);
            timeSheetData.clear();
            TimeSheetActivity.getInstance().refreshTimeSheetLocation(false);
        };

        // A fresh MutableLiveData is used so that a result from an earlier round is not delivered
        // to this observer.
        TimeSheetActivity.getInstance().syncingTimeResponse = new MutableLiveData<>();
        // The map key tells success from failure: a true key clears the sync flag and UI and then
        // reloads with an emptied list, and a false key shows its mapped value as the error
        // message. The isAdded check skips any view work once the fragment is detached.
        LiveDataUtil.observeOnce(TimeSheetActivity.getInstance().syncingTimeResponse, map -> {
            if (isAdded()) {
                for (boolean b: map.keySet()) {
                    Log.d(TAG, "initSyncingListener: " + b);
                    if (b) {
                        TimeSheetActivity.getInstance().isShowSync = false;

                        llSync.setEnabled(false);
                        ivSync.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.grey_light));
                        ivExclamation.setVisibility(View.GONE);
                        timeSheetData.clear();
                        TimeSheetActivity.getInstance().refreshTimeSheetLocation(false);
                    } else {
                        String error = map.get(false);
                        TimeSheetActivity.getInstance().showMaterialDialog(error);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_add:
                navController.navigate(R.id.action_timeSheetFragment_to_newTimeSheetFragment);
                break;
            case R.id.iv_archive:
                Bundle bundle = new Bundle();

                // The archive screen receives the activity's current timeSheet object under the
                // "time_sheet_user" key.
                bundle.putSerializable("time_sheet_user", TimeSheetActivity.getInstance().timeSheet);
                navController.navigate(R.id.action_timeSheetFragment_to_archiveFragment, bundle);
                break;
            case R.id.ll_back:
                TimeSheetActivity.getInstance().onBackPressed();
                break;
        }
    }

    private void initTimeSheetAdapter() {
        // The adapter is given the shared list, so removals in callDeleteTimeSheetPresenter and
        // refreshes through notifyDataSetChanged operate on the rows it shows.
        adapter = new TimeSheetAdapter(v.getContext(), false, timeSheetData, new TimeSheetAdapter.OnSelectTimeSheetListener() {
            @Override
            public void onSelectTimeSheet(GetTimeSheetData timeSheetData) {
                openTimeCardFragment(timeSheetData);
            }

            @Override
            public void onDeleteTimeSheet(GetTimeSheetData timeSheetData, int position) {
                callDeleteTimeSheetPresenter(timeSheetData.getId(), position);
            }
        });
        rvTimeSheets.setLayoutManager(new LinearLayoutManager(v.getContext()));
        rvTimeSheets.setAdapter(adapter);
    }

    /**
     * Deletes on the server through TimeSheetPresenter while a progress dialog is shown; on
     * success it also deletes the record in the view model and removes the row locally.
     */
    private void callDeleteTimeSheetPresenter(String timeSheetId, int position) {
        Commons.showProgressDialog(v.getContext(), getString(R.string.please_wait));
        TimeSheetPresenter timeSheetPresenter = new TimeSheetPresenter(v.getContext());
        timeSheetPresenter.deleteTimeSheetPresenter(timeSheetId, new TimeSheetPresenter.OnDeleteTimeSheetListener() {
            @Override
            public void onSuccessDeletingTimeSheet() {
                // Both callbacks check isAdded because the presenter can answer after the fragment
                // has left its activity.
                if (isAdded()) {
                    TimeSheetActivity.getInstance().timeSheetViewModel.deleteTimeSheet(timeSheetId);
                    Commons.hideProgressDialog();
                    // The position comes from the adapter's callback, and removing at that index
                    // keeps the list and the adapter rows aligned; the range change refreshes the
                    // rows whose positions moved up.
                    timeSheetData.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemRangeChanged(position, timeSheetData.size());
                    // A deletion can change which entries are pending, so the sync button state is
                    // computed again.
                    initEnablingSyncingBtn();
                }
            }

            @Override
            public void onFailedDeletingTimeSheet(String msg) {
                if (isAdded()) {
                    Commons.hideProgressDialog();
                    TimeSheetActivity.getInstance().showMsgDialog(msg);
                }
            }
        });
    }

    private void openTimeCardFragment(GetTimeSheetData timeSheetData) {
        // The flag is cleared before navigating; both a tap on a row and the activity's
        // onOpenTimeCardFragment callback open the records screen through this method.
        TimeSheetActivity.getInstance().isTimeCardFragmentBackPress = false;
        Bundle bundle = new Bundle();
        bundle.putSerializable("time_sheet_data", timeSheetData);
        navController.navigate(R.id.action_timeSheetFragment_to_timeRecordsFragment, bundle);
    }

    private void initTimeSheetDataListener() {
        // The activity calls this object with refresh results; each method depends on initViews
        // and initTimeSheetAdapter having run, since it touches their fields.
        TimeSheetActivity.getInstance().onRefreshTimeSheetLocation = new TimeSheetActivity.OnRefreshTimeSheetLocation() {
            @Override
            public void onGetTimeSheetData(List<GetTimeSheetData> getTimeSheetData) {

                // The size of the passed list only picks between the list view and the
                // no-time-sheet text; the rows come from the shared list, which the adapter is
                // then told to redraw.
                if (getTimeSheetData.size() > 0) {
                    rlAlertOverlay.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.GONE);
                    tvNoTimeSheetYet.setVisibility(View.GONE);
                    rvTimeSheets.setVisibility(View.VISIBLE);
                } else {
                    rvTimeSheets.setVisibility(View.GONE);
                    tvNoTimeSheetYet.setVisibility(View.VISIBLE);
                }

                Log.d(TAG, "onGetTimeSheetData: timeSheetData size = " + timeSheetData.size());
                adapter.notifyDataSetChanged();
                initEnablingSyncingBtn();
                // The helper overlay appears only after data arrives and only while the activity's
                // isHelp flag is set.
                if (TimeSheetActivity._instance.isHelp) {
                    rlHelper.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailedGetTimeSheetData(String msg) {
                Commons.hideProgressDialog();
                rlProgress.setVisibility(View.GONE);
                // A pull-triggered load ends by stopping the spinner; any other load re-enables
                // swiping instead.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                }
                TimeSheetActivity.getInstance().showMaterialDialog(msg);
            }

            @Override
            public void hasArchives(boolean isEnabled) {
                // The result is stored on the activity so that initViews can restore the archive
                // button on a recreated view.
                TimeSheetActivity.getInstance().isShowArchive = isEnabled;
                if (isEnabled) {
                    ivArchive.setEnabled(true);
                    ivArchive.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.accent));
                } else {
                    ivArchive.setEnabled(false);
                    ivArchive.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.grey_light));
                }
            }

            @Override
            public void onEnableAddTimeSheet(boolean hasAddAccess) {
                // Stored the same way as archive access, so that initViews can restore the add
                // button.
                TimeSheetActivity.getInstance().isShowAddBtn = hasAddAccess;
                if (hasAddAccess) {
                    ivAdd.setEnabled(true);
                    ivAdd.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.accent));
                } else {
                    ivAdd.setEnabled(false);
                    ivAdd.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.grey_light));
                }
            }

            @Override
            public void onOpenTimeCardFragment(GetTimeSheetData data) {
                openTimeCardFragment(data);
            }

            @Override
            public void showAlertOverlayAndTvNoData() {
                rlAlertOverlay.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.VISIBLE);
                rvTimeSheets.setVisibility(View.GONE);
            }

            @Override
            public void isShowLoading(boolean isLoading) {
                // The list stays hidden while loading so the progress layout replaces it; when
                // loading ends, the same spinner-or-enable rule as the failure path applies.
                if (isLoading) {
                    rvTimeSheets.setVisibility(View.GONE);
                    rlProgress.setVisibility(View.VISIBLE);
                } else {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        swipeRefreshLayout.setEnabled(true);
                    }

                    rvTimeSheets.setVisibility(View.VISIBLE);
                    rlProgress.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, a refresh is requested with flag false; the results come
        // back through the callback installed in initTimeSheetDataListener.
        TimeSheetActivity.getInstance().refreshTimeSheetLocation(false);
    }
}
