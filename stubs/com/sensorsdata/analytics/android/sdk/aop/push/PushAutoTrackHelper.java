// Stands in for Sensors Analytics' PushAutoTrackHelper: a tapped push notification tracks $AppPushClick.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Activity;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PushAutoTrackHelper {
    private PushAutoTrackHelper() {
    }

    public static void trackJPushAppOpenNotification(String extras, String title, String content, String appPushServiceName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$app_push_msg_title", title);
            properties.put("$app_push_msg_content", content);
            properties.put("$app_push_service_name", appPushServiceName == null ? "JPush" : appPushServiceName);
            properties.put("$app_push_channel", "JPush");
            SensorsDataAPI.sharedInstance().track("$AppPushClick", properties);
        } catch (JSONException ignored) {
        }
    }

    /** No vendor push channel delivers intents here, so there is nothing to read from them. */
    public static void onNewIntent(Activity activity, Intent intent) {
    }
}
