package app.quote.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.util.AppUtils;
import com.brinodex.qotivation.activity.DashboardActivity;

/**
 * Only status bar styling changes: opening applies the menu style and closing the header style. Nothing
 * happens while the drawer slides.
 */
public class DashboardDrawerSlideListener implements DrawerLayout.DrawerListener {
    public final DashboardActivity dashboard;

    public DashboardDrawerSlideListener(DashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View v) {
        AppUtils.applyMenuStatusBar(dashboard.activity);

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        AppUtils.applyHeaderStatusBar(dashboard.activity);

    }
}
