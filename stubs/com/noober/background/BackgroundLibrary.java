// Stands in for noober BackgroundLibrary's BackgroundLibrary: the BL* views and the app's own widgets apply their
// bl_ attributes themselves, so no layout inflater factory is installed.
package com.noober.background;

import android.content.Context;

public class BackgroundLibrary {
    private BackgroundLibrary() {
    }

    public static void inject(Context context) {
    }
}
