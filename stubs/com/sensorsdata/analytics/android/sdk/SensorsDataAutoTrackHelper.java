// Stands in for Sensors Analytics' SensorsDataAutoTrackHelper: the click and dialog events the app reports by hand.
package com.sensorsdata.analytics.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solrolia.app.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    /** An $AppClick for the view, with the properties set on it, unless clicks are off or the view is ignored. */
    public static void trackViewOnClick(View view) {
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if (view == null || !api.isAutoTrackEnabled(SensorsDataAPI.AutoTrackEventType.APP_CLICK) || api.isIgnored(view)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("$element_type", view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                try {
                    properties.put("$element_id", view.getResources().getResourceEntryName(view.getId()));
                } catch (Resources.NotFoundException ignored) {
                }
            }
            if (view instanceof TextView && ((TextView) view).getText() != null) {
                properties.put("$element_content", ((TextView) view).getText().toString());
            }
            Activity activity = activityOf(view.getContext());
            if (activity != null) {
                properties.put("$screen_name", activity.getClass().getCanonicalName());
            }
            Object viewProperties = view.getTag(R.id.sensors_analytics_tag_view_properties);
            if (viewProperties instanceof JSONObject) {
                JSONObject extra = (JSONObject) viewProperties;
                for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    properties.put(key, extra.get(key));
                }
            }
            api.track("$AppClick", properties);
        } catch (JSONException ignored) {
        }
    }

    /** An $AppClick for a dialog button: {@code which} is the DialogInterface button constant or item index. */
    public static void trackDialog(DialogInterface dialog, int which) {
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if (!api.isAutoTrackEnabled(SensorsDataAPI.AutoTrackEventType.APP_CLICK)) return;
        try {
            JSONObject properties = new JSONObject();
            properties.put("$element_type", "Dialog");
            properties.put("$element_id", String.valueOf(which));
            api.track("$AppClick", properties);
        } catch (JSONException ignored) {
        }
    }

    /** The real helper also opens its JavaScript bridge; here the page is just loaded. */
    public static void loadUrl2(WebView webView, String url) {
        webView.loadUrl(url);
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
