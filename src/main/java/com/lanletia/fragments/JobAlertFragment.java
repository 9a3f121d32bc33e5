/*
 * Shows the signed-in user's job alert keywords as letter-grouped chips in a flexbox list. The
 * user can add a keyword through the text field, remove checked keywords in an edit mode, and the
 * keyword and match counts go to the host activity. Each load, add or delete runs an AsyncTask.
 * Its background step replaces the shared keywords, consolidatedList and matches fields, and its
 * onPostExecute then rebuilds the adapter from them and calls the host callback. The edit menu
 * item switches the list between AlertAdapter and EditAlertAdapter, and isEditMode tells the
 * handlers which one is showing.
 */
package com.lanletia.fragments;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanletia.AppController;
import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.adapters.AlertAdapter;
import com.lanletia.adapters.EditAlertAdapter;
import com.lanletia.database.DBAccess;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.helpers.TextUtils;
import com.lanletia.models.HeaderItem;
import com.lanletia.models.Item;
import com.lanletia.models.Job;
import com.lanletia.models.ListItem;
import com.lanletia.models.Match;
import com.lanletia.models.User;
import com.lanletia.network.APIConnections;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JobAlertFragment extends Fragment {

    public static final String TAG = "JobAlertFragment";
    private AlertAdapter alertAdapter;
    private EditAlertAdapter editAdapter;
    /**
     * Replaced wholesale by each fetch rather than edited in place; its size drives the empty view
     * and the alert count.
     */
    private ArrayList<String> keywords = new ArrayList<>();
    private EditText etAddAlert;
    private RecyclerView rvAlertList;
    private DBAccess dbAccess;
    private FlexboxLayoutManager layoutManager;

    private LinearLayout noAlertView;
    private AVLoadingIndicatorView loadingIndicator;
    private RelativeLayout loadingView;
    /**
     * Header and item rows built from keywords by setGroupedKeywords; each new adapter receives
     * this list, so it must be rebuilt before that adapter is made.
     */
    private List<ListItem> consolidatedList = new ArrayList<>();
    View view;
    CallBackListener mCallback;

    private List<Match> matches=new ArrayList();

    /**
     * True while EditAlertAdapter is attached and the edit menu item shows the done title.
     */
    private boolean isEditMode = false;
    /**
     * Holds the action_edit item, which is disabled while requests run; it stays null until the
     * options menu is created, hence the null checks before each use.
     */
    private MenuItem menuDelete;

    List<Job> jobResultList;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        view = inflater.inflate(R.layout.fragment_job_alert, container, false);

        // Must be set before onResume triggers loadData, whose background step reads the user from
        // it.
        dbAccess = AppController.getInstance().getDBAccess();
        initView(view);

        BasicUtils.setActionBar(((AppCompatActivity) getActivity()).getSupportActionBar(), new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));

        MainActivity.getInstance().setToolbar(false, true, getResources().getString(R.string.screen_jobalert));


        // The overlay stays visible until the "com.lanletia.first_launch.alert" preference reads
        // true.
        if (PreferenceHelper.getInstance(MainActivity.getInstance()).getBoolean("com.lanletia.first_launch.alert")) {
            MainActivity.getInstance().frameAlertOverlay.setVisibility(View.GONE);
        } else {
            MainActivity.getInstance().frameAlertOverlay.setVisibility(View.VISIBLE);
        }

        jobResultList = new ArrayList();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning to the screen shows keywords changed elsewhere.
        loadData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement CallBackListener; any other context fails here with a
        // ClassCastException that names it.
        try {

            mCallback = (CallBackListener) context;

        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement CallBackListener");
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Inflates menu_alert only into a menu with no visible items, so the items are not added a
        // second time when the menu already holds some.
        if (!menu.hasVisibleItems()) {

            inflater.inflate(R.menu.menu_alert, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);

        menuDelete = menu.findItem(R.id.action_edit);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_edit) {
            // Outside edit mode the press enters it; inside, it removes the checked keywords.
            if (isEditMode) {
                if (BasicUtils.isNetworkAvailable(MainActivity.getInstance())) {
                    // Keywords the user checked in the edit adapter; deleteAlert decides from this
                    // list whether a request is needed at all.
                    List<String> keywords = editAdapter.getKeywordsToRemove();
                    deleteAlert(item, keywords);
                } else {
                    Toast.makeText(MainActivity.getInstance(), "No internet Connection Available", Toast.LENGTH_LONG).show();
                }
            } else {
                isEditMode = true;
                item.setTitle(getString(R.string.done));
                // The edit adapter gets the same consolidated list and keywords; its selection
                // callback does nothing, because the checked set is read later through
                // getKeywordsToRemove.
                editAdapter = new EditAlertAdapter(consolidatedList, keywords, selected -> { });
                rvAlertList.setAdapter(editAdapter);
            }

        }
        // Returning false reports the selection as not consumed, so normal menu processing
        // continues.
        return false;
    }

    private void initView(View v) {

        BasicUtils.analyticLog("alerts");
        rvAlertList = v.findViewById(R.id.rv_alert_list);
        alertAdapter = new AlertAdapter(consolidatedList, keywords);
        rvAlertList.setAdapter(alertAdapter);
        // Flexbox with wrapping lays the chips out in rows; the same manager is reattached after
        // each adapter swap.
        layoutManager = new FlexboxLayoutManager(v.getContext());
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        rvAlertList.setLayoutManager(layoutManager);

        etAddAlert = v.findViewById(R.id.et_add_alert);

        loadingIndicator = v.findViewById(R.id.indicator_loading);
        loadingView = v.findViewById(R.id.view_loading);
        noAlertView = v.findViewById(R.id.view_no_alert);


        etAddAlert.setOnEditorActionListener(new EditText.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled; empty text is ignored, but the action is still
                // consumed by returning true.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (etAddAlert.getText().toString().length() != 0){
                        String s = etAddAlert.getText().toString();
                        Log.d(TAG, "onEditorAction: "+s);
                        updateAlert(s);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    void loadData() {
            // Without a network connection nothing is fetched and the current list stays as it is.
            if (BasicUtils.isNetworkAvailable(getActivity())) {
                getAlertListData();
            }
    }

    private void updateAlert(String alert) {
        if (BasicUtils.isNetworkAvailable(getActivity())) {
            update(alert);
        } else {

            Toast.makeText(MainActivity.getInstance(), "No internet connection", Toast.LENGTH_LONG).show();

        }
    }

    private void getAlertListData() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (menuDelete != null) {
                    menuDelete.setEnabled(false);
                }
                noAlertView.setVisibility(View.VISIBLE);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // Runs on a worker thread; if no user is stored, keywords, consolidatedList and
                // matches keep their previous values.
                User user = dbAccess.getUser();

                if (user != null){
                    keywords = APIConnections.getKeywords(user);
                    // Must follow the keywords assignment, since grouping reads the field just
                    // replaced.
                    setGroupedKeywords();
                    matches =APIConnections.getMatches(user);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (menuDelete != null) {
                    menuDelete.setEnabled(true);
                }
                if (consolidatedList != null) {

                    // In edit mode the edit adapter stays attached, so a refresh does not swap it
                    // out while the user is checking items.
                    if (!isEditMode) {

                        alertAdapter = new AlertAdapter(consolidatedList, keywords);

                        rvAlertList.setAdapter(alertAdapter);
                    }



                    // With no keywords the list is hidden behind the empty view. Otherwise the
                    // list is shown at once, while the empty view stays up for 2000 ms and is then
                    // hidden by a Handler created here on the UI thread.
                    if (keywords.size() == 0) {
                        noAlertView.setVisibility(View.VISIBLE);
                        rvAlertList.setVisibility(View.GONE);
                    } else {
                        noAlertView.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                noAlertView.setVisibility(View.GONE);
                            }
                        }, 2000);

                        rvAlertList.setVisibility(View.VISIBLE);
                    }



                    rvAlertList.setLayoutManager(layoutManager);

                    // Reports both counts to the host; for example 3 keywords and 5 matches give
                    // updateDrawerAlertCount(3, 5).
                    mCallback.updateDrawerAlertCount(keywords.size(),matches.size());
                }
            }
        }.execute();
    }


    /**
     * Rebuilds consolidatedList as one header per letter followed by that letter's keywords, in
     * the map's key order. If the map gives D to Dentist and Driver and N to Nurse, the list
     * becomes header D, Dentist, Driver, header N, Nurse. A fresh list is assigned rather than the
     * old one cleared, so an adapter still showing the old list keeps it until a new adapter is
     * set.
     */
    private void setGroupedKeywords() {

        Map<Character, ArrayList<String>> groupedKeywordsMap = TextUtils.groupedListByLetter(keywords);
        consolidatedList = new ArrayList<>();
        for (Character key : groupedKeywordsMap.keySet()) {
            HeaderItem headerItem = new HeaderItem();
            headerItem.setHeader(key);
            consolidatedList.add(headerItem);
            for (String keyword : groupedKeywordsMap.get(key)) {
                Item item = new Item();
                item.setItemLabel(keyword);
                consolidatedList.add(item);
            }
        }
    }

    /**
     * Same refresh as getAlertListData, but keywords come from the local database through
     * dbAccess.getAlerts. The list and counts are updated without touching the empty view or the
     * edit action.
     */
    private void getAlertFromDB() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                User user = dbAccess.getUser();

                keywords = dbAccess.getAlerts();
                setGroupedKeywords();
                matches =APIConnections.getMatches(user);


                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                alertAdapter = new AlertAdapter(consolidatedList, keywords);

                rvAlertList.setAdapter(alertAdapter);
                rvAlertList.setLayoutManager(layoutManager);

                mCallback.updateDrawerAlertCount(keywords.size(),matches.size());
            }
        }.execute();
    }

    private void update(final String keywordString) {
        new AsyncTask<String, Void, Void>() {
            @Override
            protected Void doInBackground(String... strings) {

                // The stored user and the optional selected_nearest_office preference are sent
                // with the keyword; with no saved office an empty location string is sent.
                final User user = dbAccess.getUser();

                PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(MainActivity.getInstance());
                String selectedLocation = "";
                if (preferenceHelper.contains("selected_nearest_office")) {
                    selectedLocation = preferenceHelper.getString("selected_nearest_office");
                }

                APIConnections.updateUserKeywords(user, keywordString, selectedLocation, new APIConnections.UpdateUserKeyWordListener() {
                    @Override
                    public void onSuccessUpdateKeyWord() {

                        // On success the keywords and matches are fetched again, so the list
                        // reflects what the server stored and not just the typed text.
                        keywords = APIConnections.getKeywords(user);
                        setGroupedKeywords();
                        matches =APIConnections.getMatches(user);
                    }

                    @Override
                    public void onFailedUpdateKeyWord(String errorMsg) {

                        // runOnUiThread makes sure the toast is shown on the main thread,
                        // whichever thread reports the failure.
                        getActivity().runOnUiThread(() -> Toast.makeText(view.getContext(), errorMsg, Toast.LENGTH_LONG).show());
                    }
                });

                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // Input and edit action stay disabled and the loading overlay stays shown until
                // onPostExecute, so a second add or delete cannot overlap this one.
                etAddAlert.setEnabled(false);

                loadingView.setVisibility(View.VISIBLE);
                loadingIndicator.smoothToShow();
                if (menuDelete != null) {
                    menuDelete.setEnabled(false);
                }
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Clears the field for the next keyword and hides the keyboard, then rebuilds the
                // adapter from the fields set in the background.
                etAddAlert.setText("");
                etAddAlert.setEnabled(true);
                BasicUtils.hideKeyboard(MainActivity.getInstance(),etAddAlert);

                alertAdapter = new AlertAdapter(consolidatedList, keywords);
                rvAlertList.setAdapter(alertAdapter);
                rvAlertList.setLayoutManager(layoutManager);

                if (keywords.size() == 0) {
                    noAlertView.setVisibility(View.VISIBLE);
                    rvAlertList.setVisibility(View.GONE);
                } else {
                    noAlertView.setVisibility(View.GONE);
                    rvAlertList.setVisibility(View.VISIBLE);
                }

                mCallback.updateDrawerAlertCount(keywords.size(),matches.size());

                loadingView.setVisibility(View.GONE);
                loadingIndicator.smoothToShow();
                if (menuDelete != null) {
                    menuDelete.setEnabled(true);
                }
            }
        }.execute();
    }

    /**
     * With nothing checked, leaving edit mode needs no request, so the title, flag and
     * AlertAdapter are restored at once. Otherwise the item and input are disabled before delete
     * runs, and delete's onPostExecute enables them again.
     */
    private void deleteAlert(MenuItem item, List<String> keywordString) {
        if (keywordString.size() != 0) {
            item.setEnabled(false);
            etAddAlert.setEnabled(false);
            delete(item, keywordString);
        } else {
            item.setTitle(getString(R.string.edit));
            item.setEnabled(true);
            isEditMode = false;

            etAddAlert.setEnabled(true);

            alertAdapter = new AlertAdapter(consolidatedList, keywords);
            rvAlertList.setAdapter(alertAdapter);
            rvAlertList.setLayoutManager(layoutManager);
        }
    }

    private void delete(final MenuItem item, final List<String> keywordString) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.setVisibility(View.VISIBLE);
                loadingIndicator.smoothToShow();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                User user = dbAccess.getUser();

                if (user != null){
                    // Removal is followed by a fresh keyword and match fetch, so the list shows
                    // the server's state after the delete.
                    APIConnections.removeKeyword(MainActivity.getInstance(), user, keywordString);
                    keywords = APIConnections.getKeywords(user);
                    setGroupedKeywords();
                    matches =APIConnections.getMatches(user);
                }


                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Leaves edit mode whatever the fetch returned, putting the AlertAdapter back in
                // place.
                item.setTitle(getString(R.string.edit));
                isEditMode = false;

                etAddAlert.setEnabled(true);

                alertAdapter = new AlertAdapter(consolidatedList, keywords);
                rvAlertList.setAdapter(alertAdapter);
                rvAlertList.setLayoutManager(layoutManager);

                if (keywords.size() == 0) {
                    noAlertView.setVisibility(View.VISIBLE);
                    rvAlertList.setVisibility(View.GONE);
                } else {
                    noAlertView.setVisibility(View.GONE);
                    rvAlertList.setVisibility(View.VISIBLE);
                }
                mCallback.updateDrawerAlertCount(keywords.size(),matches.size());
                loadingView.setVisibility(View.GONE);
                loadingIndicator.smoothToHide();
                item.setEnabled(true);
            }
        }.execute();

    }



    /**
     * Implemented by the host activity, which receives the keyword count and the match count after
     * every refresh.
     */
    public interface CallBackListener {
        void updateDrawerAlertCount(int Value,int valueMatch);
    }
}
