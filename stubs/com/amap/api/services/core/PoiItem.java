// Stands in for AMap's PoiItem: one place of the POI data file, Parcelable so it can travel in an Intent.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {
    private final String title;
    private final String snippet;
    private final String cityName;
    private final LatLonPoint latLonPoint;

    /**
     * AMap's PoiItem is built from an id, a point, a title and a snippet; this one has no id and
     * takes the city name instead.
     */
    public PoiItem(String title, String snippet, String cityName, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    /** The address. */
    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeString(cityName);
        dest.writeInt(latLonPoint == null ? 0 : 1);
        if (latLonPoint != null) {
            dest.writeDouble(latLonPoint.getLatitude());
            dest.writeDouble(latLonPoint.getLongitude());
        }
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            String title = in.readString();
            String snippet = in.readString();
            String cityName = in.readString();
            LatLonPoint point = in.readInt() == 0 ? null : new LatLonPoint(in.readDouble(), in.readDouble());
            return new PoiItem(title, snippet, cityName, point);
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
