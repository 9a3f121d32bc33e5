/*
 * Wraps a JobMatchesFragment child that lists matches for one alert, passing it the FROM_SCREEN
 * and ALERT_KEYWORD arguments this fragment received. The activity's action bar is hidden while
 * this screen is up and shown again on destroy. Both back controls return to JobAlertFragment.
 */
package com.lanletia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.jobmatches.JobMatchesFragment;

public class JobAlertMatchesFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = JobAlertMatchesFragment.class.getName();

    /**
     * Kept from onCreateView so that onDestroy can reach the same transaction.
     */
    FragmentTransaction transaction;
    Fragment alertMatchesFragment;
    String ALERT_KEYWORD;
    private ImageView ivBackToJobList;
    private TextView tvBackToJobList;
    FrameLayout frameAlertMatches;
    String FROM_SCREEN;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_job_alert_matches, container, false);
        MainActivity.getInstance().getSupportActionBar().hide();
        frameAlertMatches=view.findViewById(R.id.frame_job_alert_matches);
        ivBackToJobList=view.findViewById(R.id.iv_back_job_alert);
        tvBackToJobList=view.findViewById(R.id.tv_back_job_alert);

        ivBackToJobList.setOnClickListener(this);
        tvBackToJobList.setOnClickListener(this);


        alertMatchesFragment=new JobMatchesFragment();
        // Missing arguments leave both strings null, and the child then receives null for both
        // keys.
        Bundle bundle = getArguments();
        if (bundle!=null){
            FROM_SCREEN=bundle.getString("FROM_SCREEN");
            ALERT_KEYWORD=bundle.getString("ALERT_KEYWORD");
        }

        Bundle args = new Bundle();
        args.putString("FROM_SCREEN", FROM_SCREEN);
        args.putString("ALERT_KEYWORD", ALERT_KEYWORD);
        alertMatchesFragment.setArguments(args);

        transaction=getChildFragmentManager().beginTransaction();
        // A new child is added only if the child manager does not already hold one.
        Fragment existingChild=getChildFragmentManager().findFragmentById(R.id.frame_job_alert_matches);
        if (existingChild==null){
            transaction.add(R.id.frame_job_alert_matches,alertMatchesFragment).commit();
        }else {
            // On recreation the restored child is reused, and the newly built one with its
            // arguments is discarded.
            alertMatchesFragment=existingChild;
        }


        return view;
    }

    @Override
    public void onClick(View v) {
        // The icon and the label share one handler, and both switch the main container to the
        // alert list.
        switch (v.getId()){
            case R.id.iv_back_job_alert:
            case R.id.tv_back_job_alert:
                MainActivity.getInstance()._fragmentManager.switchTo(JobAlertFragment.class,null);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden again on each resume, not only at creation, and enableViews is called with true;
        // onDestroy reverses both.
        MainActivity.getInstance().getSupportActionBar().hide();
        MainActivity.getInstance().enableViews(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainActivity.getInstance().getSupportActionBar().show();
        MainActivity.getInstance().enableViews(false);


        transaction.remove(alertMatchesFragment);
    }
}
