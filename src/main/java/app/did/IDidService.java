/*
 * Binder interface for reading two identifier strings and a support flag from another service.
 * Stub.asInterface turns an IBinder into an IDidService: it returns the local object when the
 * binder lives in this process, and a Proxy otherwise. Each Proxy method writes the interface
 * token, sends a fixed transaction code and rethrows any exception the remote side reported. It
 * then reads the typed reply and recycles both parcels in a finally block. If anything throws, the
 * method returns its default: an empty string or false.
 */
package app.did;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IDidService extends IInterface {
    String getOaid();

    boolean isSupported();

    String getVaid();

    abstract class Stub extends Binder implements IDidService {

        /**
         * Cast into IDidAidlInterface, if both the local and remote side are in the same
         * process, simply return the original object, otherwise return a proxy
         * object.
         */
        public static IDidService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns non-null only for a binder in this process registered
            // under this same descriptor string.
            IInterface iin = obj.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            if (iin != null && iin instanceof IDidService) {
                return (IDidService) iin;
            }
            return new IDidService.Stub.Proxy(obj);
        }

        public static class Proxy implements IDidService {

            /**
             * Every transaction from this proxy is sent to this binder.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getOaid() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // This value is returned if transact, readException or readString throws. A null
                // string read from the reply is passed on as null, and DidClient turns it into an
                // empty string.
                String _result = "";
                try {
                    _data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    // Flags 0 make this a blocking two-way call that waits for the reply.
                    remote.transact(3, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, and the catch
                    // below turns it into the default result.
                    _reply.readException();
                    _result = _reply.readString();
                } catch (Throwable throwable) {
                } finally {
                    // Runs on both success and failure, so the parcels from obtain are always
                    // handed back.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isSupported() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    // The reply carries the boolean as an int, and any non-zero value counts as
                    // true: 1 gives true, 0 gives false.
                    _result = _reply.readInt() != 0;
                } catch (Exception e) {
                    // This getter catches only Exception, while the two string getters catch
                    // Throwable.
                    _result = false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getVaid() {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result = "";
                try {
                    _data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } catch (Throwable throwable) {
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
