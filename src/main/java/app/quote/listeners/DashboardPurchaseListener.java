/*
 * Takes a value from the database listener, stores it as text in the shared mainUrl and then
 * requests the dashboard configuration, whose answer DashboardLoadCallback handles.
 */
package app.quote.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.brinodex.qotivation.activity.DashboardActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

public class DashboardPurchaseListener implements ValueEventListener {
    public final DashboardActivity activity;

    public DashboardPurchaseListener(DashboardActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Loads only once onDataChange has stored a non-empty mainUrl. onDataChange always loads, so
        // together they can start two loads. Exceptions are only printed.
        if (!GlobalAppConfiguration.mainUrl.equals("")) {
            try {
                activity.quoteRepository.fetchConfiguration(new DashboardLoadCallback(activity));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A snapshot with no value makes toString throw before any request; errors from the
        // request itself are printed.
        GlobalAppConfiguration.mainUrl = snapshot.getValue().toString();
        try {
            activity.quoteRepository.fetchConfiguration(new DashboardLoadCallback(activity));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
