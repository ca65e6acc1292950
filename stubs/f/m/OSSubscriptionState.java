// Stand-in for OneSignal's OSSubscriptionState (com.onesignal.OSSubscriptionState).
package f.m;

/**
 * g is the push player id (userId).
 */
public class OSSubscriptionState {
    public String g;
}
