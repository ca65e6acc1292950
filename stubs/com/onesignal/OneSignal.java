// Stand-in for OneSignal (com.onesignal.OneSignal). Plain: init keeps the two handlers, the player
// id is a UUID kept in SharedPreferences, notifications count as enabled, and
// openNotification(data) stands for a tap on a notification.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Set up with startInit(context)...init(). appContext is the Context init was given (null before).
 */
public class OneSignal {

    /**
     * How a notification shows while the app is in focus.
     */
    public enum OSInFocusDisplayOption {
        Notification
    }

    /**
     * Told when a notification arrives; nothing by default.
     */
    public interface NotificationReceivedHandler {
        default void notificationReceived(JSONObject data) {
        }
    }

    /**
     * Told when the user opens a notification; data is the notification's additional data.
     */
    public interface NotificationOpenedHandler {
        void notificationOpened(JSONObject data);
    }

    /**
     * The init builder.
     */
    public static class Builder {
        public Context context;
        public NotificationReceivedHandler receivedHandler;
        public NotificationOpenedHandler openedHandler;
        public OSInFocusDisplayOption displayOption;
        public boolean unsubscribeWhenDisabled;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            receivedHandler = handler;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            displayOption = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        public void init() {
            builder = this;
            appContext = context;
        }
    }

    public static Context appContext;
    /**
     * The builder init() published; null before init.
     */
    public static Builder builder;
    public static boolean subscribed;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static void setSubscription(boolean enable) {
        // Only stored and never read here; the real call opts the device in or out of pushes.
        subscribed = enable;
    }

    /**
     * A notification carrying data as its additional data is opened: the opened handler gets it.
     */
    public static void openNotification(JSONObject data) {
        if (builder != null && builder.openedHandler != null) {
            builder.openedHandler.notificationOpened(data);
        }
    }

    /**
     * The permission and subscription state, or null (with an error logged) before init. The
     * subscription's user id is this install's player id; notifications count as enabled.
     */
    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        if (appContext == null) {
            Log.e("OneSignal", "OneSignal.init has not been called. Could not get OSPermissionSubscriptionState");
            return null;
        }
        SharedPreferences prefs = appContext.getSharedPreferences("onesignal", Context.MODE_PRIVATE);
        String playerId = prefs.getString("player_id", null);
        if (playerId == null) {
            // Made on the device at the first call and returned at once; the real player id is
            // issued by OneSignal's servers and is null until registration completes.
            playerId = UUID.randomUUID().toString();
            prefs.edit().putString("player_id", playerId).apply();
        }
        OSPermissionSubscriptionState state = new OSPermissionSubscriptionState();
        state.subscriptionStatus = new OSSubscriptionState();
        state.subscriptionStatus.userId = playerId;
        state.permissionStatus = new OSPermissionState();
        // Always true here; the real state reflects whether the user allows the app's
        // notifications.
        state.permissionStatus.enabled = true;
        return state;
    }
}
