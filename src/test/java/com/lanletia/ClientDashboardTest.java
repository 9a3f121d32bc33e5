/*
 * Robolectric tests of the client-side main screen, the help flow and profile editing. setUp
 * resets the backend, merges one verified client user and a time-keeping user who manages one
 * location and belongs to none, then stores the same user locally. The dashboard test first
 * fetches a ClientDashboard through the presenter and passes it to MainActivity as an extra. The
 * help test relays the help screen's result by hand. The profile test edits the first name and
 * checks the change on screen, in the local store and at the backend.
 */
package com.lanletia;

import static com.lanletia.AppTestSupport.backendGet;
import static com.lanletia.AppTestSupport.backendState;
import static com.lanletia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.fragments.JobAlertFragment;
import com.lanletia.fragments.SettingsActivity;
import com.lanletia.fragments.help.HelpActivity;
import com.lanletia.helpers.EditProfileDialog;
import com.lanletia.models.ClientDashboard;
import com.lanletia.models.TimeSheet;
import com.lanletia.models.User;
import com.lanletia.presenter.ClientDashboardPresenter;
import com.lanletia.timesheet.TimeSheetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ClientDashboardTest {

    @Before
    public void setUp() {
        AppTestSupport.resetBackend();
        // The backend user and the time-keeping user share one email. The dashboard below is
        // looked up by that email, and the time_sheet extra must resolve to this time-keeping
        // entry.
        backendState("{\"users\":{\"user-client\":{\"_id\":\"user-client\",\"user_id\":\"user-client\",\"first_name\":\"Chris\","
                + "\"last_name\":\"Client\",\"email\":\"client@acmecorp.example\",\"phone\":\"\",\"company_id\":\"staffmax\","
                + "\"location_id\":\"office-ny\",\"keywords\":[],\"users_meta\":{\"has_transportation\":\"Yes\"},\"verified\":true}},"
                + "\"timekeeping\":{\"users\":[{\"timesheet_user_id\":\"tsu-client\",\"email\":\"client@acmecorp.example\","
                + "\"full_name\":\"Chris Client\",\"password\":\"client-pass\",\"user_at\":[],\"manager_at\":[\"ts-loc-austin\"]}]}}");
        // Mirrors the backend record's id, names and email, so local and remote data agree before
        // the edit.
        User user = new User();
        user.userID = "user-client";
        user.firstName = "Chris";
        user.lastName = "Client";
        user.email = "client@acmecorp.example";
        user.phone = "";
        AppController.getInstance().getDBAccess().storeUser(user);
    }

    /**
     * Reads a TextView's current text. A wrong id gives null and fails with a
     * NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static MainActivity openMain(Intent intent) {
        // Creates, resumes and shows MainActivity with the given intent in one chain.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
    }

    @Test
    public void dashboardShowsTheClientWithItsBadgesAndOpensTimeKeeping() {
        // A one-slot array, because the anonymous listener can only capture effectively final
        // locals and still has to hand the result out.
        ClientDashboard[] found = new ClientDashboard[1];
        // Nothing is called on the presenter after it is built, so the test relies on construction
        // alone to fetch the dashboard for this email.
        new ClientDashboardPresenter(RuntimeEnvironment.getApplication(), "client@acmecorp.example",
                new ClientDashboardPresenter.OnGetClientDashboardListener() {
                    @Override
                    public void onNoInternetConnection() {
                    }

                    @Override
                    public void onSuccessGetClientDashboard(ClientDashboard clientDashboard) {
                        found[0] = clientDashboard;
                    }

                    @Override
                    public void onFailedGetClientDashboard(String failedMsg) {
                    }
                });
        // A no-connection or failed reply leaves found[0] null, because those callbacks are empty,
        // so it only shows up here as a timeout.
        waitFor("the client dashboard", () -> found[0] != null);

        // putExtra accepts the ClientDashboard, so it is Serializable or Parcelable; the main
        // screen gets it under client_dashboard.
        MainActivity main = openMain(new Intent().putExtra("client_dashboard", found[0]));
        // one submitted sheet at the managed location; three active onboarding packets
        waitFor("the badges", () -> "1".equals(text(main, R.id.tv_time_sheet_counter))
                && "3".equals(text(main, R.id.tv_client_documents)));
        // The company name appears in neither the local user nor the merged backend user, so it
        // must come from the dashboard data.
        assertEquals("Chris Client", text(main, R.id.tv_client_name));
        assertEquals("Acme Corp", text(main, R.id.tv_company_name));

        // Tapping time sheet management must start TimeSheetActivity with a TimeSheet extra.
        main.findViewById(R.id.ll_timesheet_management).performClick();
        Intent timeKeeping = shadowOf(main).getNextStartedActivity();
        assertEquals(TimeSheetActivity.class.getName(), timeKeeping.getComponent().getClassName());
        // tsu-client is the timesheet_user_id merged in setUp, so the extra must be built for the
        // managing time-keeping user.
        assertEquals("tsu-client", ((TimeSheet) timeKeeping.getSerializableExtra("time_sheet")).getTimesheetUserId());
    }

    @Test
    public void helpAddKeywordsAnswerOpensTheAlertsScreen() {
        // The test plays both sides of the help exchange, since help is opened for a result.
        MainActivity main = openMain(new Intent());
        MainScreenTest.clickMenu(main, "Help");
        // getNextStartedActivityForResult keeps the request code with the intent, and the relayed
        // result below needs it.
        ShadowActivity.IntentForResult toHelp = shadowOf(main).getNextStartedActivityForResult();
        // The help screen is built from the captured intent, because Robolectric does not launch
        // started activities by itself.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, toHelp.intent).setup().get();
        help.findViewById(R.id.ll_add_keywords).performClick();
        // Tapping add-keywords must finish help at once, with its result already set.
        assertTrue(help.isFinishing());

        // receiveResult matches the request by the same intent and calls main's onActivityResult
        // with help's code and data.
        shadowOf(main).receiveResult(toHelp.intent, shadowOf(help).getResultCode(), shadowOf(help).getResultIntent());
        // The result must swap main's content frame to JobAlertFragment; fragment commits run on
        // the looper, hence the wait.
        waitFor("the alerts screen",
                () -> main.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof JobAlertFragment);
    }

    @Test
    public void profileShowsTheStoredUserAndSavesAnEditAtTheBackend() {
        MainActivity main = openMain(new Intent());
        MainScreenTest.clickMenu(main, "Profile");
        // Profile opens as its own activity, so it is built from main's started intent, as the
        // help screen was.
        SettingsActivity profile = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().visible().get();
        assertEquals("Chris Client", text(profile, R.id.tv_user_full_name));
        assertEquals("client@acmecorp.example", text(profile, R.id.tv_user_email));
        RecyclerView otherData = profile.findViewById(R.id.rv_other_data);
        // setUp's users_meta holds a single key, has_transportation, and the list must show
        // exactly one row.
        waitFor("the other profile data", () -> otherData.getAdapter().getItemCount() == 1);

        profile.findViewById(R.id.iv_profile_edit_btn).performClick();
        // The dialog is a fragment found by tag. Its view is created on a later main-loop pass, so
        // the test waits for both the fragment and its view.
        waitFor("the edit dialog", () -> profile.getSupportFragmentManager().findFragmentByTag("edit_profile_dialog") != null
                && profile.getSupportFragmentManager().findFragmentByTag("edit_profile_dialog").getView() != null);
        EditProfileDialog dialog = (EditProfileDialog) profile.getSupportFragmentManager().findFragmentByTag("edit_profile_dialog");
        ((EditText) dialog.getView().findViewById(R.id.et_user_fname)).setText("Christa");
        // Saving must update the shown name, the local record and the backend; the checks below
        // cover each of them.
        dialog.getView().findViewById(R.id.btn_save).performClick();

        // The full name is first and last name joined by a space: Christa plus Client gives
        // Christa Client.
        waitFor("the saved name", () -> "Christa Client".equals(text(profile, R.id.tv_user_full_name)));
        assertEquals("Christa", AppController.getInstance().getDBAccess().getUser().getFirstName());
        // Reads the member back from the backend by id, which shows the edit reached it.
        String member = backendGet("/app/user/info/user-client");
        // has_transportation was merged in setUp, and its survival shows the save kept users_meta
        // instead of sending only the edited fields. The body doubles as the assertion message, so
        // a failure prints it.
        assertTrue(member, member.contains("\"first_name\":\"Christa\"") && member.contains("\"has_transportation\":\"Yes\""));
    }
}
