/*
 * Tests onboarding: the list of packets, opening an active packet's web form, and the direct
 * deposit form. openOnboarding starts MainActivity with an onboarding_new_status intent and builds
 * OnBoardingHostActivity from the activity it starts, waiting until three packets are listed. The
 * deposit test links a bank and picks an account. It enters a routing number one digit per box,
 * sees an unknown number refused, then enters a known one. It fills the SSN boxes and a signature,
 * submits, and checks the saved bank fields in the backend state.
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
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lanletia.fragments.onboarding.OnBoardingHostActivity;
import com.lanletia.fragments.onboarding.deposit_form.DirectDepositFormActivity;
import com.lanletia.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * ROUTING and SSN list the nine single-digit boxes in entry order, and type fills them in this
     * order.
     */
    private static final int[] ROUTING = {R.id.et_r1, R.id.et_r2, R.id.et_r3, R.id.et_r4, R.id.et_r5, R.id.et_r6,
            R.id.et_r7, R.id.et_r8, R.id.et_r9};
    private static final int[] SSN = {R.id.et_s1, R.id.et_s2, R.id.et_s3, R.id.et_s4, R.id.et_s5, R.id.et_s6,
            R.id.et_s7, R.id.et_s8, R.id.et_s9};

    @Before
    public void setUp() {
        AppTestSupport.resetBackend();
        // The seeded first and last names are the ones the deposit form later shows, joined by a
        // space, as the account holder.
        backendState("{\"users\":{\"user-worker\":{\"_id\":\"user-worker\",\"user_id\":\"user-worker\",\"first_name\":\"Taylor\","
                + "\"last_name\":\"Worker\",\"email\":\"worker@staffmax.example\",\"keywords\":[],\"users_meta\":{}}}}");
        User user = new User();
        user.userID = "user-worker";
        user.email = "worker@staffmax.example";
        AppController.getInstance().getDBAccess().storeUser(user);
    }

    /** Onboarding as the main screen opens it for an onboarding_new_status push, with its packets listed. */
    private static OnBoardingHostActivity openOnboarding() {
        // MainActivity is never made visible, because only the activity it starts for the
        // onboarding push is used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("notification_type", "onboarding_new_status")).setup().get();
        OnBoardingHostActivity host = Robolectric.buildActivity(OnBoardingHostActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        RecyclerView packets = host.findViewById(R.id.rv_onboarding);
        // Row 0 is the packet with a web form and row 2 is direct deposit.
        waitFor("the packets", () -> packets.getVisibility() == View.VISIBLE && packets.getAdapter().getItemCount() == 3);
        return host;
    }

    /**
     * Waits for the row at position to be bound before clicking the view with the given id inside
     * it.
     */
    private static void tapRow(RecyclerView list, int position, int id) {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /**
     * Each box gets the character at its own index. A digits string shorter than boxes makes
     * substring throw StringIndexOutOfBoundsException.
     */
    private static void type(Activity a, int[] boxes, String digits) {
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) a.findViewById(boxes[i])).setText(digits.substring(i, i + 1));
        }
    }

    @Test
    public void onboardingListsThePacketsAndOpensTheFormOfAnActiveOne() {
        OnBoardingHostActivity host = openOnboarding();
        assertEquals("Welcome aboard", ((TextView) host.findViewById(R.id.tv_title)).getText().toString());

        // The loaded URL ends with a form id built from the user id, user-worker-w4.
        tapRow(host.findViewById(R.id.rv_onboarding), 0, R.id.ll_parent);
        waitFor("the form", () -> host.findViewById(R.id.web_view) != null
                && shadowOf((WebView) host.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        String url = shadowOf((WebView) host.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/onboarding/forms/user-worker-w4/step-1"));
    }

    @Test
    public void directDepositLinksABankAndSavesOnlyWithAKnownRoutingNumber() {
        OnBoardingHostActivity host = openOnboarding();
        tapRow(host.findViewById(R.id.rv_onboarding), 2, R.id.ll_parent);
        Intent toForm = shadowOf(host).getNextStartedActivity();
        assertEquals(DirectDepositFormActivity.class.getName(), toForm.getComponent().getClassName());
        DirectDepositFormActivity form = Robolectric.buildActivity(DirectDepositFormActivity.class, toForm).setup().visible().get();

        // Connecting to a bank should list two accounts under the institution name Test Bank.
        form.findViewById(R.id.btn_connect_to_bank).performClick();
        waitFor("the linked accounts", () -> form.findViewById(R.id.rv_accounts) != null
                && ((RecyclerView) form.findViewById(R.id.rv_accounts)).getAdapter().getItemCount() == 2);
        assertEquals("Test Bank", ((TextView) form.findViewById(R.id.tv_institution_name)).getText().toString());
        tapRow(form.findViewById(R.id.rv_accounts), 0, R.id.ll_account);
        waitFor("the account details", () -> form.findViewById(R.id.et_r1) != null);
        assertEquals("Taylor Worker", ((TextView) form.findViewById(R.id.et_name)).getText().toString());

        // A routing number the form does not know shows an error naming it and keeps
        // ll_other_info, the next step, hidden.
        type(form, ROUTING, "123456789");
        form.findViewById(R.id.btn_next).performClick();
        TextView routingError = form.findViewById(R.id.tv_no_matching_bank);
        waitFor("the routing number error", () -> routingError.getVisibility() == View.VISIBLE);
        assertEquals("Unknown routing number 123456789", routingError.getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.ll_other_info).getVisibility());

        // Retyping overwrites every box, so no digit of the rejected number is left behind.
        type(form, ROUTING, "021000021");
        form.findViewById(R.id.btn_next).performClick();
        waitFor("the account step", () -> form.findViewById(R.id.ll_other_info).getVisibility() == View.VISIBLE);
        type(form, SSN, "123456789");
        ((SignaturePad) form.findViewById(R.id.signature_pad)).setSignatureBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        form.findViewById(R.id.btn_submit).performClick();

        // The form finishes once the save is done, and only then is the backend state read.
        waitFor("the saved form", form::isFinishing);
        String state = backendGet("/__test/state");
        assertTrue(state, state.contains("\"routing_number\":\"021000021\"") && state.contains("\"account_type\":\"checking\"")
                && state.contains("\"bank_name\":\"Test Bank\""));
    }
}
