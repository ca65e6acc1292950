// Stand-in for OneSignal (com.onesignal.OneSignal), under the short name the app calls. Plain: init
// keeps the two handlers, the player id is a UUID kept in SharedPreferences, notifications count as
// enabled, and openNotification(data) stands for a tap on a notification.
package f.m;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Set up with startInit(context)...init(). c is the Context init was given (null before).
 */
public class j2 {

    /**
     * Log level (OneSignal.LOG_LEVEL).
     */
    public enum k {
        ERROR
    }

    /**
     * How a notification shows while the app is in focus (OneSignal.OSInFocusDisplayOption).
     */
    public enum n {
        Notification
    }

    /**
     * Told when a notification arrives (OneSignal.NotificationReceivedHandler); nothing by default.
     */
    public interface m {
        default void notificationReceived(JSONObject data) {
        }
    }

    /**
     * Told when the user opens a notification (OneSignal.NotificationOpenedHandler); data is the
     * notification's additional data.
     */
    public interface l {
        void notificationOpened(JSONObject data);
    }

    /**
     * The init builder (OneSignal.Builder).
     */
    public static class g_2 {
        public Context context;
        public m receivedHandler;
        public l openedHandler;
        public n displayOption;
        public boolean unsubscribeWhenDisabled;

        public g_2(Context context) {
            this.context = context;
        }

        public g_2 setNotificationReceivedHandler(m handler) {
            receivedHandler = handler;
            return this;
        }

        public g_2 setNotificationOpenedHandler(l handler) {
            openedHandler = handler;
            return this;
        }

        public g_2 inFocusDisplaying(n option) {
            displayOption = option;
            return this;
        }

        public g_2 unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        public void init() {
            I = this;
            c = context;
        }
    }

    public static Context c;
    /**
     * The builder init() published; null before init.
     */
    public static g_2 I;
    public static boolean subscribed;

    public static g_2 startInit(Context context) {
        return new g_2(context);
    }

    public static void setSubscription(boolean enable) {
        subscribed = enable;
    }

    /**
     * Whether the named call must be skipped for lack of privacy consent: never here.
     */
    public static boolean G(String method) {
        return false;
    }

    public static void a(k level, String message, Throwable throwable) {
        Log.e("OneSignal", message, throwable);
    }

    /**
     * A notification carrying data as its additional data is opened: the opened handler gets it.
     */
    public static void openNotification(JSONObject data) {
        if (I != null && I.openedHandler != null) {
            I.openedHandler.notificationOpened(data);
        }
    }

    /**
     * The subscription state; its g is this install's player id.
     */
    public static OSSubscriptionState n(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("onesignal", Context.MODE_PRIVATE);
        String playerId = prefs.getString("player_id", null);
        if (playerId == null) {
            playerId = UUID.randomUUID().toString();
            prefs.edit().putString("player_id", playerId).apply();
        }
        OSSubscriptionState state = new OSSubscriptionState();
        state.g = playerId;
        return state;
    }

    /**
     * The permission state; notifications count as enabled.
     */
    public static OSPermissionState m(Context context) {
        OSPermissionState state = new OSPermissionState();
        state.e = true;
        return state;
    }

    public static OSEmailSubscriptionState l(Context context) {
        return new OSEmailSubscriptionState();
    }
}
