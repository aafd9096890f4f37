/*
 * Binds a fixed identifier service by explicit component and reports through IDidCallback:
 * onIdAvailable with the service's interface once connected, or onFailure when binding is refused
 * or the binder yields no interface. connect must come first, because the system's callback reads
 * the callback it stores.
 */
package app.did;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds the system's identifier service and hands it to the callback, or reports failure when it
 * can't be bound.
 */
public class DidConnection implements ServiceConnection {
    private final Context context;
    private IDidCallback callback;

    public DidConnection(Context context) {
        this.context = context;
    }

    public void connect(IDidCallback callback) {
        this.callback = callback;
        Intent intent = new Intent("com.asus.msa.action.ACCESS_DID");
        intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));
        boolean bound = false;
        // An exception from bindService counts as not bound, so onFailure is called synchronously
        // inside connect.
        try {
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
        }
        if (!bound) {
            callback.onFailure();
        }
    }

    public void disconnect() {
        // Errors here, such as unbinding a connection that was never bound, are swallowed.
        try {
            context.unbindService(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        IDidService didService = IDidService.Stub.asInterface(service);
        if (didService != null) {
            callback.onIdAvailable(didService);
        } else {
            callback.onFailure();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
