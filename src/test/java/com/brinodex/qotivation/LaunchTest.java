/*
 * Covers start-up in two tests. The splash test starts the server, clears mainUrl and builds
 * SplashActivity. It then expects a label ending in the version text, mainUrl set to the server's
 * URL, and DashboardActivity started (with the splash finishing) at exactly two seconds and not
 * before. The second test builds no activity and only reads what the application left in shared
 * state: the 103 bundled fonts, each with a typeface; an initialised ImageLoader; the Robolectric
 * application as appContext; and OneSignal's context.
 */
package com.brinodex.qotivation;

import static com.brinodex.qotivation.AppTestSupport.advance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.brinodex.qotivation.activity.DashboardActivity;
import com.brinodex.qotivation.activity.SplashActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import app.quote.editor.model.FontItem;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash, and what the application sets up at start. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashShowsVersionReadsMainUrlAndOpensTheFeedAfterTwoSeconds() {
        String url = AppTestSupport.startServer();
        GlobalAppConfiguration.mainUrl = "";

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // advance(0) runs work that is already posted without moving the clock, so the label and
        // mainUrl are set while the two-second delay has not yet run out.
        advance(0);

        assertTrue(splash.madeWithText.getText().toString().endsWith("DEV v1.0.7"));
        assertEquals(url, GlobalAppConfiguration.mainUrl);
        // The delay is bracketed from both sides. At 1900 ms no activity has been started; 100 ms
        // later, at 2000 ms, the feed is started.
        advance(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        advance(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void applicationRegistersTheBundledFontsAndSetsUpImageLoadingAndPush() {
        List<FontItem> fonts = GlobalAppConfiguration.fonts;
        // the list only grows, so this start's fonts are the last ones
        List<FontItem> thisStart = fonts.subList(fonts.size() - 103, fonts.size());
        // Index 0 and index 102 of the 103-font tail must be these names, so fonts that are added,
        // dropped or reordered show up here.
        assertEquals("ActorRegular", thisStart.get(0).name);
        assertEquals("ZenDotsRegular", thisStart.get(102).name);
        for (FontItem font : thisStart) {
            // The font name is the failure message, so a missing typeface reports which font lacks
            // it.
            assertNotNull(font.name, font.typeface);
        }
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals(RuntimeEnvironment.getApplication(), GlobalAppConfiguration.appContext);
        assertNotNull(OneSignal.appContext);
    }
}
