/*
 * Stores the database listener's value as the shared mainUrl, then asks the main activity to fetch
 * image categories and shapes.
 */
package app.quote.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.brinodex.qotivation.activity.MainActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

public class MainPurchaseListener implements ValueEventListener {
    public final MainActivity activity;

    public MainPurchaseListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // This fetches only once onDataChange has stored a non-empty mainUrl. onDataChange always
        // fetches, so both may run it.
        if (!GlobalAppConfiguration.mainUrl.equals("")) {
            activity.fetchImageCategoriesAndShapes();
        }
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A snapshot with no value throws on toString, and then the fetch does not happen.
        GlobalAppConfiguration.mainUrl = snapshot.getValue().toString();
        activity.fetchImageCategoriesAndShapes();

    }
}
