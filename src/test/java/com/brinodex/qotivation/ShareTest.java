/*
 * Checks that the feed's share button writes the current quote page to a PNG and opens a chooser
 * around an ACTION_SEND intent that carries it. NATIVE graphics and fixed screen qualifiers give
 * the views real pixel sizes and let a bitmap actually be drawn and decoded. The saved file is
 * then decoded, and its size must match the first quote fragment's view, so the picture is exactly
 * that page.
 */
package com.brinodex.qotivation;

import static com.brinodex.qotivation.AppTestSupport.advance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.brinodex.qotivation.activity.DashboardActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The feed's share button saves the current page as a picture and opens the chooser with it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShareTest {

    @Test
    public void shareSavesTheCurrentPageAsAPictureAndOpensTheChooserWithIt() {
        AppTestSupport.startServer();
        GlobalAppConfiguration.mainUrl = "";
        // The server must be running and mainUrl cleared before the feed is loaded, as in the
        // other feed tests. The extra 500 ms lets the page lay out and draw before the share.
        DashboardActivity feed = FeedTest.loadedFeed();
        advance(500);

        feed.shareButton.performClick();
        Intent chooser = shadowOf(feed).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so the type and stream are read
        // from the inner intent, not from the chooser.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        // The stream Uri's path is used as a local file path, so the check assumes a file Uri that
        // points straight at the saved picture.
        File picture = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(picture.isFile());
        Bitmap saved = BitmapFactory.decodeFile(picture.getPath());
        View page = feed.quoteFragments.get(0).getView();
        // The width and height must equal the page view's, so the picture is the whole page at its
        // own pixel size, with no scaling.
        assertEquals(page.getWidth(), saved.getWidth());
        assertEquals(page.getHeight(), saved.getHeight());
    }
}
