// Stand-in for OneSignal's OSPermissionSubscriptionState (com.onesignal.OSPermissionSubscriptionState).
package com.onesignal;

/**
 * The subscription and permission states together.
 */
public class OSPermissionSubscriptionState {
    public OSSubscriptionState subscriptionStatus;
    public OSPermissionState permissionStatus;

    public OSSubscriptionState getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public OSPermissionState getPermissionStatus() {
        return permissionStatus;
    }
}
