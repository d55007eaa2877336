/*
 * Client side of the dynamic-release processor binder interface. Each method packs its arguments
 * into a pooled Parcel after the interface token, sends it with transact under a fixed code, and
 * unpacks the reply. The codes 1, 2 and 3, and the write order in each call, must match the reads
 * in Stub.onTransact, or the remote side reads misaligned data. Both parcels are recycled on every
 * exit path.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

class IDynamicReleaseProcessor$Stub$Proxy implements IDynamicReleaseProcessor {
    /**
     * Binder of the remote Stub; it is held for the proxy's lifetime and handed back by asBinder.
     */
    private IBinder mRemote;

    IDynamicReleaseProcessor$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    public IBinder asBinder() {
        return this.mRemote;
    }

    public String getInterfaceDescriptor() {
        return "com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.IDynamicReleaseProcessor";
    }

    public DynamicReleaseProcessResult processDynamicRelease(String sourceName, int sourceId, List<DynamicReleaseEntity> entities, List<DynamicReleaseEntity> localEntities) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.IDynamicReleaseProcessor");
            _data.writeString(sourceName);
            _data.writeInt(sourceId);
            _data.writeTypedList(entities);
            _data.writeTypedList(localEntities);
            // Flags 0 makes this a blocking call, so the reply is filled before transact returns.
            this.mRemote.transact(1, _data, _reply, 0);
            _reply.readException();
            DynamicReleaseProcessResult _result;
            // A leading 0 marks a null result; any other value means a serialized
            // DynamicReleaseProcessResult follows, which its CREATOR reads.
            if (_reply.readInt() != 0) {
                _result = DynamicReleaseProcessResult.CREATOR.createFromParcel(_reply);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public void processRpcLimit(long limitTime) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.IDynamicReleaseProcessor");
            _data.writeLong(limitTime);
            this.mRemote.transact(2, _data, _reply, 0);
            // readException rethrows an exception that the remote method reported, even though no
            // value comes back.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public boolean unzip(String zipPath, String outPath) throws RemoteException {
        boolean _result = false;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.IDynamicReleaseProcessor");
            _data.writeString(zipPath);
            _data.writeString(outPath);
            this.mRemote.transact(3, _data, _reply, 0);
            _reply.readException();
            if (_reply.readInt() != 0) {
                _result = true;
            }
            _reply.recycle();
            _data.recycle();
            return _result;
        } catch (Throwable th) {
            _reply.recycle();
            _data.recycle();
            throw th;
        }
    }
}
