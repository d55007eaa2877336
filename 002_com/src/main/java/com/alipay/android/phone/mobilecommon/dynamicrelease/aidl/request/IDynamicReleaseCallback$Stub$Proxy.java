/*
 * Client side of the release callback interface, used to push download and processing events to a
 * remote listener. Each method writes the interface token and its arguments, then calls transact
 * with flag 1, the one-way flag, and a null reply parcel. The call therefore returns without
 * waiting, and no result or remote exception comes back. Booleans travel as int 1 or 0. The codes
 * 1 to 8, and the field order in each method, must match what
 * IDynamicReleaseCallback$Stub.onTransact reads.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;

import java.util.List;

class IDynamicReleaseCallback$Stub$Proxy implements IDynamicReleaseCallback {
    /**
     * Binder of the listener, returned unchanged by asBinder.
     */
    private IBinder mRemote;

    IDynamicReleaseCallback$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    public IBinder asBinder() {
        return this.mRemote;
    }

    public String getInterfaceDescriptor() {
        return "com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback";
    }

    public void onDownloadCancelled(String sourceNAme, boolean isPatch) throws RemoteException {
        // i holds the wire form of isPatch, which stays 0 unless the flag is set.
        int i = 0;
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
            _data.writeString(sourceNAme);
            if (isPatch) {
                i = 1;
            }
            _data.writeInt(i);
            // Only the request parcel is obtained and recycled, since one-way calls have no reply.
            this.mRemote.transact(1, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }

    public void onPreDownload(String sourceNAme, boolean isPatch) throws RemoteException {
        int i = 0;
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
            _data.writeString(sourceNAme);
            if (isPatch) {
                i = 1;
            }
            _data.writeInt(i);
            this.mRemote.transact(2, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }

    public void onPostDownload(String sourceNAme, boolean isPatch) throws RemoteException {
        int i = 0;
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
            _data.writeString(sourceNAme);
            if (isPatch) {
                i = 1;
            }
            _data.writeInt(i);
            this.mRemote.transact(3, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }

    public void onDownloadProgressUpdate(String sourceNAme, double progress, boolean isPatch) throws RemoteException {
        int i = 0;
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
            _data.writeString(sourceNAme);
            // Progress goes between the name and the flag, matching the Stub's read order of
            // string, double, int.
            _data.writeDouble(progress);
            if (isPatch) {
                i = 1;
            }
            _data.writeInt(i);
            this.mRemote.transact(4, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }

    public void onDownloadFailed(String sourceNAme, int reason, String msg, boolean isPatch) throws RemoteException {
        int i = 0;
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
            _data.writeString(sourceNAme);
            _data.writeInt(reason);
            // A null msg is written as a null string and read back as null.
            _data.writeString(msg);
            if (isPatch) {
                i = 1;
            }
            _data.writeInt(i);
            this.mRemote.transact(5, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }

    public void onStart(List<DynamicReleaseEntity> entities, List<DynamicReleaseEntity> localEntities) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
            // Each list is written as its length followed by each entity's parcel form; a null
            // list is written as a null marker and read back as null.
            _data.writeTypedList(entities);
            _data.writeTypedList(localEntities);
            this.mRemote.transact(6, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }

    /**
     * reason comes before msg, because the Stub reads the int first and then the string.
     */
    public void onError(int reason, String msg) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
            _data.writeInt(reason);
            _data.writeString(msg);
            this.mRemote.transact(7, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }

    public void onFinish(boolean isPatch) throws RemoteException {
        // i starts at 1 and drops to 0 when isPatch is false, giving the same 1/0 encoding the
        // other methods build up from 0.
        int i = 1;
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback");
            if (!isPatch) {
                i = 0;
            }
            _data.writeInt(i);
            this.mRemote.transact(8, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }
}
