// Stand-in for RongCloud IMLib's io.rong.common.ParcelUtils: the Parcel helpers message classes use.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class ParcelUtils {
    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        out.writeParcelable(value, 0);
    }

    public static void writeToParcel(Parcel out, Map<?, ?> value) {
        out.writeMap(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt();
    }

    public static HashMap<?, ?> readMapFromParcel(Parcel in) {
        return in.readHashMap(ParcelUtils.class.getClassLoader());
    }
}
