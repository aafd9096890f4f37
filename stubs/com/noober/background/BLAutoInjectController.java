// Stands in for noober BackgroundLibrary's BLAutoInjectController: nothing is injected automatically here.
package com.noober.background;

public class BLAutoInjectController {
    private BLAutoInjectController() {
    }

    public static void setEnableAutoInject(boolean enable) {
    }
}
