/*
 * The launch is run step by step under Robolectric's clock. The splash is screenshotted after its
 * first 100 ms. Another 2000 ms takes it past its two-second delay, after which the intent it
 * started is read back. Robolectric records started activities without opening them, so the feed
 * is built by hand from that intent. The feed is screenshotted once its first page is in and its
 * progress dialog has closed. The paths and counts are printed to standard output.
 */
package com.brinodex.qotivation;

import static com.brinodex.qotivation.AppTestSupport.advance;
import static com.brinodex.qotivation.AppTestSupport.screenshot;
import static com.brinodex.qotivation.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brinodex.qotivation.activity.DashboardActivity;
import com.brinodex.qotivation.activity.SplashActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's host (not a test, excluded from `mvn test`): Robolectric stands in for the
 * device. It starts the stub API server, runs the manifest's launcher activity, lets it go on to
 * the quote feed, and writes a screenshot of each screen to screenshots/.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // A relative path, so the screenshots land under the directory the command runs from.
        File folder = new File("screenshots");
        System.out.println("stub API server at " + AppTestSupport.startServer());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // 100 ms gives the splash time to lay out and draw before the first screenshot.
        advance(100);
        System.out.println("splash: " + screenshot(splash.get(), new File(folder, "1-splash.png")));

        // 2000 ms brings the total to 2100 ms, past the splash's two-second delay, so the feed's
        // intent has been recorded by now.
        advance(2000);
        Intent next = AppTestSupport.nextStarted(splash.get());
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());

        DashboardActivity feed = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        // progressDialog is null until the feed creates it, so the null check comes before
        // isShowing. A dialog that exists and is closed, together with a non-empty quotes list,
        // marks the first page as done.
        waitUntil("the first page of quotes", () -> feed.quotes.size() > 0 && feed.progressDialog != null && !feed.progressDialog.isShowing());
        // A further 500 ms lets the pages draw before the feed screenshot is taken.
        advance(500);
        System.out.println("feed: " + feed.quotes.size() + " quotes, " + screenshot(feed, new File(folder, "2-feed.png")));
    }
}
