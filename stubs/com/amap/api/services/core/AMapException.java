// Stands in for AMap's AMapException: the result codes of the search stand-ins.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The POI data could not be read. */
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;

    public AMapException(String message) {
        super(message);
    }
}
