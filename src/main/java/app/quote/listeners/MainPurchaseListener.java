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
    public void onCancelled(DatabaseError purchases) {
        // a fetches only once b has stored a non-empty emptyText. b always fetches, so both may
        // run it.
        if (!GlobalAppConfiguration.emptyText.equals("")) {
            activity.fetchQuotes();
        }
    }

    @Override
    public void onDataChange(DataSnapshot billingResult) {
        GlobalAppConfiguration.emptyText = billingResult.getValue().toString();
        activity.fetchQuotes();

    }
}
