// Stand-in for OneSignal's OSPermissionState (com.onesignal.OSPermissionState).
package f.m;

/**
 * e says whether notifications are enabled.
 */
public class OSPermissionState {
    public boolean e;
}
