/*
 * Receiving side of the release callback interface, subclassed by the listener that wants download
 * and processing events. asInterface either wraps a foreign binder in the Proxy or returns the
 * local object. onTransact decodes each call code back into one abstract callback. None of the
 * handled codes writes to the reply, because the Proxy sends them one-way with no reply parcel.
 * Arguments are read in exactly the order the Proxy writes them, and any int other than 0 counts
 * as true.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;

public abstract class IDynamicReleaseCallback$Stub extends Binder implements IDynamicReleaseCallback {
    /**
     * These transaction codes are listed alphabetically, not by value. The switch in onTransact
     * uses the literals directly, so the codes, the switch and the Proxy must change together.
     */
    static final int TRANSACTION_onDownloadCancelled = 1;
    static final int TRANSACTION_onDownloadFailed = 5;
    static final int TRANSACTION_onDownloadProgressUpdate = 4;
    static final int TRANSACTION_onError = 7;
    static final int TRANSACTION_onFinish = 8;
    static final int TRANSACTION_onPostDownload = 3;
    static final int TRANSACTION_onPreDownload = 2;
    static final int TRANSACTION_onStart = 6;

    public IDynamicReleaseCallback$Stub() {
        attachInterface(this, "com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
    }

    /**
     * Null in, null out. A same-process Stub is returned as it is, and anything else is wrapped so
     * that calls go through transact.
     */
    public static IDynamicReleaseCallback asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
        if (iin == null || !(iin instanceof IDynamicReleaseCallback)) {
            return new IDynamicReleaseCallback$Stub$Proxy(obj);
        }
        return (IDynamicReleaseCallback) iin;
    }

    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean _result;
        switch (code) {
            case 1:
                // enforceInterface throws if the token written by the Proxy does not name this
                // interface, before any argument is read.
                data.enforceInterface("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
                String _arg0 = data.readString();
                boolean _arg1 = data.readInt() != 0;
                onDownloadCancelled(_arg0, _arg1);
                return true;
            case 2:
                data.enforceInterface("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
                String preSourceName = data.readString();
                // _result is reused here as the isPatch flag rather than as a return value.
                _result = data.readInt() != 0;
                onPreDownload(preSourceName, _result);
                return true;
            case 3:
                data.enforceInterface("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
                String postSourceName = data.readString();
                _arg1 = data.readInt() != 0;
                onPostDownload(postSourceName, _arg1);
                return true;
            case 4:
                data.enforceInterface("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
                String progressSourceName = data.readString();
                // The read order of string, double, int must follow the Proxy, which writes
                // progress before the flag; for example, a progress of 0.5 with isPatch true
                // arrives as name, 0.5, 1.
                double progress = data.readDouble();
                _result = data.readInt() != 0;
                onDownloadProgressUpdate(progressSourceName, progress, _result);
                return true;
            case 5:
                data.enforceInterface("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
                String failedSourceName = data.readString();
                int reason = data.readInt();
                String msg = data.readString();
                _result = data.readInt() != 0;
                onDownloadFailed(failedSourceName, reason, msg, _result);
                return true;
            case 6:
                data.enforceInterface("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
                // Both lists are rebuilt with the entity CREATOR: the first read gives the
                // entities, the second the local entities.
                onStart(data.createTypedArrayList(DynamicReleaseEntity.CREATOR), data.createTypedArrayList(DynamicReleaseEntity.CREATOR));
                return true;
            case 7:
                data.enforceInterface("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
                onError(data.readInt(), data.readString());
                return true;
            case 8:
                data.enforceInterface("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
                _arg1 = data.readInt() != 0;
                onFinish(_arg1);
                return true;
            // IBinder.INTERFACE_TRANSACTION returns the descriptor for queries on this binder.
            case 1598968902:
                reply.writeString("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
                return true;
            default:
                _result = super.onTransact(code, data, reply, flags);
                return _result;
        }
    }
}
