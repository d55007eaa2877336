/*
 * Declares the dynamic-release processor contract and its Binder-side Stub, which a service
 * subclasses to implement processDynamicRelease, processRpcLimit and unzip. A client turns a
 * received IBinder into the interface with Stub.asInterface. In the same process it gets the local
 * object; otherwise it gets a Proxy that parcels each call. Stub.onTransact reverses the Proxy's
 * encoding: it checks the interface token, reads the arguments in the order they were written,
 * calls the abstract method and writes a no-exception marker before any result.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public interface IDynamicReleaseProcessor extends IInterface {
    DynamicReleaseProcessResult processDynamicRelease(String sourceName, int sourceId, List<DynamicReleaseEntity> entities, List<DynamicReleaseEntity> localEntities) throws RemoteException;

    void processRpcLimit(long limitTime) throws RemoteException;

    boolean unzip(String zipPath, String outPath) throws RemoteException;

    public static abstract class Stub extends Binder implements IDynamicReleaseProcessor {
        static final int TRANSACTION_processDynamicRelease = 1;
        static final int TRANSACTION_processRpcLimit = 2;
        static final int TRANSACTION_unzip = 3;

        public Stub() {
            attachInterface(this, "com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.IDynamicReleaseProcessor");
        }

        /**
         * Returns null for a null binder; when queryLocalInterface finds the Stub in this process,
         * it is returned itself and no parceling happens.
         */
        public static IDynamicReleaseProcessor asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.IDynamicReleaseProcessor");
            if (iin == null || !(iin instanceof IDynamicReleaseProcessor)) {
                return new IDynamicReleaseProcessor$Stub$Proxy(obj);
            }
            return (IDynamicReleaseProcessor) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean _result;
            switch (code) {
                case 1:
                    // enforceInterface rejects a parcel whose token does not match this descriptor
                    // before any argument is read.
                    data.enforceInterface("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.IDynamicReleaseProcessor");
                    DynamicReleaseProcessResult processResult = processDynamicRelease(data.readString(), data.readInt(), data.createTypedArrayList(DynamicReleaseEntity.CREATOR), data.createTypedArrayList(DynamicReleaseEntity.CREATOR));
                    reply.writeNoException();
                    // Mirrors the Proxy's null handling: it writes 1 and then the result's parcel
                    // form, or 0 alone for null.
                    if (processResult != null) {
                        reply.writeInt(1);
                        processResult.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 2:
                    data.enforceInterface("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.IDynamicReleaseProcessor");
                    processRpcLimit(data.readLong());
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.IDynamicReleaseProcessor");
                    _result = unzip(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                // IBinder.INTERFACE_TRANSACTION answers a descriptor query with no token check.
                case 1598968902:
                    reply.writeString("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.IDynamicReleaseProcessor");
                    return true;
                default:
                    // Codes it does not handle go to Binder's default handling.
                    _result = super.onTransact(code, data, reply, flags);
                    return _result;
            }
        }
    }
}
