// Stand-in for OneSignal's OSSubscriptionState (com.onesignal.OSSubscriptionState).
package com.onesignal;

/**
 * The push player id (user id).
 */
public class OSSubscriptionState {
    public String userId;

    public String getUserId() {
        return userId;
    }
}
