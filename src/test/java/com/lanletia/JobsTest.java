/*
 * Exercises the job list, keyword and advanced search, job detail, applying with and without a
 * resume, and referring a friend under Robolectric, against the test backend. setUp registers
 * Picasso's provider, resets the backend and seeds user user-jobs both there and in the local
 * database. Each test opens the main screen through openJobList, which waits for all twelve jobs
 * across two pages. Screens the app starts are then built by hand from the recorded intents, and
 * their results are handed back with receiveResult. Backend effects are read back with
 * backendList, and the two content providers stand in for the documents app and the phone's
 * contacts.
 */
package com.lanletia;

import static com.lanletia.AppTestSupport.backendGet;
import static com.lanletia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanletia.applynow.ApplyNowActivity;
import com.lanletia.fragments.MainJobListSearchOnly;
import com.lanletia.fragments.advance_search.AdvancedSearchFragment;
import com.lanletia.jobdetails.JobDetailActivity;
import com.lanletia.models.User;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Job list and searches, job detail, apply with and without a resume, refer a friend. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    @Before
    public void setUp() {
        // Robolectric creates manifest providers only when they are looked up; Picasso's must run first.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lanletia.com.squareup.picasso");
        // Clears backend state from earlier tests before the user is seeded.
        AppTestSupport.resetBackend();
        AppTestSupport.backendState("{\"users\":{\"user-jobs\":{\"_id\":\"user-jobs\",\"user_id\":\"user-jobs\","
                + "\"first_name\":\"Jamie\",\"last_name\":\"Seeker\",\"email\":\"jamie@example.com\",\"phone\":\"5551234567\","
                + "\"keywords\":[],\"read_jobs\":[],\"users_meta\":{},\"groups\":[]}}}");
        // The local copy of the same user supplies the applicant's details, such as the email
        // checked in the stored application.
        User user = new User();
        user.userID = "user-jobs";
        user.firstName = "Jamie";
        user.lastName = "Seeker";
        user.email = "jamie@example.com";
        user.phone = "5551234567";
        AppController.getInstance().getDBAccess().storeUser(user);
    }

    /** The main screen as the app opens it, with its job list fully loaded (12 jobs, two pages). */
    private static MainActivity openJobList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible().get();
        // Every test below starts from the plain job list, so this fails early if the app opened
        // elsewhere.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof MainJobListSearchOnly);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The first page holds at least ten jobs. Scrolling to the last row brings in the next
        // page, which takes the count to exactly 12.
        waitFor("the first page", () -> list.getAdapter().getItemCount() >= 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        return main;
    }

    private static View row(RecyclerView list, int position) {
        // Rows are only bound once on screen, so the list is scrolled first and the holder
        // awaited.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Each row is scrolled into view in turn, so this works for lists longer than the screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.job_title)).getText().toString());
        }
        return titles;
    }

    private static void waitForProgressDialog() {
        // Takes the dialog shown at the time of the call, so the caller must call it after the
        // screen has shown its progress dialog; a dialog shown later is not waited for.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("the progress dialog to close", () -> !progress.isShowing());
    }

    private static JsonArray backendList(String key) {
        JsonObject state = JsonParser.parseString(backendGet("/__test/state")).getAsJsonObject();
        // A key the backend has never written yields an empty array, so size checks work before
        // anything is stored.
        return state.has(key) ? state.getAsJsonArray(key) : new JsonArray();
    }

    /** Taps the first job (newest: Machine Operator) and opens the detail screen it asks for. */
    private static JobDetailActivity openFirstJob(MainActivity main, Intent[] request) {
        // view_job_infos is the part of the row whose tap opens the detail.
        row(main.findViewById(R.id.recyclerView), 0).findViewById(R.id.view_job_infos).performClick();
        // The intent goes into request[0] so the caller can later hand a result back to main for
        // this same request.
        request[0] = shadowOf(main).getNextStartedActivityForResult().intent;
        // Robolectric does not start the recorded activity, so it is built from the intent; the
        // wait covers the job's load.
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, request[0]).setup().visible().get();
        waitForProgressDialog();
        return detail;
    }

    private static ApplyNowActivity openApply(JobDetailActivity detail, Intent[] request) {
        detail.findViewById(R.id.tv_apply_now).performClick();
        // request[0] keeps the apply intent so its result can later be returned to detail.
        request[0] = shadowOf(detail).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ApplyNowActivity.class, request[0]).setup().visible().get();
    }

    @Test
    public void listShowsJobsAndKeywordSearchNarrowsThem() {
        MainActivity main = openJobList();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals("Machine Operator", titles(list).get(0));

        EditText search = main.findViewById(R.id.et_search);
        search.setText("nurse");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Three of the twelve jobs mention nurse, and they come back in the order asserted next.
        waitFor("the search result", () -> list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Night Shift Nurse", "Licensed Practical Nurse", "Registered Nurse"), titles(list));
    }

    private static void pick(String value) {
        // Each state or city picker is a dialog, and the latest dialog is the one opened by the
        // tap just before this call.
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_city_state);
        for (int i = 0; i < choices.getAdapter().getItemCount(); i++) {
            View choice = row(choices, i);
            // Rows are compared by exact text, so TX matches only TX.
            if (value.contentEquals(((TextView) choice.findViewById(R.id.tv_advanced_city_state)).getText())) {
                choice.findViewById(R.id.view_item).performClick();
                return;
            }
        }
        // Reached only when no row matches, so a wrong value fails the test rather than picking
        // nothing.
        throw new AssertionError("no choice " + value);
    }

    @Test
    public void advancedSearchByStateAndCityListsOnlyThoseJobs() {
        MainActivity main = openJobList();
        shadowOf(main).clickMenuItem(R.id.action_advanced_search);
        waitFor("the advanced search", () -> main.getSupportFragmentManager().findFragmentById(R.id.frame_content)
                instanceof AdvancedSearchFragment);
        // The state and city choices are tapped only after the search's progress dialog closes.
        waitForProgressDialog();
        main.findViewById(R.id.tv_search_state).performClick();
        pick("TX");
        main.findViewById(R.id.tv_search_city).performClick();
        pick("Austin");
        // action_done is on the fragment's own toolbar, not the activity's menu, so it is invoked
        // there.
        View search = main.getSupportFragmentManager().findFragmentById(R.id.frame_content).requireView();
        ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);

        waitFor("the job list", () -> main.getSupportFragmentManager().findFragmentById(R.id.frame_content)
                instanceof MainJobListSearchOnly);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitFor("the search result", () -> list.getAdapter().getItemCount() == 3);
        // Only jobs in Austin, TX remain.
        assertEquals(List.of("Night Shift Nurse", "Customer Service Representative", "Warehouse Associate"), titles(list));
    }

    @Test
    public void applyWithoutResumeIsRecordedAndShowsApplied() {
        MainActivity main = openJobList();
        Intent[] detailRequest = new Intent[1];
        JobDetailActivity detail = openFirstJob(main, detailRequest);
        assertEquals("Machine Operator", ((TextView) detail.findViewById(R.id.tv_job_title)).getText().toString());
        // Machine Operator is job 1012, in Rochester, NY.
        assertEquals("Rochester, NY", ((TextView) detail.findViewById(R.id.tv_job_location)).getText().toString());

        Intent[] applyRequest = new Intent[1];
        ApplyNowActivity apply = openApply(detail, applyRequest);
        // Applying with no resume attached first shows a reminder dialog.
        apply.findViewById(R.id.btn_apply_job).performClick();
        // The resume reminder: apply without one.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("the success panel", () -> apply.findViewById(R.id.ll_apply_completed).getVisibility() == View.VISIBLE);
        // The first stored application is the only one, since setUp reset the backend.
        JsonObject application = backendList("applications").get(0).getAsJsonObject();
        assertEquals("1012", application.get("job_id").getAsString());
        assertEquals("jamie@example.com", application.get("email").getAsString());
        // An empty resume field marks an application sent without a file.
        assertEquals("", application.get("resume").getAsString());

        // Each back press leaves a result intent, which is handed up the chain by hand: from apply
        // to detail with result code 1, then from detail to main with RESULT_OK.
        apply.onBackPressed();
        shadowOf(detail).receiveResult(applyRequest[0], 1, shadowOf(apply).getResultIntent());
        detail.onBackPressed();
        shadowOf(main).receiveResult(detailRequest[0], Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // main shows the applied badge on the first row from that result, while the second job,
        // not applied to, keeps it hidden.
        waitFor("the applied badge", () -> row(list, 0).findViewById(R.id.frame_job_applied).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.frame_job_applied).getVisibility());
    }

    @Test
    public void textUsAfterComingBackToTheJobCarriesItsFieldsOnce() {
        // with no number of its own the job is texted to the SMS settings' number, with the chosen fields
        AppTestSupport.backendState("{\"recruiter\":{\"contact_number\":\"\"}}");
        MainActivity main = openJobList();
        row(main.findViewById(R.id.recyclerView), 0).findViewById(R.id.view_job_infos).performClick();
        ActivityController<JobDetailActivity> controller = Robolectric.buildActivity(JobDetailActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().visible();
        waitForProgressDialog();
        // Pausing and resuming shows a second progress dialog, which is awaited too; the exact
        // sms_body below proves the fields are not added again after that cycle.
        controller.pause().resume();
        waitForProgressDialog();

        JobDetailActivity detail = controller.get();
        detail.findViewById(R.id.tv_contact_us).performClick();
        // The contact choices are a dialog fragment, found by its tag once it is attached.
        waitFor("the contact choices", () -> detail.getSupportFragmentManager().findFragmentByTag("dialog_contact_us") != null);
        detail.getSupportFragmentManager().findFragmentByTag("dialog_contact_us").requireView().findViewById(R.id.tv_sms).performClick();
        // The body joins the title, job code MO-1012, the user's first and last name and email,
        // separated by commas.
        assertEquals("I am interested in this job:\nMachine Operator, MO-1012, Jamie, Seeker, jamie@example.com",
                shadowOf(detail).getNextStartedActivity().getStringExtra("sms_body"));
    }

    @Test
    public void aDetailWithoutAJobClosesAndOneOpenedOfflineStopsWaiting() {
        // create alone is enough: an intent without a job makes the activity finish with a toast.
        JobDetailActivity none = Robolectric.buildActivity(JobDetailActivity.class, new Intent()).create().get();
        assertTrue(none.isFinishing());
        assertEquals(none.getString(R.string.job_not_found_error), ShadowToast.getTextOfLatestToast());

        MainActivity main = openJobList();
        row(main.findViewById(R.id.recyclerView), 0).findViewById(R.id.view_job_infos).performClick();
        // The network is cut after the tap but before the detail screen is built, so its load runs
        // offline.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(JobDetailActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().visible();
        // Passes only if the progress dialog closes while offline instead of staying up.
        waitForProgressDialog();
    }

    @Test
    public void withApplyLinksOnAJobWithoutOneCannotBeAppliedToEvenFromHelp() {
        // Turns on apply links app-wide, while the first job has none.
        AppTestSupport.backendState("{\"app_settings\":{\"apply_link\":{\"use_apply_link\":true}}}");
        MainActivity main = openJobList();
        row(main.findViewById(R.id.recyclerView), 0).findViewById(R.id.view_job_infos).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // The help extras open the detail in its apply-help mode, which shows tv_helper_apply_now.
        request.putExtra("is_help", true).putExtra("help_type", "apply_job");
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, request).setup().visible().get();
        waitForProgressDialog();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_helper_apply_now).getVisibility());
        // Both apply entries stay disabled because the job has no link to follow.
        assertFalse(detail.findViewById(R.id.tv_helper_apply_now).isEnabled());
        assertFalse(detail.findViewById(R.id.tv_apply_now).isEnabled());
    }

    /** The phone's contacts as the picker leaves them: Alex Friend, with a number and two emails. */
    public static class ContactsProvider extends ResumeProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // phone and email rows keep the number or email in data1 (an email's name in data4); a name row has
            // given, family and middle name in data2, data3, data5
            MatrixCursor cursor = new MatrixCursor(new String[]{"lookup", "has_phone_number", "display_name", "contact_id", "data1", "data2", "data3", "data4", "data5"});
            if (uri.getPath().startsWith("/data/emails")) {
                cursor.addRow(new Object[]{"alex", "1", "Alex Friend", "7", "alex@home.example", 1, null, "Alex", null});
                cursor.addRow(new Object[]{"alex", "1", "Alex Friend", "7", "alex@work.example", 2, null, "Alex", null});
            } else if (uri.getPath().startsWith("/contacts/7/data")) {
                cursor.addRow(new Object[]{"alex", "1", "Alex Friend", "7", "Alex Friend", "Alex", "Friend", null, null});
            } else {
                cursor.addRow(new Object[]{"alex", "1", "Alex Friend", "7", "5559876543", 2, "Friend", null, null});
            }
            return cursor;
        }
    }

    /** The documents app: one picked file. */
    public static class ResumeProvider extends ContentProvider {
        /**
         * The test registers this provider under this authority, and the picked URI uses it as its
         * host.
         */
        static final String AUTHORITY = "com.lanletia.test.documents";
        /**
         * Static so a test can set the picked file before Robolectric creates the provider. query
         * and openFile both read it, so it must be set before either runs.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{uri.getLastPathSegment(), file.length()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports a PDF.
            return "application/pdf";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file read-only whatever the requested mode.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void applyWithPickedResumeSendsTheFile() throws Exception {
        // A real temp file backs the picked document, so its bytes and length can be read through
        // openFile and query.
        ResumeProvider.file = File.createTempFile("resume", ".pdf");
        Files.write(ResumeProvider.file.toPath(), "%PDF-1.4 Jamie Seeker resume".getBytes());
        // Registered under the same authority used in the picked URI below.
        Robolectric.setupContentProvider(ResumeProvider.class, ResumeProvider.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        MainActivity main = openJobList();
        ApplyNowActivity apply = openApply(openFirstJob(main, new Intent[1]), new Intent[1]);
        apply.findViewById(R.id.tv_edit_apply_resume).performClick();
        IntentForResult picker = shadowOf(apply).getNextStartedActivityForResult();
        // The resume is picked through the system document picker, whose result the test supplies
        // itself.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        shadowOf(apply).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://" + ResumeProvider.AUTHORITY + "/jamie-cv.pdf")));
        // The shown name comes from the provider's DISPLAY_NAME column.
        assertEquals("jamie-cv.pdf", ((TextView) apply.findViewById(R.id.tv_resume_file_name)).getText().toString());

        apply.findViewById(R.id.btn_apply_job).performClick();
        waitFor("the success panel", () -> apply.findViewById(R.id.ll_apply_completed).getVisibility() == View.VISIBLE);
        JsonObject application = backendList("applications").get(0).getAsJsonObject();
        assertEquals("1012", application.get("job_id").getAsString());
        assertEquals("jamie-cv.pdf (jamie-cv.pdf)", application.get("resume").getAsString());
        // resume_size must match the temp file's byte count, so the file's contents were read, not
        // just its name.
        assertEquals(ResumeProvider.file.length(), application.get("resume_size").getAsLong());
    }

    @Test
    public void referralByEmailReachesBackendAndEmptyNameIsRefused() {
        MainActivity main = openJobList();
        JobDetailActivity detail = openFirstJob(main, new Intent[1]);
        detail.findViewById(R.id.tv_refer_friend).performClick();
        ActivityController<ReferAFriendActivity> controller = Robolectric.buildActivity(ReferAFriendActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().visible();
        ReferAFriendActivity refer = controller.get();

        // Selects email as the referral channel, as the stored channel email confirms later.
        refer.findViewById(R.id.tv_email_address).performClick();
        // Sending with an empty form is refused with an error on the first name field.
        refer.findViewById(R.id.tv_send).performClick();
        EditText firstName = refer.findViewById(R.id.et_friend_first_name);
        assertEquals(refer.getString(R.string.cannot_be_blank), firstName.getError().toString());

        // the picked contact has two emails: the app asks which one, and the second fills the form
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        shadowOf(refer.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        refer.findViewById(R.id.btn_select_contacts).performClick();
        // The permission callback is called by hand with a granted result, after which the
        // activity opens the contact picker.
        refer.onRequestPermissionsResult(12345, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        IntentForResult picker = shadowOf(refer).getNextStartedActivityForResult();
        // The picked result is delivered while paused and the activity then resumed, as when
        // returning from the picker.
        controller.pause();
        // The phones URI falls to the provider's last branch, giving the phone row for contact 7.
        shadowOf(refer).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/1")));
        controller.resume();
        RecyclerView emails = ShadowDialog.getLatestDialog().findViewById(R.id.rv_contacts_email);
        // Two emails for one contact make the app ask which to use.
        waitFor("both emails", () -> emails.getAdapter().getItemCount() == 2);
        assertEquals("alex@home.example", ((TextView) row(emails, 0).findViewById(R.id.tv_contact_name)).getText().toString());
        row(emails, 1).findViewById(R.id.tv_contact_name).performClick();
        // Picking the second email fills in the first name Alex and that address.
        assertEquals("Alex", firstName.getText().toString());
        assertEquals("alex@work.example", ((EditText) refer.findViewById(R.id.et_friend_email)).getText().toString());
        refer.findViewById(R.id.tv_send).performClick();
        // Sending does not finish before tv_send's click returns, so the stored referral is polled
        // for.
        waitFor("the referral", () -> backendList("referrals").size() == 1);
        JsonObject referral = backendList("referrals").get(0).getAsJsonObject();
        assertEquals("Alex", referral.get("first_name").getAsString());
        assertEquals("Friend", referral.get("last_name").getAsString());
        assertEquals("alex@work.example", referral.get("email").getAsString());
        // referal_first_name is the referring user, Jamie from setUp.
        assertEquals("Jamie", referral.get("referal_first_name").getAsString());
        assertEquals("1012", referral.get("job_id").getAsString());
        assertEquals("email", referral.get("channel").getAsString());
        // A Refer-a-Friend analytics entry is logged as well.
        waitFor("the referral log", () -> backendList("analytics").toString().contains("Refer-a-Friend"));
    }
}
