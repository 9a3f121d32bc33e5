/*
 * Tests the on-demand profile form. Submitting through the toolbar's action_filter item with no
 * first name sets a blank-field error and sends nothing. A filled form, with a category chosen in
 * a separate picker activity, reaches the test backend. The picker is started for a result, so the
 * test builds it from the captured intent, taps its rows and a level dialog, and passes its result
 * code and intent back to the profile with receiveResult.
 */
package com.lanletia;

import static com.lanletia.AppTestSupport.backendGet;
import static com.lanletia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.fragments.ondemand.profile.OnDemandIndustrySelectionHostActivity;
import com.lanletia.fragments.ondemand.profile.OnDemandProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnDemandProfileTest {

    @Before
    public void setUp() {
        AppTestSupport.resetBackend();
    }

    /**
     * A RecyclerView binds rows only after layout, so tapRow waits until the position has a view
     * holder before clicking its cl_category view.
     */
    private static void tapRow(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cl_category).performClick();
    }

    @Test
    public void profileWithoutANameIsRefusedAndACompleteOneIsCreatedAtTheBackend() {
        OnDemandProfileActivity profile = Robolectric.buildActivity(OnDemandProfileActivity.class).setup().visible().get();
        waitFor("the form", () -> profile.findViewById(R.id.parent_view).getVisibility() == View.VISIBLE);
        MaterialToolbar bar = profile.findViewById(R.id.topAppBar);
        EditText firstName = profile.findViewById(R.id.et_first_name);

        // The action_filter menu item is the form's submit action, and here it is tried with the
        // first name still empty.
        bar.getMenu().performIdentifierAction(R.id.action_filter, 0);
        assertEquals(profile.getString(R.string.cannot_be_blank), firstName.getError().toString());

        firstName.setText("Sam");
        ((EditText) profile.findViewById(R.id.et_last_name)).setText("Shift");
        ((EditText) profile.findViewById(R.id.et_email)).setText("sam@worker.example");
        ((EditText) profile.findViewById(R.id.et_rate)).setText("22.5");
        profile.findViewById(R.id.ll_category).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        OnDemandIndustrySelectionHostActivity picker = Robolectric.buildActivity(OnDemandIndustrySelectionHostActivity.class,
                pick.intent).setup().visible().get();
        RecyclerView list = picker.findViewById(R.id.rv_category);
        // Row 0 is tapped twice, the second time on the list as it stands after the first tap. The
        // chosen subCategory is checked in the saved state at the end.
        tapRow(list, 0);
        tapRow(list, 0);
        AlertDialog levels = (AlertDialog) ShadowDialog.getLatestDialog();
        // The level dialog's item at position 1 ends up stored as the level Intermediate.
        levels.getListView().performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        shadowOf(profile).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Choosing a category alone must not send the profile, so the email is still absent from
        // the backend state.
        assertFalse(backendGet("/__test/state").contains("sam@worker.example"));

        bar.getMenu().performIdentifierAction(R.id.action_filter, 0);
        // Submitting runs asynchronously, so the test polls the backend state until the email
        // appears.
        waitFor("the profile at the backend", () -> backendGet("/__test/state").contains("\"email\":\"sam@worker.example\""));
        String state = backendGet("/__test/state");
        // The test matches subCategory and level as adjacent JSON fields, so their key order in
        // the saved record matters.
        assertTrue(state, state.contains("\"subCategory\":\"Registered Nurse\",\"level\":\"Intermediate\""));
    }
}
