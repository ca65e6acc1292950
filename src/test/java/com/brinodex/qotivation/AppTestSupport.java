/*
 * Static helpers the Robolectric tests share: starting the stub API server, driving the main
 * looper until a condition holds or a span of time passes, reading started intents, and drawing an
 * activity to a PNG. Background requests finish on their own threads while waitUntil keeps idling
 * the main looper, so their callbacks are delivered.
 */
package com.brinodex.qotivation;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import stubserver.StubApiServer;

/** Shared by the tests and the start command: the stub API server, waiting on the main looper, screenshots. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the stub API server (once) and points the Firebase stand-in's "mainUrl" at it. */
    public static String startServer() {
        return StubApiServer.start();
    }

    /** Runs the main looper, letting background requests finish, until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Twenty seconds of wall-clock time is the limit. The condition is checked right after
        // each idle, so it passes on the first round if the idle work already met it.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The short sleep gives background threads time to answer before the next idle; an
                // interruption fails the test instead of being swallowed.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's clock run on, firing delayed posts. */
    public static void advance(long millis) {
        // Runs every task posted to the main looper that falls due within the given span of its
        // clock, delayed posts included, without waiting in real time.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The activity most recently started from the application, or null. */
    public static Intent nextStarted(Activity activity) {
        // Each call takes the next intent the activity started and removes it, so calling again
        // returns the one after it, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Draws the activity's window to a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // A window that has not been laid out has width or height 0, and createBitmap rejects zero
        // sizes, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
