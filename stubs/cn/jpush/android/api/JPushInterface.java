// Stands in for JPush's JPushInterface: a registration id for this install and an alias kept locally; nothing is pushed.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush";

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Registers this install: its registration id is made once and kept. */
    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("registration_id")) {
            prefs.edit().putString("registration_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /** Empty until {@link #init} has registered this install. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }

    /** Keeps the alias and answers through the callback on the main thread, with code 0 (success). */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        prefs(context).edit().putString("alias", alias).apply();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, null));
        }
    }

    /** Nothing to report to: the open was already handled by the caller. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
