// Stands in for Sensors Analytics' SAConfigOptions: the start options of the SensorsDataAPI stand-in.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    int autoTrackEventType;

    /** Nothing is sent, so the server URL is not kept. */
    public SAConfigOptions(String serverUrl) {
    }

    /** A bit set of {@link SensorsAnalyticsAutoTrackEventType} values. */
    public SAConfigOptions setAutoTrackEventType(int eventType) {
        autoTrackEventType = eventType;
        return this;
    }

    /** There is no web view bridge here: the stand-in sends nothing anywhere. */
    public SAConfigOptions enableJavaScriptBridge(boolean enable) {
        return this;
    }

    public SAConfigOptions enableVisualizedAutoTrack(boolean enable) {
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        return this;
    }
}
