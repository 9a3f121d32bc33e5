/*
 * Robolectric tests of the main screen's side menu counters, its social-media icons and a
 * time-keeping notification. setUp resets the backend and stores a local user. clickMenu, which
 * the other test classes also call, finds a menu row by its title and taps it. Each test merges
 * only the backend state it needs, builds MainActivity and waits on the looper for views or
 * started intents.
 */
package com.lanletia;

import static com.lanletia.AppTestSupport.rowWithText;
import static com.lanletia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.database.room_db.RoomDb;
import com.lanletia.models.User;
import com.lanletia.timesheet.TimeSheetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        AppTestSupport.resetBackend();
        User user = new User();
        user.userID = "user-main";
        AppController.getInstance().getDBAccess().storeUser(user);
    }

    /** Scrolls the side menu to the entry with this title and taps it. */
    static void clickMenu(MainActivity main, String title) {
        // rowWithText has already scrolled the row into view, and the tap goes to its
        // ll_menu_title child.
        rowWithText(main.findViewById(R.id.rv_menus), R.id.tv_menu_name, title).findViewById(R.id.ll_menu_title).performClick();
    }

    @Test
    public void menuCountersComeFromTheUsersKeywordsAndMatches() {
        // The user gets two keywords. Job Alerts must then count 2, while Job Matches only needs
        // some positive count.
        AppTestSupport.backendState("{\"users\":{\"user-main\":{\"user_id\":\"user-main\",\"company_id\":\"staffmax\","
                + "\"keywords\":[\"forklift\",\"warehouse\"]}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible().get();
        RecyclerView menu = main.findViewById(R.id.rv_menus);
        TextView[] counters = new TextView[2];
        // Both rows are found again on every poll, because rebinding can swap their views. The
        // array keeps the last lookups for the asserts.
        waitFor("the counters", () -> {
            counters[0] = rowWithText(menu, R.id.tv_menu_name, "Job Alerts").findViewById(R.id.tv_counter);
            counters[1] = rowWithText(menu, R.id.tv_menu_name, "Job Matches").findViewById(R.id.tv_counter);
            return counters[0].getVisibility() == View.VISIBLE && counters[1].getVisibility() == View.VISIBLE;
        });
        // Job Alerts shows the keyword count: two keywords give 2.
        assertEquals("2", counters[0].getText().toString());
        // parseInt throws on non-numeric text, which also fails the test.
        assertTrue(Integer.parseInt(counters[1].getText().toString()) > 0);
    }

    @Test
    public void socialMediaIconsOpenTheLinksTheBackendHolds() {
        // Only the youtube key is merged, so the other links keep their seed values.
        AppTestSupport.backendState("{\"social_media\":{\"youtube\":\"https://video.example/new-channel\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible().get();
        // Waits for the icon row to show, which the test treats as the links having loaded.
        waitFor("the social media icons", () -> main.findViewById(R.id.ll_social_media).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.iv_youtube).performClick();
        // The icon must pass the merged link unchanged to an ACTION_VIEW intent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://video.example/new-channel", opened.getDataString());
    }

    @Test
    public void timeKeepingNotificationOnAColdStartOpensTheUsersTimeSheets() throws Exception {
        // A verified backend user with this email; the local user below has the same id and email.
        AppTestSupport.backendState("{\"users\":{\"u-helper\":{\"email\":\"helper@staffmax.example\",\"verified\":true}}}");
        User user = new User();
        user.userID = "u-helper";
        user.email = "helper@staffmax.example";
        AppController.getInstance().getDBAccess().storeUser(user);
        // The extras mimic a time-keeping notification tapped while the app was not running.
        Intent fromNotification = new Intent().putExtra("notification_type", "timesheet").putExtra("time_sheet_id", "ts-seed-2");
        // Not made visible, because only the intent the screen starts on its own is checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, fromNotification).setup().get();
        Intent[] started = new Intent[1];
        // The assignment inside the lambda keeps the intent that getNextStartedActivity removes
        // from the queue.
        waitFor("the time sheets started", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(TimeSheetActivity.class.getName(), started[0].getComponent().getClassName());
        // As on a phone, the sheets screen's local entries (Room) must load before the server answers; a cold Room is slow here
        RoomDb.databaseWriteExecutor.submit(() -> RoomDb.getDatabase(main.getApplication()).getOpenHelper().getWritableDatabase()).get();
        // Built from the started intent, which carries the notified sheet id.
        TimeSheetActivity sheets = Robolectric.buildActivity(TimeSheetActivity.class, started[0]).setup().get();
        // Reads the activity's timeSheetData field directly; the list must come to include the
        // sheet named in the notification.
        waitFor("the notified sheet", () -> sheets.timeSheetData.stream().anyMatch(sheet -> sheet.getId().equals("ts-seed-2")));
        // This test does not merge tsu-helper, so the time-keeping user for this email comes from
        // the seed data.
        assertEquals("tsu-helper", sheets.timeSheet.getTimesheetUserId());
    }
}
