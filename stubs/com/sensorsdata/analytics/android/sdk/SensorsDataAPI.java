// Stands in for Sensors Analytics' SensorsDataAPI: records what the app tracks in logcat, sends nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.solrolia.app.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class SensorsDataAPI {
    public enum AutoTrackEventType { APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK }

    private static final String TAG = "SensorsDataAPI";
    private static volatile SensorsDataAPI instance = new SensorsDataAPI(null, null);

    private final Context context;
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final Map<View, Boolean> ignoredViews = Collections.synchronizedMap(new WeakHashMap<>());
    private int autoTrackTypes;
    private boolean fragmentViewScreen;
    private String loginId;

    private SensorsDataAPI(Context context, SAConfigOptions options) {
        this.context = context == null ? null : context.getApplicationContext();
        this.autoTrackTypes = options == null ? 0 : options.autoTrackEventType;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        instance = new SensorsDataAPI(context, options);
    }

    /**
     * Before startWithConfigOptions this gives a default instance with no context and no
     * auto-track types, and its track still logs; the SDK hands back an inactive instance until it
     * is started.
     */
    public static SensorsDataAPI sharedInstance() {
        return instance;
    }

    /**
     * Adds only the registered super properties, without the preset app and device properties the
     * SDK attaches, and writes the event to logcat instead of queueing it for upload.
     */
    public synchronized void track(String eventName, JSONObject properties) {
        try {
            JSONObject event = new JSONObject();
            JSONObject all = new JSONObject(superProperties.toString());
            merge(properties, all);
            event.put("event", eventName);
            event.put("time", System.currentTimeMillis());
            event.put("login_id", loginId);
            event.put("properties", all);
            Log.i(TAG, event.toString());
        } catch (JSONException e) {
            Log.w(TAG, "track " + eventName, e);
        }
    }

    public synchronized void login(String loginId) {
        this.loginId = loginId;
    }

    public synchronized void logout() {
        loginId = null;
    }

    public synchronized void profileSet(JSONObject properties) {
        merge(properties, profile);
        Log.i(TAG, "profile_set " + profile);
    }

    /**
     * Super properties are kept only in memory here, while the SDK stores them across launches.
     */
    public synchronized void registerSuperProperties(JSONObject properties) {
        merge(properties, superProperties);
    }

    public void setViewProperties(View view, JSONObject properties) {
        view.setTag(R.id.sensors_analytics_tag_view_properties, properties);
    }

    public void ignoreView(View view) {
        ignoredViews.put(view, Boolean.TRUE);
    }

    public synchronized void enableAutoTrack(List<AutoTrackEventType> types) {
        for (AutoTrackEventType type : types) {
            autoTrackTypes |= flag(type);
        }
    }

    public void trackFragmentAppViewScreen() {
        fragmentViewScreen = true;
    }

    /** The install event is tracked once per install of the app. */
    public void trackAppInstall() {
        if (context == null) return;
        SharedPreferences prefs = context.getSharedPreferences("sensorsdata", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("app_install_tracked", false)) {
            prefs.edit().putBoolean("app_install_tracked", true).apply();
            track("$AppInstall", null);
        }
    }

    public boolean isAutoTrackEnabled(AutoTrackEventType type) {
        return (autoTrackTypes & flag(type)) != 0;
    }

    public boolean isFragmentViewScreenEnabled() {
        return fragmentViewScreen && isAutoTrackEnabled(AutoTrackEventType.APP_VIEW_SCREEN);
    }

    public boolean isIgnored(View view) {
        return ignoredViews.containsKey(view);
    }

    private static int flag(AutoTrackEventType type) {
        switch (type) {
            case APP_START: return SensorsAnalyticsAutoTrackEventType.APP_START;
            case APP_END: return SensorsAnalyticsAutoTrackEventType.APP_END;
            case APP_CLICK: return SensorsAnalyticsAutoTrackEventType.APP_CLICK;
            default: return SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN;
        }
    }

    private static void merge(JSONObject from, JSONObject into) {
        if (from == null) return;
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                into.put(key, from.get(key));
            }
        } catch (JSONException e) {
            Log.w(TAG, "merge", e);
        }
    }
}
