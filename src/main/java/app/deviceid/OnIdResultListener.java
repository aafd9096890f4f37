package app.deviceid;

/**
 * Receives the identifiers once the supplier has read them (nulls when it could not).
 */
public interface OnIdResultListener {
    void onResult(boolean supported, String vaid, String oaid);
}
