/*
 * Helpers shared by the Robolectric tests: POST and GET calls to the backend's test endpoints over
 * HttpURLConnection, and polling loops that drain the main looper until a condition holds.
 * resetBackend retries its reset POST for up to 30 seconds, so each test's setUp can call it first
 * while the backend the build starts is still coming up. waitFor underlies row and rowWithText, so
 * list lookups also run queued main-thread work between checks.
 */
package com.lanletia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Talks to the backend stand-in's test endpoints and waits for the app's background work. */
public final class AppTestSupport {

    /**
     * No instances; every member is static.
     */
    private AppTestSupport() {
    }

    /** Back to the seed state; waits (bounded) for the stand-in that the build starts. */
    public static void resetBackend() {
        // Thirty-second wall-clock budget. Each failed attempt sleeps 20 ms, so at most about 1500
        // attempts fit before the test gives up.
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            try {
                // Any IOException, including the one post raises on a non-200 answer, counts as
                // not yet up and is retried. Success returns at once.
                post("/__test/reset", "{}");
                return;
            } catch (IOException e) {
                if (System.currentTimeMillis() > deadline) {
                    // The last IOException is kept as the cause, so the failure report shows why
                    // the final attempt failed.
                    throw new AssertionError("backend stand-in not reachable", e);
                }
                pause();
            }
        }
    }

    /** Merges JSON into the stand-in's state. */
    public static void backendState(String json) {
        try {
            // Unlike resetBackend there is no retry: a connection failure or a non-200 answer
            // fails the test at once.
            post("/__test/state", json);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static String backendGet(String path) {
        try {
            // Plain GET. The path is appended to a fixed base address, so it must begin with a
            // slash.
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.example" + path).openConnection();
            // For status 400 or above getInputStream throws, so the error stream is read instead.
            // Either way the body comes back as UTF-8 text, so a test can assert on an error reply
            // too.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void post(String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.example" + path).openConnection();
        c.setRequestMethod("POST");
        // setDoOutput must come before getOutputStream, or opening the request body throws.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Closing the stream finishes the body before the status is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Only exactly 200 counts as success. A 201 or 204 would also raise an IOException and,
        // inside resetBackend, be retried.
        if (c.getResponseCode() != 200) {
            throw new IOException("stand-in answered " + c.getResponseCode());
        }
        // Nothing is read; closing the response stream lets the connection be reused.
        c.getInputStream().close();
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Twenty-second wall-clock budget. Each round idles 20 ms of looper time and then sleeps
        // 20 ms of real time, so background threads get to post their results in between.
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            // idleFor moves the paused main looper's clock forward and runs the tasks that fall
            // due, so delayed posts and callbacks from worker threads are delivered before the
            // check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The condition is checked only after idling, so even one that already holds costs a
            // single 20 ms idle.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            pause();
        }
    }

    /** The row view at this adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        // RecyclerView has no holder for a position until a layout pass binds it, so
        // findViewHolderForAdapterPosition returns null until then, hence the wait.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        // Looked up again after the wait, because the holder found inside the lambda is not kept.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row whose view with this id shows the text. */
    public static View rowWithText(RecyclerView list, int textViewId, String text) {
        // Waits only for a non-empty adapter. An empty list times out here instead of reaching the
        // no-row error below.
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // getItemCount is read on each pass. For a three-entry menu searched for its third title,
        // rows 0, 1 and 2 are each scrolled to and checked in turn.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView view = row(list, i).findViewById(textViewId);
            // contentEquals compares CharSequence content, so styled text also matches. A row
            // without a view of that id gives null and is skipped.
            if (view != null && text.contentEquals(view.getText())) {
                // Fetched again through row rather than kept, so the holder returned is the one
                // bound at that position now.
                return row(list, i);
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    /**
     * Sleeps 20 ms. On interruption it restores the interrupt flag and returns early instead of
     * throwing.
     */
    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
