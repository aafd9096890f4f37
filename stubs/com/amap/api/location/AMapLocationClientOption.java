// Stands in for AMap's AMapLocationClientOption: one fix or a fix every two seconds.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;
    private boolean mockEnable;

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** The position here always comes from this machine's setting, never from a mock provider. */
    public boolean isMockEnable() {
        return mockEnable;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }
}
