package app.deviceid;

import android.content.Context;

/**
 * A source of the device's advertising identifiers (OAID, VAID): bind, then read once it answers.
 */
public interface IdSupplier {
    String getOaid();

    String getVaid();

    void start();

    boolean isLimited();

    boolean isSupported();

    void release();

    void bind(Context context, OnIdResultListener listener);
}
