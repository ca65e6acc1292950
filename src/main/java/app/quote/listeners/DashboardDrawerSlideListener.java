package app.quote.listeners;

import android.view.View;

import app.util.AppUtils;
import com.brinodex.qotivation.activity.DashboardActivity;

/**
 * Only status bar styling changes: a applies the menu style and b the header style. Nothing
 * happens while the drawer slides.
 */
public class DashboardDrawerSlideListener implements d.m.a.a.d_2 {
    public final DashboardActivity dashboard;

    public DashboardDrawerSlideListener(DashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void c(int newState) {

    }

    @Override
    public void d(View drawerView, float slideOffset) {

    }

    @Override
    public void a(View v) {
        AppUtils.applyMenuStatusBar(dashboard.activity);

    }

    @Override
    public void b(View drawerView) {
        AppUtils.applyHeaderStatusBar(dashboard.activity);

    }
}
