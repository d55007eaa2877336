/*
 * Binder contract for reading performance data across processes, in the standard AIDL layout. On
 * the service side, Stub's onTransact checks the interface token, calls the matching method and
 * writes its result into the reply. On the client side, each Proxy method writes the token and
 * arguments into a Parcel and transacts synchronously. It then rethrows any remote exception and
 * reads the result back. Both sides must write and read fields in the same order and share the
 * transaction codes and DESCRIPTOR.
 */
package com.alipay.android.phone.mobilesdk.apm.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

public interface IAPMInnerService extends IInterface {

    List obtainExtraUsages(long timestamp) throws RemoteException;

    Bundle obtainFluencyUsage() throws RemoteException;

    Bundle obtainMemoryUsage() throws RemoteException;

    String obtainStorageStructure() throws RemoteException;

    Bundle obtainStorageUsage() throws RemoteException;

    public abstract static class Stub extends Binder implements IAPMInnerService {

        /**
         * Interface token written by every Proxy call and checked by Stub; both ends must use the
         * same string.
         */
        private static final String DESCRIPTOR = "com.alipay.android.phone.mobilesdk.apm.service.IAPMInnerService";
        /**
         * Codes run from FIRST_CALL_TRANSACTION in declaration order. A new method needs a new
         * code so the existing codes keep their meaning between both ends.
         */
        static final int TRANSACTION_obtainExtraUsages = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_obtainFluencyUsage = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_obtainMemoryUsage = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_obtainStorageStructure = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_obtainStorageUsage = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Registers this object as the local implementation, which lets asInterface skip the
            // Proxy inside the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IAPMInnerService asInterface(IBinder target) {
            if (target == null) {
                return null;
            }
            // A binder from this process returns the Stub itself, so calls run directly without
            // parceling; any other binder gets a Proxy.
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
                    // Rejects a call whose token is not DESCRIPTOR before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    long timestamp = data.readLong();
                    List results = this.obtainExtraUsages(timestamp);
                    reply.writeNoException();
                    // A null list is written as length -1, and createTypedArrayList on the Proxy
                    // turns that back into null.
                    reply.writeTypedList(results);
                    return true;
                }
                case TRANSACTION_obtainFluencyUsage:
                case TRANSACTION_obtainMemoryUsage:
                case TRANSACTION_obtainStorageUsage: {
                    data.enforceInterface(DESCRIPTOR);
                    // The three Bundle calls share one path, and code selects which method fills
                    // result.
                    Bundle result = code == TRANSACTION_obtainFluencyUsage ? this.obtainFluencyUsage()
                            : code == TRANSACTION_obtainMemoryUsage ? this.obtainMemoryUsage() : this.obtainStorageUsage();
                    reply.writeNoException();
                    // A 0 marks a null bundle, 1 a bundle that follows.
                    if (result != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the bundle as a return value.
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_obtainStorageStructure: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.obtainStorageStructure();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // Answers a descriptor query with DESCRIPTOR; this case reads no token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            // Unknown codes fall through to Binder, which handles its own system transactions.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation that forwards each method to the remote binder.
         */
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
                    // Flags of 0 make the call block until the service replies.
                    binder.transact(Stub.TRANSACTION_obtainExtraUsages, data, reply, 0);
                    // Rethrows an exception that the service wrote in place of writeNoException.
                    reply.readException();
                    return reply.createTypedArrayList(Bundle.CREATOR);
                } finally {
                    // Both parcels are recycled even when transact or a read throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle obtainFluencyUsage() throws RemoteException {
                return obtainBundle(Stub.TRANSACTION_obtainFluencyUsage);
            }

            @Override
            public Bundle obtainMemoryUsage() throws RemoteException {
                return obtainBundle(Stub.TRANSACTION_obtainMemoryUsage);
            }

            @Override
            public Bundle obtainStorageUsage() throws RemoteException {
                return obtainBundle(Stub.TRANSACTION_obtainStorageUsage);
            }

            /**
             * Shared by the three Bundle calls. It sends only the token, then reads the 0/1 marker
             * written by onTransact and decodes a Bundle when the marker is not 0.
             */
            private Bundle obtainBundle(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    binder.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String obtainStorageStructure() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    binder.transact(Stub.TRANSACTION_obtainStorageStructure, data, reply, 0);
                    reply.readException();
                    // A null string from the service comes back as null.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }

    }

}
