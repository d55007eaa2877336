/*
 * Client side of the request processor. requireBundle asks the remote side for named sources and
 * passes a callback binder for progress events, and cancelDownload asks it to stop one source by
 * id. Both calls block until the reply arrives.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

class IDynamicRequestProcessor$Stub$Proxy implements IDynamicRequestProcessor {
    private IBinder mRemote;

    IDynamicRequestProcessor$Stub$Proxy(IBinder remote) {
        this.mRemote = remote;
    }

    public IBinder asBinder() {
        return this.mRemote;
    }

    public String getInterfaceDescriptor() {
        return "com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicRequestProcessor";
    }

    public int requireBundle(List<String> sourceNames, IDynamicReleaseCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicRequestProcessor");
            _data.writeStringList(sourceNames);
            // A null callback is sent as a null binder, which the Stub turns back into a null
            // listener through asInterface.
            IBinder iBinder = callback != null ? callback.asBinder() : null;
            _data.writeStrongBinder(iBinder);
            this.mRemote.transact(1, _data, _reply, 0);
            _reply.readException();
            // The int result is passed through as returned; its meaning is set by the remote
            // implementation.
            int _result = _reply.readInt();
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public boolean cancelDownload(int sourceId) throws RemoteException {
        boolean _result = false;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicRequestProcessor");
            _data.writeInt(sourceId);
            this.mRemote.transact(2, _data, _reply, 0);
            _reply.readException();
            // Any nonzero reply int means true.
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
