// Stands in for Huawei HMS's HMSPackageManager: there are no HMS core services on this machine to look up.
package com.huawei.hms.utils;

import android.content.Context;

public class HMSPackageManager {
    private static volatile HMSPackageManager instance;

    private HMSPackageManager() {
    }

    public static HMSPackageManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HMSPackageManager.class) {
                if (instance == null) instance = new HMSPackageManager();
            }
        }
        return instance;
    }
}
