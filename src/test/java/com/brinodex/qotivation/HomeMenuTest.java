/*
 * Drives the home screen, MainActivity, under Robolectric in two cases. Online, the test empties
 * the shared configuration lists, waits until the screen has filled GlobalAppConfiguration's image
 * categories and shapes, and then checks that each of the two buttons starts its own screen.
 * Offline, there is no active network, and the test checks that an alert with the network string
 * appears and that the activity's apiClient is left with an empty requestUrl. The static lists are
 * reset before each start because static state carries over between tests in one run, so the
 * expected counts only hold for lists filled by this start.
 */
package com.brinodex.qotivation;

import static com.brinodex.qotivation.AppTestSupport.advance;
import static com.brinodex.qotivation.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.brinodex.qotivation.activity.CreateQuoteActivity;
import com.brinodex.qotivation.activity.DashboardActivity;
import com.brinodex.qotivation.activity.MainActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home menu loads image categories and shapes, opens the feed or the creator, and tells when offline. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    @Test
    public void homeLoadsImageCategoriesAndShapesAndItsButtonsOpenFeedAndCreator() {
        // The server is started before the activity is built so the home screen's loads have
        // something to reach. mainUrl and both lists are then emptied so nothing left by an
        // earlier test counts toward the sizes checked below.
        AppTestSupport.startServer();
        GlobalAppConfiguration.mainUrl = "";
        GlobalAppConfiguration.imageCategories.clear();
        GlobalAppConfiguration.shapes.clear();

        // setup() takes the activity through create, start and resume. The lists fill only
        // afterwards, which is why the test waits instead of asserting at once.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions must hold together: 4 categories and 5 shapes. A partly filled state
        // keeps the wait going.
        waitUntil("image categories and shapes", () -> GlobalAppConfiguration.imageCategories.size() == 4
                && GlobalAppConfiguration.shapes.size() == 5);
        assertEquals("Sky", GlobalAppConfiguration.imageCategories.get(1).name);
        assertTrue(GlobalAppConfiguration.shapes.get(0).image.endsWith(".png"));

        // A click should start DashboardActivity and finish the home screen. Robolectric records
        // the started intent and does not open the screen, so the test reads the intent from the
        // shadow.
        home.quoteListButton.performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());

        // A fresh home activity is used because the first one is already finishing.
        // getNextStartedActivity takes each recorded intent only once.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.createQuoteButton.performClick();
        assertEquals(CreateQuoteActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheHomeShowsTheNetworkErrorAndLoadsNothing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, ConnectivityManager.getActiveNetworkInfo() returns null,
        // which is the offline case the home screen has to report.
        shadowOf(manager).setActiveNetworkInfo(null);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 500 ms of queued work is let run so the alert has time to appear before the test reads
        // the latest dialog.
        advance(500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The message is read through the platform id android.R.id.message and compared with the
        // app's R.string.network text.
        assertEquals(home.getString(R.string.network),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // no request went out: the client still holds no URL
        assertEquals("", home.apiClient.requestUrl);
    }
}
