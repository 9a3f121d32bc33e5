/*
 * Robolectric tests of two side-menu screens: career resources, and the about page with its
 * sub-menus. setUp resets the backend, stores a local user and creates the image loader's
 * provider. The resources test merges three resources into the backend, checks that they are
 * listed by their order field rather than by insertion order, and then opens the pdf, image and
 * video types in turn. The about test checks the address the web view loaded and that a sub-menu
 * fires an ACTION_VIEW intent.
 */
package com.lanletia;

import static com.lanletia.AppTestSupport.backendState;
import static com.lanletia.AppTestSupport.row;
import static com.lanletia.AppTestSupport.rowWithText;
import static com.lanletia.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.models.User;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class CareerAndAboutTest {

    @Before
    public void setUp() {
        // The reset runs first, so each test starts from the backend's seed data plus whatever the
        // test merges.
        AppTestSupport.resetBackend();
        User user = new User();
        user.userID = "user-career";
        // Only the id is set; the other User fields keep their defaults.
        AppController.getInstance().getDBAccess().storeUser(user);
        // A device creates the manifest's providers at start; Robolectric only when one is queried.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Builds one resource JSON object, with order sent as a string and filename placed under
     * /files/, where the test later finds the source bytes in stubs/backend/files. Values are
     * spliced in raw, so arguments must not contain quotes or backslashes.
     */
    private static String resource(String id, String title, String file, String type, String order) {
        return "{\"_id\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"About " + title + "\",\"filename\":\"/files/" + file
                + "\",\"type\":\"" + type + "\",\"order\":\"" + order + "\",\"created_at\":\"2024-01-05T10:00:00.000Z\","
                + "\"updated_at\":\"2024-04-02T10:00:00.000Z\"}";
    }

    @Test
    public void resourcesAreListedByTheirOrderAndEachTypeOpensAPdfDownloadedWithPrint() throws Exception {
        // Inserted as video 3, pdf 1, image 2, so the expected Guide, Tips, Video order can only
        // come from sorting on order.
        backendState("{\"career_resources\":[" + resource("v", "Video", "welcome-video.mp4", "video", "3") + ","
                + resource("p", "Guide", "resume-guide.pdf", "pdf", "1") + ","
                + resource("i", "Tips", "interview-tips.png", "image", "2") + "]}");
        // setup drives create, start and resume; visible attaches the window so views get laid out
        // and clicks land.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible().get();
        MainScreenTest.clickMenu(main, "Career Resources");
        // The list and its adapter exist only after the menu tap replaces the content and the
        // resources arrive.
        waitFor("the resources", () -> main.findViewById(R.id.rv_pdf_list) != null
                && ((RecyclerView) main.findViewById(R.id.rv_pdf_list)).getAdapter() != null);
        RecyclerView list = main.findViewById(R.id.rv_pdf_list);
        // Sized from the adapter, so an extra or missing resource fails the array comparison
        // below.
        String[] titles = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) row(list, i).findViewById(R.id.tv_pdf_title)).getText().toString();
        }
        assertArrayEquals(new String[]{"Guide", "Tips", "Video"}, titles);

        // The row is a MaterialRippleLayout, which hands its click listener to its child.
        ((ViewGroup) row(list, 0)).getChildAt(0).performClick();
        // Position 0 is Guide, the pdf. The print icon turning visible is taken as the pdf having
        // been downloaded and shown.
        waitFor("the print button", () -> main.findViewById(R.id.iv_printer_material) != null
                && main.findViewById(R.id.iv_printer_material).getVisibility() == View.VISIBLE);
        // The test expects the download under a fixed name in the cache's offline_files folder,
        // not under the source file name. Comparing every byte shows the whole file was saved
        // intact.
        File cached = new File(main.getCacheDir(), "offline_files/career_resources.pdf");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/resume-guide.pdf")), Files.readAllBytes(cached.toPath()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.pdf_view).getVisibility());

        // The image loads into its ImageView; the video opens its VideoView.
        main.onBackPressed();
        // rv_pdf_list is looked up afresh, because returning from the viewer may inflate a new
        // list view.
        waitFor("the list again", () -> main.findViewById(R.id.rv_pdf_list) != null);
        ((ViewGroup) row(main.findViewById(R.id.rv_pdf_list), 1)).getChildAt(0).performClick();
        // Position 1 is Tips, the image resource. A non-null drawable shows that the image load
        // finished.
        waitFor("the picture", () -> main.findViewById(R.id.iv_view) != null
                && ((ImageView) main.findViewById(R.id.iv_view)).getDrawable() != null);
        main.onBackPressed();
        waitFor("the list again", () -> main.findViewById(R.id.rv_pdf_list) != null);
        ((ViewGroup) row(main.findViewById(R.id.rv_pdf_list), 2)).getChildAt(0).performClick();
        // Position 2 is the video. Its frame turning visible is the whole pass condition; playback
        // is not checked.
        waitFor("the video", () -> main.findViewById(R.id.video_frame) != null
                && main.findViewById(R.id.video_frame).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aboutShowsItsPageAndItsSubMenusOpenTheirAddresses() {
        // No backend state is merged, so the about page and its sub-menus come from the seed data.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible().get();
        RecyclerView menu = main.findViewById(R.id.rv_menus);
        // The test waits for the About row's arrow to show, which it treats as the sub-menus
        // having loaded, before tapping.
        waitFor("the about sub-menus", () -> rowWithText(menu, R.id.tv_menu_name, "About")
                .findViewById(R.id.rl_arrows).getVisibility() == View.VISIBLE);
        MainScreenTest.clickMenu(main, "About");
        waitFor("the about page", () -> main.findViewById(R.id.webViewAbout) != null);
        assertEquals("About", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
        // getLastLoadedUrl reports the address the WebView was last asked to load; Robolectric
        // does not fetch it.
        assertEquals("http://www.studio.example/", shadowOf((WebView) main.findViewById(R.id.webViewAbout)).getLastLoadedUrl());

        // Sub-menu rows sit in the same menu list and are found through their own title view id.
        rowWithText(menu, R.id.tv_sub_menu_name, "Our Services").findViewById(R.id.ll_sub_menu).performClick();
        // getNextStartedActivity also removes the intent from the queue, so a second call would
        // see the next one.
        Intent open = shadowOf(main).getNextStartedActivity();
        // The sub-menu must hand its address to an outside viewer through ACTION_VIEW, with the
        // address as the intent's data.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://staffmax.example/services", open.getDataString());
    }
}
