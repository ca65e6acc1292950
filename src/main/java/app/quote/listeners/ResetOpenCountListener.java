/*
 * Closes the given dialog and sets APP_OPEN_COUNT back to 0.
 */
package app.quote.listeners;

import android.app.Dialog;
import android.view.View;

import app.prefs.Prefs;

import com.brinodex.qotivation.activity.DashboardActivity;

public class ResetOpenCountListener implements View.OnClickListener {
    public final DashboardActivity activity;
    public final Dialog dialog;
    public ResetOpenCountListener(DashboardActivity activity, Dialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Storing "0" makes DashboardLoadCallback count up from 0 again and show the rate dialog
        // once the limit is reached a second time.
        Prefs.putValue(activity.context, "APP_OPEN_COUNT", "0");
    }
}
