/*
 * Feeds hand-made JSON answers straight into the feed's callback objects and checks what each one
 * changes in the activity and in GlobalAppConfiguration. The quotes callback appends a page only
 * for type "sucess" with a non-empty list whose items carry ids, and it dismisses the progress
 * dialog on every path. Categories are replaced only by a successful answer, while the shapes list
 * keeps its contents on an error and is rebuilt or emptied by any other answer.
 */
package com.brinodex.qotivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.brinodex.qotivation.activity.DashboardActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import app.model.BackgroundItem;
import app.model.CategoryItem;
import app.quote.listeners.CategoryResponseHandler;
import app.quote.listeners.DashboardQuotesCallback;
import app.quote.listeners.FontListCallback;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feed's API callbacks: only the type "sucess" counts; empty and malformed answers. */
@RunWith(RobolectricTestRunner.class)
public class CallbackRulesTest {
    DashboardActivity feed;

    @Before
    public void offlineFeed() {
        // With no active network the activity is built offline, so the feed starts with no quotes
        // and only the callbacks called here change it.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        feed = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    static JSONObject json(String text) throws Exception {
        return new JSONObject(text);
    }

    @Test
    public void quotePagesAppendOnlyOnSuccessAndEveryPathEndsTheDialog() throws Exception {
        // The callback is given the activity and writes into its quotes, quoteFragments,
        // pagerAdapter, isLoading and progressDialog fields.
        DashboardQuotesCallback callback = new DashboardQuotesCallback(feed);
        String page = "{\"type\":\"sucess\",\"quotes\":[{\"id\":\"1\",\"quote\":\"a\"},{\"id\":\"2\",\"quote\":\"b\"}]}";

        feed.progressDialog = new ProgressDialog(feed);
        feed.progressDialog.show();
        // Both items are appended in order, one fragment each, and isLoading is cleared.
        callback.onSuccess(json(page));
        assertEquals(2, feed.quotes.size());
        assertEquals(2, feed.quoteFragments.size());
        assertEquals("2", feed.quotes.get(1).id);
        assertEquals(2, feed.pagerAdapter.getItemCount());
        assertFalse(feed.isLoading);
        assertFalse(feed.progressDialog.isShowing());

        // Rejected in turn: the correctly spelled "success", an empty list, a missing list, and an
        // item with no id.
        String[] notAPage = {
                "{\"type\":\"success\",\"quotes\":[{\"id\":\"3\"}]}",
                "{\"type\":\"sucess\",\"quotes\":[]}",
                "{\"type\":\"sucess\"}",
                "{\"type\":\"sucess\",\"quotes\":[{\"quote\":\"no id\"}]}"};
        for (String answer : notAPage) {
            // isLoading is reset before each try so the check below shows that a rejected answer
            // sets it to true, unlike an appended page.
            feed.isLoading = false;
            feed.progressDialog.show();
            callback.onSuccess(json(answer));
            assertEquals(answer, 2, feed.quotes.size());
            assertTrue(answer, feed.isLoading);
            assertFalse(answer, feed.progressDialog.isShowing());
        }

        feed.isLoading = false;
        feed.progressDialog.show();
        // A connection error also leaves isLoading true and dismisses the dialog.
        callback.onError("connectionError");
        assertTrue(feed.isLoading);
        assertFalse(feed.progressDialog.isShowing());
    }

    @Test
    public void imageCategoriesAreReplacedOnlyBySuccessButShapesAreClearedByAnyAnswer() throws Exception {
        GlobalAppConfiguration.imageCategories.clear();
        GlobalAppConfiguration.imageCategories.add(new CategoryItem("9", "old", null));
        CategoryResponseHandler categories = new CategoryResponseHandler(feed);
        // Neither a "failed" type nor an error touches the existing list, so the old entry
        // survives.
        categories.onSuccess(json("{\"type\":\"failed\",\"category\":[]}"));
        categories.onError("connectionError");
        assertEquals("old", GlobalAppConfiguration.imageCategories.get(0).name);
        // A success replaces the list: the old entry is gone, and the two categories appear in
        // answer order.
        categories.onSuccess(json("{\"type\":\"sucess\",\"category\":[{\"id\":\"1\",\"name\":\"Sky\"},{\"id\":\"2\",\"name\":\"Sea\"}]}"));
        assertEquals(2, GlobalAppConfiguration.imageCategories.size());
        assertEquals("Sea", GlobalAppConfiguration.imageCategories.get(1).name);

        GlobalAppConfiguration.shapes.clear();
        FontListCallback shapes = new FontListCallback(feed);
        // Each URL in data becomes one unselected BackgroundItem, in the same order.
        shapes.onSuccess(json("{\"type\":\"sucess\",\"data\":[\"http://x/a.png\",\"http://x/b.png\"]}"));
        assertEquals(2, GlobalAppConfiguration.shapes.size());
        BackgroundItem first = GlobalAppConfiguration.shapes.get(0);
        assertEquals("http://x/a.png", first.image);
        assertFalse(first.selected);
        shapes.onError("connectionError");
        assertEquals(2, GlobalAppConfiguration.shapes.size());
        // Unlike an error, a non-success answer empties the list.
        shapes.onSuccess(json("{\"type\":\"failed\"}"));
        assertEquals(0, GlobalAppConfiguration.shapes.size());
    }
}
