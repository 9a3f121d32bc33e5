/*
 * Shows a form where the user enters a job search title, description, state and city and picks a
 * sort order, then hands the result to whichever list screen opened it. initViews wires the
 * toolbar, fills the fields from the incoming arguments and starts loading the state and city
 * choices through GetCityStatesPresenter into arrCity and arrState, which the pick dialogs read
 * later. The sort key lives in SORT_LIST_BY, is changed by the sort dialog through
 * cityStateListener, and is packed with the field texts into a JobAdvanceSearch when the user taps
 * done. Lifecycle hooks hide the main toolbar and action bar while this screen is up and restore
 * them on the way out.
 */
package com.lanletia.fragments.advance_search;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.fragments.MainJobListSearchOnly;
import com.lanletia.fragments.alerts_matches.MatchesFragment;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.SortCityStateSearchListener;
import com.lanletia.models.JobAdvanceSearch;

import java.util.ArrayList;
import java.util.List;

public class AdvancedSearchFragment extends Fragment implements View.OnClickListener {
    public static final String TAG = "com.lanletia.fragments.advance_search.AdvancedSearchFragment";
    private View view;
    private Bundle b;
    private MaterialToolbar toolbar;
    private EditText etSearchTitle, etSearchDesc;
    private TextView tvSearchState, tvSearchCity;
    private Button tvSortBy, tvClearOptions;
    /**
     * Indices the sort dialog sends to onSortChanged, where each maps to one sort key string; for
     * example 2 becomes "date".
     */
    private final int SORT_CITY = 0;
    private final int SORT_STATE = 1;
    private final int SORT_DATE = 2;
    private final int SORT_APPLIED = 3;
    private final int SORT_UNREAD = 4;
    private final int SORT_READ = 5;
    // title, description, state, city, sort key
    private String[] key_terms = null;
    AlertDialog editDialog;
    Dialog cityDialog, stateDialog, genericDialog;
    /**
     * Sort key passed on in JobAdvanceSearch; it starts as "date" and is replaced from the
     * arguments or by the sort dialog.
     */
    String SORT_LIST_BY = "date";
    /**
     * Filled by callCityStatePresenter and read by the city and state pick dialogs; they stay
     * empty until a load succeeds.
     */
    private List<String> arrCity, arrState;
    private JobAdvanceSearch jobAdvanceSearch;
    private SortCityStateSearchListener cityStateListener;
    Resources res;

    public AdvancedSearchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initViews looks up every child view through it.
        view = inflater.inflate(R.layout.fragment_advanced_search, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainActivity.getInstance().hideToolbar();
        // The lists must exist before initViews, because initViews starts the load that clears and
        // fills them.
        arrCity = new ArrayList<>();
        arrState = new ArrayList<>();
        initViews();
    }

