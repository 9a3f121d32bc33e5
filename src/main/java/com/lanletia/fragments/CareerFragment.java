/*
 * Shows a pull-to-refresh list of career resources that are fetched off the main thread and sorted
 * by their order value; when the fetch ends, the loading view is swapped for the list and the
 * entry count is reported to the host activity. The host must implement CallBackListener, which
 * onAttach checks before onCreateView runs setupActionBar and then initView. Each fetch replaces
 * careerList and builds a new CareerAdapter, and a presenter then supplies an icon URL for that
 * adapter. Selecting an entry opens PDFViewerFragment with the entry's id, filename and type.
 */
package com.lanletia.fragments;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.adapters.CareerAdapter;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.models.Career;
import com.lanletia.network.APIConnections;
import com.lanletia.presenter.CareerResourceIconPresenter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CareerFragment extends Fragment implements CareerAdapter.OnCareerOpen {
    public static final String TAG = "com.lanletia.fragments.CareerFragment";
    private RecyclerView rvPDFList;
    private CareerAdapter careerAdapter;
    private List<Career> careerList;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout pbLoading;
    private RelativeLayout offlineView;
    /**
     * Assigned in onAttach and called from onPostExecute, only when the fetched list is not null.
     */
    CallBackListener mCallback;

    // Container Activity must implement this interface
    public interface CallBackListener {
        public void updateCareerCounter(int count);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_career, container, false);

        //set action bar
        setupActionBar();

        //init view
        initView(view);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // A host that does not implement the interface fails here on attach, with a message
            // naming the context, rather than later at the first count update.
            mCallback = (CallBackListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement CallBackListener");
        }
    }

    private void setupActionBar(){
        AppCompatActivity activity = ((AppCompatActivity) getActivity());
        androidx.appcompat.app.ActionBar bar = activity.getSupportActionBar();
        ColorDrawable temp = new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark));

        BasicUtils.setActionBar(bar, temp);

        MainActivity.getInstance().setToolbar(false, true, getResources().getString(R.string.screen_career_res));
    }

    private void initView(View view){

        swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh);
        rvPDFList = (RecyclerView) view.findViewById(R.id.rv_pdf_list);
        rvPDFList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPDFList.setHasFixedSize(true);

        pbLoading = (LinearLayout)view.findViewById(R.id.loading_view);
        offlineView = (RelativeLayout)view.findViewById(R.id.view_offline_indicator);

        // Connectivity is checked only on this first load; when offline, only the offline
        // indicator is shown and nothing is fetched.
        if(BasicUtils.isNetworkAvailable(getActivity())) {
            getCareerResources();
        }else{
            offlineView.setVisibility(View.VISIBLE);
            pbLoading.setVisibility(View.GONE);
            rvPDFList.setVisibility(View.GONE);
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture starts a fetch without a network check.
                getCareerResources();
            }
        });
    }

    private void getCareerResources(){

        new AsyncTask<Void, Void, Void>(){

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the UI thread before the fetch, so the loading view replaces both the
                // offline indicator and any list already shown.
                offlineView.setVisibility(View.GONE);
                pbLoading.setVisibility(View.VISIBLE);
                rvPDFList.setVisibility(View.GONE);
            }

            @Override
            protected Void doInBackground(Void... empty) {

                // Runs on a background thread and writes the fragment field that onPostExecute
                // reads; a null result skips sorting.
                careerList = APIConnections.getCareerResources();
                if (careerList != null) {
                    // For orders 3, -1, 1 the comparator yields 1, 3, -1, since ordered entries
                    // compare by difference and -1 entries go last.
                    Collections.sort(careerList, new Comparator<Career>() {
                        @Override
                        public int compare(Career obj1, Career obj2) {

                            // Entries whose order is -1 sort after all ordered entries and keep
                            // their relative order among themselves.
                            if(obj1.getOrder()!=-1 && obj2.getOrder()!=-1)
                                return (obj1.getOrder()-obj2.getOrder());
                            else if(obj1.getOrder()!=-1)
                                return -1;
                            else if(obj2.getOrder()!=-1)
                                return 1;
                            else
                                return 0;
                        }
                    });
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void empty) {
                super.onPostExecute(empty);

                // If the fragment was detached while the fetch ran, nothing is updated, as the
                // views and resources are no longer usable.
                if(!isAdded()){
                    return;
                }

                // Stops the spinner only when this fetch came from a swipe.
                if(swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);

                // A new adapter is built on each fetch, so an icon set on the previous adapter is
                // not carried over until the presenter responds again.
                careerAdapter = new CareerAdapter(MainActivity.getInstance(), careerList, CareerFragment.this);
                rvPDFList.setAdapter(careerAdapter);

                offlineView.setVisibility(View.GONE);
                pbLoading.setVisibility(View.GONE);
                rvPDFList.setVisibility(View.VISIBLE);

                if (careerList != null) {
                    // Gives the host the number of fetched entries, for example 5 after a fetch
                    // that returns five careers.
                    mCallback.updateCareerCounter(careerList.size());
                }

                //get and update career resource toolbar icon url
                callGetCareerResourceIconPresenter();
            }
        }.execute();
    }

    @Override
    public void onSelectCareer(Career career) {
        Bundle data = new Bundle();

        Log.d("career_frag", "File name = " + career.getFilename());

        // The document name key carries the career id, while the URL key carries the filename.
        data.putString(PDFViewerFragment.KEY_DOCUMENT_NAME, career.getId());
        data.putString(PDFViewerFragment.KEY_DOCUMENT_URL, career.getFilename());
        data.putString(PDFViewerFragment.KEY_TYPE, career.getType());

        // Navigation goes through the main activity's fragment manager, with the bundle passed to
        // PDFViewerFragment.
        MainActivity.getInstance()._fragmentManager.switchTo(PDFViewerFragment.class, data);
    }

    private void callGetCareerResourceIconPresenter(){
        // Shows a progress dialog that stays up until the presenter reports back, and both
        // callbacks hide it.
        Commons.showProgressDialog(MainActivity.getInstance(), getString(R.string.please_wait));
        new CareerResourceIconPresenter(MainActivity.getInstance(),
                new CareerResourceIconPresenter.OnGetCareerResourceIconListener() {
                    @Override
                    public void onSuccessGetCareerResourceIcon(String iconUrl) {
                        Commons.hideProgressDialog();
                        // The icon is applied to the adapter from the latest fetch, and the whole
                        // list is redrawn to show it.
                        careerAdapter.setIcon(iconUrl);
                        careerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailedGetCareerResourceIcon() {
                        Commons.hideProgressDialog();
                    }
                });
    }
}
