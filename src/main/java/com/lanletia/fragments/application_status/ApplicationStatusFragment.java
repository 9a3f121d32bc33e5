/*
 * Shows the signed-in user's job applications, loading them page by page and filtering them by job
 * title as the user types. It reads the user's email from the local database; without one it shows
 * the empty state and never starts the presenter. With an email, the success callback appends each
 * page to applicationStatusList, raises pageNum and asks for the next page, so loading goes on
 * until the presenter reports a null page or a failure. Search changes and the end of loading both
 * pass the full accumulated list through filterList, which gives the adapter a new filtered list.
 * An update event from MainActivity restarts loading from page 0.
 */
package com.lanletia.fragments.application_status;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.AppController;
import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.models.User;

import java.util.ArrayList;
import java.util.List;

public class ApplicationStatusFragment extends Fragment {

    private View v;
    private ApplicationStatusPresenter presenter;
    private List<ApplicationStatusResponse> applicationStatusList;
    private RecyclerView rvApplicationStatus;
    private ApplicationStatusAdapter adapter;
    private RelativeLayout rlSpinner;
    private EditText etSearch;
    private LinearLayout llNoStatus;
    /**
     * Next page to request; starts at 0 and rises by one for each non-null page received.
     */
    private int pageNum=0;
    /**
     * Stays null when no user or no email is stored, which keeps both the first load and later
     * reloads from running.
     */
    private String email;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_application_status, container, false);
        final ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        BasicUtils.setActionBar(actionBar,new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));

        MainActivity.getInstance().setToolbar(false,true,getString(R.string.job_applications));
        initViews();

        return v;
    }

    private void initViews() {
        Commons.hideKeyboard();

        rlSpinner = v.findViewById(R.id.rl_spinner);
        etSearch = v.findViewById(R.id.et_search);
        llNoStatus = v.findViewById(R.id.ll_no_status);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering always runs over the full accumulated list rather than the adapter's
                // current rows, so deleting characters widens the results again.
                filterList(s.toString(),applicationStatusList);
            }
        });

        User user = AppController.getInstance().getDBAccess().getUser();
        if(user!=null && user.getEmail()!=null && !user.getEmail().isEmpty()){
            email = user.getEmail();
        }

        applicationStatusList = new ArrayList<>();
        rvApplicationStatus = v.findViewById(R.id.rv_application_status);
        // The adapter starts on the same list object the presenter callbacks fill; when loading
        // ends the current search text is applied again to the full list.
        adapter = new ApplicationStatusAdapter(v.getContext(),applicationStatusList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(v.getContext());
        rvApplicationStatus.setLayoutManager(layoutManager);
        rvApplicationStatus.setAdapter(adapter);

        // Without an email the spinner is hidden and the empty-state layout shown in its place.
        if(email!=null && !email.isEmpty()) {
            initApplicationStatusPresenter();
        }else {
            rlSpinner.setVisibility(View.GONE);
            rvApplicationStatus.setVisibility(View.GONE);
            llNoStatus.setVisibility(View.VISIBLE);
        }

        // Reload on an update event: page, list and views are reset before a new presenter starts
        // again from page 0.
        MainActivity.getInstance().setOnApplicationStatusUpdateListener(new MainActivity.OnApplicationStatusUpdateListener() {
            @Override
            public void onApplicationStatusUpdated() {
                if(etSearch!=null && email!=null && !email.isEmpty()) {
                    pageNum = 0;
                    // Clearing first keeps the new run's pages from being appended after the old
                    // ones.
                    applicationStatusList.clear();
                    rlSpinner.setVisibility(View.VISIBLE);
                    rvApplicationStatus.setVisibility(View.GONE);
                    llNoStatus.setVisibility(View.GONE);
                    initApplicationStatusPresenter();
                }
            }
        });
    }

    private void initApplicationStatusPresenter() {
        // A new presenter is created on each load, each with its own callback and page state.
        presenter = new ApplicationStatusPresenter(new ApplicationStatusPresenter.OnGetApplicationStatusListener() {
            @Override
            public void onSuccessGetApplicationStatus(List<ApplicationStatusResponse> res) {
                // Each non-null page triggers the request for the next one; for example, if pages
                // 0 and 1 return rows and page 2 returns none, the presenter reports "empty" and
                // the accumulated rows are shown.
                if(res!=null){
                    pageNum +=1;
                    applicationStatusList.addAll(res);
                    presenter.initApplicationStatus(String.valueOf(pageNum),email);
                }else {
                    // A null page ends loading here as well: spinner hidden and the current search
                    // applied to the full list.
                    rlSpinner.setVisibility(View.GONE);
                    filterList(etSearch.getText().toString(),applicationStatusList);
                }
            }

            @Override
            public void onFailedGetApplicationStatus(String msg) {
                // "empty" means a later page returned nothing, so all pages are in; the list
                // becomes visible and the current search is applied.
                if(msg.equals("empty")) {
                    rlSpinner.setVisibility(View.GONE);
                    rvApplicationStatus.setVisibility(View.VISIBLE);
                    filterList(etSearch.getText().toString(),applicationStatusList);
                }else if(msg.equals("no_application")) {
                    rlSpinner.setVisibility(View.GONE);
                    rvApplicationStatus.setVisibility(View.GONE);
                    llNoStatus.setVisibility(View.VISIBLE);
                }else {
                    // Any other message is shown as a toast; no further page is requested, so
                    // loading stops at that point.
                    Toast.makeText(v.getContext(), msg, Toast.LENGTH_LONG).show();
                }
            }
        });
        presenter.initApplicationStatus(String.valueOf(pageNum),email);
    }

    /**
     * Case-insensitive substring match on the job title; "dev" keeps "Senior Developer", and an
     * empty text keeps every item.
     */
    private void filterList(String text, List<ApplicationStatusResponse> list) {
        List<ApplicationStatusResponse> filterList = new ArrayList<>();
        for (ApplicationStatusResponse item : list) {
            if (item.getJobTitle().toLowerCase().contains(text.toLowerCase())) {
                filterList.add(item);
            }
        }
        adapter.filterList(filterList);
    }

}
