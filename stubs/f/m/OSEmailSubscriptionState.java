// Stand-in for OneSignal's OSEmailSubscriptionState (com.onesignal.OSEmailSubscriptionState).
package f.m;

/**
 * No email is subscribed; holds nothing.
 */
public class OSEmailSubscriptionState {
}
