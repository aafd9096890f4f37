/*
 * Receives either a connected IDidService or a failure notice; DidClient implements it.
 */
package app.did;

import android.os.IInterface;

public interface IDidCallback extends IInterface {
    void onIdAvailable(IDidService service);
    void onFailure();
}
