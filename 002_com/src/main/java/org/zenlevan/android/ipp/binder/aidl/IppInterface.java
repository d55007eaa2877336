package org.zenlevan.android.ipp.binder.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface other apps bind IppService with, to hand it a footprint as a JSON string.
 */
public interface IppInterface extends IInterface {

    void invoke2(String json) throws RemoteException;

    /**
     * Service side: unpacks each incoming call and runs it on this binder.
     */
    abstract class Stub extends Binder implements IppInterface {
        private static final String DESCRIPTOR = "org.zenlevan.android.ipp.binder.aidl.IppInterface";
        static final int TRANSACTION_invoke2 = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_invoke2:
                    data.enforceInterface(DESCRIPTOR);
                    invoke2(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
