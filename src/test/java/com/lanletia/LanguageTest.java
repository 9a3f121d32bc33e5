/*
 * One Robolectric test that switches the app to Spanish from the side menu and follows the
 * restart: the main screen finishes, SplashActivity is started, and the MainActivity the splash
 * starts must show Spanish menu and screen titles. Before that, preferences mark the app as past
 * its first launch and hold the user id, and a local user with that id is stored. The test builds
 * each activity of the chain by hand from the intent the previous one started.
 */
package com.lanletia;

import static com.lanletia.AppTestSupport.rowWithText;
import static com.lanletia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanletia.fragments.LanguageSettingsFragment;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * Waits until a start is queued, using peek so the wait does not consume it, then takes the
     * intent off the queue.
     */
    private static Intent nextStarted(Activity from) {
        waitFor("an activity started by " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void choosingSpanishRestartsTheAppInSpanish() {
        // The reset runs here rather than in a setUp, since this class has a single test.
        AppTestSupport.resetBackend();
        PreferenceHelper pref = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        // Both preferences are saved before MainActivity is built, so they are in place for the
        // whole restart chain.
        pref.save("staffmax_first_launch", "false");
        pref.save("com.lanletia.helpers.USER_ID.staffmax", "user-lang");
        User user = new User();
        user.userID = "user-lang";
        AppController.getInstance().getDBAccess().storeUser(user);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible().get();
        MainScreenTest.clickMenu(main, "Language");
        waitFor("the language screen", () -> main.getSupportFragmentManager().findFragmentById(R.id.frame_content)
                instanceof LanguageSettingsFragment && main.findViewById(R.id.tv_spanish) != null);
        assertEquals("Language", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        // Tapping Spanish raises a confirmation dialog, and the positive button of the latest
        // dialog accepts it.
        main.findViewById(R.id.tv_spanish).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The old screen must finish before the intent it started is taken.
        waitFor("the old main screen to close", main::isFinishing);
        Intent restart = nextStarted(main);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Each activity of the restart is built from the intent its predecessor started, since
        // nothing launches it automatically.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        MainActivity spanish = Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().visible().get();
        // rowWithText throws if no row shows the Spanish career title, so this lookup is itself
        // the assertion.
        rowWithText(spanish.findViewById(R.id.rv_menus), R.id.tv_menu_name, "Recursos profesionales");
        MainScreenTest.clickMenu(spanish, "Oficinas");
        // The Spanish offices entry must open the location screen, and its title shows the
        // language change reached screen titles as well.
        waitFor("the offices screen", () -> "Ubicación".contentEquals(((TextView) spanish.findViewById(R.id.toolbar_title)).getText()));
    }
}
