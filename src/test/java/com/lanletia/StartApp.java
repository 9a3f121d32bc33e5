/*
 * Walks the app from its splash screen through every activity each screen starts, one screen per
 * pass of the loop in start, and records each one. start resets the backend and builds the splash
 * activity. It then repeats three steps: show prints and renders the current screen, the wizard or
 * office chooser is answered by taps, and next builds the activity the current one started. The
 * walk ends when next returns null. show collects the visible texts through the recursive
 * collectTexts and draws the window at 720×1280 pixels into a numbered PNG. main runs the same
 * test through JUnitCore so it can be launched as a plain program.
 */
package com.lanletia;

import static com.lanletia.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanletia.fragments.NearestOfficeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: the launcher activity under Robolectric against the backend stand-in,
 * following each activity the app starts, as a first-time user who taps through the wizard and
 * picks an office. Each screen's name and visible texts are printed and its PNG is written to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    public static void main(String[] args) {
        // The exit status mirrors the JUnit result: 0 when every test passed, 1 otherwise, so a
        // shell can check it.
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws IOException {
        // Each walk starts from the backend's reset data, as the other test classes' setUp methods
        // do.
        AppTestSupport.resetBackend();
        // setup() drives create, start and resume; visible() attaches the window, so its views
        // count as shown for collectTexts.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        // Screen numbers start at 1 and go into the PNG names; the loop stops once next finds no
        // started activity.
        for (int screen = 1; activity != null; screen++) {
            // The lambdas below need an effectively final variable, and activity is reassigned at
            // the end of each pass.
            Activity current = activity;
            // The condition holds from the start, so the call is made only for what waitFor does
            // around its check.
            waitFor("the screen to settle", () -> true);
            show(current, screen);
            // Three taps on next finish the wizard, as in StartChainTest's first-launch test,
            // where the wizard then starts MainActivity.
            if (current instanceof WizardActivity) {
                for (int i = 0; i < 3; i++) {
                    current.findViewById(R.id.activity_wizard_universal_next).performClick();
                }
            } else if (current instanceof NearestOfficeActivity) {
                // The office list fills in asynchronously, so this waits until AppTestSupport.row
                // returns a view for position 0.
                waitFor("the offices", () -> AppTestSupport.row(current.findViewById(R.id.rv_location), 0) != null);
                // Ticking the first office's checkbox asks the nearest-jobs question in a dialog.
                AppTestSupport.row(current.findViewById(R.id.rv_location), 0).findViewById(R.id.checkb).performClick();
                waitFor("the question", () -> ShadowDialog.getLatestDialog() != null);
                // Answering yes makes the office screen start MainActivity, as StartChainTest's
                // several-offices test checks.
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
            }
            activity = next(current);
        }
    }

    /** The activity this one starts within 10 s, set up and visible; null when it starts none. */
    private static Activity next(Activity from) throws IOException {
        // A wall-clock deadline of 10 000 ms. The loop polls with peek, which leaves the started
        // intent queued, until one appears or the time is up.
        long deadline = System.currentTimeMillis() + 10_000;
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            // The condition holds from the start; each pass is one waitFor call made only for the
            // processing it does.
            waitFor("a moment", () -> true);
        }
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call does
        // not return it again. It is null if nothing started before the deadline.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An intent without a component ends the walk as well. The update dialog's ACTION_VIEW
        // intent in StartChainTest has none.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            // The activity class is loaded by its name from the intent. asSubclass throws
            // ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The started intent is handed to the new activity, so its extras reach it just as in
            // the running app.
            return Robolectric.buildActivity(type, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            // Wrapped so the method keeps to its single IOException in the throws clause.
            throw new IOException(e);
        }
    }

    /**
     * Prints the screen number, the activity's simple name and its shown texts, then renders the
     * window into target/screens/NN-Name.png.
     */
    private static void show(Activity activity, int screen) throws IOException {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        // Each collected text begins with a newline and "  | ", so the name stands on the first
        // line and each text on its own line below it.
        System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName() + texts);

        // 720×1280 pixels is the configured w360dp-h640dp screen at xhdpi's factor of 2. The decor
        // view is measured to exactly that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        // The view is laid out at the same bounds it was measured at, so draw covers the whole
        // bitmap.
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // A white fill first, so areas the views leave transparent come out white in the PNG.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory the run starts in.
        File dir = new File("target/screens");
        // The result is ignored: mkdirs returns false when the directory already exists, and that
        // case is fine.
        dir.mkdirs();
        // Screen 3 on WizardActivity gives "03-WizardActivity.png". Two digits keep files in order
        // when sorted by name, up to screen 99.
        File png = new File(dir, String.format("%02d-%s.png", screen, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + png.getPath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Buttons extend TextView, so their labels are collected too. Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts appear roughly in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
