package com.lanletia;

import static com.lanletia.AppTestSupport.backendGet;
import static com.lanletia.AppTestSupport.backendState;
import static com.lanletia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanletia.helpers.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Before
    public void setUp() {
        AppTestSupport.resetBackend();
    }

    private static Intent nextStarted(Activity from) {
        waitFor("an activity started by " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void firstLaunchRunsTheWizardWhichCreatesTheUserAndOpensMain() {
        backendState("{\"company\":{\"company_details\":[{\"id\":\"office-ny\",\"name\":\"StaffMax Corporate\","
                + "\"city\":\"New York\",\"state\":\"NY\",\"phone\":\"+12125550100\",\"url\":\"https://staffmax.example/ny\","
                + "\"email\":\"corporate@staffmax.example\",\"is_corporate_office\":1}]}}");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toWizard = nextStarted(splash);
        assertEquals(WizardActivity.class.getName(), toWizard.getComponent().getClassName());

        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class, toWizard).setup().get();
        for (int i = 0; i < 3; i++) {
            wizard.findViewById(R.id.activity_wizard_universal_next).performClick();
        }
        Intent toMain = nextStarted(wizard);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        PreferenceHelper pref = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        String userId = pref.getString("com.lanletia.helpers.USER_ID.staffmax");
        assertEquals(userId, AppController.getInstance().getDBAccess().getUser().userID);
        assertEquals("office-ny", pref.getString("selected_nearest_office"));
        String member = backendGet("/app/user/info/" + userId);
        assertTrue(member, member.contains("\"success\":true") && member.contains("office-ny"));
    }
}
