/*
 * Moves from the splash screen to DashboardActivity with a slide transition through AppUtils. It
 * then finishes SplashActivity so that Back does not return to it.
 */
package app.quote.listeners;

import app.util.AppUtils;
import com.brinodex.qotivation.activity.DashboardActivity;
import com.brinodex.qotivation.activity.SplashActivity;

public class SplashNavigateRunnable implements Runnable{
    public final SplashActivity activity;

    public SplashNavigateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.startActivityWithSlide(activity.context, DashboardActivity.class);
        activity.finish();
    }
}
