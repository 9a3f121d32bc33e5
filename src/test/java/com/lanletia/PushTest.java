/*
 * Tests how the messaging service handles data pushes: update flags and main-screen callbacks,
 * posted notifications and the intent they open, and storing a new token. setUp seeds the user and
 * builds MainActivity once. It then replaces the static MainActivity.updateCheckerCallback with
 * one that records callback names in calls, and sets up the service. push turns key/value pairs
 * into a RemoteMessage data bundle and calls onMessageReceived directly, so no real message
 * delivery is involved.
 */
package com.lanletia;

import static com.lanletia.AppTestSupport.backendGet;
import static com.lanletia.AppTestSupport.backendState;
import static com.lanletia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.lanletia.firebase.LanleTiaMessagingService;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Callback names are appended in the order they fire, and the first test asserts that exact
     * order.
     */
    private final List<String> calls = new ArrayList<>();
    private PreferenceHelper pref;
    private LanleTiaMessagingService service;

    @Before
    public void setUp() {
        AppTestSupport.resetBackend();
        backendState("{\"users\":{\"user-push\":{\"_id\":\"user-push\",\"user_id\":\"user-push\",\"first_name\":\"Sam\","
                + "\"email\":\"sam@staffmax.example\",\"keywords\":[],\"groups\":[]}}}");
        User user = new User();
        user.userID = "user-push";
        user.firstName = "Sam";
        user.email = "sam@staffmax.example";
        AppController.getInstance().getDBAccess().storeUser(user);
        pref = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());

        // The recording callback is assigned after MainActivity is set up, so any callback set
        // during setup is replaced.
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity.updateCheckerCallback = new MainActivity.UpdateCheckerCallback() {
            @Override
            public void onMatchesHasUpdates() {
                calls.add("matches");
            }

            @Override
            public void onJobsHasUpdates() {
                calls.add("jobs");
            }

            @Override
            public void onApplicationStatusUpdated() {
                calls.add("application_status");
            }
        };
        service = Robolectric.setupService(LanleTiaMessagingService.class);
    }

    /**
     * Arguments are read in pairs as key then value. An odd count makes keyValues[i + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private void push(String... keyValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.putString(keyValues[i], keyValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(data));
    }

    /**
     * Reads every notification the shadow NotificationManager has recorded for the application.
     */
    private static List<Notification> posted() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void newJobsAndNewMatchesSetTheirFlagsTellTheMainScreenAndReloadJobs() {
        push("type", "new_matches");
        push("type", "new_jobs");
        // The callbacks can arrive asynchronously, so the test waits for both before checking
        // their order.
        waitFor("both callbacks", () -> calls.size() == 2);
        assertEquals(List.of("matches", "jobs"), calls);
        assertTrue(pref.getBoolean("has_new_matches"));
        assertTrue(pref.getBoolean("has_new_jobs"));
        // the backend has jobs newer than the (unset) last refresh, so the reload stamps its time
        waitFor("the job refresh", () -> pref.getLong("com.lanletia.fragments.DATE_IN_MS") > 0);
        // Each of the two update pushes adds one to notif_counter, giving 2.
        assertEquals(2, pref.getInt("notif_counter"));
        assertTrue("no title and body, no notification", posted().isEmpty());
    }

    @Test
    public void aPushWithTitleAndBodyPostsANotificationThatOpensTheMainScreen() {
        // Even with a title and body, an onboarding_new_status push must post nothing.
        push("notification_type", "onboarding_new_status", "title", "Onboarding", "body", "Your packet was reviewed.");
        assertTrue("onboarding updates show no notification", posted().isEmpty());

        // The push's timesheet_id arrives in the notification's open intent under the key
        // time_sheet_id, next to the notification_type.
        push("type", "timesheet", "timesheet_id", "ts-9", "notification_type", "application_status",
                "title", "Application update", "body", "You have an interview.");
        waitFor("the application status callback", () -> calls.contains("application_status"));
        assertEquals(1, posted().size());
        Notification n = posted().get(0);
        assertEquals("Application update", n.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("application_status", open.getStringExtra("notification_type"));
        assertEquals("ts-9", open.getStringExtra("time_sheet_id"));
    }

    @Test
    public void aNewTokenIsStoredAndReachesTheBackendUser() {
        // Android runs Firebase's init provider at process start; Robolectric does not
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // The token is stored in preferences right away, while reaching the backend user is
        // awaited separately.
        service.onNewToken("token-abc");
        assertEquals("token-abc", pref.getString("com.lanletia.helpers.FIREBASE_TOKEN.staffmax"));
        waitFor("the token on the backend", () -> backendGet("/app/user/info/user-push").contains("\"firebase_token\":\"token-abc\""));
    }
}
