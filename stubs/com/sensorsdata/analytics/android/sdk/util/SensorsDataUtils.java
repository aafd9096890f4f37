// Stands in for Sensors Analytics' SensorsDataUtils: the title of an activity for page events.
package com.sensorsdata.analytics.android.sdk.util;

import android.app.Activity;

public class SensorsDataUtils {
    private SensorsDataUtils() {
    }

    /** The activity's title, which is its manifest label unless the activity set another. */
    public static String getActivityTitle(Activity activity) {
        CharSequence title = activity == null ? null : activity.getTitle();
        return title == null ? null : title.toString();
    }
}
