/*
 * Drives the job alerts, job matches and application status screens of MainActivity under
 * Robolectric against the test backend, checking both what is shown and what the backend stores.
 * setUp seeds the local database with user user-al and an office in NY chosen as nearest, and sets
 * display preferences. Each test then seeds the backend's copy of the user with backendUser before
 * building the activity with main(). Views are found by their visible text through text and
 * waitText, and taps go through click, which climbs to the first ancestor with a click listener.
 * Backend results are read back through storedUser.
 */
package com.lanletia;

import static com.lanletia.AppTestSupport.backendGet;
import static com.lanletia.AppTestSupport.backendState;
import static com.lanletia.AppTestSupport.waitFor;
import static com.lanletia.MainScreenTest.clickMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.fragments.MatchDetailActivity;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.jobmatches.JobMatchesFragment;
import com.lanletia.models.Contact;
import com.lanletia.models.User;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AlertsMatchesTest {

    @Before
    public void setUp() {
        // Clears backend state left by earlier tests before anything is stored for this one.
        AppTestSupport.resetBackend();
        User user = new User();
        user.userID = "user-al";
        user.firstName = "Ann";
        user.lastName = "Lee";
        user.email = "ann@example.com";
        AppController.getInstance().getDBAccess().storeUser(user);
        // The office saved as nearest here only narrows the jobs once the nearest_office flag is
        // set, which the matches test turns on partway through.
        PreferenceHelper pref = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        pref.save("job_list_date_config", "modify_date");
        pref.save("is_show_application_status_menu", true);
        Contact office = new Contact();
        office.setId("office-ny");
        office.setState("NY");
        AppController.getInstance().getDBAccess().storeContacts(office);
        pref.save("selected_nearest_office", "office-ny");
    }

    /**
     * Replaces the backend's copy of user-al. keywords is spliced in as raw JSON, so callers pass
     * an array literal such as [] or ["forklift"].
     */
    private static void backendUser(String keywords) {
        backendState("{\"users\":{\"user-al\":{\"_id\":\"user-al\",\"user_id\":\"user-al\",\"first_name\":\"Ann\","
                + "\"last_name\":\"Lee\",\"email\":\"ann@example.com\",\"company_id\":\"staffmax\",\"keywords\":"
                + keywords + ",\"users_meta\":{},\"read_jobs\":[],\"groups\":[]}}}");
    }

    /**
     * Reads user-al as the backend holds it now, through the test state endpoint, so assertions
     * see what the app sent rather than local data.
     */
    private static JSONObject storedUser() throws Exception {
        return new JSONObject(backendGet("/__test/state")).getJSONObject("users").getJSONObject("user-al");
    }

    /**
     * setup runs create, start and resume, and visible attaches the window so that isShown in text
     * can report true.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible().get();
    }

    /** The shown view under root with exactly this text, or null. */
    private static TextView text(View root, String text) {
        // EditText is skipped so an input field holding the same text is not mistaken for shown
        // content, and isShown excludes views inside hidden rows and panels.
        if (root instanceof TextView && !(root instanceof EditText) && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        // Searches depth-first in child order, so the first matching view in layout order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view, or the nearest enclosing view that listens for taps. */
    private static void click(View view) {
        // Rows often set their listener on a container rather than on the TextView, so this climbs
        // parents until one has it.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static TextView waitText(MainActivity main, String text) {
        // Searches only inside frame_content, so text outside the content frame is not matched.
        View root = main.findViewById(R.id.frame_content);
        // Polls until the text is shown, then looks it up again because the lambda's result is not
        // kept.
        waitFor("\"" + text + "\" shown", () -> text(root, text) != null);
        return text(root, text);
    }

    @Test
    public void addedKeywordShowsItsChipAndTheBackendKeepsItUntilEditRemovesIt() throws Exception {
        backendUser("[]");
        MainActivity main = main();
        clickMenu(main, "Job Alerts");
        // The first-launch tip covers the screen; tapping it must hide it at once, as the GONE
        // check right after the click requires.
        waitFor("first-launch tip", () -> main.frameAlertOverlay.getVisibility() == View.VISIBLE);
        main.frameAlertOverlay.performClick();
        assertEquals(View.GONE, main.frameAlertOverlay.getVisibility());

        EditText input = view(main, R.id.et_add_alert);
        input.setText("forklift");
        // The keyword is submitted through the keyboard's done action; no button is tapped.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitText(main, "forklift");
        // Besides the keyword itself, its chip shows F, so both texts must appear.
        waitText(main, "F");
        // The keyword must reach both the backend user and the local alert table.
        assertEquals("[\"forklift\"]", storedUser().getJSONArray("keywords").toString());
        assertEquals(Collections.singletonList("forklift"), AppController.getInstance().getDBAccess().getAlerts());

        // edit checks the keyword off, and done removes it at the backend
        shadowOf(main).clickMenuItem(R.id.action_edit);
        ((CheckBox) AppTestSupport.row(view(main, R.id.rv_alert_list), 1).findViewById(R.id.cb_remove)).setChecked(true);
        shadowOf(main).clickMenuItem(R.id.action_edit);
        // An emptied alert list hides the RecyclerView instead of showing zero rows, which is what
        // this waits for.
        waitFor("the emptied list", () -> main.findViewById(R.id.rv_alert_list).getVisibility() == View.GONE);
        assertEquals(0, storedUser().getJSONArray("keywords").length());
    }

    @Test
    public void keywordMatchesListJobsWithItInTitleOrDescriptionAndOpeningOneMarksItRead() throws Exception {
        backendUser("[\"forklift\"]");
        MainActivity main = main();
        clickMenu(main, "Job Matches");
        // The summary counts matching jobs and those not in read_jobs; both counts start at 2
        // because read_jobs is empty.
        waitText(main, "2 found, 2 unread");
        // Tapping the keyword's group row expands it to list its jobs.
        click(waitText(main, "Forklift"));
        waitText(main, "Warehouse Associate");
        TextView operator = waitText(main, "Forklift Operator");
        // Three adapter items: the expanded group row plus its two jobs.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rv_matches)).getAdapter().getItemCount());

        // Opening a job records its id in the backend's read_jobs and starts the detail screen,
        // dropping unread from 2 to 1.
        click(operator);
        waitText(main, "2 found, 1 unread");
        assertEquals("[\"1003\"]", storedUser().getJSONArray("read_jobs").toString());
        // Robolectric only records the started activity, so its intent is checked instead of
        // running it.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1003", detail.getStringExtra("JOBID"));

        // The opened jobs are stored now, so the alert chip leads to the keyword's own matches.
        clickMenu(main, "Job Alerts");
        click(waitText(main, "forklift"));
        waitFor("the keyword's matches", () -> main.getSupportFragmentManager().findFragmentById(R.id.frame_content)
                .getChildFragmentManager().findFragmentById(R.id.frame_job_alert_matches) instanceof JobMatchesFragment);
        waitText(main, "Warehouse Associate");
        waitText(main, "Forklift Operator");

        // with the jobs limited to the office's state, a group counts just the rows it lists
        PreferenceHelper.getInstance(main).save("nearest_office", true);
        // The backend user is swapped to a new keyword while the activity stays open; reopening
        // Job Matches picks it up.
        backendUser("[\"nurse\"]");
        clickMenu(main, "Job Matches");
        waitText(main, "1 found, 1 unread");
        click(waitText(main, "Nurse"));
        waitText(main, "Registered Nurse");
        // Two items: the group row and the one job it counts.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_matches)).getAdapter().getItemCount());
    }

    @Test
    public void offlineKeywordIsRefusedWithItsMessage() throws Exception {
        backendUser("[]");
        MainActivity main = main();
        clickMenu(main, "Job Alerts");
        EditText input = view(main, R.id.et_add_alert);
        // Removing the active network makes the app see itself as offline before the keyword is
        // sent.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        input.setText("welder");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The refusal is immediate, so no wait is needed before reading the toast.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Nothing reached the backend: keywords is still the empty list seeded above.
        assertEquals(0, storedUser().getJSONArray("keywords").length());
    }

    @Test
    public void applicationStatusListsTheUsersApplicationsWithStepsAndFiltersByTitle() {
        backendUser("[]");
        backendState("{\"applications\":[{\"_id\":\"a1\",\"job_id\":\"1001\",\"email\":\"ann@example.com\","
                + "\"status\":\"status-applied\",\"applied_at\":1717228800000,\"updated_at\":1717228800000},"
                + "{\"_id\":\"a2\",\"job_id\":\"1003\",\"email\":\"ann@example.com\",\"status\":\"status-interview\","
                + "\"applied_at\":1717315200000,\"updated_at\":1717401600000},"
                + "{\"_id\":\"a3\",\"job_id\":\"1007\",\"email\":\"bob@example.com\",\"status\":\"status-applied\","
                + "\"applied_at\":1717315200000,\"updated_at\":1717315200000}]}");
        MainActivity main = main();
        clickMenu(main, "Job applications");
        RecyclerView list = view(main, R.id.rv_application_status);
        // Waits on the item count because rows load from the backend after the screen opens.
        waitFor("two applications", () -> list.getAdapter().getItemCount() == 2);
        View interview = waitText(main, "Interview");
        // The Interview step is drawn in the positive status view and the Offer step in the
        // negative one, so the step list shows both styles.
        assertEquals(R.id.tv_postive_status, interview.getId());
        assertEquals(R.id.tv_negative_status, waitText(main, "Offer").getId());
        assertTrue(text(list, "Registered Nurse") != null);

        ((EditText) main.findViewById(R.id.et_search)).setText("nurse");
        waitFor("the filtered list", () -> list.getAdapter().getItemCount() == 1);
        waitText(main, "Registered Nurse");
    }

    /**
     * Waits until the id resolves, because screens reached through clickMenu attach their
     * fragments after the call returns; the return type is inferred from the caller.
     */
    private static <T extends View> T view(MainActivity main, int id) {
        waitFor("view " + id, () -> main.findViewById(id) != null);
        return main.findViewById(id);
    }
}
