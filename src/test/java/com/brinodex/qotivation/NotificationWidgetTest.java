/*
 * Covers two entry points that show a single quote. OneSignal.openNotification is given a quote's
 * JSON, and the application then starts NotificationRedirectionActivity with that JSON, unchanged,
 * as the "data" extra. The screen built from that intent shows one page, toggles the quote in its
 * dbHelper's favourites, forwards the same JSON to EditImageActivity and goes back to
 * DashboardActivity. The widget test makes a BroadcastWidget through Robolectric's
 * AppWidgetManager, waits for a quote from the server, and expects the text to change once a
 * DashboardActivity has been set up.
 */
package com.brinodex.qotivation;

import static com.brinodex.qotivation.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brinodex.qotivation.activity.DashboardActivity;
import com.brinodex.qotivation.activity.EditImageActivity;
import com.brinodex.qotivation.activity.NotificationRedirectionActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;
import com.brinodex.qotivation.widget.BroadcastWidget;

import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push notification opens one quote, and the home-screen widget shows one. */
@RunWith(RobolectricTestRunner.class)
public class NotificationWidgetTest {
    /**
     * The application context, needed for AppWidgetManager.getInstance.
     */
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void openingANotificationShowsItsQuoteWithFavoriteEditAndBackToTheFeed() throws Exception {
        JSONObject quote = new JSONObject("{\"id\":\"77\",\"quote\":\"Keep going.\",\"authorname\":\"Ann Lee\","
                + "\"alignment\":\"center\",\"image\":\"\",\"color\":\"#224466\"}");
        // The intent comes from the application's shadow rather than an activity's, because
        // opening a notification starts the screen with no activity in front of it.
        OneSignal.openNotification(quote);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotificationRedirectionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(quote.toString(), opened.getStringExtra("data"));

        // The activity is built from the recorded intent so that it reads the same "data" extra a
        // real launch would carry.
        NotificationRedirectionActivity screen = Robolectric.buildActivity(NotificationRedirectionActivity.class, opened).setup().get();
        // One quote in the extra gives exactly one pager page, so fragment 0 is the page whose
        // text is checked.
        assertEquals(1, screen.pagerAdapter.getItemCount());
        assertEquals("Keep going.", ((TextView) screen.fragments.get(0).getView().findViewById(R.id.txt_quote)).getText().toString());

        // The bookmark button toggles. The first click stores id "77" in the favourites table, and
        // the second click removes it again.
        screen.bookmarkButton.performClick();
        assertTrue(screen.dbHelper.hasQuote("77"));
        screen.bookmarkButton.performClick();
        assertFalse(screen.dbHelper.hasQuote("77"));

        // Edit passes the screen's quote JSON on as "data", exactly as it arrived, so the editor
        // gets every field.
        screen.editButton.performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(quote.toString(), edit.getStringExtra("data"));

        screen.backButton.performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void widgetShowsAQuoteFromTheServerAndTheFeedMakesItRefresh() {
        AppTestSupport.startServer();
        GlobalAppConfiguration.mainUrl = "";
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // createWidget instantiates BroadcastWidget, runs its update for the new id and inflates
        // broadcast_widget, so getViewFor returns a view that later RemoteViews updates show up
        // in.
        int id = shadowOf(manager).createWidget(BroadcastWidget.class, R.layout.broadcast_widget);
        View widget = shadowOf(manager).getViewFor(id);
        TextView text = widget.findViewById(R.id.txt_widget_quote);
        TextView author = widget.findViewById(R.id.txt_widget_author);
        // The widget's text is filled asynchronously after its request to the server, so the test
        // polls until it is non-empty.
        waitUntil("the widget's quote", () -> text.getText().length() > 0);
        assertTrue(author.getText().length() > 0);
        String first = text.getText().toString();

        // Setting up the feed should make the widget fetch again. The wait ends only when the text
        // differs from the first quote, so it needs the server to answer with a different quote
        // the second time.
        Robolectric.buildActivity(DashboardActivity.class).setup();
        waitUntil("the refreshed quote", () -> !text.getText().toString().equals(first));
        assertNotEquals("", text.getText().toString());
    }
}
