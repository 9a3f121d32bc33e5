/*
 * Lets the user pick an office from a list fetched by LocationPresenter, saves that choice, and
 * then either registers a new user or updates the existing user's office on the server. setList
 * loads the contacts, marks the previously saved one, and installs an adapter whose selection
 * callback drives everything else. That callback resets the selection flags, rewrites the stored
 * contacts, copies the office details into preferences and then branches on isFromMain. When
 * launched with the "is_from_main" extra it goes through initialUserCreation, and possibly a
 * yes/no dialog, before opening MainActivity. Otherwise it posts an update from a background task
 * and finishes with RESULT_OK when the server reports success, which it reads from the shared
 * success field.
 */
package com.lanletia.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.AppController;
import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.adapters.NearestOfficeAdapter;
import com.lanletia.database.DBAccess;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.Commons;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Company;
import com.lanletia.models.Contact;
import com.lanletia.models.User;
import com.lanletia.presenter.CreateUserPresenter;
import com.lanletia.presenter.LocationPresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NearestOfficeActivity extends AppCompatActivity {

    private RecyclerView rvOffices;
    private ProgressBar pbLoading;
    private TextView tvCancel;
    private PreferenceHelper pref;
    /**
     * Replaced by the company's list on a successful load. The adapter is built on this same list,
     * so the selected flags changed here are what it renders.
     */
    private List<Contact> contacts;
    /**
     * Contacts whose corporate flag equals 1. Every selection writes these back to the database.
     */
    private List<Contact> corporateOffice;
    private NearestOfficeAdapter adapter;
    private String contactNumber;
    /**
     * Stays null until the user taps an office or a saved id matches one. onBackPressed relies on
     * that null.
     */
    private Contact selectedContact;
    private boolean isFromMain = false;
    private AlertDialog alertDialog;
    private Dialog dialog;
    /**
     * A single progress dialog shared by both network paths.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearest_office);
        initViews();
    }

    private void initViews() {

        Bundle extras = getIntent().getExtras();

        pd = BasicUtils.progressDialog(NearestOfficeActivity.this, "Please wait...");

        // Only the presence of the key matters; its value is ignored.
        isFromMain = extras != null && extras.containsKey("is_from_main");

        pref = PreferenceHelper.getInstance(this);

        contacts = new ArrayList<>();

        corporateOffice = new ArrayList<>();

        tvCancel = findViewById(R.id.tv_cancel);
        pbLoading = findViewById(R.id.pb_loading);

        // On the main path the cancel link is hidden. Back is then the only way out, and
        // onBackPressed blocks it until an office is chosen.
        if (isFromMain) {

            tvCancel.setVisibility(View.GONE);

        }

        rvOffices = findViewById(R.id.rv_location);

        tvCancel.setOnClickListener(view -> onBackPressed());

        setList();

    }

    private void setList() {

        LocationPresenter presenter = new LocationPresenter();

        presenter.getLocation(new LocationPresenter.LocationPresenterListener() {

            @Override
            public void onSuccessGetLocation(Company company) {

                // Skips all work if the result arrives while the activity is finishing.
                if (!isFinishing()) {

                    contacts = company.getContactList();

                    for (Contact contact : contacts) {

                        if (contact.getIsCorporateOffice() == 1) {

                            corporateOffice.add(contact);

                        }

                        // Restores the earlier choice by comparing the saved id with each
                        // contact's id. If no id matches, nothing starts selected.
                        if (pref.contains("selected_nearest_office") && pref.getString("selected_nearest_office").equals(contact.getId())) {

                            selectedContact = contact;

                            contact.setSelected(true);

                        }

                    }

                    rvOffices.setLayoutManager(new LinearLayoutManager(NearestOfficeActivity.this));

                    adapter = new NearestOfficeAdapter(NearestOfficeActivity.this, contacts, new NearestOfficeAdapter.OnCheckChanged() {

                        @Override
                        public void onSelectLocation(Contact cc) {

                            // Enforces a single selection and refreshes only the rows that change.
                            // With four rows, row 1 selected and a tap on row 3, rows 1 and 3 are
                            // notified.
                            selectedContact = cc;

                            for (int i = 0; i < contacts.size(); i++) {

                                Contact contact = contacts.get(i);

                                if (contact.getId().equals(cc.getId())) {

                                    contacts.get(i).setSelected(true);
                                    adapter.notifyItemChanged(i);

                                } else {

                                    if (contact.isSelected()) {

                                        contacts.get(i).setSelected(false);

                                        adapter.notifyItemChanged(i);

                                    }

                                }

                            }

                            DBAccess dbAccess = AppController.getInstance().getDBAccess();

                            // The stored contacts are replaced wholesale: delete, re-add every
                            // corporate office, then add the chosen office only when it is not
                            // corporate. The table ends up holding the corporate offices plus the
                            // pick, with no duplicate entry.
                            dbAccess.deleteContacts();

                            if(corporateOffice.size()>0){
                                for(Contact contact: corporateOffice){
                                    dbAccess.storeContacts(contact);
                                }
                            }

                            // Both branches save the same five preference keys. Only the else
                            // branch stores the contact in the database, because a corporate pick
                            // was already stored by the loop above.
                            if (selectedContact.getIsCorporateOffice() != 0) {

                                pref.save("selected_nearest_office", selectedContact.getId());
                                pref.save("state_office", selectedContact.getState());

                                pref.save("selected_office_phone", selectedContact.getPhone());
                                pref.save("selected_office_email", selectedContact.getEmail());
                                pref.save("SELECTED_OFFICE_WEBSITE_URL", selectedContact.getWebsiteUrl());

                            } else {

                                pref.save("selected_nearest_office", selectedContact.getId());
                                pref.save("state_office", selectedContact.getState());

                                pref.save("selected_office_phone", selectedContact.getPhone());
                                pref.save("selected_office_email", selectedContact.getEmail());
                                pref.save("SELECTED_OFFICE_WEBSITE_URL", selectedContact.getWebsiteUrl());

                                dbAccess.storeContacts(selectedContact);

                            }

                            // The main path needs the network to create the user. Offline it shows
                            // the toast and finishes, while the other path stays open so the user
                            // can try again.
                            if (isFromMain) {
                                if (BasicUtils.isNetworkAvailable(NearestOfficeActivity.this)) {
                                    initialUserCreation(selectedContact.getId(), selectedContact);
                                } else {
                                    Toast.makeText(NearestOfficeActivity.this, "Please check internet connection then try again.", Toast.LENGTH_LONG).show();
                                    finish();
                                }
                            } else {

                                if (BasicUtils.isNetworkAvailable(NearestOfficeActivity.this)) {

                                    updateUserLocation(selectedContact);

                                } else {

                                    Toast.makeText(NearestOfficeActivity.this, "Please check internet connection then try again.", Toast.LENGTH_LONG).show();

                                }

                            }

                            Handler handler = new Handler();

                            // Queues a refresh of the last row to run after this callback returns.
                            handler.post(() -> adapter.notifyItemChanged(adapter.getItemCount() - 1));

                        }

                    });

                    // The list appears only once the adapter exists. On failure the spinner stays
                    // and only a toast is shown.
                    pbLoading.setVisibility(View.GONE);
                    rvOffices.setVisibility(View.VISIBLE);
                    rvOffices.setAdapter(adapter);

                }

            }

            @Override
            public void onFailedGetLocation(String errorMessage) {

                if (!isFinishing()) {

                    Toast.makeText(NearestOfficeActivity.this, errorMessage, Toast.LENGTH_LONG).show();

                }

            }

        });

    }

    private void showYesNoDialog(String state){
        // Kept in a field so both click listeners can dismiss it.
        dialog = Commons.getDialogYesNo(this, state, yesClick, noClick);
        dialog.show();
    }
    private View.OnClickListener yesClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Records the answer before leaving. The main path opens MainActivity, and the other
            // path just finishes.
            pref.save("nearest_office",true);
            dialog.dismiss();
            if(isFromMain){
                onFinish(RESULT_OK);
            }else {
                finish();
            }
        }
    };

    private View.OnClickListener noClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // Declining still opens MainActivity on the main path. Elsewhere it finishes.
            if(isFromMain){
                onFinish(RESULT_OK);
            }else {
                onFinish(RESULT_CANCELED);
            }
        }
    };


    /**
     * locationId is the chosen contact's id. On success it stores a local User whose name, email
     * and phone are empty and whose id comes from preferences. It then asks the yes/no question
     * when IS_SHOW_NEAREST_JOB is set, and otherwise opens MainActivity. On failure it shows a
     * toast and finishes.
     */
    private void initialUserCreation(String locationId, Contact cc) {

        pd.show();

        CreateUserPresenter presenter = new CreateUserPresenter(NearestOfficeActivity.this, locationId, new CreateUserPresenter.OnCreateUserListener() {

            @Override
            public void onSuccessCreateUser() {

                pd.dismiss();

                pref.save("user_already_created", "true");

                contactNumber = pref.getString("twilio_number");

                String userId = pref.getString("com.lanletia.helpers.USER_ID.staffmax");

                System.out.println("USER CREATED: " + userId);

                // Only the user id is filled; the profile fields are blank strings.
                User user = new User();

                user.setFirstName("");
                user.setLastName("");
                user.setEmail("");
                user.setPhone("");
                user.setUserID(userId);

                DBAccess dbAccess = AppController.getInstance().getDBAccess();
                dbAccess.storeUser(user);

                if(pref.getBoolean("IS_SHOW_NEAREST_JOB")){
                    showYesNoDialog(cc.getState());
                }else {
                    onFinish(RESULT_OK);
                }

            }

            @Override
            public void onFailedCreateUser(String msg) {

                pd.dismiss();

                Toast.makeText(NearestOfficeActivity.this, msg, Toast.LENGTH_LONG).show();

                onFinish(RESULT_CANCELED);

            }

        });

    }

    /**
     * RESULT_OK does not call setResult; it launches MainActivity and finishes. Any other code
     * only finishes.
     */
    private void onFinish(int resultCode) {

        if (resultCode == RESULT_OK) {

            openMainAct();

        } else {

            finish();

        }

    }

    private void openMainAct() {

        // The key is the fixed prefix joined to the resource string, and it is stored with the
        // text "false".
        String launchPrefKey = "staffmax" + getString(R.string.prefs_key_first_launch);
        PreferenceHelper.getInstance(this).save(launchPrefKey, "false");

        Intent main = new Intent(NearestOfficeActivity.this, MainActivity.class);
        startActivity(main);
        finish();

    }

    @Override
    public void onBackPressed() {

        // Leaving is refused only on the main path with nothing chosen. The alert's callback does
        // nothing, so the user stays on the list.
        if (selectedContact == null && isFromMain) {

            Commons.displayMaterialAlertDialog(this, "Alert", "Please select atleast one", true, () -> {
                // do nothing
            });


        } else {
            onFinish(RESULT_CANCELED);
        }

    }

    /**
     * Runs updateUserApi off the main thread. onPostExecute then reads the success field that call
     * may have set.
     */
    private void updateUserLocation(final Contact c) {

        pd.show();

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                pd.show();
                updateUserApi(c);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                if (success) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(NearestOfficeActivity.this, "Something went wrong try again", Toast.LENGTH_LONG).show();
                }

            }

        }.execute();

    }

    /**
     * Starts false and is written only when the server's JSON reply parses. It is read in
     * onPostExecute.
     */
    boolean success = false;

    /**
     * Builds a JSON body from the stored user, saved alerts, Firebase token and the chosen office,
     * then posts it synchronously. Because execute() blocks, this must run off the main thread. An
     * IOException, a non-2xx reply or unparsable JSON leaves success unchanged.
     */
    private void updateUserApi(Contact c) {

        OkHttpClient client = ((AppController) MainActivity.getInstance().getApplication()).getMyHttpClient();
        User currentUser = AppController.getInstance().getDBAccess().getUser();
        List<String> alerts = AppController.getInstance().getDBAccess().getAlerts();
        String keyword = "";
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        JSONObject jsonObject = new JSONObject();
        try {
            // Alerts are joined with commas and both branches drop the trailing comma. For
            // example, ["nurse","driver"] gives "nurse,driver," and then "nurse,driver"; ["nurse"]
            // gives "nurse". An empty list omits the key entirely.
            if (alerts.size() > 0) {

                StringBuilder sb = new StringBuilder();
                for (String key : alerts) {
                    sb.append(key).append(",");
                }
                keyword = sb.toString();
                int firstIndex = keyword.indexOf(",");
                int lastIndex = keyword.lastIndexOf(",");
                if (firstIndex == lastIndex) {
                    keyword = keyword.substring(0, keyword.length() - 1);
                } else {
                    keyword = keyword.substring(0, keyword.length() - 1);
                }

                jsonObject.put("keywords", keyword);

            }

            String firebaseToken = PreferenceHelper.getInstance(MainActivity.getInstance()).getString("com.lanletia.helpers.FIREBASE_TOKEN.staffmax");
            jsonObject.put("first_name", currentUser.firstName);
            jsonObject.put("last_name", currentUser.lastName);
            jsonObject.put("email", currentUser.email);
            jsonObject.put("password", "");

            jsonObject.put("profile_img", "");
            jsonObject.put("resume", currentUser.resume);
            jsonObject.put("company_id", "staffmax");
            jsonObject.put("location_id", c.getId());
            jsonObject.put("platform", "android");
            jsonObject.put("firebase_token", firebaseToken);
            jsonObject.put("user_id", currentUser.userID);
            jsonObject.put("latitude", c.getGeoLat());
            jsonObject.put("longitude", c.getGeoLong());
            jsonObject.put("os_version", String.valueOf(Build.VERSION.SDK_INT));

            JSONObject profileMetaObject = AppController.getInstance().profileMetaObject;
            // users_meta is sent only when the profile meta object exists and has at least one
            // key.
            if (profileMetaObject != null && profileMetaObject.length() > 0) {
                jsonObject.put("users_meta", profileMetaObject);
            }

        } catch (JSONException ex) {
            // A JSON error is only printed, and the body still goes out with whatever keys were
            // added before it.
            ex.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, String.valueOf(jsonObject));
        String API_URL = "https://app-backend.example/app/updatemember/" + currentUser.userID;

        Request request = new Request.Builder()
                .url(API_URL)
                .post(body)
                .build();


        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {

                String responseResult = response.body().string();

                try {

                    JSONObject object = new JSONObject(responseResult);
                    // getBoolean throws if "success" is missing or not a boolean. The catch below
                    // then leaves success as it was.
                    success = object.getBoolean("success");


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } catch (IOException e) {
            e.printStackTrace();

        }

    }

}
