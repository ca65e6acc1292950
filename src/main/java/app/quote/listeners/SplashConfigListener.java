/*
 * Receives a Firebase Realtime Database value on behalf of SplashActivity and stores its string
 * form in the shared GlobalAppConfiguration.mainUrl. A cancelled read has an empty handler, and
 * the activity passed to the constructor is not kept, so this listener touches only the global
 * configuration.
 */
package app.quote.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.brinodex.qotivation.activity.SplashActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

public class SplashConfigListener implements ValueEventListener {
    public SplashConfigListener(SplashActivity activity) {
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }

    /**
     * Every call overwrites the shared GlobalAppConfiguration.mainUrl with the string form of
     * the snapshot's value.
     */
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        GlobalAppConfiguration.mainUrl = snapshot.getValue().toString();
    }
}
