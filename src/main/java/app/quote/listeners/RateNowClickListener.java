/*
 * Handles the rate button of a dialog: it closes the dialog, records RATE_NOW_CLICK and opens the
 * store page.
 */
package app.quote.listeners;

import android.app.Dialog;
import android.view.View;

import app.prefs.Prefs;
import app.util.AppUtils;

import com.brinodex.qotivation.activity.DashboardActivity;

public class RateNowClickListener implements View.OnClickListener {
    public final DashboardActivity activity;
    public final Dialog dialog;
    public RateNowClickListener(DashboardActivity activity, Dialog dialog) {
        this.activity=activity;
        this.dialog=dialog;

    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Once any value is stored here, DashboardLoadCallback no longer shows the rate dialog.
        Prefs.putValue(activity.context, "RATE_NOW_CLICK", "true");
        AppUtils.openPlayStore(activity.context);
    }
}
