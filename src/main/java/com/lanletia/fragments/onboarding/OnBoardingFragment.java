/*
 * Shows the onboarding screen: a title, a description, a completion counter and a list of assigned
 * packets, and opens the packet the user picks. Loading is a two-step chain through the presenter.
 * The onboarding summary comes first, and the packet list is fetched only when that summary
 * reports packets. isRefreshingView stops a second chain from starting while one is still running.
 * The list instance is shared with PacketAdapter, so results are added into it and the adapter is
 * notified instead of being replaced. Row taps come back through the adapter listener and go
 * either to the web view fragment with a URL or to DirectDepositFormActivity.
 */
package com.lanletia.fragments.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;
import com.lanletia.fragments.onboarding.deposit_form.DirectDepositFormActivity;
import com.lanletia.fragments.onboarding.presenter.OnBoardingPresenter;
import com.lanletia.fragments.onboarding.presenter.OnBoardingResponse;
import com.lanletia.helpers.Commons;
import com.lanletia.models.AssignedPackets;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "OnBoardingFragment";

    private NavController navController;

    private View v;

    private RecyclerView rvOnBoarding;

    private OnBoardingPresenter presenter;

    private List<AssignedPackets> packetsList;

    //widgets
    private TextView tvTitle, tvDescription, tvProgress;

    private ProgressBar progressBar;

    private PacketAdapter adapter;

    /**
     * True from the moment a load chain starts until one of its final callbacks resets it. While
     * it is set, refreshView skips the fetch, so resume events that arrive mid-load neither clear
     * the list nor start a second request.
     */
    private boolean isRefreshingView = false;

    public OnBoardingFragment() {
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_onboarding, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looked up from the view, so this must run after the view is attached to the navigation
        // host. All later navigation in this fragment uses this controller.
        navController = Navigation.findNavController(view);

        presenter = new OnBoardingPresenter(v.getContext());

        initViews();

        // initViews and initAdapter must both run before refreshView, because refreshView touches
        // rvOnBoarding, progressBar and packetsList and would hit null fields if called first.
        initAdapter();

        refreshView();

        // Both host hooks point at refreshView. The host calls listener from its onResume, so
        // coming back from another activity, such as DirectDepositFormActivity, reloads the packet
        // statuses. Each new view overwrites the lambdas set by the previous one, since each field
        // holds a single listener.
        OnBoardingHostActivity._instance.onBoardingStatusListener = () -> refreshView();

        OnBoardingHostActivity._instance.listener = () -> refreshView();
    }

    private void refreshView() {
        // Logs whether a fetch is about to start.
        Log.d(TAG, "refreshView: " + !isRefreshingView);
        if (!isRefreshingView) {
            rvOnBoarding.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // Stale rows are cleared before the request. The RecyclerView is hidden at this point,
            // and the adapter is notified only once new packets are added.
            packetsList.clear();
            callOnBoardingPresenter();
        }
        // Assigned even when a load was already running, in which case the flag simply stays true.
        isRefreshingView = true;
    }

    private void initViews() {
        MaterialToolbar toolbar = v.findViewById(R.id.toolbar);
        tvTitle = v.findViewById(R.id.tv_title);
        tvDescription = v.findViewById(R.id.tv_desc);
        rvOnBoarding = v.findViewById(R.id.rv_onboarding);
        tvProgress = v.findViewById(R.id.tv_progress);
        progressBar = v.findViewById(R.id.progress_bar);

        LinearLayout llParent = v.findViewById(R.id.ll_parent);
        // An alpha of 20 out of 255 gives the accent color at roughly 8% opacity, used as a light
        // tint behind the content.
        int color = ColorUtils.setAlphaComponent(ContextCompat.getColor(v.getContext(), R.color.accent), 20);
        llParent.setBackgroundColor(color);

        // Starts at 0 of 0 until the packet request reports real counts.
        tvProgress.setText(String.format(getString(R.string.onboarding_completed), 0, 0));

        toolbar.setNavigationOnClickListener(view -> {
            // The toolbar arrow goes through the host activity's back handling, so it behaves like
            // the system back button.
            OnBoardingHostActivity._instance.onBackPressed();
        });
    }

    private void initAdapter() {
        packetsList = new ArrayList<>();
        // The fragment's own list is handed to the adapter, so later clear and addAll calls on
        // packetsList change what the adapter shows.
        adapter = new PacketAdapter(v.getContext(), packetsList, packets -> {
            callGetAuthUrlPresenter(packets);
        });
        rvOnBoarding.setLayoutManager(new LinearLayoutManager(v.getContext()));
        rvOnBoarding.setAdapter(adapter);
    }

    private void callOnBoardingPresenter() {
        presenter.getOnBoarding(new OnBoardingPresenter.GetOnBoardingListener() {
            @Override
            public void onSuccessGetOnBoarding(OnBoardingResponse response) {
                // isAdded keeps the callback from touching views or calling getString after the
                // fragment has been detached while the request was in flight.
                if (isAdded()) {
                    tvTitle.setText(response.getTitle());
                    tvDescription.setText(response.getDescription());
                    // Without packets the chain ends here. The list stays hidden and only the
                    // spinner is removed.
                    if (response.getHasPacket()) {
                        callAssignedPacketsPresenter();
                    } else {
                        isRefreshingView = false;
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailedGetOnBoarding(String msg) {
                if (isAdded()) {
                    isRefreshingView = false;
                    progressBar.setVisibility(View.GONE);
                    showMsg(msg);
                }
            }
        });
    }

    private void callAssignedPacketsPresenter() {
        presenter.getAssignedPackets(new OnBoardingPresenter.GetAssignedPacketsListener() {
            @Override
            public void onSuccessGetAssignedPackets(List<AssignedPackets> packetsList) {
                if (isAdded()) {
                    // Every outcome of the second request clears the flag. This includes a null or
                    // empty list, in which case the list stays hidden and the counter keeps its
                    // previous text.
                    isRefreshingView = false;
                    progressBar.setVisibility(View.GONE);
                    if (packetsList != null && packetsList.size() > 0) {
                        int completed = 0;

                        for (AssignedPackets packets : packetsList) {
                            // Any status other than active or processing counts as done. For
                            // example, statuses active, processing, completed and completed give
                            // completed = 2, and the counter text is built from 2 and 4.
                            if (!packets.getStatus().equals("active") && !packets.getStatus().equals("processing")) {
                                completed++;
                            }
                        }

                        // Qualified with OnBoardingFragment.this because the callback parameter
                        // shadows the field of the same name.
                        OnBoardingFragment.this.packetsList.addAll(packetsList);
                        adapter.notifyDataSetChanged();
                        rvOnBoarding.setVisibility(View.VISIBLE);
                        tvProgress.setText(String.format(getString(R.string.onboarding_completed), completed, packetsList.size()));
                    }
                }
            }

            @Override
            public void onFailedGetAssignedPackets(String msg) {
                if (isAdded()) {
                    isRefreshingView = false;
                    progressBar.setVisibility(View.GONE);
                    showMsg(msg);
                }
            }
        });
    }

    private void callGetAuthUrlPresenter(AssignedPackets assignedPackets) {
        // A packet that carries a non-empty form URL always opens it directly. workflowId is
        // consulted only when that URL is null or empty.
        if (assignedPackets.getFormUrl() != null && !assignedPackets.getFormUrl().isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("form_url", assignedPackets.getFormUrl());
            navController.navigate(R.id.action_onBoardingFragment_to_onBoardingWebViewFragment, bundle);
        } else {
            switch (assignedPackets.getWorkflowId()) {
                case "direct-deposit":
                    // Opens a separate activity. When the user returns, the host's onResume
                    // triggers refreshView.
                    startActivity(new Intent(v.getContext(), DirectDepositFormActivity.class));
                    break;

                case "wotc":
                    Bundle bundle = new Bundle();
                    bundle.putString("form_url", assignedPackets.getFormUrl());
                    navController.navigate(R.id.action_onBoardingFragment_to_onBoardingWebViewFragment, bundle);
                    break;

                default:
                    // Other workflows need a URL from the presenter first. A progress dialog
                    // covers the wait, and both callbacks hide it before either navigating or
                    // showing the error.
                    Commons.showProgressDialog(v.getContext(), getString(R.string.please_wait));
                    presenter.getAuthentication(assignedPackets, new OnBoardingPresenter.GetAuthenticationListener() {
                        @Override
                        public void onSuccessGetAuth(String url) {
                            Commons.hideProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("form_url", url);
                            navController.navigate(R.id.action_onBoardingFragment_to_onBoardingWebViewFragment, bundle);
                        }

                        @Override
                        public void onFailedGetAuth(String msg) {
                            Commons.hideProgressDialog();
                            showMsg(msg);
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    private void showMsg(String msg) {
        // Shows msg in a dialog with an empty title and a callback that does nothing.
        Commons.displayMaterialAlertDialog(v.getContext(),
                "",
                msg,
                true,
                () -> {
                });
    }

}
