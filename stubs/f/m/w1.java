// Stand-in for OneSignal's OSPermissionSubscriptionState (com.onesignal.OSPermissionSubscriptionState),
// under the short name the app calls.
package f.m;

/**
 * The three states together: a subscription, b permission, c email subscription.
 */
public class w1 {
    public OSSubscriptionState a;
    public OSPermissionState b;
    public OSEmailSubscriptionState c;
}
