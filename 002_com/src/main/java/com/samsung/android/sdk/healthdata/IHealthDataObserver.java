package com.samsung.android.sdk.healthdata;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which the health data service tells an observer that data of one type
 * changed. Stub is the observer's end: it unpacks the call and hands the data type name to
 * onChange.
 */
public interface IHealthDataObserver extends IInterface {

    void onChange(String dataTypeName) throws RemoteException;

    abstract class Stub extends Binder implements IHealthDataObserver {
        private static final String DESCRIPTOR = "com.samsung.android.sdk.healthdata.IHealthDataObserver";
        static final int TRANSACTION_onChange = IBinder.FIRST_CALL_TRANSACTION;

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
                case TRANSACTION_onChange:
                    data.enforceInterface(DESCRIPTOR);
                    onChange(data.readString());
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