    private void initViews(){
        // May be null when the screen opens without arguments; then only the default "date" sort
        // label is set.
        b = getArguments();
        toolbar = view.findViewById(R.id.toolbar);

        // Back leaves without building a search: it returns the key_terms array it received,
        // untouched by edits made here, to the screen named by PREVIOUS_TAG. For any other tag no
        // switch happens, but the toolbar is still shown.
        toolbar.setNavigationOnClickListener(view -> {
            Commons.hideKeyboard();
            Bundle bundle = new Bundle();
            bundle.putStringArray("KEYTERMS", key_terms);
            if(MainActivity.PREVIOUS_TAG.equals("job_list")){
                MainActivity.getInstance()._fragmentManager.switchTo(MainJobListSearchOnly.class, bundle);
            } else if(MainActivity.PREVIOUS_TAG.equals("match_list")){
                MainActivity.getInstance()._fragmentManager.switchTo(MatchesFragment.class, bundle);
            }
            MainActivity.getInstance().showToolbar();
        });

        // Only the done item builds a search, yet the toolbar is shown again for any item;
        // returning false leaves the click unconsumed.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_done) {
                Commons.hideKeyboard();
                getAdvancedSearch();
            }
            MainActivity.getInstance().showToolbar();
            return false;
        });

        tvSortBy = view.findViewById(R.id.btn_sort_by);
        etSearchTitle = view.findViewById(R.id.et_search_title);
        etSearchDesc = view.findViewById(R.id.et_search_desc);
        tvSearchCity = view.findViewById(R.id.tv_search_city);
        tvSearchState = view.findViewById(R.id.tv_search_state);
        tvClearOptions = view.findViewById(R.id.btn_clear_options);

        // Order matters here: key_terms[4] sets the sort first, then a non-empty sortBy in
        // advance_search replaces it, and later the key_terms texts overwrite fields filled from
        // advance_search. Example: key_terms sort "city" with advance_search sortBy "read" ends as
        // "read".
        if (b != null){
            if (b.containsKey("KEYTERMS")) {
                key_terms = b.getStringArray("KEYTERMS");
                if (key_terms != null) {
                    // Index 4 holds the sort key, following the layout noted on the field.
                    SORT_LIST_BY = key_terms[4];
                }
            }
            if(b.containsKey("advance_search")){
                jobAdvanceSearch = (JobAdvanceSearch) b.getSerializable("advance_search");
                if (jobAdvanceSearch != null){
                    // A null or empty value leaves the view's text as it was laid out.
                    if(jobAdvanceSearch.getTitle() != null && !jobAdvanceSearch.getTitle().isEmpty()){
                        etSearchTitle.setText(jobAdvanceSearch.getTitle());
                    }

                    if(jobAdvanceSearch.getDescription() != null && !jobAdvanceSearch.getDescription().isEmpty()){
                        etSearchDesc.setText(jobAdvanceSearch.getDescription());
                    }

                    if(jobAdvanceSearch.getState() != null && !jobAdvanceSearch.getState().isEmpty()){
                        tvSearchState.setText(jobAdvanceSearch.getState());
                    }

                    if(jobAdvanceSearch.getCity() != null && !jobAdvanceSearch.getCity().isEmpty()){
                        tvSearchCity.setText(jobAdvanceSearch.getCity());
                    }

                    if(jobAdvanceSearch.getSortBy() != null && !jobAdvanceSearch.getSortBy().isEmpty()){
                        SORT_LIST_BY = jobAdvanceSearch.getSortBy();
                        // A key not listed leaves the label unchanged; the switch further down
                        // sets the label again in any case.
                        switch (SORT_LIST_BY) {
                            case "date":
                                tvSortBy.setText(getString(R.string.sort_by_date));
                                break;
                            case "city":
                                tvSortBy.setText(getString(R.string.sort_by_city));
                                break;
                            case "state":
                                tvSortBy.setText(getString(R.string.sort_by_state));
                                break;
                            case "applied_date":
                                tvSortBy.setText(getString(R.string.sort_by_applied));
                                break;
                            case "unread":
                                tvSortBy.setText(getString(R.string.sort_by_unread));
                                break;
                            case "read":
                                tvSortBy.setText(getString(R.string.sort_by_read));
                                break;
                        }
                    }
                }
            }
        }

        tvSortBy.setOnClickListener(this);
        tvSearchCity.setOnClickListener(this);
        tvSearchState.setOnClickListener(this);
        tvClearOptions.setOnClickListener(this);

        res = getResources();

        // Empty strings are skipped so a field keeps its text; non-empty ones overwrite values
        // taken from advance_search.
        if (key_terms != null) {
            String key_title = key_terms[0];
            String key_desc = key_terms[1];
            String key_state = key_terms[2];
            String key_city = key_terms[3];

            if (!key_title.equals(""))
                etSearchTitle.setText(key_title);

            if (!key_desc.equals(""))
                etSearchDesc.setText(key_desc);

            if (!key_state.equals(""))
                tvSearchState.setText(key_state);

            if (!key_city.equals(""))
                tvSearchCity.setText(key_city);
        }

        // Runs after both argument sources, so its label is the one shown; "state" gets the
        // state/province string, matching the sort dialog.
        switch (SORT_LIST_BY) {
            case "date":
                tvSortBy.setText(getString(R.string.sort_by_date));
                break;
            case "city":
                tvSortBy.setText(getString(R.string.sort_by_city));
                break;
            case "state":
                tvSortBy.setText(getString(R.string.sort_by_state_province));
                break;
            case "applied_date":
                tvSortBy.setText(getString(R.string.sort_by_applied));
                break;
            case "unread":
                tvSortBy.setText(getString(R.string.sort_by_unread));
                break;
            case "read":
                tvSortBy.setText(getString(R.string.sort_by_read));
                break;
        }

        // Receives the sort dialog's choice: maps the index to a sort key, then shows the chosen
        // title in black. An index outside 0 to 5 keeps the previous key but still updates the
        // label. The city/state callback is empty because those dialogs get their own listeners.
        cityStateListener = new SortCityStateSearchListener() {
            @Override
            public void onSortChanged(int which, String title) {
                switch (which) {
                    case SORT_CITY:
                        SORT_LIST_BY = "city";
                        break;
                    case SORT_STATE:
                        SORT_LIST_BY = "state";
                        break;
                    case SORT_APPLIED:
                        SORT_LIST_BY = "applied_date";
                        break;
                    case SORT_DATE:
                        SORT_LIST_BY = "date";
                        break;
                    case SORT_UNREAD:
                        SORT_LIST_BY = "unread";
                        break;
                    case SORT_READ:
                        SORT_LIST_BY = "read";
                        break;
                }
                tvSortBy.setTextColor(Color.BLACK);
                tvSortBy.setText(title);
            }

            @Override
            public void onCityStateSelected(int which, String result) {
            }
        };

        callCityStatePresenter();
    }

    private void callCityStatePresenter(){
        // The progress dialog opens before the request and each callback closes it; when offline
        // the presenter reports failure before returning, so it closes at once.
        Commons.showProgressDialog(MainActivity.getInstance(), getString(R.string.please_wait));
        new GetCityStatesPresenter(MainActivity.getInstance(), "staffmax", new  GetCityStatesPresenter.OnGetCityStatesListener() {
            @Override
            public void onSuccessGetCityStates(List<String> filterState, List<String> filterCity) {
                Commons.hideProgressDialog();
                // Clearing first replaces the results of an earlier load instead of appending; a
                // null or empty input leaves that list empty.
                arrCity.clear();
                arrState.clear();

                if(filterState != null && filterState.size() > 0 )
                    arrState.addAll(filterState);

                if(filterCity != null && filterCity.size() > 0 )
                    arrCity.addAll(filterCity);
            }

            @Override
            public void onFailedGetCityStates(String errorMsg) {
                Commons.hideProgressDialog();
                Toast.makeText(MainActivity.getInstance(), "Getting States and List error: " + errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view.
        switch (view.getId()) {
            case R.id.btn_sort_by:
                // The sort dialog is rebuilt on each tap, and this must come before show because
                // editDialog is null until initSortDialog first runs.
                initSortDialog();
                editDialog.show();
                break;
            case R.id.tv_search_city:
                showCity();
                break;
            case R.id.tv_search_state:
                showState();
                break;
            case R.id.btn_clear_options:
                // Clears the four text fields but keeps the sort key; blank state and city are
                // later sent as empty strings.
                etSearchTitle.setText("");
                etSearchDesc.setText("");
                tvSearchCity.setText("");
                tvSearchState.setText("");
                break;
        }
    }

    private void getAdvancedSearch(){
        String title = etSearchTitle.getText().toString();
        String desc = etSearchDesc.getText().toString();
        String state = tvSearchState.getText().toString();
        String city = tvSearchCity.getText().toString();
        // A label still equal to its placeholder string means nothing was picked, so it is sent as
        // empty; a city label reading the city string becomes "".
        if(state.equals(getString(R.string.state_province))) state = "";
        if(city.equals(getString(R.string.city))) city = "";

        // A new object each time, so values received in the arguments are fully replaced by the
        // current field texts.
        jobAdvanceSearch = new JobAdvanceSearch();
        jobAdvanceSearch.setTitle(title);
        jobAdvanceSearch.setDescription(desc);
        jobAdvanceSearch.setCity(city);
        jobAdvanceSearch.setState(state);
        jobAdvanceSearch.setSortBy(SORT_LIST_BY);

        Bundle bundle = new Bundle();
        bundle.putSerializable("advance_search", jobAdvanceSearch);

        // Hands the search to the screen that opened this one; any other PREVIOUS_TAG leaves this
        // screen in place.
        if(MainActivity.PREVIOUS_TAG.equals("job_list")){
            MainActivity.getInstance()._fragmentManager.switchTo(MainJobListSearchOnly.class, bundle);
        } else if(MainActivity.PREVIOUS_TAG.equals("match_list")){
            MainActivity.getInstance()._fragmentManager.switchTo(MatchesFragment.class, bundle);
        }
    }

    /**
     * Shows a message dialog that closes on click; the field lets the click handler reach the
     * dialog it belongs to.
     */
    void showGenericDialog(String message) {
        genericDialog = Commons.getMessageDialog(MainActivity.getInstance(), message, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (genericDialog.isShowing()) {
                    genericDialog.dismiss();
                }
            }
        });
        genericDialog.show();
    }

    private void showCity() {
        // Passes the arrCity field, so the dialog's contents depend on whether the load has
        // finished. A pick shows the result and closes the dialog; the last argument closes it
        // without a pick.
        cityDialog = Commons.getCityDialog(MainActivity.getInstance(),
                arrCity, new SortCityStateSearchListener() {
                    @Override
                    public void onSortChanged(int i, String s) {
                    }

                    @Override
                    public void onCityStateSelected(int which, String result) {
                        tvSearchCity.setText(result);
                        if (cityDialog != null && cityDialog.isShowing())
                            cityDialog.dismiss();
                    }
                }, view1 -> cityDialog.dismiss());
        cityDialog.show();
    }

    private void showState() {
        // Same flow as showCity, reading arrState and writing the state label.
        stateDialog = Commons.getStateDialog(MainActivity.getInstance(),
                arrState, new SortCityStateSearchListener() {
                    @Override
                    public void onSortChanged(int i, String s) {
                    }

                    @Override
                    public void onCityStateSelected(int which, String result) {
                        tvSearchState.setText(result);
                        if (stateDialog != null && stateDialog.isShowing())
                            stateDialog.dismiss();
                    }
                }, view1 -> stateDialog.dismiss());
        stateDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the action bar and calls enableViews(true) while visible; onDestroy reverses both
        // with show and enableViews(false).
        MainActivity.getInstance().getSupportActionBar().hide();
        MainActivity.getInstance().enableViews(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the toolbar hidden in onViewCreated when the view is torn down.
        MainActivity.getInstance().showToolbar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Commons.hideKeyboard();
        MainActivity.getInstance().getSupportActionBar().show();
        MainActivity.getInstance().enableViews(false);
    }

    private void initSortDialog(){
        // A new builder on each call, with the context wrapped in the DialogSlideAnim style.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.getInstance(), R.style.DialogSlideAnim));
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_job_sort, null);
        builder.setView(view);

        TextView tvSortDateBtn = view.findViewById(R.id.tv_sort_date_btn);
        TextView tvSortCityBtn = view.findViewById(R.id.tv_sort_city);
        TextView tvSortState = view.findViewById(R.id.tv_sort_state);
        TextView tvSortApplied = view.findViewById(R.id.tv_sort_applied_btn);
        TextView tvSortCancel = view.findViewById(R.id.tv_sort_cancel_btn);
        TextView tvSortUnread = view.findViewById(R.id.tv_sort_unread);
        TextView tvSortRead = view.findViewById(R.id.tv_sort_read);

        // Each option reports its index and label through cityStateListener, then closes the
        // dialog; cancel only closes it.
        tvSortDateBtn.setOnClickListener(v -> {
            cityStateListener.onSortChanged(SORT_DATE, getString(R.string.sort_by_date));
            editDialog.dismiss();
        });

        tvSortCityBtn.setOnClickListener(v -> {
            cityStateListener.onSortChanged(SORT_CITY, getString(R.string.sort_by_city));
            editDialog.dismiss();
        });

        tvSortState.setOnClickListener(v -> {
            cityStateListener.onSortChanged(SORT_STATE, getString(R.string.sort_by_state_province));
            editDialog.dismiss();
        });

        tvSortApplied.setOnClickListener(v -> {
            cityStateListener.onSortChanged(SORT_APPLIED, getString(R.string.sort_by_applied));
            editDialog.dismiss();
        });

        tvSortCancel.setOnClickListener(v -> editDialog.dismiss());

        tvSortUnread.setOnClickListener(v -> {
            cityStateListener.onSortChanged(SORT_UNREAD, getString(R.string.sort_by_unread));
            editDialog.dismiss();
        });

        tvSortRead.setOnClickListener(v -> {
            cityStateListener.onSortChanged(SORT_READ, getString(R.string.sort_by_read));
            editDialog.dismiss();
        });

        editDialog = builder.create();
        // Transparent background plus bottom gravity; with bottom gravity, y = 70 lifts the window
        // 70 pixels above the bottom edge.
        editDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editDialog.getWindow().setGravity(Gravity.BOTTOM);

        Window window = editDialog.getWindow();
        WindowManager.LayoutParams windowParams = editDialog.getWindow().getAttributes();
        windowParams.y = 70;

        // Applies the slide animation to the window before it is shown.
        windowParams.windowAnimations = R.style.DialogSlideAnim;
        window.setAttributes(windowParams);
    }
}
