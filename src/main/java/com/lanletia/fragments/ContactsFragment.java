/*
 * Shows a company's offices as a list next to a map, an address and phone panel, and buttons to
 * call, open a website, get directions or text a configured SMS number. On view creation it binds
 * the views and fetches SMS settings on a background task. When the settings arrive, offices load
 * through LocationPresenter if the network is up, or from the local database if not, and both
 * paths end in loadData. loadData reorders the offices, fills the list and panel, and requests the
 * map, whose callback onMapReady marks the office at selectedPosition. The contacts list and
 * selectedPosition are shared by the click handlers, map callback and permission result, so the
 * list and action buttons stay disabled until loadData has filled contacts.
 */
package com.lanletia.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lanletia.AppController;
import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.adapters.ContactAdapter;
import com.lanletia.database.DBAccess;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.MapUtils;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Company;
import com.lanletia.models.Contact;
import com.lanletia.models.SmsSettings;
import com.lanletia.network.APIConnections;
import com.lanletia.presenter.LocationPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Serves as the click listener for the action views and as the map-ready callback, so every
 * getMapAsync(this) call re-enters onMapReady.
 */
public class ContactsFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback {

    public static final String TAG = ContactsFragment.class.getName();
    private View view;
    private TextView tvOfficeAddress, tvOfficeTel;
    private ImageView ivOfficeWeb;
    LinearLayout ivCallOfficeBtn;
    LinearLayout ivNavOfficeBtn;
    /**
     * Holds the SMS number from the settings response; its row is made visible only when that
     * number is present.
     */
    TextView tvTwilioNumber;
    private ListView officeList;
    private PreferenceHelper pref;
    private DBAccess dbAccess;
    private List<Contact> contacts;
    private SupportMapFragment mapFragment;
    private ContactAdapter contactAdapter;
    private ProgressDialog pd;
    LinearLayout llTwilioNumber;

    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult acts only on
     * REQUEST_PERMISSION_CALL.
     */
    private final int REQUEST_PERMISSION_CALL = 1;
    private final int REQUEST_PERMISSION_DIRECTION = 2;
    /**
     * Index into contacts of the office shown in the panel and on the map; loadData reorders
     * contacts, so indexes are only meaningful against the reordered list.
     */
    private int selectedPosition = 0;
    /**
     * Set once contacts has been filled, from the database or a successful presenter call; the
     * directions button refuses to act until then, and a failed presenter call leaves it false.
     */
    private boolean isRequestingContactInfosDone = false;
    private String KEY_DEFAULT;
    private Company company;
    private SmsSettings smsSettings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contacts, container, false);
        // Built from the package name and a string resource joined by a dot, e.g. package "com.x"
        // and resource "k" give "com.x.k".
        KEY_DEFAULT = MainActivity.getInstance().getPackageName() + "." + MainActivity.getInstance().getResources().getString(R.string.prefs_key_default_phone);
        // init must run before getSmsSettings, because the task's onPreExecute shows pd, which
        // init creates.
        init(view);
        getSmsSettings();
        BasicUtils.setActionBar(((AppCompatActivity) getActivity()).getSupportActionBar(), new ColorDrawable(getResources().getColor(R.color.colorPrimaryDark)));
        String title = getString(R.string.location);
        MainActivity.getInstance().setToolbar(false, true, title);
        return view;
    }

    private void getSmsSettings() {
        new AsyncTask<Void, Void, SmsSettings>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // The dialog stays up until office loading ends, through either the offline branch
                // below or the presenter callbacks.
                pd.show();
            }

            @Override
            protected SmsSettings doInBackground(Void... voids) {
                // Runs off the main thread; the settings result is applied to views only in
                // onPostExecute.
                return APIConnections.getSmsSettingsFromAPI(MainActivity.getInstance());
            }

            @Override
            protected void onPostExecute(SmsSettings pSmsSettings) {
                super.onPostExecute(pSmsSettings);
                // Kept so the SMS row click can read the number and message later.
                smsSettings = pSmsSettings;
                // The SMS row is made visible only when the response reports success and carries a
                // non-empty number; otherwise the row keeps its layout visibility.
                if(pSmsSettings.isSuccess() && pSmsSettings.getNumber() != null && !pSmsSettings.getNumber().isEmpty()) {
                    tvTwilioNumber.setText(pSmsSettings.getNumber());
                    llTwilioNumber.setVisibility(View.VISIBLE);
                }

                // Office data comes from the presenter when a network is available, or from the
                // local database otherwise. In the online branch the presenter callbacks dismiss
                // the dialog.
                if (BasicUtils.isNetworkAvailable(MainActivity.getInstance())) {
                    getOfficeLocationAPI();
                } else {
                    if (pd != null && pd.isShowing())
                        pd.dismiss();

                    contacts = dbAccess.getDBContacts();
                    loadData();
                    // Set after loadData, so directions are allowed once the stored offices are on
                    // screen.
                    isRequestingContactInfosDone = true;
                }
            }
        }.execute();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Removes markers from earlier calls, so each selection leaves a single marker.
        googleMap.clear();

        // On Marshmallow and later the my-location layer needs a runtime grant; without it a
        // request is made and the layer stays off for this call.
        if (BasicUtils.checkIfMarshmallowOrLater()) {
            if (ContextCompat.checkSelfPermission(MainActivity.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_DIRECTION);
            } else {
                googleMap.setMyLocationEnabled(true);
            }
        } else {
            googleMap.setMyLocationEnabled(true);
        }

    // A null or empty coordinate on either axis ends the call with a toast before any parsing,
    // e.g. lat "40.7" with lng "" stops here.
    if(!(contacts.get(selectedPosition).getGeoLat() != null && contacts.get(selectedPosition).getGeoLong() != null) ||
         (contacts.get(selectedPosition).getGeoLat().equals("") || contacts.get(selectedPosition).getGeoLong().equals(""))
       ) {
        Toast.makeText(getActivity(), getString(R.string.no_coordinates), Toast.LENGTH_LONG).show();
        return;
    }

    String lat = contacts.get(selectedPosition).getGeoLat();
    String lng = contacts.get(selectedPosition).getGeoLong();

        if (TextUtils.isEmpty(lat) && TextUtils.isEmpty(lng)) {
            Toast.makeText(getActivity(), getString(R.string.no_coordinates), Toast.LENGTH_LONG).show();
        } else {
            // With lat "40.7" and lng "-74.0", a marker is placed at 40.7, -74.0 and the camera
            // moves there at zoom 15.
            Double latitude = Double.parseDouble(lat);
            Double longitude = Double.parseDouble(lng);

            LatLng latLng = new LatLng(latitude, longitude);
            drawMarker(latLng, googleMap);
        }
    }

    /**
     * Binds the views and registers this fragment as their listener. The action views and the list
     * start disabled, so no click can index into contacts before loadData fills it.
     */
    void init(View v) {
        pd = BasicUtils.progressDialog(getActivity(), getString(R.string.please_wait));
        tvOfficeAddress = (TextView) v.findViewById(R.id.tv_office_add);
        tvOfficeTel = (TextView) v.findViewById(R.id.tv_office_tel);

        ivOfficeWeb = (ImageView) v.findViewById(R.id.iv_office_web_btn);
        ivCallOfficeBtn = (LinearLayout) v.findViewById(R.id.view_call_ofc_btn);
        ivNavOfficeBtn = (LinearLayout) v.findViewById(R.id.view_ofc_nav_btn);
        officeList = (ListView) v.findViewById(R.id.lv_office_list);
        tvTwilioNumber = (TextView) v.findViewById(R.id.tv_twilio_number);
        llTwilioNumber = (LinearLayout) v.findViewById(R.id.ll_twilio_number);
        ivOfficeWeb.setEnabled(false);
        ivCallOfficeBtn.setEnabled(false);
        ivNavOfficeBtn.setEnabled(false);

        ivOfficeWeb.setOnClickListener(this);
        ivCallOfficeBtn.setOnClickListener(this);
        ivNavOfficeBtn.setOnClickListener(this);
        llTwilioNumber.setOnClickListener(this);

        officeList.setEnabled(false);

        officeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Row i indexes contacts, which loadData has replaced with the same list the
                // adapter shows. selectedPosition is set before the map request so that onMapReady
                // marks this office.
                loadDataOnClick(contacts.get(i));
                selectedPosition = i;
                mapFragment.getMapAsync(ContactsFragment.this);
            }

        });

        officeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // The map is a child fragment in this fragment's layout, so it is looked up through the
        // child fragment manager.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_office_loc);

        // The database access comes from the application object, and the preferences come from a
        // shared helper instance.
        dbAccess = ((AppController)MainActivity.getInstance().getApplication()).getDBAccess();
        pref = PreferenceHelper.getInstance(MainActivity.getInstance());
    }

    private void getOfficeLocationAPI() {
        new LocationPresenter().getLocation(new LocationPresenter.LocationPresenterListener() {
            @Override
            public void onSuccessGetLocation(Company c) {
                // Callbacks can arrive after the fragment is detached; isAdded stops view and
                // toast work in that case.
                if(!isAdded())
                    return;

                if (pd != null && pd.isShowing())
                    pd.dismiss();

                company = c;
                isRequestingContactInfosDone = true;
                // The presenter's company supplies the office list; loadData then reorders it and
                // replaces the field.
                contacts = c.getContactList();
                loadData();
            }

            @Override
            public void onFailedGetLocation(String errorMessage) {
                if(!isAdded())
                    return;

                if (pd != null && pd.isShowing())
                    pd.dismiss();

                // On failure contacts and the disabled buttons are left as they were, and the flag
                // stays false, so directions keep showing the retry toast.
                Toast.makeText(view.getContext(), errorMessage, Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Builds the display order: corporate offices first, then the saved nearest office if it is
     * not corporate, then the rest sorted by state and then name. Example: A corporate, B in TX, C
     * in CA saved as nearest, D in AZ gives corpos [A,C], the rest [B,D], which sorts to [D,B],
     * and the final order is [A,C,D,B].
     */
    void loadData() {
        String selectedId = "";
        if(pref.contains("selected_nearest_office")) {
            selectedId =  pref.getString("selected_nearest_office");
        }

        // Corporate offices other than the saved one. A saved office that is corporate stays in
        // contacts here and is moved to the front with the corporates further down.
        List<Contact> corpos = new ArrayList<>();
        if(contacts.size() > 0) {
            for (int i = 0; i < contacts.size(); i++) {
                if (contacts.get(i).getIsCorporateOffice() == 1 && !contacts.get(i).getId().equals(selectedId)) {
                    corpos.add(contacts.get(i));
                }
            }
        }

        // Only a non-corporate saved office is added here, right after the corporates.
        if(!selectedId.equals("")) {
            for (int i = 0; i < contacts.size(); i++) {
                if (contacts.get(i).getId().equals(selectedId) && contacts.get(i).getIsCorporateOffice() == 0) {
                    corpos.add(contacts.get(i));
                }
            }
        }

        // Removes from contacts every office already in corpos. x-- keeps the index on the element
        // that shifted into the removed slot.
        for(int x = 0; x < contacts.size(); x++) {
            for (int y = 0; y < corpos.size(); y++) {
                if(contacts.get(x).getId().equals(corpos.get(y).getId())) {
                    contacts.remove(x);
                    x--;
                    break;
                }
            }
        }

        // Orders the remaining offices by state, then by name for equal states.
        Collections.sort(contacts, new Comparator<Contact>() {
            @Override
            public int compare(Contact o1, Contact o2) {
                int a = o1.getState().compareTo(o2.getState());
                if(a != 0){
                    return a;
                }
                return o1.getName().compareTo(o2.getName());
            }
        });


        // sorting by office location
        corpos.addAll(contacts);

        // Pulls every corporate office out of the merged list, keeping their relative order; i--
        // compensates for the shift after each removal.
        List<Contact> corporatesList = new ArrayList<>();
        for(int i = 0; i < corpos.size(); i++) {
            if(corpos.get(i).getIsCorporateOffice() == 1) {
                corporatesList.add(corpos.get(i));
                corpos.remove(i);
                i--;
            }
        }

        for(int i = 0; i < corporatesList.size(); i++) {
            // Inserting at i puts the corporates back at the front in their original order.
            corpos.add(i, corporatesList.get(i));
        }

        contacts = new ArrayList<>();
        // From here on, contacts is the list the adapter shows, so list positions and
        // selectedPosition agree.
        contacts = corpos;
        // With no offices, the adapter is not set, the buttons stay disabled and the map is not
        // requested.
        if(contacts.size() == 0)
            return;

        contactAdapter = new ContactAdapter(MainActivity.getInstance(), contacts);
        officeList.setAdapter(contactAdapter);
        officeList.setVisibility(View.VISIBLE);
        enabledButtons();
        // A saved office id selects that row. If no office matches, selectedPosition and the panel
        // keep their previous values.
        if(pref.contains("selected_nearest_office")) {
            for (int i = 0; i < contacts.size(); i++) {
                if (contacts.get(i).getId().equals(pref.getString("selected_nearest_office"))) {
                    selectedPosition = i;
                    loadDataOnClick(contacts.get(i));
                    break;
                }
            }
        } else {
            // Without a saved id, selectedPosition keeps its current value, which is 0 on first
            // load.
            loadDataOnClick(contacts.get(selectedPosition));
        }


        // Requests the map, whose callback marks the office at selectedPosition.
        mapFragment.getMapAsync(ContactsFragment.this);
    }

    /**
     * Fills the panel only and does not change selectedPosition, so callers set it themselves. The
     * address parts are joined by single spaces, e.g. "12 Main St", "Suite 4", "Springfield", "IL"
     * and "62701" give "12 Main St Suite 4 Springfield IL 62701".
     */
    void loadDataOnClick(Contact currContact) {
        tvOfficeTel.setText(currContact.getPhone());
        StringBuilder address = new StringBuilder();
        address.append(currContact.getAddress())
               .append(" ").append(currContact.getAddressTwo())
               .append(" ").append(currContact.getCity())
               .append(" ").append(currContact.getState())
               .append(" ").append(currContact.getZip());
        tvOfficeAddress.setText(address.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_office_web_btn:
                // Website and directions use contacts[selectedPosition], while the call button
                // below dials the phone text currently shown in the panel.
                String websiteUrl = contacts.get(selectedPosition).getWebsiteUrl();
                BasicUtils.visitWebsiteIntent(v.getContext(), websiteUrl);
                break;
            case R.id.view_call_ofc_btn:
                callOffice(tvOfficeTel.getText().toString());
                break;
            case R.id.view_ofc_nav_btn:
                // Blocks directions until an office list has been loaded.
                if (!isRequestingContactInfosDone) {
                    Toast.makeText(getActivity(), R.string.please_try_again, Toast.LENGTH_LONG).show();
                    return;
                }

                // check if geolocation exists
                if(!(contacts.get(selectedPosition).getGeoLat() != null && contacts.get(selectedPosition).getGeoLong() != null) ||
                   (contacts.get(selectedPosition).getGeoLat().equals("") || contacts.get(selectedPosition).getGeoLong().equals(""))
                  ) {
                    Toast.makeText(getActivity(), R.string.no_coordinates, Toast.LENGTH_LONG).show();
                    return;
                }

                String lat = contacts.get(selectedPosition).getGeoLat();
                String lng = contacts.get(selectedPosition).getGeoLong();

                getDirections(lat, lng);
                break;
            case R.id.ll_twilio_number:
                String twilioNumber = smsSettings.getNumber();
                // Targets the default SMS app when one is set; with a null package the intent
                // stays implicit.
                String defaultPackage =  Telephony.Sms.getDefaultSmsPackage(MainActivity.getInstance());

                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setData(Uri.parse("smsto: " + Uri.encode(twilioNumber)));
                // "address" and "sms_body" are extras read by SMS apps to prefill the recipient
                // and the message text.
                sendIntent.putExtra("address", twilioNumber);

                if(smsSettings.getMessage() != null) {
                    sendIntent.putExtra("sms_body", smsSettings.getMessage());
                }

                if (defaultPackage != null)
                    sendIntent.setPackage(defaultPackage);

                startActivity(sendIntent);
                break;
        }
    }

    /*
     * Draw the marker on the google maps
     */
    private void drawMarker(LatLng point, GoogleMap googleMap) {
        // Adds one marker at the point and moves the camera there at zoom level 15, close enough
        // to show streets.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(point);
        googleMap.addMarker(markerOptions);
        float zoomLevel = 15;
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, zoomLevel));
    }

    /*
     * Call the office using the device dialer
     */
    public void callOffice(String officePhone) {
        // Without the CALL_PHONE grant, a value other than PERMISSION_GRANTED (0), a permission
        // request is made instead of calling. The call then happens in onRequestPermissionsResult
        // using contacts[selectedPosition].getPhone() rather than officePhone.
        if (BasicUtils.checkIfMarshmallowOrLater()) {
            if (ContextCompat.checkSelfPermission(MainActivity.getInstance(), Manifest.permission.CALL_PHONE) != 0) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PERMISSION_CALL);
            } else {
                BasicUtils.callOfficeIntent(MainActivity.getInstance(), officePhone);
            }
        } else {
            BasicUtils.callOfficeIntent(MainActivity.getInstance(), officePhone);
        }

    }

    /*
     * Check the locations and provide the Direction using Maps
     */
    private void getDirections(String geoLat, String geoLong) {
        // Shows a toast when both coordinates are empty or no location provider is available.
        // Otherwise it builds a directions intent from the current location, which can be null, to
        // the parsed office coordinates.
        if((geoLat.isEmpty() && geoLong.isEmpty()) || !MapUtils.isLocationProviderAvailable(MainActivity.getInstance())) {
            Toast.makeText(MainActivity.getInstance(),
                    getString(R.string.no_netwrok_provider_available),
                    Toast.LENGTH_LONG).show();
        } else {
            BasicUtils.getDirectionIntent(MainActivity.getInstance(), getCurrLocation(),
                    new LatLng(Double.parseDouble(geoLat), Double.parseDouble(geoLong)) );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // grantResults is empty when the request is interrupted, so the length check comes before
        // reading index 0.
        if (requestCode == REQUEST_PERMISSION_CALL && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            BasicUtils.callOfficeIntent(MainActivity.getInstance(), contacts.get(selectedPosition).getPhone());
        }

    }

    /**
     * Deletes the stored contacts in the background, then on the main thread shows any contacts
     * with the first entry selected.
     */
    private void getDataOnline() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                //Remove all stored contacts
                ((AppController)MainActivity.getInstance().getApplication()).getDBAccess().deleteContacts();
                contacts = new ArrayList<>();

                if (contacts.size() != 0) {

                    // Saves the first office's phone under KEY_DEFAULT and its email under a fixed
                    // key.
                    PreferenceHelper.getInstance(MainActivity.getInstance()).save(KEY_DEFAULT, contacts.get(0).getPhone());
                    PreferenceHelper.getInstance(MainActivity.getInstance()).save("com.lanletia.COMPANY_EMAIL", contacts.get(0).getEmail());

                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (contacts != null && contacts.size() != 0) {
                    contactAdapter = new ContactAdapter(MainActivity.getInstance(), contacts);
                    officeList.setAdapter(contactAdapter);
                    officeList.setVisibility(View.VISIBLE);
                    enabledButtons();
                    loadDataOnClick(contacts.get(0));
                    selectedPosition = 0;
                    mapFragment.getMapAsync(ContactsFragment.this);
                }
            }
        }.execute();
    }

    /**
     * Reads the stored offices in the background and shows them in database order with the first
     * entry selected. The corporate-first reordering of loadData is not applied here.
     */
    private void getDataOffline() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                contacts = new ArrayList<>();
                contacts = dbAccess.getDBContacts();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (contacts != null && contacts.size() != 0) {
                    contactAdapter = new ContactAdapter(MainActivity.getInstance(), contacts);
                    officeList.setAdapter(contactAdapter);
                    officeList.setVisibility(View.VISIBLE);
                    enabledButtons();
                    loadDataOnClick(contacts.get(0));
                    selectedPosition = 0;
                    mapFragment.getMapAsync(ContactsFragment.this);
                }
            }
        }.execute();
    }

    @Override
    public void onDestroy() {
        // Unregisters locationListener, which getCurrLocation registers for periodic updates, so
        // the location manager stops calling it once the fragment is destroyed.
        LocationManager lm = (LocationManager) MainActivity.getInstance().getSystemService(Context.LOCATION_SERVICE);
        lm.removeUpdates(locationListener);
        super.onDestroy();
    }

    /**
     * Enables the list and the call, web and directions buttons; the SMS row is handled separately
     * by its visibility.
     */
    private void enabledButtons() {
        officeList.setEnabled(true);
        ivCallOfficeBtn.setEnabled(true);
        ivOfficeWeb.setEnabled(true);
        ivNavOfficeBtn.setEnabled(true);
    }

    /**
     * Has empty callbacks and exists only to give requestLocationUpdates a listener; the position
     * is read through getLastKnownLocation instead.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Returns the last known network-provider fix as a LatLng. It returns null when there is no
     * fix yet, or when the location permission is missing, in which case it asks for the
     * permission for a later attempt.
     */
    private LatLng getCurrLocation() {
        Location location = null;
        LocationManager lm = (LocationManager) MainActivity.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // An empty Criteria with enabledOnly false accepts any provider, including disabled ones.
        String provider = lm.getBestProvider(new Criteria(), false);
        if (BasicUtils.checkIfMarshmallowOrLater()) {
            if (ContextCompat.checkSelfPermission(MainActivity.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_DIRECTION);
            } else {
                // With permission, asks for updates every 5 minutes (5 * 60 * 1000 = 300000
                // ms) with no distance threshold.
                lm.requestLocationUpdates(provider, 5 * 60 * 1000, 0, locationListener);
                // The fix is read from the network provider, whichever provider was chosen above
                // for updates.
                location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } else {
            lm.requestLocationUpdates(provider, 5 * 60 * 1000, 0, locationListener);
            location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        if(location == null) {
            return null;
        }

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        return latLng;
    }
}
