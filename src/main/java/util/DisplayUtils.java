package util;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.core.graphics.ColorUtils;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** The colour with its alpha set to factor (0 to 1). */
    public static int resolve(int color, float factor) {
        return ColorUtils.setAlphaComponent(color, Math.round(factor * 255));
    }

    /** Screen width when held upright: the shorter side. */
    public static int portraitWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    /** Screen width when held sideways: the longer side. */
    public static int landscapeWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.max(dm.widthPixels, dm.heightPixels);
    }
}
