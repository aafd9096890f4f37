/*
 * Fetches two identifier strings and a support flag from a bound service and reports them to a
 * listener. bind stores the listener, creates a DidConnection from the context and connects with
 * this object as the callback. The connection then calls either onIdAvailable with the service or
 * onFailure. onIdAvailable caches the values, marks the client ready and notifies the listener.
 * The getters only return those cached fields, and release disconnects only once a result has
 * arrived.
 */
package app.did;

import android.content.Context;
import android.os.IBinder;

import app.deviceid.IdSupplier;

import app.deviceid.OnIdResultListener;

public class DidClient implements IdSupplier, IDidCallback {
    public DidConnection connection;

    /**
     * getOaid returns this empty string until onIdAvailable stores a value.
     */
    public String oaid = "";
    public String vaid = "";
    /**
     * Only onIdAvailable sets this to true, and release checks it before disconnecting.
     */
    public boolean ready = false;
    public boolean supported = false;
    public OnIdResultListener listener;

    public DidClient() {
    }

    @Override
    public String getOaid() {
        return oaid;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public String getVaid() {
        return vaid;
    }

    @Override
    public void start() {
        // Needs bind to have run first, since only bind creates connection.
        connection.connect(this);
    }

    @Override
    public void onIdAvailable(IDidService service) {
        // Each read has its own try block, so a throwing call leaves its field at its previous
        // value and the other reads still run.
        try {
            oaid = service.getOaid();
            if (oaid == null) {
                oaid = "";
            }
        } catch (Exception e) {
        }
        try {
            vaid = service.getVaid();
            if (vaid == null) {
                vaid = "";
            }
        } catch (Exception e) {
        }
        try {
            supported = service.isSupported();
        } catch (Exception e) {
        }
        // Set even when every read above failed, so ready means a service was delivered, not that
        // the values are valid.
        ready = true;

        if (listener != null) {
            // The arguments go in the order supported, vaid, oaid.
            listener.onResult(supported, vaid, oaid);
        }
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public boolean isSupported() {
        return supported;
    }

    @Override
    public void release() {
        if (ready) {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public void bind(Context context, OnIdResultListener listener) {
        this.listener = listener;
        // Each bind makes a new connection and replaces the previous one without disconnecting it.
        connection = new DidConnection(context);
        connection.connect(this);
    }

    @Override
    public void onFailure() {
        if (listener != null) {
            // On failure both identifiers are passed as null, while the success path passes empty
            // strings instead of null.
            listener.onResult(false, null, null);
        }
    }
}
