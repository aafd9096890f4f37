// Stands in for JCore's JCoreInterface: there are no other apps here for JCore to wake.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    private JCoreInterface() {
    }

    public static void setWakeEnable(Context context, boolean enable) {
    }
}
