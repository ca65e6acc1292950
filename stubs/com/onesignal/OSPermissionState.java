// Stand-in for OneSignal's OSPermissionState (com.onesignal.OSPermissionState).
package com.onesignal;

/**
 * Whether notifications are enabled.
 */
public class OSPermissionState {
    public boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }
}
