/*
 * Server-side base for the callback: a subclass implements onQueryWifiDataCallback, and incoming
 * binder transactions are decoded here and dispatched to it. asInterface returns either the
 * same-process object or a Proxy around a remote binder, so callers use one interface either way.
 * The descriptor string must match across the constructor, asInterface, the proxy's token and
 * enforceInterface.
 */
package com.alipay.android.phone.nfd.nfdservice.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.android.phone.nfd.nfdservice.api.model.NfdQueryWifiDataResult;

public abstract class INfdQueryWifiDataCallback$Stub extends Binder implements INfdQueryWifiDataCallback {
    public INfdQueryWifiDataCallback$Stub() {
        attachInterface(this, "com.alipay.android.phone.nfd.nfdservice.api.INfdQueryWifiDataCallback");
    }

    public static INfdQueryWifiDataCallback asInterface(IBinder binder) {
        if (binder == null)
            return null;
        IInterface localInterface = binder.queryLocalInterface("com.alipay.android.phone.nfd.nfdservice.api.INfdQueryWifiDataCallback");
        // A local interface is found only when the binder lives in this process, so calls then
        // skip parceling entirely.
        if ((localInterface != null) && ((localInterface instanceof INfdQueryWifiDataCallback)))
            return (INfdQueryWifiDataCallback) localInterface;
        return new INfdQueryWifiDataCallback$Stub$Proxy(binder);
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            // Replies with the descriptor alone, letting a peer learn which interface this binder
            // implements.
            case 1598968902:
                reply.writeString("com.alipay.android.phone.nfd.nfdservice.api.INfdQueryWifiDataCallback");
                return true;
            case 1:
                data.enforceInterface("com.alipay.android.phone.nfd.nfdservice.api.INfdQueryWifiDataCallback");
                NfdQueryWifiDataResult result;
                // Reads the presence flag written by the proxy; zero yields a null result.
                if (data.readInt() != 0) {
                    result = NfdQueryWifiDataResult.CREATOR.createFromParcel(data);
                } else {
                    result = null;
                }
                onQueryWifiDataCallback(result);
                reply.writeNoException();
                return true;
        }
        // Any other code falls through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
