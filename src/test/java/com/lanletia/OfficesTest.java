/*
 * Tests for the Offices screen: list order, the shown phone number, the call flow and the SMS row
 * when online, and the fallback to offices stored in DBAccess when offline. office builds one
 * office as a JSON object, and the online test sends six of them to the test backend and saves a
 * nearest-office preference. The list is then opened from the main menu and read back as Contact
 * items from its adapter. A call goes through a CALL_PHONE permission request, which the test
 * grants and answers by hand before the ACTION_CALL intent appears.
 */
package com.lanletia;

import static com.lanletia.AppTestSupport.backendState;
import static com.lanletia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanletia.database.DBAccess;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Contact;
import com.lanletia.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OfficesTest {

    @Before
    public void setUp() {
        AppTestSupport.resetBackend();
        User user = new User();
        user.userID = "user-offices";
        AppController.getInstance().getDBAccess().storeUser(user);
    }

    /**
     * Address, coordinates and zip are fixed, so offices differ only by id, name, state and phone.
     * The url ends in the id. corporate is written as a bare JSON number, 1 for a corporate office
     * and 0 otherwise.
     */
    private static String office(String id, String name, String state, String phone, int corporate) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"address\":\"1 Main St\",\"city\":\"City\",\"state\":\"" + state
                + "\",\"zip\":\"00000\",\"phone\":\"" + phone + "\",\"latitude\":\"30.1\",\"longitude\":\"-97.2\","
                + "\"url\":\"https://staffmax.example/" + id + "\",\"is_corporate_office\":" + corporate + "}";
    }

    @Test
    public void officesAreListedCorporateFirstThenSavedThenByStateAndCallDialsTheChosenOne() {
        // The input order is B, Dallas, Austin, A, San Diego, C, and the expected order is Corp B,
        // Corp A, Corp C, Dallas, San Diego, Austin. The corporate offices keep their input order
        // even though their states are TX, NY and CA. The saved office, Dallas, comes next, and
        // the rest follow by state, with CA San Diego before TX Austin.
        backendState("{\"company\":{\"company_details\":[" + office("b", "Corp B", "TX", "+1555000002", 1) + ","
                + office("dallas", "Dallas", "TX", "+1555000010", 0) + "," + office("austin", "Austin", "TX", "+1555000011", 0) + ","
                + office("a", "Corp A", "NY", "+1555000001", 1) + "," + office("sd", "San Diego", "CA", "+1555000012", 0) + ","
                + office("c", "Corp C", "CA", "+1555000003", 1) + "]}}");
        // Marking dallas as the saved nearest office moves it ahead of the other non-corporate
        // offices and makes its phone the one shown in tv_office_tel.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).save("selected_nearest_office", "dallas");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible().get();
        MainScreenTest.clickMenu(main, "Offices");
        waitFor("the office list", () -> main.findViewById(R.id.lv_office_list) != null
                && ((ListView) main.findViewById(R.id.lv_office_list)).getAdapter() != null);
        ListView list = main.findViewById(R.id.lv_office_list);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.append(((Contact) list.getAdapter().getItem(i)).getName()).append(';');
        }
        assertEquals("Corp B;Corp A;Corp C;Dallas;San Diego;Austin;", names.toString());
        assertEquals("+1555000010", ((TextView) main.findViewById(R.id.tv_office_tel)).getText().toString());

        // Position 5 in the sorted list is Austin, so the call must dial Austin's number,
        // +1555000011.
        list.performItemClick(list.getChildAt(5), 5, 5);
        main.findViewById(R.id.view_call_ofc_btn).performClick();
        // The call button asks for CALL_PHONE first. Robolectric shows no permission dialog, so
        // the test grants the permission and delivers the result itself.
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, ask.requestedPermissions[0]);
        shadowOf(main).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The call intent is started only after the permission result arrives.
        waitFor("the call", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+1555000011", call.getDataString());

        // The SMS row shows the company's SMS number and opens a message to it with the set text.
        assertEquals("+15550100100", ((TextView) main.findViewById(R.id.tv_twilio_number)).getText().toString());
        // The SMS intent uses the smsto scheme, with the number in the address extra and the
        // preset text in sms_body.
        main.findViewById(R.id.ll_twilio_number).performClick();
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals("smsto", sms.getData().getScheme());
        assertEquals("+15550100100", sms.getStringExtra("address"));
        assertEquals("I am interested in this job:", sms.getStringExtra("sms_body"));
    }

    /**
     * Two offices are stored locally, Dallas first, and the device is set offline. The list must
     * come from storage and still put the corporate office first.
     */
    @Test
    public void offlineTheStoredOfficesAreListed() {
        DBAccess db = AppController.getInstance().getDBAccess();
        Gson gson = new Gson();
        db.storeContacts(gson.fromJson(office("dallas", "Dallas", "TX", "+1555000010", 0), Contact.class));
        db.storeContacts(gson.fromJson(office("a", "Corp A", "NY", "+1555000001", 1), Contact.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible().get();
        // A null active network makes the device report no connection, and this is set before
        // Offices is opened.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        MainScreenTest.clickMenu(main, "Offices");
        waitFor("the office list", () -> main.findViewById(R.id.lv_office_list) != null
                && ((ListView) main.findViewById(R.id.lv_office_list)).getAdapter() != null);
        ListView list = main.findViewById(R.id.lv_office_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Corp A", ((Contact) list.getAdapter().getItem(0)).getName());
        assertEquals("Dallas", ((Contact) list.getAdapter().getItem(1)).getName());
        // Offline, the SMS row is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.ll_twilio_number).getVisibility());
    }
}
