// Stands in for Bugly's CrashReport (the real one takes over the uncaught-exception handler, starts threads that keep
// the JVM alive and fails inside its upload here): caught exceptions are written to logcat with the user and device.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static volatile String userId;
    private static volatile String deviceId;

    private CrashReport() {
    }

    public static void setDeviceId(Context context, String id) {
        deviceId = id;
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }

    /** Nothing to start: there is no crash server to report to. */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void postCatchedException(Throwable thr) {
        Log.w(TAG, "caught exception, user " + userId + ", device " + deviceId, thr);
    }
}
