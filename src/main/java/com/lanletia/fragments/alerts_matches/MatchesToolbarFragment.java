/*
 * Hosts the matches screen. It hides the activity's action bar and copies FROM_SCREEN and
 * ALERT_KEYWORD from its own arguments into a new MatchesFragment placed in
 * frame_job_alert_matches. Taps on the back icon or the back label switch MainActivity's fragment
 * manager to JobAlertFragment.
 */
package com.lanletia.fragments.alerts_matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.fragments.JobAlertFragment;

public class MatchesToolbarFragment extends Fragment implements View.OnClickListener {
    private ImageView ivBackToJobList;
    private TextView tvBackToJobList;
    FrameLayout frameAlertMatches;
    Fragment alertMatchesFragment;
    /**
     * The transaction is kept in a field, but it is only used to add the child once.
     */
    FragmentTransaction transaction;
    String FROM_SCREEN, ALERT_KEYWORD;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_job_alert_matches, container, false);
        // The action bar is hidden each time the view is created, and nothing in this class shows
        // it again.
        MainActivity.getInstance().getSupportActionBar().hide();

        frameAlertMatches = view.findViewById(R.id.frame_job_alert_matches);
        ivBackToJobList = view.findViewById(R.id.iv_back_job_alert);
        tvBackToJobList = view.findViewById(R.id.tv_back_job_alert);

        ivBackToJobList.setOnClickListener(this);
        tvBackToJobList.setOnClickListener(this);

        // A new MatchesFragment is built on every call, even when the check below skips adding it.
        alertMatchesFragment = new MatchesFragment();

        // Without arguments, the two fields keep their earlier values, which are null on the first
        // call, and those values are passed on.
        Bundle bundle = getArguments();
        if (bundle != null) {
            FROM_SCREEN = bundle.getString("FROM_SCREEN");
            ALERT_KEYWORD = bundle.getString("ALERT_KEYWORD");
        }

        // The child gets a new Bundle holding only these two keys, not this fragment's own
        // argument bundle.
        bundle = new Bundle();
        bundle.putString("FROM_SCREEN", FROM_SCREEN);
        bundle.putString("ALERT_KEYWORD", ALERT_KEYWORD);
        alertMatchesFragment.setArguments(bundle);

        // The child is added only when the container holds none, so recreating the view reuses
        // the restored MatchesFragment.
        if (getChildFragmentManager().findFragmentById(R.id.frame_job_alert_matches) == null) {
            transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.frame_job_alert_matches, alertMatchesFragment).commit();
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back_job_alert || id == R.id.tv_back_job_alert) {
            // Both back views lead to JobAlertFragment, opened with null arguments.
            MainActivity.getInstance()._fragmentManager.switchTo(JobAlertFragment.class, null);
        }
    }
}
