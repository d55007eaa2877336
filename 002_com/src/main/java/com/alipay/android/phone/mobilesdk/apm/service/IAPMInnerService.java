package com.alipay.android.phone.mobilesdk.apm.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface with a single call. Stub and Proxy must agree on DESCRIPTOR, the transaction
 * code, and the read/write order.
 */
public interface IAPMInnerService extends IInterface {

    List obtainExtraUsages(long timestamp) throws RemoteException;

    public abstract static class Stub extends Binder implements IAPMInnerService {

        private static final String DESCRIPTOR = "com.alipay.android.phone.mobilesdk.apm.service.IAPMInnerService";
        static final int TRANSACTION_obtainExtraUsages = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * In the same process this returns the local object, so no parceling happens. Otherwise it
         * wraps the binder in a Proxy.
         */
        public static IAPMInnerService asInterface(IBinder target) {
            if (target == null) {
                return null;
            }
            IInterface localInterface = target.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && localInterface instanceof IAPMInnerService) {
                return (IAPMInnerService) localInterface;
            }
            return new Proxy(target);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_obtainExtraUsages: {
                    // Rejects calls whose interface token does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    long timestamp = data.readLong();
                    List results = this.obtainExtraUsages(timestamp);
                    reply.writeNoException();
                    // A null list is written as -1, and the proxy reads that back as null.
                    reply.writeTypedList(results);
                    return true;
                }
                // Answers descriptor queries from the framework.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        static class Proxy implements IAPMInnerService {

            private IBinder binder;

            Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public List obtainExtraUsages(long timestamp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(timestamp);
                    // Flag 0 makes this a synchronous call, so the caller blocks until the reply
                    // arrives.
                    binder.transact(Stub.TRANSACTION_obtainExtraUsages, data, reply, 0);
                    // Rethrows an exception written by the remote side before the result is read.
                    reply.readException();
                    return reply.createTypedArrayList(Bundle.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }

    }

}
