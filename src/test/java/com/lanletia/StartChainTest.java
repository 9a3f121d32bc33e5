/*
 * Checks each path out of the splash screen: the first launch through the wizard to the main
 * screen, choosing among several offices, a later launch straight to main, the blocking update
 * dialog and a failed office lookup. Every test starts from a reset backend. Some tests then seed
 * it with backendState JSON. Each test builds the next activity from the intent the previous one
 * started, which nextStarted waits for and consumes. Results are read back from preferences, the
 * local user store and the backend through backendGet.
 */
package com.lanletia;

import static com.lanletia.AppTestSupport.backendGet;
import static com.lanletia.AppTestSupport.backendState;
import static com.lanletia.AppTestSupport.rowWithText;
import static com.lanletia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanletia.fragments.NearestOfficeActivity;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Before
    public void setUp() {
        // A fresh backend for every test, so state seeded by one test cannot reach the next.
        AppTestSupport.resetBackend();
    }

    /**
     * Waits for the next started activity, then removes its intent from the queue and returns it.
     * There is no deadline of its own; how long it waits is up to waitFor.
     */
    private static Intent nextStarted(Activity from) {
        waitFor("an activity started by " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void firstLaunchRunsTheWizardWhichCreatesTheUserAndOpensMain() {
        // A single office marked as the corporate office. With only this one, the wizard's taps
        // reach main without the office chooser, and its id is the one expected as selected.
        backendState("{\"company\":{\"company_details\":[{\"id\":\"office-ny\",\"name\":\"StaffMax Corporate\","
                + "\"city\":\"New York\",\"state\":\"NY\",\"phone\":\"+12125550100\",\"url\":\"https://staffmax.example/ny\","
                + "\"email\":\"corporate@staffmax.example\",\"is_corporate_office\":1}]}}");

        // Without visible(); only the intent the splash starts is needed here, not its drawn
        // views.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toWizard = nextStarted(splash);
        assertEquals(WizardActivity.class.getName(), toWizard.getComponent().getClassName());

        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class, toWizard).setup().get();
        // Three taps on next get through the wizard's pages; the third leads the wizard to start
        // MainActivity.
        for (int i = 0; i < 3; i++) {
            wizard.findViewById(R.id.activity_wizard_universal_next).performClick();
        }
        Intent toMain = nextStarted(wizard);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        // The same preferences the app writes. The user-id key ends in the company name, and
        // "selected_nearest_office" holds the office chosen for the user.
        PreferenceHelper pref = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        String userId = pref.getString("com.lanletia.helpers.USER_ID.staffmax");
        // The user id saved in preferences must match the user the wizard stored in the local
        // database.
        assertEquals(userId, AppController.getInstance().getDBAccess().getUser().userID);
        assertEquals("office-ny", pref.getString("selected_nearest_office"));
        String member = backendGet("/app/user/info/" + userId);
        // The response is also the assertion message, so a failure shows what the backend returned
        // for the new user.
        assertTrue(member, member.contains("\"success\":true") && member.contains("office-ny"));
    }

    @Test
    public void withSeveralOfficesTheChosenOfficeIsUsedForTheNewUser() {
        // No backendState here: the test depends on the reset data listing an office named
        // "StaffMax Austin" with id office-tx.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class, nextStarted(splash)).setup().get();
        // On the wizard's first page, previous leads to the office chooser instead of going back.
        wizard.findViewById(R.id.activity_wizard_universal_previous).performClick();
        Intent toOffices = nextStarted(wizard);
        assertEquals(NearestOfficeActivity.class.getName(), toOffices.getComponent().getClassName());

        // visible() this time, so the office list can lay out the rows that rowWithText searches.
        NearestOfficeActivity offices = Robolectric.buildActivity(NearestOfficeActivity.class, toOffices).setup().visible().get();
        // The office is picked by its name rather than by position, so the list's order does not
        // matter.
        rowWithText(offices.findViewById(R.id.rv_location), R.id.tv_office_name, "StaffMax Austin").findViewById(R.id.checkb).performClick();
        // The dialog must exist and be showing before its yes button is tapped.
        waitFor("the nearest-jobs question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(offices).getComponent().getClassName());

        // The user id the office screen saved, used to look the new user up at the backend.
        String userId = PreferenceHelper.getInstance(offices).getString("com.lanletia.helpers.USER_ID.staffmax");
        assertEquals("office-tx", PreferenceHelper.getInstance(offices).getString("selected_nearest_office"));
        assertTrue(backendGet("/app/user/info/" + userId).contains("office-tx"));
    }

    @Test
    public void aLaterLaunchGoesStraightToMain() {
        // Saving the first-launch flag as "false", a saved user id and a matching local user makes
        // this look like a later launch to the splash screen.
        PreferenceHelper pref = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        pref.save("staffmax_first_launch", "false");
        pref.save("com.lanletia.helpers.USER_ID.staffmax", "user-9");
        User user = new User();
        user.userID = "user-9";
        AppController.getInstance().getDBAccess().storeUser(user);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void anOutdatedVersionShowsTheBlockingUpdateDialog() {
        // A latest Android version of 3.1.0. The test needs the app's own version to be older than
        // that for the dialog to appear.
        backendState("{\"app_settings\":{\"latest_version\":{\"android\":\"3.1.0\"}}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The standard AlertDialog message view must mention "update"; the rest of the wording is
        // not checked.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("update"));

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts an ACTION_VIEW intent and finishes the splash screen, so the
        // user cannot go on with the outdated version.
        assertEquals(Intent.ACTION_VIEW, nextStarted(splash).getAction());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFailedOfficeLookupEndsTheSplashWithItsMessage() {
        // The test_failures entry makes the backend answer the office lookup at api/location with
        // status 503.
        backendState("{\"test_failures\":{\"api/location\":503}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // isFinishing turns true once the splash gives up after the failed lookup.
        waitFor("the splash to end", splash::isFinishing);
        // Only the ending of the toast is checked, whatever the text before it.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("while getting office locations"));
    }
}
