// Stands in for AMap's AMapLocationClient: the position is this machine's setting, the system property
// amap.location (or environment variable AMAP_LOCATION) as "latitude,longitude"; with none the fix fails.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Error code of a fix made before the user agreed to the privacy policy, or with no position set. */
    static final int ERROR_NO_LOCATION = 12;
    private static final long INTERVAL_MS = 2000;

    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public AMapLocationClientOption getLocationOption() {
        return option;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Delivers the fix on the main thread: once, or every two seconds until stopLocation. */
    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(this::deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        if (!started) return;
        AMapLocation location = locate();
        if (option.isOnceLocation()) {
            started = false;
        } else {
            handler.postDelayed(this::deliver, INTERVAL_MS);
        }
        if (listener != null) listener.onLocationChanged(location);
    }

    private static AMapLocation locate() {
        AMapLocation location = new AMapLocation("setting");
        location.setTime(System.currentTimeMillis());
        String setting = System.getProperty("amap.location", System.getenv("AMAP_LOCATION"));
        String[] parts = setting == null ? new String[0] : setting.split(",");
        if (!privacyShown || !privacyAgreed || parts.length != 2) {
            location.setErrorCode(ERROR_NO_LOCATION);
            return location;
        }
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            location.setErrorCode(ERROR_NO_LOCATION);
        }
        return location;
    }
}
